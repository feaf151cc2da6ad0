package com.jaldarel.app;

import android.app.Application;

public class App extends Application {

    // A link the app was opened with; the page that loads next shows it once.
    private String pendingUrl;

    public void setPendingUrl(String url) {
        pendingUrl = url;
    }

    public String takePendingUrl() {
        String url = pendingUrl;
        pendingUrl = null;
        return url;
    }
}
