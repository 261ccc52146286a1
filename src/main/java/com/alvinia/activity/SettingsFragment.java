/*
 * Settings screen that MainActivity lays over the browser tabs under the tag "Settings". On first
 * view creation it inflates its layout, registers itself as VDApp.instance.tabCloseCallback, and
 * binds three switches to boolean keys in the private "settings" preferences, committing each
 * change at once. Back, from its own button or the system, reaches MainActivity.onBackPressed,
 * which calls close. close shows the top tab again and removes this fragment. A History row opens
 * HistoryActivity through startFragmentActivity.
 */
package com.alvinia.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alvinia.VDApp;
import com.safedk.android.utils.Logger;
import com.zili.funnyy.zilishortvideoss.R;

import app.base.BaseFragment;

public class SettingsFragment extends BaseFragment implements MainActivity.TabCloseCallback, View.OnClickListener {
    /**
     * Inflated layout, kept while the view exists and cleared in onDestroyView so the next
     * onCreateView builds it again.
     */
    public View rootView;

    @Override
    public final void close() {
        // Undoes the hideTop done when Settings opened; resuming the tab and showing the bar are
        // left to MainActivity.onBackPressed.
        getMainActivity().tabFragment.showTop();
        getFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_settings_back:
                // Routes through the activity so the Settings branch there closes this screen,
                // resumes the top tab and shows the bottom bar.
                getActivity().onBackPressed();
                return;
             case R.id.privacyPolicy:
                Toast.makeText(getContext(), "Nothing yet", Toast.LENGTH_SHORT).show();
                return;

        }
    }

    /**
     * Same as MainActivity.startContextActivity, but the activity is started from the fragment.
     */
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if(intent == null){
            return;
        }
        fragment.startActivity(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The instance is retained, and onDestroyView drops rootView, so a recreated activity gets
        // a view inflated and wired with its own context.
        setRetainInstance(true);
        if (this.rootView == null) {
            this.rootView = layoutInflater.inflate(R.layout.settings, viewGroup, false);
            // Becomes the Back handler only when a new view is built.
            VDApp.instance.tabCloseCallback = this;
            // All three switches below share this file.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("settings", Context.MODE_PRIVATE);
            this.rootView.findViewById(R.id.btn_settings_back).setOnClickListener(this);
            this.rootView.findViewById(R.id.privacyPolicy).setOnClickListener(this);
            Switch switchR = this.rootView.findViewById(R.id.vibrateSwitch);
            // A missing key reads as true, so each switch starts on until first changed.
            switchR.setChecked(sharedPreferences.getBoolean(getString(R.string.vibrateON), true));
            switchR.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // commit writes the value before returning, so it is stored even if the screen
                    // closes right after the toggle.
                    sharedPreferences.edit().putBoolean(getString(R.string.vibrateON), b).commit();
                }
            });
            Switch switchR2 = this.rootView.findViewById(R.id.soundSwitch);
            switchR2.setChecked(sharedPreferences.getBoolean(getString(R.string.soundON), true));
            switchR2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    sharedPreferences.edit().putBoolean(getString(R.string.soundON), b).commit();
                }
            });
            // switchR is reused for the ad-block switch; the vibrate switch keeps its own
            // listener.
            switchR = this.rootView.findViewById(R.id.adBlockerSwitch);
            switchR.setChecked(sharedPreferences.getBoolean(getString(R.string.adBlockON), true));
            switchR.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    sharedPreferences.edit().putBoolean(getString(R.string.adBlockON), b).commit();
                }
            });
            // Opens HistoryActivity as a separate screen rather than laying History over the tabs.
            this.rootView.findViewById(R.id.history).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SettingsFragment fragment = SettingsFragment.this;
                    MainActivity mainActivity = fragment.getMainActivity();
                    Intent intent = new Intent(mainActivity, HistoryActivity.class);
                    startFragmentActivity(fragment,intent);
                }
            });
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
    }
}
