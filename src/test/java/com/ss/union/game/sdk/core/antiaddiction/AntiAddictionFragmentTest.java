/*
 * Shows the anti-addiction dialog for each type in turn through a LoopbackSetup, then checks its
 * text, the result it reports, and that the dialog is gone afterward.
 */
package com.ss.union.game.sdk.core.antiaddiction;

import static com.ss.union.game.sdk.core.playtime.LoopbackSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ss.union.game.sdk.core.antiAddiction.fragment.AntiAddictionFragment;
import com.ss.union.game.sdk.core.playtime.LoopbackSetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import lg.union.game.sdk.common.base.util.ResourceUtils;

@RunWith(RobolectricTestRunner.class)
public class AntiAddictionFragmentTest {

    /**
     * Each type (201 to 206) shows its text; confirm sends the type's errno and closes.
     */
    @Test
    public void confirmSendsTheErrnoOfTheType() throws Exception {
        LoopbackSetup setup = new LoopbackSetup(true);
        // Parallel arrays indexed by i for type 201 + i: i = 2 is type 203, with text "holiday"
        // and errno -5001.
        String[] texts = {"real_name_teenager", "un_real_name_teenager", "holiday", "un_holiday", "create_guest_fail", "time_limited"};
        int[] errnos = {-5002, -5002, -5001, -5001, -5003, -5004};
        try {
            for (int i = 0; i < texts.length; i++) {
                AntiAddictionFragment.show(201 + i);
                // Lets pending work run so the dialog exists before confirmDialog reads it.
                idle(0);
                assertEquals(ResourceUtils.getString("lg_tt_ss_anti_addi_" + texts[i]), setup.confirmDialog());
                // results.get(i) relies on each type adding exactly one result, in order.
                assertEquals(errnos[i], setup.results.get(i).getErrno());
                assertTrue(setup.results.get(i).autoPopup);
                assertNull(setup.dialogView("AntiAddictionFragment", "msg_tv"));
            }
        } finally {
            // Runs even when an assertion fails, so the setup is always closed.
            setup.close();
        }
    }
}
