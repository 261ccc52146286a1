/*
 * Shows the activity's search cancel button only while the text holds something other than
 * whitespace. For example, "  " trims to length 0 and hides the button, while " a" shows it. The
 * before and after callbacks do nothing.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alvinia.activity.MainActivity;

public final class ClearIconVisibilityWatcher implements TextWatcher {

    public final MainActivity activity;

    public ClearIconVisibilityWatcher(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int after) {
        if (text.toString().trim().length() == 0)
            activity.searchCancelButton.setVisibility(View.GONE);
        else
            activity.searchCancelButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void afterTextChanged(Editable s) {

    }
}
