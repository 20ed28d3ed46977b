/*
 * Enforces play-time and night-curfew rules for a device as a CountdownTimer subclass. onResume
 * starts a chain: the real-name status is fetched, checkAntiAddiction decides whether to stop,
 * show the real-name dialog or request the server time record, and the time callback leads to
 * checkAntiAddictionTime, then checkCurfewCountdown, then checkPlayLimit, which either starts the
 * inherited countdown or shows a dialog. Each step is driven from a callback class in this package
 * holding a reference back to this instance, so the steps run asynchronously in that order.
 * onPause reports a limit result and clears the stored device time record.
 */
package com.ss.union.game.sdk.core.antiaddiction.device;

import com.ss.union.game.sdk.core.antiAddiction.bean.AntiAddictionTime;
import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;
import com.ss.union.game.sdk.core.antiAddiction.fragment.AntiAddictionFragment;
import com.ss.union.game.sdk.core.playtime.timer.CountdownTimer;
import com.ss.union.game.sdk.core.antiaddiction.store.AntiAddictionStorage;
import com.ss.union.game.sdk.core.base.config.AppIdManager;
import com.ss.union.game.sdk.core.base.constant.CoreUrls;
import com.ss.union.game.sdk.core.realName.RealNameManager;
import com.ss.union.game.sdk.core.realName.cache.RealNameCache;
import com.ss.union.game.sdk.core.realName.fragment.RealNameFragment;
import com.ss.union.game.sdk.core.settings.GameOptionStore.OptionSaver;
import framework.union.game.sdk.common.base.net.NetClient;
import framework.union.game.sdk.common.base.net.http.core.request.HttpRequest;
import union.game.sdk.core.base.common.utils.log.AdLogger;

/**
 * 设备防沉迷
 */
public class DeviceAntiAddiction extends CountdownTimer {

    private static final String TAG = "AntiAddictionDevice";
    /**
     * Set before any real-name dialog this class opens, so within one instance that dialog appears
     * at most once; nothing in this class resets it, and later limit hits show the anti-addiction
     * dialog instead.
     */
    private boolean realNamePopupShown = false;

    /**
     * 检查实名
     */
    private void checkRealName() {
        // The callback caches the returned status on success and calls checkAntiAddiction on
        // failure too, so the chain continues with whatever status is cached.
        RealNameManager.getInstance().checkDeviceRealName(new RealNameUpdateCallback(this));
    }

    /**
     * 检查防沉迷前的操作
     */
    final void checkAntiAddiction() {
        AdLogger.log(TAG, "checkDeviceAntiAddiction start");
        //1. 已实名，且成年，其他不处理
        boolean isRealNameValid = RealNameCache.Device.isRealNameValid();
        boolean isAdult = RealNameCache.Device.isAdult();
        if (isRealNameValid && isAdult) {
            AdLogger.log(TAG, "checkDeviceAntiAddiction user is adult");
            return;
        }

        //2. 未实名，且自动弹出实名框，实名成功，其他不处理
        if (!isRealNameValid && OptionSaver.AntiAddictionStore.DeviceAntiAddictionStore.showWindowAuto() && !realNamePopupShown) {
            AdLogger.log(TAG, "checkDeviceAntiAddiction show real name auto");
            realNamePopupShown = true;
            RealNameFragment.show(100, new AutoRealNameCallback(this));
            return;
        }

        //3. 先actiontime ，在进行后续判断
        updateAntiAddictionTime();
    }

    /**
     * 更新防沉迷时间
     */
    final void updateAntiAddictionTime() {
        AdLogger.log(TAG, "updateAntiAddictionTime start");
        // Asks for the DEVICE-type record for this app id; AntiAddictionTimeCallback stores the
        // result and then calls checkAntiAddictionTime.
        HttpRequest request = NetClient.createRequest(CoreUrls.RealName.URL_GET_ANTI_ADDICTION_INFO).addParam("type", "DEVICE").addParam("app_id", AppIdManager.lgAppID());
        request.execute(new AntiAddictionTimeCallback(this));
    }


    /**
     * 更新防沉迷时间后的操作
     */
    final void checkAntiAddictionTime() {
        AdLogger.log(TAG, "checkAntiAddictionTime");
        AntiAddictionTime antiAddictionTime = AntiAddictionStorage.Device.getTime();
        // With no stored record nothing happens and no countdown starts.
        if (antiAddictionTime != null) {
            // A false hasLimit means limits are off for this record, so neither curfew nor play
            // time is checked.
            boolean isOpen = antiAddictionTime.hasLimit();
            if (!isOpen) {
                AdLogger.log(TAG, "checkAntiAddictionTime anti addiction close");
                //防沉迷没开启
                return;
            }
            checkCurfewCountdown();
        }
    }

