/*
 * MainActivity holds a pager of web-page fragments and builds its screen only after a remote JSON
 * config has been read. onCreate passes the main_json string resource to d.a.a.a and gets back
 * either an error or a response string. From the response it keeps the text between the outermost
 * braces, copies ad ids, the ad interval and three URLs into AppConfig, and then calls setupViews.
 * setupViews wires up the toolbar, pager, tabs or drawer, ads and the rating prompt. The fields
 * state and currentPage let the header show and hide animations skip repeat calls. pageCounter
 * sets how often countPageView shows an interstitial, and onResume reads update_json the same way
 * for the update check.
 */
package com.jaldarel.app.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.e_2;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jaldarel.app.App;
import com.jaldarel.app.AppConfig;
import com.jaldarel.app.R;
import com.jaldarel.app.UpdateChecker;
import com.jaldarel.app.fragment.PageFragment;
import com.jaldarel.app.adapter.PagerAdapter;
import com.jaldarel.app.ads.BannerAds;
import com.jaldarel.app.ads.InterstitialAds;
import com.jaldarel.app.util.ThemeHelper;
import com.jaldarel.app.drawer.menu.DrawerItemListener;
import com.jaldarel.app.drawer.menu.DrawerMenuHelper;
import com.jaldarel.app.drawer.menu.DrawerItem;
import com.jaldarel.app.widget.SwipeableViewPager;
import com.jaldarel.app.widget.helper.UrlUtils;
import com.google.android.gms.ads.o;
import com.google.android.gms.ads.z.c_2;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import d.a.g.p;

