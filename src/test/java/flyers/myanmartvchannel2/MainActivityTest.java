/*
 * Robolectric tests that start MainActivity through the manifest's launcher intent and check its
 * behaviour. They cover the channel grid, the main and dialog web views, the channel dialog, the
 * external page launches that follow a received ad, the remote flag fetch and the back-press exit.
 * Each test builds a fresh activity with launch, then taps tiles through tap, which idles the main
 * looper so that posted work runs before the assertions. That posted work includes the stub
 * interstitial's onReceiveAd. The activity's action field picks which page a received ad opens,
 * and inter set to 1 stops that launch.
 */
package flyers.myanmartvchannel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Toast text the activity shows whenever it finds no network or a page fails to load; the
     * trailing space is part of the expected string.
     */
    private static final String OFFLINE = "No internet Connection: ";
    /**
     * Prefix of every channel page; tests append the page name and ".php".
     */
    private static final String PAGES = "http://streams.example/android2/";

    /** Starts the manifest's launcher activity as the host does, with or without a network. */
    private MainActivity launch(boolean online) {
        Context context = RuntimeEnvironment.getApplication();
        if (!online) {
            // Clearing the active network makes the activity see itself as offline. This has to
            // happen before buildActivity so that onCreate already sees it.
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
        }
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the launcher resolves elsewhere, so every test goes through the real entry
        // point.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup runs create, start and resume, so the home page has already loaded when this
        // returns.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private void tap(MainActivity activity, int position) {
        // Only the position matters to the grid's click handling, so a null view and id 0 are
        // passed.
        activity.gridView.performItemClick(null, position, 0);
        // Idling runs callbacks the tap posted, such as the stub ad reply, so the tap's full
        // effect, including any external launch, is visible afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lastUrl(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    private String nextExternalPage(MainActivity activity) {
        // Each call consumes the intent it returns, so it reports only activities started since
        // the previous call; null means none were started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) return null;
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void mainScreen() {
        MainActivity activity = launch(true);
        assertEquals(100, activity.progressBar1.getMax());
        assertEquals(0, activity.progressBar1.getProgress());
        assertTrue(activity.mWebView1.getSettings().getJavaScriptEnabled());
        assertEquals(Color.parseColor("#5b5b5b"), shadowOf(activity.mWebView1).getBackgroundColor());
        assertEquals("http://streams.example/home.php", lastUrl(activity.mWebView1));
        ImageAdapter adapter = (ImageAdapter) activity.gridView.getAdapter();
        assertEquals(35, adapter.getCount());
        // All 35 tiles share one size, scale type and padding, and each shows the drawable at the
        // same index of mThumbIds.
        for (int i = 0; i < 35; i++) {
            ImageView tile = (ImageView) adapter.getView(i, null, activity.gridView);
            assertEquals(300, tile.getLayoutParams().width);
            assertEquals(200, tile.getLayoutParams().height);
            assertEquals(ImageView.ScaleType.CENTER_CROP, tile.getScaleType());
            assertEquals(60, tile.getPaddingTop());
            assertEquals(30, tile.getPaddingLeft());
            assertEquals((int) adapter.mThumbIds[i], shadowOf(tile.getDrawable()).getCreatedFromResId());
        }
        ImageView first = (ImageView) adapter.getView(0, null, activity.gridView);
        // A recycled view comes back as the same object, keeps its layout size and is rebound to
        // position 34's image, the credit tile.
        assertSame(first, adapter.getView(34, first, activity.gridView));
        assertEquals(300, first.getLayoutParams().width);
        assertEquals(R.drawable.credit, shadowOf(first.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void launchOfflineToastsAndStillLoadsHome() {
        MainActivity activity = launch(false);
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        assertEquals("http://streams.example/home.php", lastUrl(activity.mWebView1));
    }

    @Test
    public void offlineTapsBlankAndToast() {
        MainActivity activity = launch(false);
        // Position 0 is an embedded channel and 33 is football. Offline, both blank the main view,
        // toast, and start nothing externally.
        for (int position : new int[] {0, 33}) {
            ShadowToast.reset();
            tap(activity, position);
            assertEquals("about:blank", lastUrl(activity.mWebView1));
            assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        }
        assertNull(nextExternalPage(activity));
        ShadowToast.reset();
        // Position 20 is a dialog channel, and offline it still opens its titled dialog, but with
        // a blank page.
        tap(activity, 20);
        assertEquals("Mizzima Channel", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals("about:blank", lastUrl(activity.mDialogWebView));
        assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void embeddedChannelsLoadIntoMainView() {
        MainActivity activity = launch(true);
        // Page names in grid order for positions 0 to 11; position 32 is the only other embedded
        // channel.
        String[] pages = {"mrtv", "mrtv4", "channel7", "5plus", "utd", "buddha", "mntv", "hluttaw",
                "sport1", "sport2", "sport3", "mma"};
        for (int i = 0; i < pages.length; i++) {
            tap(activity, i);
            assertEquals(PAGES + pages[i] + ".php", lastUrl(activity.mWebView1));
        }
        tap(activity, 32);
        assertEquals(PAGES + "shwefm.php", lastUrl(activity.mWebView1));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void dialogChannelsOpenTheirPageAndClose() {
        MainActivity activity = launch(true);
        // Each row holds a grid position, the expected dialog title and the page loaded into the
        // dialog's web view.
        String[][] channels = {{"12", "1 Myanmar", "1.php"}, {"31", "Yangon View", "20.php"},
                {"34", "Credit", "credit.php"}};
        for (String[] channel : channels) {
            tap(activity, Integer.parseInt(channel[0]));
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(channel[1], shadowOf(dialog).getTitle().toString());
            assertEquals(PAGES + channel[2], lastUrl(activity.mDialogWebView));
            // The tap leaves action 5; the interstitial requested by the opening shows and clears it.
            assertEquals(0, activity.action);
        }
        // Progress is set to 50 before closing so the test can see that closing resets the bar to
        // 0.
        activity.progressBar1.setProgress(50);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(0, activity.progressBar1.getProgress());
        assertEquals("about:blank", lastUrl(activity.mDialogWebView));

        tap(activity, 12);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Back on the dialog closes it and blanks its web view, just as the negative button does.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("about:blank", lastUrl(activity.mDialogWebView));
    }

    @Test
    public void footballOpensExternallyWhenTheAdArrives() {
        MainActivity activity = launch(true);
        // The tap blanks the main view and toasts. The ad reply, run by the idle inside tap, then
        // opens football externally and resets action to 0.
        tap(activity, 33);
        assertEquals("about:blank", lastUrl(activity.mWebView1));
        assertEquals("Please Wait ..", ShadowToast.getTextOfLatestToast());
        assertEquals(PAGES + "football.php", nextExternalPage(activity));
        assertEquals(0, activity.action);

        // With inter at 1, the same tap starts nothing externally.
        activity.inter = 1;
        tap(activity, 33);
        assertNull(nextExternalPage(activity));
    }

    @Test
    public void receivedAdFollowsPendingActionUnlessFlagIsOne() {
        MainActivity activity = launch(true);
        // Indexed by action minus 1, so actions 1 to 4 map to these pages in order.
        String[] pages = {PAGES + "movies.php", PAGES + "football.php", "http://chat.streams.example",
                PAGES + "mitv.php"};
        for (int action = 1; action <= 4; action++) {
            activity.action = action;
            activity.onReceiveAd(null);
            assertEquals(pages[action - 1], nextExternalPage(activity));
            assertEquals(0, activity.action);
        }
        // Action 5 opens nothing but is still reset to 0.
        activity.action = 5;
        activity.onReceiveAd(null);
        assertNull(nextExternalPage(activity));
        assertEquals(0, activity.action);

        // With action already 0, a received ad opens nothing.
        activity.onReceiveAd(null);
        assertNull(nextExternalPage(activity));

        // Inter at 1 blocks the launch and leaves action untouched at 1.
        activity.inter = 1;
        activity.action = 1;
        activity.onReceiveAd(null);
        assertNull(nextExternalPage(activity));
        assertEquals(1, activity.action);
    }

    @Test
    public void remoteFlagIsSetOnlyByAnIntegerInAnOkReply() throws Exception {
        MainActivity activity = launch(true);
        // Port 0 lets the system pick a free local port, read back below to build base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Paths starting with /text get a non-numeric body and /missing gets a 404; every
            // other path gets an OK reply with body "1".
            byte[] body = (path.startsWith("/text") ? "one" : "1").getBytes();
            exchange.sendResponseHeaders(path.startsWith("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            activity.inter = 7;
            // A non-integer body, a 404 reply and an unreachable port 1 must each leave inter at
            // the value 7 set above.
            for (String url : new String[] {base + "/text", base + "/missing", "http://127.0.0.1:1/"}) {
                fetch(activity, url);
                assertEquals(7, activity.inter);
            }
            // Only an OK reply carrying an integer updates the flag.
            fetch(activity, base + "/flag");
            assertEquals(1, activity.inter);
        } finally {
            server.stop(0);
        }
    }

    private void fetch(MainActivity activity, String url) throws Exception {
        // get blocks until the background part finishes, and the idle then runs the result step
        // queued on the main looper.
        activity.new FetchFlagTask().execute(url).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void followedLinksStayAndLoadErrorsBlank() {
        MainActivity activity = launch(true);
        tap(activity, 12);
        for (WebView view : new WebView[] {activity.mWebView1, activity.mDialogWebView}) {
            WebViewClient client = shadowOf(view).getWebViewClient();
            // On both views, a followed link is handled by loading it into the same view, and true
            // tells the view not to handle it elsewhere.
            assertTrue(client.shouldOverrideUrlLoading(view, "http://streams.example/next.php"));
            assertEquals("http://streams.example/next.php", lastUrl(view));
            ShadowToast.reset();
            // A load error on either view blanks that view and shows the offline toast.
            client.onReceivedError(view, -2, "offline", "http://streams.example/next.php");
            assertEquals("about:blank", lastUrl(view));
            assertEquals(OFFLINE, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void progressFollowsMainViewAndFinishRequestsAnAd() {
        MainActivity activity = launch(true);
        activity.action = 1;
        // With action 1 pending, reaching 100 requests an ad, and its arrival, run by the idle,
        // opens the movies page.
        shadowOf(activity.mWebView1).getWebChromeClient().onProgressChanged(activity.mWebView1, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(100, activity.progressBar1.getProgress());
        assertEquals(PAGES + "movies.php", nextExternalPage(activity));

        shadowOf(activity.mWebView1).getWebChromeClient().onProgressChanged(activity.mWebView1, 40);
        // The bar mirrors the view's progress value.
        assertEquals(activity.mWebView1.getProgress(), activity.progressBar1.getProgress());
    }

    @Test
    public void secondBackPressWithinTwoSecondsExits() {
        MainActivity activity = launch(true);
        activity.onBackPressed();
        assertEquals("Press Again to EXIT.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Advancing 2001 ms lets the first press expire, so the second press only starts a new
        // window. The third comes 1000 ms later, inside that window, and finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
