/*
 * Handles clicks on a dialog button, choosing what to do by the id given at construction. Only id
 * 2 has an action, which dismisses the held dialog. Any other id makes the click do nothing.
 */
package app.consent;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

/**
 * Dialog button handler, chosen by id. 2: no, the dialog closes.
 */
public class DialogButtonListener implements View.OnClickListener {
    public final int id;
    public final Activity activity;
    public final Dialog dialog;

    public DialogButtonListener(int id, Activity activity, Dialog dialog) {
        this.id = id;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            case 2:
                dialog.dismiss();
                break;
        }
    }
}
