/*
 * Adapter for one browser tab: it passes the activity and RecyclerView to the base adapter and
 * keeps a final reference to the owning BrowserFragment.
 */
package app.browser;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

public final class BrowserTabAdapter extends BrowserAdapterBase {
    public BrowserTabAdapter(BrowserFragment fragment, Activity activity, RecyclerView recyclerView) {
        super(activity, recyclerView);
        this.fragment = fragment;
    }

   public final BrowserFragment fragment;
}
