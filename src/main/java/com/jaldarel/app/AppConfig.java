package com.jaldarel.app;

import android.Manifest;

public class AppConfig {
    // A String or an Integer string resource each; at most three, one per url.
    public static Object[] titles = {"Home", "About", "Privacy"};
    // Set from the config page (h_url, a_url, p_url).
    public static String[] urls = {"", "", ""};
    public static int[] menuIcons = {R.drawable.ic_home, R.drawable.ic_info, R.drawable.ic_lock};
    public static String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};

    public static boolean useDrawer, hideTabs, hideToolbar, autoHideHeader, hideDrawerHeader;
    public static int drawerIcon = R.drawable.ic_launcher;
    // A drawable shown in the toolbar in place of the title; 0 for none.
    public static int toolbarIcon = 0;

    public static boolean showLoadingImage = true;
    // Milliseconds the loading image stays after a page has loaded.
    public static int loadingHideDelay = 1000;

    public static boolean hideShareButton, hideHomeButton, hideNavigationButtons;
    public static boolean showNotificationSettings = true;

    public static String bannerAdId = "", interstitialAdId = "", fbBannerAdId = "", fbInterstitialAdId = "";
    public static int adInterval = 0;
}
