package com.alvinia;

import android.app.Application;

import com.alvinia.activity.MainActivity;

import app.browser.BrowserFragment;

/**
 * The application. While it runs, instance names it and state holds the browser tab in front.
 */
public class VDApp extends Application {
    public static VDApp instance;
    public static State state;
    /**
     * The screen that answers Back: the tab manager, or the History, Downloads or Settings
     * screen laid over it.
     */
    public MainActivity.TabCloseCallback tabCloseCallback;

    public static final class State {
        public BrowserFragment activeBrowser;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        state = new State();
    }
}
