// Stand-in for the app store's install state (an app-store service, not rebuilt here).
package com.google.android.play.core.install;

public final class InstallState {
    public final int status;

    public InstallState(int status) {
        this.status = status;
    }

    /** The install status: 11 downloaded, 4 installed. */
    public int c() {
        return status;
    }
}
