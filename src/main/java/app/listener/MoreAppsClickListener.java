/*
 * Click handler for a home screen button. It builds a VIEW intent for the URI in the maker_page
 * string and starts it through MainActivity.startContextActivity, with the HomeActivity as
 * context.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvinia.activity.HomeActivity;
import com.alvinia.activity.MainActivity;
import com.zili.funnyy.zilishortvideoss.R;

public final class MoreAppsClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public MoreAppsClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the maker's page in the store.
     */
    @Override
    public final void onClick(View v) {
        MainActivity.startContextActivity(activity, new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.maker_page))));
    }
}
