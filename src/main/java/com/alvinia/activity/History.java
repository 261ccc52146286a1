package com.alvinia.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zili.funnyy.zilishortvideoss.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;

/**
 * Lists the pages loaded in browser tabs, newest first. Laid over the tab by the bottom bar, it
 * answers Back until closed.
 */
public class History extends BaseFragment implements MainActivity.TabCloseCallback {
    public static final String FILE = "history.txt";

    /** Adds a loaded page to the history. */
    public static void addPage(Context context, String url) {
        try (FileWriter out = new FileWriter(new File(context.getFilesDir(), FILE), true)) {
            out.write(url + "\n");
        } catch (IOException e) {
            Log.e("History", "page not saved", e);
        }
    }

    /** Deletes everything in the app's cache folder. */
    public static void clearCache(Context context) {
        delete(context.getCacheDir());
    }

    private static void delete(File folder) {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
                file.delete();
            }
        }
    }

    /** The lines the screen lists: the pages, newest first. */
    public List<String> items(Context context) {
        List<String> pages = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new FileReader(new File(context.getFilesDir(), FILE)))) {
            for (String line; (line = in.readLine()) != null; ) {
                pages.add(0, line);
            }
        } catch (IOException e) {
            // no page loaded yet
        }
        return pages;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        list.setBackgroundResource(R.color.screen);
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items(getContext())));
        return list;
    }

    @Override
    public void close() {
        getParentFragmentManager().beginTransaction().remove(this).commitNow();
    }
}
