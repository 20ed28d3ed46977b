/*
 * Collects a name and an ID number and posts them for verification. On success it records the
 * result in RealNameCache and AdultStatus, then closes and tells the caller. show puts the type in
 * the arguments Bundle and the callback in a field, and leaves display to DialogLauncher. The
 * close button, shown only when the device anti-addiction store allows it, is the only way out
 * without a verification.
 */
package com.ss.union.game.sdk.core.realName.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ss.union.game.sdk.common.dialog.BaseFragment;
import com.ss.union.game.sdk.common.dialog.DialogLauncher;
import com.ss.union.game.sdk.core.base.constant.CoreUrls;
import com.ss.union.game.sdk.core.realName.cache.RealNameCache;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.stats.RealNameStats;
import com.ss.union.game.sdk.core.realName.status.AdultStatus;
import com.ss.union.game.sdk.core.settings.GameOptionStore.OptionSaver;

import framework.union.game.sdk.common.base.net.NetClient;
import framework.union.game.sdk.common.base.net.http.core.request.BaseRequest;
import framework.union.game.sdk.common.base.net.http.core.request.RequestCallback;
import framework.union.game.sdk.common.base.net.http.core.response.HttpResponse;
import lg.union.game.sdk.common.base.util.ResourceUtils;

import org.json.JSONObject;

/**
 * The real-name dialog: name and ID number, sent to the backend. The type tells which path
 * opened it.
 */
public class RealNameFragment extends BaseFragment {

    private static final String ARG_TYPE = "real_name_type";
    /**
     * Reported through onFail when the player closes the dialog.
     */
    private static final int ERRNO_CLOSED = -1;
    private int type;
    private LGRealNameCallback callback;
    private TextView nameView;
    private TextView idView;
    private TextView tipView;
    private View confirmView;
    private View closeView;

    public static void show(int type, LGRealNameCallback callback) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        RealNameFragment fragment = new RealNameFragment();
        fragment.setArguments(args);
        // A callback cannot be put in the Bundle, so it is kept in a field; only the type travels
        // in the arguments.
        fragment.callback = callback;
        new DialogLauncher(fragment).show();
    }

    @Override
    protected String getLayoutName() {
        return "lg_fragment_real_name";
    }

    @Override
    protected boolean isTouchOutside() {
        return false;
    }

    @Override
    protected boolean readArguments(Bundle arguments) {
        if (arguments != null) {
            // With no arguments, type keeps its default of 0.
            type = arguments.getInt(ARG_TYPE);
            return true;
        }
        return false;
    }

    @Override
    protected void initViews() {
        nameView = (TextView) findView("name_et");
        idView = (TextView) findView("id_number_et");
        tipView = (TextView) findView("tip_tv");
        confirmView = findView("confirm_btn");
        closeView = findView("close_btn");
        // Only the close button ends the dialog without a verification.
        setCancelable(false);
        // Visibility is decided once, when the view is built; GONE also frees the button's space
        // in the layout.
        closeView.setVisibility(OptionSaver.AntiAddictionStore.DeviceAntiAddictionStore.canCloseWindow() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void bindListeners() {
        confirmView.setOnClickListener(v -> submit());
        closeView.setOnClickListener(v -> {
            // Dismisses first, so the dialog is gone by the time the caller hears of the close.
            close();
            callback.onFail(ERRNO_CLOSED, "closed");
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void reportWindowShow() {
        // The type is appended to the window name: type 2 reports real_name_window_2.
        RealNameStats.reportWindowShow("real_name_window_" + type);
    }

    /**
     * Sends both fields; a rejection keeps the dialog open with the server's message.
     */
    private void submit() {
        // Both fields are trimmed, so input of only spaces counts as empty and shows the
        // empty-field tip without a request.
        String name = nameView.getText().toString().trim();
        String idNumber = idView.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNumber)) {
            tipView.setText(ResourceUtils.getString("lg_real_name_empty"));
            return;
        }
        NetClient.createRequest(CoreUrls.RealName.URL_REAL_NAME_VERIFY).addParam("name", name)
                .addParam("id_number", idNumber).execute(new RequestCallback() {
                    @Override
                    public void onUpdateSuccess(BaseRequest request, HttpResponse response) {
                        JSONObject data = ((JSONObject) response.data).optJSONObject("data");
                        boolean valid = data != null && data.optBoolean("is_real_name_valid");
                        boolean adult = data != null && data.optBoolean("is_adult");
                        // The cache and AdultStatus are updated before the callback, so the caller
                        // already reads the new state.
                        RealNameCache.Device.setRealNameValid(valid);
                        RealNameCache.Device.setAdult(adult);
                        AdultStatus.update(adult);
                        close();
                        callback.onSuccess(valid, adult);
                    }

                    @Override
                    public void onUpdateFailure(BaseRequest request, HttpResponse response) {
                        // The dialog stays open with the server's message and the callback is not
                        // called, so the player can try again.
                        tipView.setText(response.getMessage());
                    }
                });
    }
}
