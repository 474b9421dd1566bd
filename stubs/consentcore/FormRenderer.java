// Stand-in for the Google UMP consent SDK's internals (plain, in-process): the form's view: its
// message and one "Accept" button; events go to the form's host.
package consentcore;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FormRenderer extends LinearLayout {
    ConsentDialogForm form;

    public FormRenderer(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
    }

    void render(ConsentDialogForm form, FormData formData) {
        this.form = form;
        TextView message = new TextView(getContext());
        message.setText(formData.message);
        addView(message);
        Button accept = new Button(getContext());
        accept.setText("Accept");
        accept.setOnClickListener(v -> sendEvent("accept", ""));
        addView(accept);
    }

    public void sendEvent(String name, String args) {
        form.formHost.onEvent(form, name);
    }
}
