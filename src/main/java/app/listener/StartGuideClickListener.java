/*
 * Click handler on the browser screen. Each click builds a new Dialog tied to the MainActivity and
 * wires its OK button to a DialogDismissListener holding that same dialog.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.alvinia.activity.MainActivity;
import com.zili.funnyy.zilishortvideoss.R;

import app.browser.DialogDismissListener;

public final class StartGuideClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public StartGuideClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the guide in the message-and-OK dialog layout; OK closes it.
     */
    @Override
    public final void onClick(View v) {
        Dialog dialog = new Dialog(activity);
        // The content view must be set before the findViewById calls, because the dialog has no
        // views to find until its layout is in place.
        dialog.setContentView(R.layout.dialog_youtube);
        ((TextView) dialog.findViewById(R.id.dialog_message)).setText(R.string.start_guide_text);
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new DialogDismissListener(dialog));
        dialog.show();
    }
}
