/*
 * Robolectric tests of the ad filter path. A local HttpServer serves a small list,
 * FilterUpdateThread parses and saves it, and a browser tab's WebViewClient answers matching
 * requests with an empty body. The server counts every hit in requests, so a test can prove that a
 * download did or did not happen. Each test that downloads points the adFiltersUrl setting at this
 * server through listAt, replacing whatever address the setting held.
 */
package app.browser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

import com.alvinia.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;
import com.zili.funnyy.zilishortvideoss.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdBlockTest {
    /**
     * After parsing, the header and "!" lines are dropped and "^..." is cut off. That leaves
     * exactly the three patterns asserted in dailyUpdateSavesTheDownloadedPatterns.
     */
    private static final String LIST = "[Adblock Plus 2.0]\n! a comment\n||ads.example.com^\n||track.example.net^$third-party\n/banner/\n";
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;
    private Context context;
    private SharedPreferences pref;

    @Before
    public void serveTheList() throws Exception {
        // Port 0 lets the system choose a free port; listAt reads the chosen port back from
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = LIST.getBytes(StandardCharsets.UTF_8);
            // Only /easylist.txt gets a 200. Any other path gets a 500 with the same body, so a
            // download from /missing.txt stops at the status check.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/easylist.txt") ? 200 : 500, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        context = RuntimeEnvironment.getApplication();
        pref = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void listAt(String path) {
        pref.edit().putString(context.getString(R.string.adFiltersUrl),
                "http://127.0.0.1:" + server.getAddress().getPort() + path).commit();
    }

    private String lastUpdated() {
        return pref.getString(context.getString(R.string.adFiltersLastUpdated), null);
    }

    @Test
    public void dailyUpdateSavesTheDownloadedPatterns() throws Exception {
        listAt("/easylist.txt");
        Files.write(new File(context.getFilesDir(), "ad_filters.dat").toPath(), LIST.getBytes(StandardCharsets.UTF_8));
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits up to 100 × 50 ms, about 5 s, for the day to be stored, stopping early once
        // lastUpdated is set.
        for (int i = 0; i < 100 && lastUpdated() == null; i++) {
            Thread.sleep(50);
        }
        // A second start on the same day. The assertions below expect it to load the saved
        // patterns and send no second request.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("||ads.example.com", "||track.example.net", "/banner/"), next.tabFragment.filters.patterns);
        assertEquals("a second start on the same day fetches nothing", 1, requests.get());
    }

    @Test
    public void failedDownloadChangesNothing() {
        AdFilterData filters = new AdFilterData();
        filters.patterns.add("||old.example.com");
        listAt("/missing.txt");
        // The first run gets a 500 and returns early, so requests becomes 1.
        new FilterUpdateThread(filters, context, pref, "18 12 2026").run();
        // With the server stopped, the second run fails to connect. The IOException is caught and
        // requests stays at 1, so neither run changes the patterns or the stored day.
        server.stop(0);
        new FilterUpdateThread(filters, context, pref, "18 12 2026").run();
        assertEquals(1, requests.get());
        assertEquals(Collections.singletonList("||old.example.com"), filters.patterns);
        assertNull(lastUpdated());
    }

    @Test
    public void tabAnswersFilteredRequestsWithNothingWhileTheSwitchIsOn() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sets the patterns directly, so this test needs no download.
        main.tabFragment.filters.patterns = Collections.singletonList("||ads.example.com");
        main.tabFragment.openUrl("https://example.com/");
        // Runs pending main-looper work so the tab and its WebView exist before fragments.get(0)
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        BrowserFragment tab = main.tabFragment.fragments.get(0);
        WebViewClient client = shadowOf(tab.webView).getWebViewClient();

        WebResourceResponse blocked = client.shouldInterceptRequest(tab.webView, request("https://ads.example.com/ad.js"));
        assertArrayEquals(new byte[0], blocked.getData().readAllBytes());
        // A URL that matches no pattern falls through to WebViewClient's default, which returns
        // null, so the WebView loads it normally.
        assertNull(client.shouldInterceptRequest(tab.webView, request("https://example.com/video.mp4")));
        // The tab's client re-reads the switch on every request, so turning it off takes effect
        // without recreating the tab.
        pref.edit().putBoolean(context.getString(R.string.adBlockON), false).commit();
        assertNull(client.shouldInterceptRequest(tab.webView, request("https://ads.example.com/ad.js")));
    }

    /**
     * A minimal request; the tab's client reads only getUrl from it.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
