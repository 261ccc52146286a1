/*
 * On a click, dismisses the fragment's dialog field as it stands then, not a dialog captured at
 * construction.
 */
package app.browser;

import android.view.View;

public final class FragmentDismissListener implements View.OnClickListener {
  public FragmentDismissListener(BrowserFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    this.fragment.dialog.dismiss();
  }

  public final BrowserFragment fragment;
}
