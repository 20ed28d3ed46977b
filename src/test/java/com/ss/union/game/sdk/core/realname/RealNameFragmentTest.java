/*
 * Drives RealNameFragment through its views as a user would, with the test itself as the
 * LGRealNameCallback recording each call as a string. Verification goes to the loopback backend,
 * so replies arrive on other threads and the test waits for them with await. It covers a tip shown
 * for an empty name, a rejected ID number, a successful verification saved to RealNameCache, and a
 * second dialog closed by its button.
 */
package com.ss.union.game.sdk.core.realname;

import static com.ss.union.game.sdk.core.playtime.LoopbackSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ss.union.game.sdk.core.playtime.LoopbackSetup;
import com.ss.union.game.sdk.core.realName.cache.RealNameCache;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;
import com.ss.union.game.sdk.core.realName.fragment.RealNameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import lg.union.game.sdk.common.base.util.ResourceUtils;

@RunWith(RobolectricTestRunner.class)
public class RealNameFragmentTest implements LGRealNameCallback {
    private final List<String> calls = new ArrayList<>();
    private LoopbackSetup setup;

    private TextView view(String idName) { // a view of the dialog; null when it is closed
        return (TextView) setup.dialogView("RealNameFragment", idName);
    }

    @Override
    public void onFail(int code, String message) {
        calls.add("fail");
    }

    @Override
    public void onSuccess(boolean isRealNameValid, boolean isAdult) {
        // Recorded as, say, "true true", so one string holds both flags.
        calls.add(isRealNameValid + " " + isAdult);
    }

    @Test
    public void confirmVerifiesOnlyAValidIdNumber() throws Exception {
        setup = new LoopbackSetup(true);
        try {
            RealNameFragment.show(100, this);
            idle(0);
            assertEquals(View.VISIBLE, view("close_btn").getVisibility());
            // A valid number with the name still empty: the tip is asserted without waiting, so
            // the empty name must be caught before any request.
            view("id_number_et").setText("110105199001011232");
            view("confirm_btn").performClick();
            assertEquals(ResourceUtils.getString("lg_real_name_empty"), view("tip_tv").getText().toString());

            view("name_et").setText("张三");
            // Differs from the valid number only in its last character, so the backend's check
            // fails; its message contains 无效, becomes the tip, and the callback stays silent.
            view("id_number_et").setText("110105199001011233");
            view("confirm_btn").performClick();
            setup.await(() -> view("tip_tv").getText().toString().contains("无效"));
            assertTrue(calls.isEmpty());

            view("id_number_et").setText("110105199001011232");
            view("confirm_btn").performClick();
            // Success must both reach the callback and close the dialog, after which view returns
            // null.
            setup.await(() -> !calls.isEmpty() && view("tip_tv") == null);
            assertEquals("true true", calls.get(0));
            assertTrue(RealNameCache.Device.isRealNameValid() && RealNameCache.Device.isAdult());

            // A second dialog closed by its button must report onFail and leave no dialog behind.
            RealNameFragment.show(105, this);
            idle(0);
            view("close_btn").performClick();
            idle(0);
            assertEquals("fail", calls.get(1));
            assertNull(view("tip_tv"));
        } finally {
            setup.close();
        }
    }
}
