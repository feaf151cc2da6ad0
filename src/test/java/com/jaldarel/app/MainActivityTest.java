/*
 * Robolectric tests of MainActivity against a local HTTP server on port 8737, which serves files
 * from stubs/site or answers 404 to every path while down is set. reset() restores the shared
 * static AppConfig flags and titles before each test, because they outlive each activity. Each
 * test then starts the activity through Launch.start and checks tabs, drawer, loaded pages,
 * dialogs, toasts or header positions. Page checks read the url last given to the current
 * fragment's WebView.
 */
package com.jaldarel.app;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;
import com.google.android.material.navigation.NavigationView;
import com.jaldarel.app.activity.MainActivity;
import com.jaldarel.app.drawer.menu.DrawerItem;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.time.Duration;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String SITE = "http://localhost:8737/";
    /**
     * Read by the server handler on each request; while true, every path answers 404 with an empty
     * body, the config page included.
     */
    private static boolean down;

    @BeforeClass
    public static void serve() throws Exception {
        // The server is started once for the whole class and never stopped; a port already in use
        // fails every test here.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8737), 0);
        server.createContext("/", exchange -> {
            // The request path is resolved under stubs/site, e.g. /home.html reads
            // stubs/site/home.html.
            byte[] body = down ? new byte[0] : Files.readAllBytes(Path.of("stubs/site", exchange.getRequestURI().getPath()));
            exchange.sendResponseHeaders(down ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @Before
    public void reset() {
        // Chained assignment sets down and four AppConfig flags to false, undoing what earlier
        // tests set.
        down = AppConfig.useDrawer = AppConfig.autoHideHeader = AppConfig.hideToolbar = AppConfig.hideShareButton = false;
        // A fresh array, because drawerEntriesLoadTheirPages puts a resource id into titles.
        AppConfig.titles = new Object[]{"Home", "About", "Privacy"};
    }

    private static String page(MainActivity activity) {
        return shadowOf(activity.getCurrentFragment().webView).getLastLoadedUrl();
    }

    private static int toolbarsAbovePager(MainActivity activity) {
        // Pager top margin in toolbar heights: toolbar plus tabs gives 2, one bar gives 1, none
        // gives 0.
        return ((RelativeLayout.LayoutParams) activity.viewPager.getLayoutParams()).topMargin / activity.getToolbarHeight();
    }

    private static void idle(int millis) {
        // Advances the looper's fake clock, running work posted to run within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void startBuildsTheScreenFromTheConfigPage() {
        MainActivity activity = Launch.start(null);
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals(SITE + "home.html", page(activity));
        // With the site down, startup stops before the pager exists, and the error toast names the
        // config page.
        down = true;
        assertNull(Launch.start(null).viewPager);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("config.html"));
    }

    @Test
    public void tappingATabShowsItsPageAlone() {
        MainActivity activity = Launch.start(null);
        // Toolbar and tab strip together put the pager two toolbar heights down.
        assertEquals(2, toolbarsAbovePager(activity));
        activity.tabLayout.getChildAt(2).performClick();
        assertEquals(SITE + "privacy.html", page(activity));
        // Only the selected page stays visible, so page 0 is hidden after tab 2 is tapped.
        assertEquals(View.GONE, activity.viewPager.getChildAt(0).getVisibility());
    }

    @Test
    public void drawerEntriesLoadTheirPages() {
        AppConfig.useDrawer = AppConfig.autoHideHeader = true;
        // An Integer title checks that resource ids are resolved, so the first drawer entry reads
        // About.
        AppConfig.titles = new Object[]{R.string.about, "Home", "Privacy"};
        MainActivity activity = Launch.start(null);
        // Drawer mode with auto-hide leaves no bar above the pager: 0 toolbar heights.
        assertEquals(0, toolbarsAbovePager(activity));
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        Menu menu = drawer.getMenu();
        assertTrue(menu.getItem(0).isChecked() && menu.getItem(0).getTitle().equals("About"));
        // Only the titles were reordered, so the first entry, titled About, still loads home.html.
        assertEquals(SITE + "home.html", page(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.launcher_icon).getVisibility());
        // Clicks the toolbar's navigation button, found as its ImageButton child, to open the
        // drawer.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) activity.toolbar.getChildAt(i).performClick();
        }
        assertTrue(drawer.isShown());
        ((ViewGroup) drawer.getChildAt(1)).getChildAt(2).performClick();
        // Picking the third entry moves the check mark from the first and closes the drawer.
        assertTrue(menu.getItem(2).isChecked() && !menu.getItem(0).isChecked() && !drawer.isShown());
        assertEquals(SITE + "privacy.html", page(activity));
    }

    @Test
    public void linksTheWebViewCannotShowOpenAnotherApp() {
        MainActivity activity = Launch.start(null);
        // The handler is called directly, so no MenuItem is passed.
        activity.onDrawerItemSelected(new DrawerItem("Mail", "mailto:a@b.c"), null);
        assertEquals("mailto:a@b.c", shadowOf(activity).getNextStartedActivity().getDataString());
        // From here startActivity fails when no activity resolves the intent, so an unresolvable
        // link leads to the no-app toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.onDrawerItemSelected(new DrawerItem("App", "intent://x.org/y"), null);
        assertEquals("http://x.org/y", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onDrawerItemSelected(new DrawerItem("Call", "tel:123"), null);
        // Nothing in the test environment handles tel:, so the no-app message is shown.
        assertEquals(activity.getString(R.string.no_app_message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLinkOpenedWithTheAppReplacesTheFirstPage() {
        // Runs once in tab mode and once in drawer mode; in both, the opening link replaces the
        // first page.
        for (boolean drawer : new boolean[]{false, true}) {
            AppConfig.useDrawer = drawer;
            assertEquals("https://x.org/", page(Launch.start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://x.org/")))));
        }
    }

    @Test
    public void menuItemsActOnThePage() {
        AppConfig.hideShareButton = true;
        MainActivity activity = Launch.start(null);
        // A PopupMenu supplies a Menu for the activity to fill with its options.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        // hideShareButton only hides the share item; clickMenuItem below still runs its action.
        assertFalse(menu.findItem(R.id.share).isVisible());
        assertTrue(menu.findItem(R.id.next).isVisible());
        ShadowActivity shadow = shadowOf(activity);
        WebView web = activity.getCurrentFragment().webView;
        shadow.clickMenuItem(R.id.share);
        // Share starts a chooser whose wrapped send intent carries the current url as its text.
        Intent shared = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(SITE + "home.html", shared.getStringExtra(Intent.EXTRA_TEXT));
        web.loadUrl("about:blank");
        // After the WebView leaves the site, Home loads home.html again.
        shadow.clickMenuItem(R.id.home);
        assertEquals(SITE + "home.html", page(activity));
        shadow.clickMenuItem(R.id.about);
        assertNotNull(Launch.dialog("About"));
        shadow.clickMenuItem(R.id.close);
        // Close finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backClosesFullscreenVideoThenGoesBackThenLeaves() {
        MainActivity activity = Launch.start(null);
        WebView web = activity.getCurrentFragment().webView;
        View video = new View(activity);
        // Simulates the page entering fullscreen with a plain view and a callback that does
        // nothing.
        shadowOf(web).getWebChromeClient().onShowCustomView(video, () -> { });
        activity.onBackPressed();
        // The first back press takes the video view off the decor view.
        assertNull(video.getParent());
        shadowOf(web).setCanGoBack(true);
        // With history available, back navigates the WebView instead of finishing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(web).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        down = true;
        activity = Launch.start(null);
        // With the site down there is no pager or page, so back just finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingPermissionsAreExplainedThenRequested() {
        MainActivity activity = Launch.start(null);
        // The explaining dialog mentions location; its positive button leads on to the request.
        Launch.dialog("location").getButton(BUTTON_POSITIVE).performClick();
        idle(0);
        // The request is made with request code 1.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).grantPermissions(AppConfig.permissions);
        Launch.start(null);
        // Once the permission is granted, a new launch shows no explanation.
        assertNull(Launch.dialog("location"));
    }

    @Test
    public void aBannerShowsAndTheFourthAndSeventhPageViewsShowAnAd() {
        MainActivity activity = Launch.start(null);
        // The banner slot's first child is the ad view, whose text reads Ad.
        assertEquals("Ad", ((TextView) ((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0)).getText());
        for (int view = 1; view <= 7; view++) {
            // Clicks tabs 1, 2, 0, 1, 2, 0, 1 for views 1 to 7, so every click changes the page.
            activity.tabLayout.getChildAt(view % 3).performClick();
            // The interstitial's dialog carries its unit id as message; it must show on views 4
            // and 7 and on no other view.
            assertEquals(view == 4 || view == 7, Launch.dialog("interstitial-1") != null);
            // Dismissed so that views 5 and 6 can check that no ad is showing.
            if (view == 4) Launch.dialog("interstitial-1").dismiss();
        }
    }

    @Test
    public void ratePromptWaitsForTwoLaunchesAndTwoDays() {
        Launch.start(null);
        Launch.start(null);
        // Two launches are not enough while the first launch is less than two days old.
        assertNull(Launch.dialog("Rate"));
        // A first-launch time of 0 lies far more than two days back, so the next launch prompts.
        RuntimeEnvironment.getApplication().getSharedPreferences("rate", 0).edit().putLong("first", 0).commit();
        MainActivity activity = Launch.start(null);
        Launch.dialog("Rate").getButton(BUTTON_POSITIVE).performClick();
        // Rating opens the store listing for the app's package.
        assertEquals("market://details?id=com.jaldarel.app", shadowOf(activity).getNextStartedActivity().getDataString());
        Launch.start(null);
        // After rating, later launches no longer prompt.
        assertNull(Launch.dialog("Rate"));
    }

    @Test
    public void onlyANewerVersionOffersTheUpdate() {
        MainActivity activity = Launch.start(null);
        Launch.dialog("Update").getButton(BUTTON_POSITIVE).performClick();
        idle(0);
        // The served update description offers a newer version whose url is home.html.
        assertEquals(SITE + "home.html", shadowOf(activity).getNextStartedActivity().getDataString());
        // Version 1 is at or below the installed versionCode, so checkForUpdate returns before
        // building a dialog.
        UpdateChecker.checkForUpdate("{\"version\": 1, \"url\": \"x\"}");
        assertNull(Launch.dialog("Update"));
    }

    @Test
    public void scrollingHidesAndShowsTheHeader() {
        AppConfig.autoHideHeader = true;
        MainActivity activity = Launch.start(null);
        // With auto-hide, one toolbar height remains above the pager.
        assertEquals(1, toolbarsAbovePager(activity));
        WebView web = activity.getCurrentFragment().webView;
        web.scrollTo(0, 100);
        idle(1000);
        // Scrolling down from 0 to 100 hides the header: after 1 s of fake time its Y is minus one
        // toolbar height.
        assertEquals(-activity.getToolbarHeight(), activity.headerContainer.getY(), 0);
        web.scrollTo(0, 50);
        idle(1000);
        // Scrolling back up to 50 brings the header back to Y 0.
        assertEquals(0, activity.headerContainer.getY(), 0);
    }

    @Test
    public void theLoadingImageHidesAfterThePageHasLoaded() {
        MainActivity activity = Launch.start(null);
        View loading = activity.findViewById(R.id.imageLoading1);
        shadowOf(activity.getCurrentFragment().webView).performSuccessfulPageLoadClientCallbacks();
        activity.getCurrentFragment().loadPage(SITE);
        // loadingHideDelay is 1000 ms, so the image is still visible at 900 ms and gone by 1100
        // ms.
        idle(900);
        assertEquals(View.VISIBLE, loading.getVisibility());
        idle(200);
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void hideToolbarHidesItAndAToolbarIconReplacesTheTitle() {
        AppConfig.hideToolbar = true;
        AppConfig.toolbarIcon = R.drawable.ic_home;
        MainActivity activity = Launch.start(null);
        // The icon is read during startup, and reset() does not restore it, so it is set back to 0
        // here to keep other tests unaffected.
        AppConfig.toolbarIcon = 0;
        assertFalse(activity.getActionBar().isShowing());
        // One toolbar height stays above the pager even with the toolbar hidden.
        assertEquals(1, toolbarsAbovePager(activity));
        // The title is emptied so the toolbar icon shows in its place.
        assertEquals("", activity.getActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_icon).getVisibility());
    }
}
