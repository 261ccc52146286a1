/*
 * Click handler for a home screen button. It formats store_page with this app's package name, so
 * HomeActivityTest expects the started intent to carry the store details URL ending in
 * id=<package>.
 */
package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alvinia.activity.HomeActivity;
import com.alvinia.activity.MainActivity;
import com.zili.funnyy.zilishortvideoss.R;

public final class RateClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public RateClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens this app's page in the store.
     */
    @Override
    public final void onClick(View v) {
        MainActivity.startContextActivity(activity, new Intent(Intent.ACTION_VIEW,
                Uri.parse(activity.getString(R.string.store_page, activity.getPackageName()))));
    }
}