    /**
     * Chooses between the curfew dialog, a real-name dialog, or scheduling the curfew expiry plus
     * a play-time check, from the cached real-name and adult flags and the night-play options.
     */
    final void checkCurfewCountdown() {
        AdLogger.log(TAG, "checkCurfewCountdown");
        if (RealNameCache.Device.isRealNameValid()) {
            AdLogger.log(TAG, "checkCurfewCountdown has real name");
            //已实名
            //1. 成年，不处理
            boolean isAdult = RealNameCache.Device.isAdult();
            if (isAdult) {
                AdLogger.log(TAG, "checkCurfewCountdown is adult");
                return;
            }
            AdLogger.log(TAG, "checkCurfewCountdown is young");
            //2. 未成年，支持晚间游戏，不处理，判断限制时长
            boolean allowPlay = OptionSaver.AntiAddictionStore.DeviceAntiAddictionStore.canPlayNightYoung();
            if (allowPlay) {
                AdLogger.log(TAG, "checkCurfewCountdown young can play 22~08");
                checkPlayLimit();
                return;
            }
            //3. 未成年，不支持晚间游戏，已进入晚间，弹框
            long delay = getMillisUntilCurfew(AntiAddictionStorage.Device.getServerTime() * 1000L);
            if (delay == 0) {
                AdLogger.log(TAG, "checkCurfewCountdown show anti dialog 1");
                showAntiAddictionDialog(true, true);
            } else {
                AdLogger.log(TAG, "checkCurfewCountdown is not in 22~08");
                //4. 未成年，不支持晚间游戏，未进入晚间，倒计时，检查限制时长
                scheduleExpire(delay);
                checkPlayLimit();
            }

        } else {
            AdLogger.log(TAG, "checkCurfewCountdown has not real name");
            //未实名
            //1. 游客策略，检查限制时长
            boolean isGuest = OptionSaver.AntiAddictionStore.DeviceAntiAddictionStore.isGuest();
            if (isGuest) {
                AdLogger.log(TAG, "checkCurfewCountdown guest strategy");
                checkPlayLimit();
                return;
            }
            //2. 未实名，支持晚间游戏
            boolean allowPlay = OptionSaver.AntiAddictionStore.DeviceAntiAddictionStore.canPlayNightUnreal();
            if (allowPlay) {
                AdLogger.log(TAG, "checkCurfewCountdown unRealName can play 22~08");
                checkPlayLimit();
                return;
            }
            //3. 未实名，不支持晚间游戏，已进入晚间，实名弹框
            long delay = getMillisUntilCurfew(AntiAddictionStorage.Device.getServerTime() * 1000L);
            if (delay == 0) {
                AdLogger.log(TAG, "checkCurfewCountdown is in 22~08");
                //4. 未实名，不支持晚间游戏，实名弹窗已弹，防沉迷弹窗
                if (realNamePopupShown) {
                    AdLogger.log(TAG, "checkCurfewCountdown show anti dialog 2");
                    showAntiAddictionDialog(true, false);
                } else {
                    //5. 未实名，不支持晚间游戏，实名弹窗没弹，再实名弹窗
                    realNamePopupShown = true;
                    AdLogger.log(TAG, "checkCurfewCountdown show realName");
                    // RealNameCurfewCallback re-runs this method on success, which reads the
                    // cached flags again, and shows the curfew dialog on failure.
                    RealNameFragment.show(107, new RealNameCurfewCallback(this));
                }
            } else {
                //6. 未实名，不支持晚间游戏，未进入晚间，倒计时，检查限制时长
                AdLogger.log(TAG, "checkCurfewCountdown is not in 22~08");
                scheduleExpire(delay);
                checkPlayLimit();
            }
        }
    }

