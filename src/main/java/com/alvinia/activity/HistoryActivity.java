package com.alvinia.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the History list on a screen of its own, as Settings' history row opens it.
 */
public class HistoryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new History()).commit();
        }
    }
}
