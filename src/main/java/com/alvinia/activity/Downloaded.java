package com.alvinia.activity;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The History screen over another list: the files in the app's downloads folder, by name.
 */
public class Downloaded extends History {
    @Override
    public List<String> items(Context context) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String[] names = folder == null ? null : folder.list();
        List<String> files = names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
        files.sort(null);
        return files;
    }
}