    /**
     * Converts the stored limit from minutes to seconds, e.g. 90 gives 5400; zero means no time
     * left and leads to a dialog or the real-name prompt, any other value starts the inherited
     * countdown with that many seconds.
     */
    final void checkPlayLimit() {
        if (RealNameCache.Device.isRealNameValid()) {
            //已实名
            //1. 成年，不处理
            boolean isAdult = RealNameCache.Device.isAdult();
            if (isAdult) {
                return;
            }
            //2. 未成年，判断限制时长
            int cumulatedLimit = AntiAddictionStorage.Device.getPlayLimitMinutes() * 60;
            if (cumulatedLimit == 0) {
                //3. 未成年，限制0分钟，弹框
                showAntiAddictionDialog(false, true);
            } else {
                //4. 未成年，限制不为0分钟，启动倒计时
                startTicking(cumulatedLimit);
            }
        } else {
            //未实名
            //1. 按照游戏防沉迷策略，判断限制时长
            int cumulatedLimit = AntiAddictionStorage.Device.getPlayLimitMinutes() * 60;
            if (cumulatedLimit == 0) {
                //2. 未实名，限制0分钟，实名弹窗已弹，再防沉迷弹窗
                if (realNamePopupShown) {
                    showAntiAddictionDialog(false, false);
                } else {
                    //3. 未实名，限制0分钟，实名弹窗没弹，再实名弹窗
                    realNamePopupShown = true;
                    // RealNameGuestCallback re-runs checkPlayLimit on success and shows the
                    // daytime dialog for unverified players on failure.
                    RealNameFragment.show(105, new RealNameGuestCallback(this));
                }
            } else {
                //4. 未实名，限制不为0分钟，启动倒计时
                startTicking(cumulatedLimit);
            }
        }
    }

    /**
     * Each resume restarts the whole chain from a fresh real-name check.
     */
    @Override
    public void onResume() {
        AdLogger.log(TAG, "antiAddictionStart");
        checkRealName();
    }

    /**
     * Every path except a verified adult notifies a limit result with autoPopup off: the guest
     * code for unverified devices under the guest strategy, the teenager code otherwise. The
     * stored record is cleared only on those paths, since the adult branch returns first.
     */
    @Override
    protected void onPause() {
        boolean isRealNameValid = RealNameCache.Device.isRealNameValid();
        if (isRealNameValid) {
            boolean isAdult = RealNameCache.Device.isAdult();
            if (isAdult) {
                return;
            }
            LGAntiAddictionGlobalResult result = new LGAntiAddictionGlobalResult();
            result.autoPopup = false;
            result.setErrno(LGAntiAddictionGlobalResult.ERRNO_TEENAGER_ONLINE_TIME_LIMITED);
            RealNameManager.getInstance().notifyAntiAddictionResult(result);
        } else {
            boolean isGuest = OptionSaver.AntiAddictionStore.DeviceAntiAddictionStore.isGuest();
            if (isGuest) {
                LGAntiAddictionGlobalResult result = new LGAntiAddictionGlobalResult();
                result.autoPopup = false;
                result.setErrno(LGAntiAddictionGlobalResult.ERRNO_GUEST_ONLINE_TIME_LIMITED);
                RealNameManager.getInstance().notifyAntiAddictionResult(result);
            } else {
                LGAntiAddictionGlobalResult result = new LGAntiAddictionGlobalResult();
                result.autoPopup = false;
                result.setErrno(LGAntiAddictionGlobalResult.ERRNO_TEENAGER_ONLINE_TIME_LIMITED);
                RealNameManager.getInstance().notifyAntiAddictionResult(result);
            }
        }
        AntiAddictionStorage.Device.clear();
    }

    /**
     * 弹出防沉迷弹框
     *
     * @param curfew 是否夜间
     * @param young  是否未成年
     */
    final void showAntiAddictionDialog(boolean curfew, boolean young) {
        if (curfew) {
            if (young) {
                //1. 夜间，未成年
                AntiAddictionFragment.show(AntiAddictionFragment.TYPE_TEENAGER_REAL_NAME);
            } else {
                //2. 夜间，不支持未实名
                AntiAddictionFragment.show(AntiAddictionFragment.TYPE_TEENAGER_UNREAL_NAME);
            }
        } else {
            if (young) {
                //3. 白天，未成年，开启绕过
                boolean isAutoBypass = AntiAddictionStorage.Device.isAutoBypass();
                if (isAutoBypass) {
                    AntiAddictionFragment.show(AntiAddictionFragment.TYPE_HOLIDAY);
                } else {
                    //4. 白天，未成年，没开启绕过
                    AntiAddictionFragment.show(AntiAddictionFragment.TYPE_UNHOLIDAY);
                }
            } else {
                //5. 白天，未实名，游客策略
                boolean isGuest = OptionSaver.AntiAddictionStore.DeviceAntiAddictionStore.isGuest();
                if (isGuest) {
                    AntiAddictionFragment.show(AntiAddictionFragment.TYPE_TIME_LIMITED);
                } else {
                    //6. 白天，未实名，非游客策略
                    boolean isAutoBypass = AntiAddictionStorage.Device.isAutoBypass();
                    if (isAutoBypass) {
                        AntiAddictionFragment.show(AntiAddictionFragment.TYPE_HOLIDAY);
                    } else {
                        AntiAddictionFragment.show(AntiAddictionFragment.TYPE_UNHOLIDAY);
                    }
                }
            }
        }
    }
}
