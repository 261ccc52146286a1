// Stand-in for the app store's in-app update manager (an app-store service, not rebuilt here).
// The store's offer is versionCodeOnOffer, which a run or test sets: by default nothing is on offer.
package p2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.android.play.core.install.InstallState;

import java.util.ArrayList;
import java.util.List;

import y2.n_2;

public final class b {
    /** The version code the store offers; 0 offers nothing. */
    public static int versionCodeOnOffer;
    /** The version code that the last completed update installed. */
    public static int installedVersionCode;
    public final Context context;
    public final List<w2.a_2> listeners = new ArrayList<>();
    public boolean flowStarted;
    public boolean downloaded;

    public b(Context context) {
        this.context = context;
    }

    /** The update info task: 2 when the store offers a newer version than the one installed, else 1. */
    public n_2 c() {
        return new n_2(new a_2(versionCodeOnOffer > installedVersion() ? 2 : 1));
    }

    /** Starts the store's update screen for result, request code 100. */
    public void e(a_2 info, Activity activity) throws IntentSender.SendIntentException {
        flowStarted = true;
        activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())), 100);
    }

    public void a(w2.a_2 listener) {
        listeners.add(listener);
    }

    public void d(w2.a_2 listener) {
        listeners.remove(listener);
    }

    /** The store finished downloading the update the flow started: reports status 11 (downloaded). */
    public void completeDownload() {
        if (flowStarted) {
            downloaded = true;
            report(11);
        }
    }

    /** Completes a downloaded update: it is installed, and status 4 (installed) is reported. */
    public void start() {
        if (downloaded) {
            downloaded = false;
            installedVersionCode = versionCodeOnOffer;
            report(4);
        }
    }

    private void report(int status) {
        for (w2.a_2 listener : new ArrayList<>(listeners)) {
            listener.a(new InstallState(status));
        }
    }

    private int installedVersion() {
        try {
            return Math.max(installedVersionCode,
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return installedVersionCode;
        }
    }
}
