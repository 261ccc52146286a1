/*
 * Dialog button listener that does nothing; the dialog just dismisses itself.
 */
package com.alvinia.activity;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
