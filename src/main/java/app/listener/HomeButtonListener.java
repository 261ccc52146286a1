package app.listener;

import android.view.View;

import com.alvinia.activity.HomeActivity;

public final class HomeButtonListener implements View.OnClickListener {

    public final HomeActivity activity;

    public HomeButtonListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Every click completes the downloaded update; nothing else happens here.
     */
    @Override
    public final void onClick(View v) {
        activity.updateManager.completeUpdate();
    }
}