import g.a.f.h;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends e_2 implements DrawerItemListener {

    /**
     * Codes for the state field: it names the header animation now running and goes back to
     * stateNone when that animation ends. So only a repeat call made during the same kind of
     * animation is skipped.
     */
    private static int stateNone = 0;
    private static int stateHidden = 1;
    private static int stateShown = 2;

    /**
     * The fragment that showHeaderFor is animating for. It is cleared when that animation ends, so
     * a show for a different fragment still starts a new animation.
     */
    private PageFragment currentPage = null;
    private int state = stateNone;

    /**
     * Auto-hide counts only while the toolbar is present. With autoHideHeader true and hideToolbar
     * true this returns false.
     */
    public static boolean isAutoHideEnabled() {
        return AppConfig.autoHideHeader && !AppConfig.hideToolbar;
    }

    public Toolbar toolbar;
    public View headerContainer;
    public TabLayout tabLayout;
    public SwipeableViewPager viewPager;

    private PagerAdapter pagerAdapter;
    private NavigationView navigationView;
    private DrawerMenuHelper drawerMenu;

    /**
     * The link movement method makes links in the HTML about text clickable. Side padding is 20 dp
     * turned into pixels, e.g. 60 px at density 3, while the top and bottom padding is 15 raw
     * pixels.
     */
    private void showAboutDialog() {
        TextView dialogContentTextView = new TextView(this);
        dialogContentTextView.setTextSize(15);
        int padding = Math.round(20 * getResources().getDisplayMetrics().density);
        dialogContentTextView.setPadding(padding, 15, padding, 15);
        dialogContentTextView.setText(Html.fromHtml(getString(R.string.dialog_about)));
        dialogContentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        new AlertDialog.Builder(this)
                .setTitle(Html.fromHtml(getString(R.string.about)))
                .setCancelable(true)
                .setPositiveButton("ok", null)
                .setView(dialogContentTextView)
                .create().show();
    }

    /**
     * Returns true only when no request is needed. Below Android M the loop never sets
     * requestRequired, so the result is true. On M and later, any permission not granted shows the
     * explaining dialog and returns false. The system request, with request code 1, is made only
     * when the user taps the grant button.
     */
    private static boolean requestPermissions(final Activity activity, final String[] permissions) {
        boolean requestRequired = false;
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (c.g.e.a.a(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    requestRequired = true;
                }
            }
        }

        if (requestRequired) {
            // show a tip dialog to explain the request for permission
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(R.string.common_permission_explaination);
            builder.setPositiveButton(R.string.common_permission_grant, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        activity.requestPermissions(permissions, 1);
                    }
                }
            });
            builder.create().show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Called from the JSON success callback after AppConfig.urls holds three entries, since
     * populateDrawer and the home menu item index into it. pagerAdapter must be created before
     * shouldHideTabs is called, because that check reads the adapter.
     */
    private void setupViews() {
        toolbar = findViewById(R.id.toolbar);
        headerContainer = findViewById(R.id.header_container);
        tabLayout = findViewById(R.id.tabs);
        viewPager = findViewById(R.id.pager);

        G(toolbar);

        // Create the adapter that will return a fragment for each section.
        pagerAdapter = new PagerAdapter(q(), this);

        Intent startingIntent = getIntent();

        // A VIEW intent's data string is stored on the App object before any page is loaded.
        if (Intent.ACTION_VIEW.equals(startingIntent.getAction())) {
            String dataUrl = startingIntent.getDataString();
            ((App) this.getApplication()).setPendingUrl(dataUrl);
        }

        //Show Fullscreen
        if (AppConfig.hideToolbar) {
            z().k();
        }

        if (shouldHideTabs()) {
            tabLayout.setVisibility(View.GONE);
        }

        // request permissions before loading web page
        requestPermissions(this, AppConfig.permissions);

        // The pager's top margin depends on what sits above it. Toolbar and tabs both shown with
        // auto-hide off gives two toolbar heights, e.g. 2 × 147 px = 294 px. Only one of them shown
        // gives one height. When auto-hide is on and either one is hidden, the margin is 0.
        RelativeLayout.LayoutParams pagerParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        //no room needed above the pager
        if ((AppConfig.hideToolbar && shouldHideTabs())
                || ((AppConfig.hideToolbar || shouldHideTabs()) && isAutoHideEnabled())) {
            pagerParams.topMargin = 0;
        }
        //toolbar + tab
        else if (!AppConfig.hideToolbar && !shouldHideTabs() && !isAutoHideEnabled()) {
            pagerParams.topMargin = getToolbarHeight() * 2;
        }
        //toolbar or tab
        else {
            // This covers the one-header cases, e.g. toolbar shown, tabs hidden and auto-hide off
            // gives one toolbar height.
            pagerParams.topMargin = getToolbarHeight();
        }
        viewPager.setLayoutParams(pagerParams);

        // Set up the ViewPager with the sections adapter.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(viewPager.getAdapter().c() - 1);

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.c(new TabLayout.d_2() {

            @Override
            public void b(TabLayout.g_2 tab) {

            }

            @Override
            public void c(TabLayout.g_2 tab) {
                // getCurrentFragment is read before setCurrentItem runs, and the header is shown
                // for that fragment.
                if (isAutoHideEnabled()) {
                    showHeaderFor(getCurrentFragment());
                }
                viewPager.setCurrentItem(tab.f());
                // Each tab selection counts as a page view for the interstitial cadence.
                countPageView();
            }

            @Override
            public void a(TabLayout.g_2 tab) {
            }

        });

        // replace icons of tab rather than use text
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // menuIcons may be shorter than the tab count, and an entry of 0 leaves that tab as it
            // is.
            if (AppConfig.menuIcons.length > i && AppConfig.menuIcons[i] != 0) {
                tabLayout.w(i).o(AppConfig.menuIcons[i]);
            }
        }

        // In drawer mode tabs are always hidden, because shouldHideTabs returns true whenever
        // useDrawer is set.
        if (AppConfig.useDrawer) {
            z().t(true);
            z().s(true);

            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            androidx.appcompat.app.b_2 toggle = new androidx.appcompat.app.b_2(this, drawer, toolbar, 0, 0);
            drawer.a(toggle);
            toggle.i();
            // Side Menu Navigation
            navigationView = findViewById(R.id.nav_view);
            drawerMenu = new DrawerMenuHelper(navigationView.getMenu(), this);
            // populateDrawer selects the first item, which reaches onDrawerItemSelected and
            // iterates drawerMenu. So drawerMenu must be assigned on the line above before this
            // call.
            populateDrawer(drawerMenu);
            if (AppConfig.hideDrawerHeader) {
                navigationView.f(0).setVisibility(View.GONE);
                navigationView.setFitsSystemWindows(false);
            } else {
                // When drawerIcon is still the launcher default, launcher_icon is shown and
                // drawer_icon is made invisible rather than gone.
                if (AppConfig.drawerIcon != R.drawable.ic_launcher) {
                    ((ImageView) navigationView.f(0).findViewById(R.id.drawer_icon)).setImageResource(AppConfig.drawerIcon);
                } else {
                    navigationView.f(0).findViewById(R.id.launcher_icon).setVisibility(View.VISIBLE);
                    navigationView.f(0).findViewById(R.id.drawer_icon).setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // Without a drawer, the drawer layout stays in place but is locked closed.
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            //prevent pulling out from side
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
        //Init Google Ads
        o.a(this, new c_2() {
            @Override
            public void a(com.google.android.gms.ads.z.b_2 b) {

            }
        });

        LinearLayout adLayout = findViewById(R.id.adView);

        new BannerAds(this, adLayout);
        // adManager must exist before countPageView can reach its show branch. The earliest call
        // only moves pageCounter from -1 to 0, so show is not needed yet.
        adManager = new InterstitialAds(this);

        // The rate message gets the app name put into rate_message. All three buttons have null
        // listeners.
        AlertDialog.Builder dialogBuilder = new AlertDialog
                .Builder(this)
                .setTitle(getString(R.string.rate_title))
                .setMessage(String.format(getString(R.string.rate_message), getString(R.string.app_name)))
                .setPositiveButton(getString(R.string.rate_yes), null)
                .setNegativeButton(getString(R.string.rate_never), null)
                .setNeutralButton(getString(R.string.rate_later), null);

        d.c.a.a ra = new d.c.a.a(this);
        ra.g(false);
        ra.e(2);
        ra.f(2);
        ra.d(dialogBuilder);
        ra.b();
        //Show Logo on the toolbar
        if (AppConfig.toolbarIcon != 0) {
            z().x("");
            ImageView logoIcon = findViewById(R.id.toolbar_icon);
            logoIcon.setImageResource(AppConfig.toolbarIcon);
            logoIcon.setVisibility(View.VISIBLE);
            if (!AppConfig.useDrawer) {
                logoIcon.setScaleType(ImageView.ScaleType.FIT_START);
            }
        }
    }

    /**
     * A titles entry that is a non-zero Integer is read as a string resource, and any other entry
     * is cast to String. A missing menuIcons entry becomes icon 0. urls is indexed by the same i,
     * so it must have at least as many entries as titles.
     */
    public void populateDrawer(DrawerMenuHelper drawerMenu) {
        for (int i = 0; i < AppConfig.titles.length; i++) {
            String title = (AppConfig.titles[i] instanceof Integer && !AppConfig.titles[i].equals(0))
                    ? getResources().getString((int) AppConfig.titles[i]) : (String) AppConfig.titles[i];
            int icon = (AppConfig.menuIcons.length > i) ? AppConfig.menuIcons[i] : 0;
            drawerMenu.add(title, icon, new DrawerItem(title, AppConfig.urls[i]));
        }
        onDrawerItemSelected(drawerMenu.getFirstItem().getValue(), drawerMenu.getFirstItem().getKey());
    }

    /**
     * Before layout the toolbar reports height 0, so the theme's actionBarSize is used instead,
     * e.g. 56 dp at density 2.625 gives 147 px. If that attribute does not resolve, 0 is returned.
     */
    public int getToolbarHeight() {
        int height = toolbar.getHeight();
        if (height == 0) {
            TypedValue tv = new TypedValue();
            if (getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                height = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            }
        }
        return height;
    }

    public PageFragment getCurrentFragment() {
        return (PageFragment) pagerAdapter.getCurrentFragment();
    }

    /**
     * Tabs are hidden in drawer mode, when hideTabs is set, or when pagerAdapter.c() returns 1.
     */
    boolean shouldHideTabs() {
        return pagerAdapter.c() == 1 || AppConfig.useDrawer || AppConfig.hideTabs;
    }

    /**
     * The loading image is hidden loadingHideDelay milliseconds later, and only if it is visible
     * at the moment of the call. The Handler posts to the looper of the calling thread.
     */
    public void hideLoadingIndicator() {
        if (AppConfig.showLoadingImage && findViewById(R.id.imageLoading1).getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    findViewById(R.id.imageLoading1).setVisibility(View.GONE);
                }
            }, AppConfig.loadingHideDelay);
        }
    }

    /**
     * Moves headerContainer up by one toolbar height, e.g. to y = -147, and the current fragment's
     * headerView to y = 0. A call made while a hide animation runs is skipped. After it ends,
     * state is stateNone, so a later hide animates again.
     */
    public void hideHeader() {
        if (state != stateHidden) {
            state = stateHidden;
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(getCurrentFragment().headerView, "y", 0),
                    ObjectAnimator.ofFloat(headerContainer, "y", -getToolbarHeight())
            );
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    state = stateNone;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }

            });
        }
    }

    //Integrate Ad Manager
    private InterstitialAds adManager;
    //Interstitial Ad Counter
    private int pageCounter = -1;

    //Shows an interstitial ad on every third page view
    public void countPageView() {
        // pageCounter starts at -1, so calls one to three raise it to 0, 1 and 2. The fourth call
        // shows the ad and resets it to 0, and after that every third call shows one.
        if (pageCounter == 2) {
            adManager.show();
            pageCounter = 0;
        } else {
            pageCounter++;
        }
    }

    /**
     * Skipped only while a show animation for this same fragment is still running. It moves
     * headerContainer to y = 0 and the fragment's headerView to one toolbar height, e.g. y = 147.
     */
    public void showHeaderFor(final PageFragment fragment) {
        if (!(state == stateShown && fragment == currentPage)) {
            state = stateShown;
            currentPage = fragment;
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(
                    ObjectAnimator.ofFloat(fragment.headerView, "y", getToolbarHeight()),
                    ObjectAnimator.ofFloat(headerContainer, "y", 0)
            );
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    state = stateNone;
                    currentPage = null;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }

            });
        }
    }

    @Override
    public void onDrawerItemSelected(DrawerItem drawerItem, MenuItem item) {
        if (UrlUtils.shouldOpenExternally(drawerItem.url)) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(drawerItem.url)));
            } catch (ActivityNotFoundException e) {
                if (drawerItem.url.startsWith("intent://")) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(drawerItem.url.replace("intent://", "http://"))));
                } else {
                    Toast.makeText(this, getResources().getString(R.string.no_app_message), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // For in-app pages only the chosen item stays checked, so one drawer item is marked at
            // a time.
            for (MenuItem menuItem : drawerMenu.getMenuItems()) {
                menuItem.setChecked(false);
            }
            item.setChecked(true);
            ((DrawerLayout) findViewById(R.id.drawer_layout)).d(Gravity.START);
            PageFragment pageFragment = getCurrentFragment();
            // With no current fragment, the method returns before loading a page or counting a
            // page view.
            if (pageFragment == null) return;
            // The web view is set to about:blank before loadPage gets the drawer item's URL.
            pageFragment.webView.loadUrl("about:blank");
            pageFragment.loadPage(drawerItem.url);
            countPageView();
            Log.v("INFO", "Drawer Item Selected");
        }
    }

    /**
     * Back goes to the first of these that applies. If setupViews has not run, for example while
     * the config request is pending or after it failed, pagerAdapter is null and the default back
     * runs. Otherwise the fragment's backHandler is used, then the web view history, then the
     * default.
     */
    @Override
    public void onBackPressed() {
        if (pagerAdapter == null) {
            super.onBackPressed();
        } else if (getCurrentFragment().backHandler != null) {
            getCurrentFragment().backHandler.handleBack();
        } else if (getCurrentFragment().webView.canGoBack()) {
            getCurrentFragment().webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The theme is applied and UpdateChecker gets its context before the layout is inflated. The
     * loading image is made visible at the end of onCreate. Parse or request errors show a toast
     * and setupViews is not called.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);
        UpdateChecker.setContext(this);
        setContentView(R.layout.activity_main);

        d.a.a.a(getString(R.string.main_json)).p().p(new p() {
            @Override
            public void a(d.a.e.a anError) {
                Toast.makeText(MainActivity.this, anError.a(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void b(String response) {
                h document = g.a.a.a(response);
                if (document.s0("post-body entry-content")) {
                    document = document.r0("post-body entry-content").get(0);
                }

                // The text is cut from the first '{' to the last '}', e.g. <div>{"b":"x"}</div>
                // becomes {"b":"x"}. With no '{', Math.max starts the cut at 0.
                String jsonString = document.M0();
                //Remove redundant <div> tag
                jsonString = jsonString.substring(Math.max(0, jsonString.indexOf("{")), jsonString.lastIndexOf("}") + 1);
                try {
                    JSONObject object = new JSONObject(jsonString);
                    // Each key is optional, and a missing key leaves the current AppConfig value
                    // as it is. ad_time must be an integer.
                    if(object.has("b")) AppConfig.bannerAdId = object.getString("b");
                    if(object.has("i")) AppConfig.interstitialAdId = object.getString("i");
                    if(object.has("fb_b")) AppConfig.fbBannerAdId = object.getString("fb_b");
                    if(object.has("fb_i")) AppConfig.fbInterstitialAdId = object.getString("fb_i");
                    if(object.has("ad_time")) AppConfig.adInterval = object.getInt("ad_time");
                    // urls always gets three entries, and a missing key gives "". Entry 0 is what
                    // the home menu item loads.
                    AppConfig.urls = new String[]{
                            object.has("h_url") ? object.getString("h_url") : "",
                            object.has("a_url") ? object.getString("a_url") : "",
                            object.has("p_url") ? object.getString("p_url") : ""};
                    setupViews();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(MainActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        if (AppConfig.showLoadingImage) {
            findViewById(R.id.imageLoading1).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Menu items are hidden according to the config flags. Notification settings are offered
        // only on Lollipop and later. Tinting runs after these visibility changes.
        if(AppConfig.hideShareButton) menu.findItem(R.id.share).setVisible(false);
        if(AppConfig.hideHomeButton) menu.findItem(R.id.home).setVisible(false);
        if(AppConfig.hideNavigationButtons) {
            menu.findItem(R.id.previous).setVisible(false);
            menu.findItem(R.id.next).setVisible(false);
        }
        if(!AppConfig.showNotificationSettings || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) menu.findItem(R.id.notification_settings).setVisible(false);
        ThemeHelper.tintMenu(menu, this);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The current fragment's web view is read before the item is matched, for every item
        // including about and close.
        WebView webView = this.getCurrentFragment().webView;
        if (item.getItemId() == R.id.next) {
            webView.goForward();
            return true;
        }
        if (item.getItemId() == R.id.previous) {
            webView.goBack();
            return true;
        }
        if (item.getItemId() == R.id.share) {
            this.getCurrentFragment().share();
            return true;
        }
        if (item.getItemId() == R.id.about) {
            showAboutDialog();
            return true;
        }
        if (item.getItemId() == R.id.home) {
            webView.loadUrl(AppConfig.urls[0]);
            return true;
        }
        if (item.getItemId() == R.id.close) {
            finish();
            Toast.makeText(getApplicationContext(), this.getText(R.string.exit_message), Toast.LENGTH_SHORT).show();
            return true;
        }
        if (item.getItemId() == R.id.notification_settings) {
            // Both the app_package/app_uid extras and EXTRA_APP_PACKAGE carry the package. This
            // branch does not return true, so the item is also passed to super.
            Intent notificationSettings = new Intent();
            notificationSettings.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            notificationSettings.putExtra("app_package", getPackageName());
            notificationSettings.putExtra("app_uid", getApplicationInfo().uid);
            notificationSettings.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(notificationSettings);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every resume, update_json is read and cut the same way as in onCreate, then the JSON
        // string goes to UpdateChecker.checkForUpdate. The error callback does nothing.
        d.a.a.a(getString(R.string.update_json)).p().p(new p() {
            @Override
            public void a(d.a.e.a anError) {
            }

            @Override
            public void b(String response) {
                h document = g.a.a.a(response);
                if (document.s0("post-body entry-content")) {
                    document = document.r0("post-body entry-content").get(0);
                }

                String jsonString = document.M0();
                //Remove redundant <div> tag
                jsonString = jsonString.substring(Math.max(0, jsonString.indexOf("{")), jsonString.lastIndexOf("}") + 1);
                UpdateChecker.checkForUpdate(jsonString);
            }
        });
    }
}
