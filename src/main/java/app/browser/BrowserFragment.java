package app.browser;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.alvinia.activity.History;
import com.alvinia.activity.MainActivity;
import com.zili.funnyy.zilishortvideoss.R;

import java.io.ByteArrayInputStream;

/**
 * A browser tab: shows its "url" argument in a WebView and follows links inside the tab. While the
 * ad blocker setting is on, a request that BrowserManager's filters name gets an empty answer.
 */
public final class BrowserFragment extends Fragment {
    public Activity activity;
    public Dialog dialog;
    public WebView webView;

    public BrowserFragment(Activity activity) {
        this.activity = activity;
    }

    /**
     * Kept across configuration changes like BrowserManager, whose tab list holds this instance;
     * each attach hands it the activity it now belongs to.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                History.addPage(activity, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                boolean adBlockOn = activity.getSharedPreferences("settings", Context.MODE_PRIVATE)
                        .getBoolean(activity.getString(R.string.adBlockON), true);
                if (adBlockOn && ((MainActivity) activity).tabFragment.matchesFilter(request.getUrl().toString())) {
                    return new WebResourceResponse("text/plain", "utf-8", new ByteArrayInputStream(new byte[0]));
                }
                return super.shouldInterceptRequest(view, request);
            }
        });
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }
}
