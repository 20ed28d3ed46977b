/*
 * Handles the confirm button of the anti-addiction dialog. It reports the click, sends the
 * real-name manager an autoPopup result whose errno is mapped from the dialog's type, and then
 * closes the dialog. Because the dialog closes last, the callback fires while it is still showing.
 */
package com.ss.union.game.sdk.core.antiAddiction.fragment;

import android.view.View;

import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;
import com.ss.union.game.sdk.core.playtime.stats.AntiAddictionStats;
import com.ss.union.game.sdk.core.realName.RealNameManager;

class AntiAddictionClickListener implements View.OnClickListener {

    final AntiAddictionFragment fragment;

    AntiAddictionClickListener(AntiAddictionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AntiAddictionStats.reportConfirmClick(fragment.antiType);

        LGAntiAddictionGlobalResult result = new LGAntiAddictionGlobalResult();
        result.autoPopup = true;
        result.setErrno(fragment.getErrnoForType(fragment.antiType));
        RealNameManager.getInstance().notifyAntiAddictionResult(result);
        fragment.close();
    }
}
