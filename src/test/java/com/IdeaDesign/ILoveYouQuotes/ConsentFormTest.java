/*
 * Checks the consent form flow on first run. initialize shows a dialog and does not resolve until
 * the user answers. Clicking the form's second child hides the dialog, stores status 3 in the
 * consent_info preferences and resolves. A second controller on the same activity then resolves
 * exactly once, at once, without a new dialog.
 */
package com.IdeaDesign.ILoveYouQuotes;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;

import com.CalbeRio.English.ILoveYouQuotes.WishesMessages.Activity_Updated;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.consent.ConsentFormController;
import consentcore.ConsentDialogForm;

@RunWith(RobolectricTestRunner.class)
public class ConsentFormTest {
    /**
     * Counts listener calls; it is reset before the second controller so that controller's single
     * call is counted alone.
     */
    int resolved;

    @Test public void firstRunShowsTheFormAndAcceptRecordsConsent() throws Exception {
        Activity a = Robolectric.buildActivity(Activity_Updated.class).setup().get();
        ConsentFormController controller = new ConsentFormController(a, () -> resolved++);
        controller.initialize();
        TestWait.until(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, resolved);

        ((ConsentDialogForm) controller.formBuilder).formView.getChildAt(1).performClick();
        assertFalse(dialog.isShowing());
        // Still the same dialog object, so accepting did not open another.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(3, a.getSharedPreferences("consent_info", 0).getInt("consent_status", 0));
        assertTrue(resolved > 0);

        resolved = 0;
        new ConsentFormController(a, () -> resolved++).initialize();
        assertEquals(1, resolved);
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }
}
