/*
 * Fetches, parses and saves the ad filter list when run. It can run on its own thread or be called
 * directly with run(). The AdFilterData passed in is changed in place, so any holder of that
 * object sees the new patterns after a successful download. The date string is written to the
 * settings exactly as given and is never parsed. The steps are ordered so that the day is recorded
 * only after the list has been read, swapped in and written to disk.
 */
package app.browser;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.zili.funnyy.zilishortvideoss.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the ad filter list from the address the adFiltersUrl setting names (by default
 * R.string.ad_filters_default_url), replaces the patterns, saves ad_filters.dat and stores the day
 * under adFiltersLastUpdated. A failed download changes nothing.
 */
public final class FilterUpdateThread extends Thread {
    public final AdFilterData filters;
    public final Context context;
    public final SharedPreferences pref;
    public final String date;

    public FilterUpdateThread(AdFilterData filters, Context context, SharedPreferences pref, String date) {
        this.filters = filters;
        this.context = context;
        this.pref = pref;
        this.date = date;
    }

    @Override
    public void run() {
        String address = pref.getString(context.getString(R.string.adFiltersUrl),
                context.getString(R.string.ad_filters_default_url));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            // A non-200 answer, such as a 500, returns before anything is touched, so the
            // patterns, the saved file and the stored day all stay as they were.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.d("VDDebug", "filter list not updated: status " + connection.getResponseCode());
                return;
            }
            List<String> patterns = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                for (String line; (line = in.readLine()) != null; ) {
                    // "!" starts a comment, "[" the list's header; "^" ends a host, and what follows
                    // it does not stand in an address.
                    int end = line.indexOf('^');
                    // Example: "||track.example.net^$third-party" is cut at '^' to
                    // "||track.example.net". "[Adblock Plus 2.0]" and "! a comment" are dropped by
                    // the next check.
                    String pattern = (end < 0 ? line : line.substring(0, end)).trim();
                    if (!pattern.isEmpty() && !pattern.startsWith("!") && !pattern.startsWith("[")) {
                        patterns.add(pattern);
                    }
                }
            }
            // The old list is replaced only after the whole body has been read. An IOException
            // part-way through the read jumps to the catch and leaves the old patterns in place.
            filters.patterns = patterns;
            try (ObjectOutputStream out = new ObjectOutputStream(
                    new FileOutputStream(new File(context.getFilesDir(), "ad_filters.dat")))) {
                // Writes the whole AdFilterData object. If it cannot be serialized,
                // ObjectOutputStream throws an IOException, which lands in the catch.
                out.writeObject(filters);
            }
            // The day is stored last. If writing the file fails, the in-memory patterns are
            // already replaced but adFiltersLastUpdated stays unset.
            pref.edit().putString(context.getString(R.string.adFiltersLastUpdated), date).apply();
        } catch (IOException e) {
            Log.d("VDDebug", "filter list not updated", e);
        }
    }
}
