/*
 * Tests the home screen's store and share buttons, its confirmation on Back, and its in-app update
 * flow. FakeStore shadows AppUpdateManagerFactory.create, so HomeActivity receives the Play Core
 * FakeAppUpdateManager held in a static field. A test must set that field before building the
 * activity. tap clicks a view and returns the intent the click recorded, or null if none was.
 */
package com.alvinia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.zili.funnyy.zilishortvideoss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class);

    /** The store, played by the update library's own fake. */
    @Implements(AppUpdateManagerFactory.class)
    public static class FakeStore {
        /**
         * Static because the shadowed create method is static and Robolectric makes the shadow
         * itself; each update test assigns a fresh fake here.
         */
        static FakeAppUpdateManager store;

        @Implementation
        protected static AppUpdateManager create(Context context) {
            return store;
        }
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
        // Only the developer-page prefix is checked, since the rest of the more-apps URL comes
        // from the maker_page string.
        assertTrue(tap(home, R.id.moreapps).getDataString().startsWith("https://play.google.com/store/apps/developer"));
        Intent chooser = tap(home, R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // createChooser wraps the ACTION_SEND intent under EXTRA_INTENT, so the shared text is
        // read from there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(storePage));
    }

    @Test
    public void backAsksBeforeClosingTheTask() {
        HomeActivity home = controller.setup().get();
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are Your Sure want to Close?", shadowOf(dialog).getTitle().toString());
        // The negative button dismisses the dialog and leaves the activity running; idle runs the
        // posted dismissal before the checks. A later Back followed by the positive button
        // finishes it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    /**
     * instrumentedPackages lets the FakeStore shadow apply to the Play Core update classes.
     */
    @Test
    @Config(shadows = FakeStore.class, instrumentedPackages = "com.google.android.play.core.appupdate")
    public void updateOnOfferIsStartedDownloadedAndInstalled() {
        FakeStore.store = new FakeAppUpdateManager(RuntimeEnvironment.getApplication());
        // A full start and stop with no update on offer must not show the confirmation dialog.
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("no update on offer", FakeStore.store.isConfirmationDialogVisible());

        // Offers a flexible update with version code 2 before a new activity is built.
        FakeStore.store.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        HomeActivity home = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FakeStore.store.isConfirmationDialogVisible());
        // The test expects a canceled result for request code 100 to show a "Cancel" toast.
        home.onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertEquals("Cancel", ShadowToast.getTextOfLatestToast());

        FakeStore.store.userAcceptsUpdate();
        FakeStore.store.downloadStarts();
        // The activity is cycled while the download runs, then the completed download is expected
        // to show a Snackbar. Its action is expected to start the install, which the fake reports
        // as its install splash being visible.
        controller.pause().stop().restart().resume();
        FakeStore.store.downloadCompletes();
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = home.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("New Update is downloaded!", message.getText().toString());
        home.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(FakeStore.store.isInstallSplashScreenVisible());
    }
}
