package app.browser;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the activity and the list that a browser adapter works for.
 */
public class BrowserAdapterBase {
    public final Activity activity;
    public final RecyclerView recyclerView;

    public BrowserAdapterBase(Activity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }
}
