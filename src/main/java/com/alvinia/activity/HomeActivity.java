package com.alvinia.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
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
import com.google.android.play.core.install.InstallState;
import com.zili.funnyy.zilishortvideoss.R;

import p2.b;
import p2.d_2;
import p2.e_2;
import p2.j_2;

import y2.g_2;
import y2.m_2;
import y2.n_2;

/**
 * Start screen that checks for an in-app update on create, shows an install prompt when a download
 * finishes, and wires its buttons once the AppLovin SDK has initialised.
 */
public class HomeActivity extends AppCompatActivity {
    public b updateManager;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Registered in onStart and removed in onStop; only while registered does it receive install
     * state changes.
     */
    public final w2.a_2 updateListener = new w2.a_2() {
        @Override
        public final void a(Object state) {
            final int i = DEFAULT_FLAG;
            // 11: the update has been downloaded and can be installed
            if (((InstallState) state).c() == 11) {
                HomeActivity ctx = HomeActivity.this;
                // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the prompt stays until the user
                // taps Install or it is dismissed.
                Snackbar snackbar = Snackbar.make(ctx.findViewById(android.R.id.content), "New Update is downloaded!", -2);
                snackbar.setAction("Install", new HomeButtonListener(ctx));
                snackbar.show();
            }
        }
    };

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_home);
        // Lazily creates the shared in-app update component
        e_2 updateComponent;
        // Locking on d_2.class stops concurrent callers from each building their own instance;
        // every later caller gets the same one.
        synchronized (d_2.class) {
            if (d_2.b_3 == null) {
                Context applicationContext = getApplicationContext();
                // The application context is preferred so the shared instance does not hold on to
                // this activity; the activity is used only when it is null.
                j_2 updateModule = new j_2(applicationContext == null ? this : applicationContext);
                d_2.b_3 = new e_2(updateModule);
            }
            updateComponent = d_2.b_3;
        }
        this.updateManager = (b) updateComponent.a.a();
        n_2 appInfo = this.updateManager.c();
        y2.b successCallback = new y2.b() {
            @Override
            public final void onSuccess(Object result) {
                p2.a_2 appUpdateInfo2 = (p2.a_2) result;
                if (appUpdateInfo2.a == 2) {
                    p2.c appUpdateOptions = p2.c.c();
                    // updateManager.e is called only when appUpdateInfo2.a is 2 and the options
                    // check returns non-null; any other result is ignored.
                    if (appUpdateInfo2.a(appUpdateOptions) != null) {
                        try {
                            HomeActivity.this.updateManager.e(appUpdateInfo2, HomeActivity.this);
                        } catch (IntentSender.SendIntentException e) {
                            // A SendIntentException is only logged and not retried.
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        m_2 executor = y2.c.a;
        g_2 updateTask = new g_2(executor, successCallback);
        appInfo.b.a(updateTask);
        appInfo.e();
        AppLovinSdk appLovinSdk = AppLovinSdk.getInstance(this);
        appLovinSdk.setMediationProvider("max");
        // The banner and all four button listeners are set only inside this callback, so the
        // buttons do nothing until SDK initialisation completes.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public final void onSdkInitialized(AppLovinSdkConfiguration config) {
                MaxAdView adView = HomeActivity.this.findViewById(R.id.MaxAdView);
                adView.loadAd();
                ImageView watchVideo = findViewById(R.id.watchvideo);
                ImageView rateus = findViewById(R.id.rate);
                ImageView share = findViewById(R.id.share);
                ImageView moreapps = findViewById(R.id.moreapps);
                watchVideo.setOnClickListener(new WatchVideoClickListener(HomeActivity.this));
                rateus.setOnClickListener(new RateClickListener(HomeActivity.this));
                moreapps.setOnClickListener(new MoreAppsClickListener(HomeActivity.this));
                share.setOnClickListener(new ShareClickListener(HomeActivity.this));
            }
        });
    }

    @Override
    public final void onActivityResult(int i, int i2, @Nullable Intent intent) {
        // -1 is RESULT_OK; any other result for request code 100, including backing out, shows the
        // toast.
        if (i == 100 && i2 != -1) {
            Toast.makeText(this, "Cancel", Toast.LENGTH_SHORT).show();
        }
        super.onActivityResult(i, i2, intent);
    }

    @Override
    @SuppressLint("ObsoleteSdkInt")
    public final void onBackPressed() {
        // The "No" button has no listener, so it only dismisses the dialog and the activity stays
        // open.
        new AlertDialog.Builder(this).setIcon(R.mipmap.app_icon).setTitle("Are Your Sure want to Close?").setMessage("See You Soon Music Lover").setPositiveButton("Yes", new ExitDialogListener(this)).setNegativeButton("No", null).show();
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.updateManager.a(this.updateListener);
    }

    @Override
    public final void onStop() {
        b appUpdateManager = this.updateManager;
        if (appUpdateManager != null) {
            // Unregisters the listener added in onStart; the null check covers an onCreate that
            // never set updateManager.
            appUpdateManager.d(this.updateListener);
        }
        super.onStop();
    }
}
