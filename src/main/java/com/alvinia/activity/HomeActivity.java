/*
 * Home screen that checks Google Play for an app update, offers a flexible in-app update, and
 * wires its four menu buttons once the AppLovin SDK is initialized. onCreate creates updateManager
 * and requests update info. If a flexible update is available, it starts the flow with request
 * code 100, and onActivityResult reports any non-OK result for that code with a toast. Between
 * onStart and onStop, updateListener receives install states and shows an Install snackbar once
 * the download finishes. Back asks for confirmation in a dialog, and ExitDialogListener handles
 * Yes.
 */
package com.alvinia.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.listener.ExitDialogListener;
import app.listener.HomeButtonListener;
import app.listener.MoreAppsClickListener;
import app.listener.RateClickListener;
import app.listener.ShareClickListener;
import app.listener.WatchVideoClickListener;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.zili.funnyy.zilishortvideoss.R;

public class HomeActivity extends AppCompatActivity {
    /**
     * Created in onCreate. onStart registers updateListener on it and onStop unregisters it, so it
     * has to exist before the activity starts.
     */
    public AppUpdateManager updateManager;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Registered in onStart and removed in onStop; only while registered does it receive install
     * state changes.
     */
    public final InstallStateUpdatedListener updateListener = new InstallStateUpdatedListener() {
        @Override
        public final void onStateUpdate(InstallState state) {
            // The update has been downloaded and can be installed
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // The snackbar is anchored to android.R.id.content, the root of this activity's
                // content, so it appears over the whole screen.
                HomeActivity ctx = HomeActivity.this;
                // LENGTH_INDEFINITE: the prompt stays until the user
                // taps Install or it is dismissed.
                Snackbar snackbar = Snackbar.make(ctx.findViewById(android.R.id.content), "New Update is downloaded!", Snackbar.LENGTH_INDEFINITE);
                // A tap on Install is handed to HomeButtonListener, which is given this activity.
                snackbar.setAction("Install", new HomeButtonListener(ctx));
                snackbar.show();
            }
        }
    };

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        // Must be assigned before onStart, which calls registerListener on it with no null check.
        this.updateManager = AppUpdateManagerFactory.create(this);
        // The info request is asynchronous. Only a successful result reaches the callback below,
        // so a failed request leaves the screen without any update prompt.
        Task<AppUpdateInfo> appInfo = this.updateManager.getAppUpdateInfo();
        OnSuccessListener<AppUpdateInfo> successCallback = new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public final void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    AppUpdateOptions appUpdateOptions = AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE);
                    // The update flow starts only when an update is available and the flexible
                    // flow is allowed for it; any other result is ignored.
                    if (appUpdateInfo.isUpdateTypeAllowed(appUpdateOptions)) {
                        try {
                            // Request code 100 is the value onActivityResult checks to report a
                            // cancelled or failed update flow.
                            HomeActivity.this.updateManager.startUpdateFlowForResult(appUpdateInfo, HomeActivity.this, appUpdateOptions, 100);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        appInfo.addOnSuccessListener(successCallback);
        // Ad and button setup wait for the SDK. Until onSdkInitialized runs, the banner is not
        // loaded and none of the four buttons has a click listener.
        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(this);
        appLovinSdk.setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public final void onSdkInitialized(AppLovinSdkConfiguration config) {
                // activity_home must contain a view with id MaxAdView, or loadAd is called on null
                // and throws.
                MaxAdView adView = HomeActivity.this.findViewById(R.id.MaxAdView);
                adView.loadAd();
                ImageView watchVideo = findViewById(R.id.watchvideo);
                ImageView rateus = findViewById(R.id.rate);
                ImageView share = findViewById(R.id.share);
                ImageView moreapps = findViewById(R.id.moreapps);
                // Each button gets its own listener, given this activity as its context.
                watchVideo.setOnClickListener(new WatchVideoClickListener(HomeActivity.this));
                rateus.setOnClickListener(new RateClickListener(HomeActivity.this));
                moreapps.setOnClickListener(new MoreAppsClickListener(HomeActivity.this));
                share.setOnClickListener(new ShareClickListener(HomeActivity.this));
            }
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // Any result but RESULT_OK for request code 100, including backing out, shows the
        // toast.
        if (requestCode == 100 && resultCode != RESULT_OK) {
            Toast.makeText(this, "Cancel", Toast.LENGTH_SHORT).show();
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    @SuppressLint("ObsoleteSdkInt")
    public final void onBackPressed() {
        // Only Yes acts, through ExitDialogListener. No has a null listener, so it just dismisses
        // the dialog and the activity stays open.
        new AlertDialog.Builder(this).setIcon(R.mipmap.app_icon).setTitle("Are Your Sure want to Close?").setMessage("See You Soon Music Lover").setPositiveButton("Yes", new ExitDialogListener(this)).setNegativeButton("No", null).show();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.updateManager.registerListener(this.updateListener);
    }

    @Override
    public final void onStop() {
        AppUpdateManager appUpdateManager = this.updateManager;
        if (appUpdateManager != null) {
            // Unregisters the listener added in onStart; the null check covers an onCreate that
            // never set updateManager.
            appUpdateManager.unregisterListener(this.updateListener);
        }
        super.onStop();
    }
}
