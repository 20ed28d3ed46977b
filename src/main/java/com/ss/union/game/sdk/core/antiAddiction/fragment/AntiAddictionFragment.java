/*
 * Dialog fragment that shows an anti-addiction message chosen by a type code from 201 to 206. show
 * puts the type into the arguments bundle and hands the fragment to DialogLauncher. readArguments
 * restores the type, and initViews finds the message and confirm views and sets the text.
 * bindListeners then attaches the click listener to confirmView, which is only assigned in
 * initViews. The click listener turns the type into an errno through getErrnoForType.
 */
package com.ss.union.game.sdk.core.antiAddiction.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.DialogLauncher;
import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;
import com.ss.union.game.sdk.core.base.config.ConfigManager;
import com.ss.union.game.sdk.core.playtime.stats.AntiAddictionStats;
import com.ss.union.game.sdk.core.realName.stats.RealNameStats;

import lg.union.game.sdk.common.base.util.ResourceUtils;

public class AntiAddictionFragment extends BaseFragment {


    public static final int TYPE_TEENAGER_REAL_NAME = 201; //实名 未成年
    public static final int TYPE_TEENAGER_UNREAL_NAME = 202; //未实名 未成年
    public static final int TYPE_HOLIDAY = 203; //法定节假日
    public static final int TYPE_UNHOLIDAY = 204;//非节假日
    public static final int TYPE_CREATE_GUEST_FAIL = 205; //创建游客失败
    public static final int TYPE_TIME_LIMITED = 206; //游客游戏时长限制
    private TextView messageView;
    private View confirmView;

    private static final String ARG_ANTI_TYPE = "anti_type";
    /**
     * Type 202 is the default and is kept when the arguments lack the key.
     */
    int antiType = TYPE_TEENAGER_UNREAL_NAME;


    /**
     * Private, so show is the only way to build the fragment with its type argument.
     */
    private static AntiAddictionFragment newInstance(int antiType) {
        Bundle args = new Bundle();
        args.putInt(ARG_ANTI_TYPE, antiType);
        AntiAddictionFragment fragment = new AntiAddictionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks up a string resource for the given type.
     */
    private String getTipMessage(int antiType) {
        String tip = "";
        switch (antiType) {
            case TYPE_HOLIDAY: //节假日
                tip = ResourceUtils.getString("lg_tt_ss_anti_addi_holiday");
                break;
            case TYPE_UNHOLIDAY: //非节假日
                tip = ResourceUtils.getString("lg_tt_ss_anti_addi_un_holiday");
                break;
            case TYPE_TEENAGER_REAL_NAME: //实名的未成年
                tip = ResourceUtils.getString("lg_tt_ss_anti_addi_real_name_teenager");
                break;
            case TYPE_TEENAGER_UNREAL_NAME: //未实名的未成年
                tip = ResourceUtils.getString("lg_tt_ss_anti_addi_un_real_name_teenager");
                break;
            case TYPE_CREATE_GUEST_FAIL: //创建游客失败
                tip = ResourceUtils.getString("lg_tt_ss_anti_addi_create_guest_fail");
                break;
            case TYPE_TIME_LIMITED: //游客游戏时长限制
                tip = ResourceUtils.getString("lg_tt_ss_anti_addi_time_limited");
                break;
            default:
        }
        // Covers both an unknown type and a resource that resolves to an empty string; either way
        // the default curfew text is shown.
        if (TextUtils.isEmpty(tip)) {
            tip = "您当前处于防沉迷保护状态，根据相关规定和要求，22:00~08:00是登录限制时段，您暂时无法进入游戏";
        }
        return tip;
    }

    @Override
    protected String getLayoutName() {
        return "lg_fragment_anti_addiction";
    }

    @Override
    protected boolean isTouchOutside() {
        return true;
    }

    @Override
    protected boolean readArguments(Bundle arguments) {
        // Without a bundle it returns false. A bundle lacking the key keeps the current antiType,
        // because that value is passed as the getInt default.
        if (arguments != null) {
            antiType = arguments.getInt(ARG_ANTI_TYPE, antiType);
            return true;
        }
        return false;
    }

    @Override
    protected void reportWindowShow() {
        AntiAddictionStats.reportWindowShow(antiType);
    }

    @Override
    protected void bindListeners() {
        confirmView.setOnClickListener(new AntiAddictionClickListener(this));
    }

    @Override
    protected void initViews() {
        messageView = (TextView) findView("msg_tv");
        confirmView = findView("confirm_btn");

        messageView.setText(getTipMessage(antiType));

        // Logs the minor-window show event only for types 201, 203 and 204, and only when user
        // login is in use.
        if (isMinorType(antiType) && !ConfigManager.LoginConfig.isNoUserLogin()) {
            RealNameStats.reportWindowShow("minor_window");
        }
    }

    @Override
    protected void initData() {

    }

    public static void show(int antiType) {
        new DialogLauncher(newInstance(antiType)).show();
    }


    /**
     * Type 202, the unverified minor, is not counted here, so its dialog does not log the
     * minor-window event.
     */
    private boolean isMinorType(int antiType) {
        return TYPE_TEENAGER_REAL_NAME == antiType || TYPE_HOLIDAY == antiType || TYPE_UNHOLIDAY == antiType;
    }

    /**
     * Package-private so the click listener can call it. Example: 203 or 204 map to -5001, 201 or
     * 202 map to -5002, and any type outside 201–206 returns -202.
     */
    final int getErrnoForType(int antiType) {
        switch (antiType) {
            case TYPE_TEENAGER_REAL_NAME:
            case TYPE_TEENAGER_UNREAL_NAME:
                return LGAntiAddictionGlobalResult.ERRNO_TEENAGER_22_TO_8_POINT_LIMITED;
            case TYPE_HOLIDAY:
            case TYPE_UNHOLIDAY:
                return LGAntiAddictionGlobalResult.ERRNO_TEENAGER_ONLINE_TIME_LIMITED;
            case TYPE_CREATE_GUEST_FAIL:
                return LGAntiAddictionGlobalResult.ERRNO_GUEST_CREATE_FAIL;
            case TYPE_TIME_LIMITED:
                return LGAntiAddictionGlobalResult.ERRNO_GUEST_ONLINE_TIME_LIMITED;
            default:
                return -202;
        }
    }
}
