/*
 * Runnable posted by scheduleExpire; it calls the owner's expire on the handler thread.
 */
package com.ss.union.game.sdk.core.playtime.timer;

class ExpireTask implements Runnable {
    final CountdownTimer owner;

    ExpireTask(CountdownTimer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.expire();
    }
}
