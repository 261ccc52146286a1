package app.browser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.alvinia.VDApp;
import com.alvinia.activity.MainActivity;
import com.zili.funnyy.zilishortvideoss.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.base.BaseFragment;
import app.util.UrlUtils;

public final class BrowserManager extends BaseFragment implements MainActivity.TabCloseCallback {
  public ArrayList<BrowserFragment> fragments;
  public AdFilterData filters;
  public Activity activity;
  public List<String> blockedSites;

  public final boolean matchesFilter(String url) {
    // returns true if the url contains one of the ad filter patterns

    // replace || with // before matching
    for (String pattern : filters.patterns) {
      String s = pattern.replace("||", "//");
      if (url.contains(s)) {
        Log.d("VDDebug", "checkThroughFilters: " + pattern + " " + url);
        return true;
      }
    }
    return false;
  }

  /**
   * Closes the top tab and shows and resumes the one beneath; with no tab open it does nothing.
   */
  @Override
  public final void close() {
    if (!fragments.isEmpty()) {
      this.getFragmentManager().beginTransaction().remove(fragments.remove(fragments.size() - 1)).commit();
      showTop();
      resumeTop();
    }
  }

  public final void openUrl(String url) {
    // blocked sites only show a dialog
    if (blockedSites.contains(UrlUtils.getHost(url))) {
      // A blocked host only gets a dialog. No fragment is created or added to the stack.
      final Dialog dialog =
              new Dialog(this.getContext());
      dialog.setContentView(R.layout.dialog_youtube);
      dialog.findViewById(R.id.btn_ok).setOnClickListener(new DismissClickListener(dialog));
      dialog.show();
      return;
    }
    Bundle b = new Bundle();
    b.putString("url", url);
    // We are creating a new Browser Fragment class object
    BrowserFragment fragment = new BrowserFragment(activity);
    fragment.setArguments(b);
    // then adding it to the home container of the activity.
    this.getFragmentManager().beginTransaction().add(R.id.home_container, fragment, null).commit();

    // The last element is the visible top, and the *Top methods act on it.
    fragments.add(fragment);
    VDApp.state.activeBrowser = fragment;
    // Only the previous top is hidden and paused here; older ones were hidden when they were
    // covered.
    if(fragments.size()>1){
      BrowserFragment fragmentBehind=fragments.get(fragments.size()-2);
      if(fragmentBehind!=null && fragmentBehind.getView()!=null){
        fragmentBehind.getView().setVisibility(View.GONE);
        fragmentBehind.onPause();
      }
    }
  }

  /**
   * This acts only if the top view exists. An empty stack clears the active browser.
   */
  public final void resumeTop() {
    if(!fragments.isEmpty()){
      BrowserFragment fragment=fragments.get(fragments.size()-1);
      if(fragment.getView()!=null){
        fragment.onResume();
        VDApp.state.activeBrowser = fragment;
      }
    }else{
      VDApp.state.activeBrowser = null;
    }

  }

  public final void showTop(){
    if(!fragments.isEmpty()){
      BrowserFragment fragment=fragments.get(fragments.size()-1);
      if(fragment.getView()!=null){
        fragment.getView().setVisibility(View.VISIBLE);
        VDApp.state.activeBrowser = fragment;
      }
    }else{
      VDApp.state.activeBrowser = null;
    }
  }
  /**
   * Unlike resumeTop and showTop, this leaves the active browser unchanged.
   */
  public final void pauseTop() {
    if(!fragments.isEmpty()){
      BrowserFragment fragment=fragments.get(fragments.size()-1);
      if(fragment.getView()!=null){
        fragment.onPause();
      }
    }
  }
  public final void hideTop() {
    if(!fragments.isEmpty()){
      BrowserFragment fragment=fragments.get(fragments.size()-1);
      if(fragment.getView()!=null){
          fragment.getView().setVisibility(View.GONE);
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Keeps this instance, with its fragment list and filters, across configuration changes.
    setRetainInstance(true);
    Log.d("debug", "Browser Manager added");
    // Answers Back while no screen is laid over the tabs.
    VDApp.instance.tabCloseCallback = this;
    // We are initializing fragments list to keep track of them
    fragments = new ArrayList<>();
    // On creation, we want to load our ad-blocker filters
    File file = new File(this.getActivity().getFilesDir(), "ad_filters.dat");
    try {
      // A saved file is read back. Otherwise an empty filter set is written so the next start
      // finds it.
      if (file.exists()) {
        Log.d("debug", "file exists");
        // if file exists, we just have to read it
        try (FileInputStream open = new FileInputStream(file); ObjectInputStream input = new ObjectInputStream(open)) {
          filters = (AdFilterData) input.readObject();
        }
      } else {

        // if file does not exist, create a new object and save it
        filters = new AdFilterData();
        FileOutputStream out = new FileOutputStream(file);

        try (ObjectOutputStream outputStream = new ObjectOutputStream(out)) {
          outputStream.writeObject(filters);
        }

        out.close();
      }

    } catch (IOException | ClassNotFoundException e1) {
      // An unreadable file counts as an empty filter set until the next refresh saves a new one.
      filters = new AdFilterData();
    }

    Context context = this.getContext();
    SharedPreferences pref = context.getSharedPreferences("settings", Context.MODE_PRIVATE);

    // The format has no time part, so the check below triggers at most once per calendar day.
    SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy", Locale.getDefault());
    String currentDate = sdf.format(new Date());
    // check if we have to refresh the list of filters
    // we do that once a day
    if (!currentDate.equals(pref.getString(context.getString(R.string.adFiltersLastUpdated), ""))) {
      // The refresh runs on its own thread so onCreate does not wait for it.
      FilterUpdateThread t = new FilterUpdateThread(filters, context, pref, currentDate);
      t.start();
    }

    // The list is fixed-size. openUrl compares exact host strings against it.
    blockedSites= Arrays.asList(getResources().getStringArray(R.array.blocked_sites));
  }

  public BrowserManager(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * The instance is retained, so after a configuration change it works with the new activity.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.activity = (Activity) context;
  }

}
