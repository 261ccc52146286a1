/*
 * Closes the app from a dialog button by calling finishAffinity on the home activity.
 */
package app.listener;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

import com.alvinia.activity.HomeActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public final HomeActivity activity;

    public ExitDialogListener(HomeActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            activity.finishAffinity();
        } catch (Exception e) {
            e.printStackTrace();
            activity.finish();
        }
    }
}
