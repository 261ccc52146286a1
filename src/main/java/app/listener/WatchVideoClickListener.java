/*
 * Click handler for the home screen's Watch video button. It starts MainActivity with an explicit
 * intent through the same startContextActivity helper the other home buttons use.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.alvinia.activity.HomeActivity;
import com.alvinia.activity.MainActivity;

public final class WatchVideoClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public WatchVideoClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the browser screen.
     */
    @Override
    public final void onClick(View v) {
        MainActivity.startContextActivity(activity, new Intent(activity, MainActivity.class));
    }
}
