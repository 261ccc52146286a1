package com.alvinia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zili.funnyy.zilishortvideoss.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);

    @After
    public void noUpdateOnOffer() {
        p2.b.versionCodeOnOffer = 0;
        p2.b.installedVersionCode = 0;
    }

    private Intent tap(HomeActivity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void buttonsOpenStorePagesAndShareTheAppsLink() {
        HomeActivity home = controller.setup().get();
        assertEquals("Ad", ((TextView) home.findViewById(R.id.MaxAdView)).getText().toString());
        String storePage = "https://play.google.com/store/apps/details?id=" + home.getPackageName();
        assertEquals(storePage, tap(home, R.id.rate).getDataString());
        assertTrue(tap(home, R.id.moreapps).getDataString().startsWith("https://play.google.com/store/apps/developer"));
        Intent chooser = tap(home, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(storePage));
    }

    @Test
    public void backAsksBeforeClosingTheTask() {
        HomeActivity home = controller.setup().get();
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are Your Sure want to Close?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void updateOnOfferIsStartedDownloadedAndInstalled() {
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no update on offer", shadowOf(first).getNextStartedActivityForResult());

        p2.b.versionCodeOnOffer = 2;
        HomeActivity home = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, shadowOf(home).getNextStartedActivityForResult().requestCode);
        home.onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertEquals("Cancel", ShadowToast.getTextOfLatestToast());

        controller.pause().stop();
        assertFalse(home.updateManager.listeners.contains(home.updateListener));
        controller.restart().resume();
        home.updateManager.completeDownload();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = home.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("New Update is downloaded!", message.getText().toString());
        home.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(2, p2.b.installedVersionCode);
    }
}
