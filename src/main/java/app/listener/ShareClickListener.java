/*
 * Click handler that hands a plain-text message to any app that can send it, through the system
 * chooser.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import com.alvinia.activity.HomeActivity;
import com.alvinia.activity.MainActivity;
import com.zili.funnyy.zilishortvideoss.R;

public final class ShareClickListener implements View.OnClickListener {

    public final HomeActivity activity;

    public ShareClickListener(HomeActivity activity) {
        this.activity = activity;
    }

    /**
     * Offers a share chooser for a text with this app's store link.
     */
    @Override
    public final void onClick(View v) {
        String link = activity.getString(R.string.store_page, activity.getPackageName());
        // share_text is formatted with the same store link that RateClickListener opens;
        // HomeActivityTest checks that the sent text contains it.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text, link));
        MainActivity.startContextActivity(activity, Intent.createChooser(send, null));
    }
}
