package com.alvinia;

import com.zili.funnyy.zilishortvideoss.R;

/**
 * The application in tests: the ad filter list is fetched from this machine (nothing listens on
 * port 9, so the download fails), never from the outside host the app names.
 */
public class TestVDApp extends VDApp {
    public static final String NO_SERVER = "http://127.0.0.1:9/easylist.txt";

    @Override
    public void onCreate() {
        super.onCreate();
        getSharedPreferences("settings", MODE_PRIVATE).edit().putString(getString(R.string.adFiltersUrl), NO_SERVER).commit();
    }
}
