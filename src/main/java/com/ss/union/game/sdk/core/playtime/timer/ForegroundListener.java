/*
 * Lifecycle callback that keeps the owning timer's inForeground flag current. When the app returns
 * to the foreground, it delivers an expiry that was deferred while the app was in the background.
 */
package com.ss.union.game.sdk.core.playtime.timer;

import android.app.Activity;

import lg.union.game.sdk.common.base.util.AppLifecycleMonitor;

class ForegroundListener implements AppLifecycleMonitor.Callback {

    final CountdownTimer owner;
    ForegroundListener(CountdownTimer owner) {
        this.owner = owner;
    }

    @Override
    public void onForeground(Activity activity) {
        owner.inForeground = true;
        // expire checks the foreground state again, so if that still reads as background, the
        // expiry stays pending.
        if (owner.pendingExpire) {
            owner.expire();
        }
    }

    @Override
    public void onBackground() {
        owner.inForeground = false;
    }
}
