/*
 * Click listener that dismisses the dialog it was built with; openUrl attaches it to the
 * blocked-site dialog's OK button.
 */
package app.browser;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
   public final Dialog dialog;

   public DismissClickListener(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
