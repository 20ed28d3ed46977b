/*
 * Startup step that either goes straight to the main launch or first fetches the privacy-policy
 * config. A stored agreement flag skips the network. Otherwise a GET carrying platform, package
 * and version details is sent, with a callback that is given this task. handlePrivacyResult then
 * picks between splash and main launch, and both post runnables to MediationThreads instead of
 * running inline.
 */
package com.ss.union.game.sdk.core.startup;

import com.ss.union.game.sdk.core.base.constant.CoreUrls;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.LGDetectionManager;
import com.ss.union.game.sdk.core.base.debug.automatic_detection.constants.LGDetectionConstant;

import framework.union.game.sdk.common.base.net.NetClient;
import lg.union.game.sdk.common.base.net.request.http.get.GetRequest;
import lg.union.game.sdk.common.base.utils.AppInfoUtils;
import union.game.sdk.core.base.common.utils.MediationThreads;
import lg.union.game.sdk.common.base.utils.SpHelper;
import lg.union.game.sdk.common.base.utils.task.InitTask;

public class PrivacyTask extends InitTask {

    @Override
    public void run() {
        checkPrivacyPolicy();
    }

    private void checkPrivacyPolicy() {
        // The detection is reported with a pass state before the agreement check, so it is sent on
        // both paths.
        LGDetectionManager.getDetectionApi().detection(LGDetectionConstant.DetectionType.PRIVACY, "隐私弹窗调用，检测未通过", LGDetectionConstant.DetectionState.PASS);
        if (isPrivacyAgreed()) {
            launchMain();
        } else {
            GetRequest getRequest = NetClient.get(CoreUrls.Privacy.URL_PRIVACY_POLICY_CONFIG)
                    .addParam("device_platform", "android")
                    .addParam("package", AppInfoUtils.getPackageName())
                    .addParam("version_name", AppInfoUtils.getVersionName())
                    .addIntParam("version_code", AppInfoUtils.getVersionCode());
            getRequest.send(new PrivacyConfigCallback(this)
            );

        }
    }

    /**
     * True starts the splash; false takes the same main launch as the already-agreed path.
     */
    void handlePrivacyResult(boolean autoStartVendors) {
        if (autoStartVendors) {
            showSplash();
        } else {
            launchMain();
        }
    }

    private boolean isPrivacyAgreed() {
        boolean agreed = false;
        // Any failure reading the flag counts as not agreed, which sends the config request rather
        // than skipping it.
        try {
            agreed = SpHelper.of("lg_init_config").getBoolean("key_is_agree_privacy_policy", false);
        } catch (Throwable ignore) {
        }
        return agreed;
    }

    final void launchMain() {
        MediationThreads.execute(new LaunchMainRunnable(this));
    }

    public void showSplash() {
        MediationThreads.execute(new ShowSplashRunnable(this));
    }

}
