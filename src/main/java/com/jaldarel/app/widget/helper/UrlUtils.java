package com.jaldarel.app.widget.helper;

import android.net.Uri;

public class UrlUtils {

    /**
     * True for links the WebView can't show (mailto:, tel:, market:, intent:// and the like).
     */
    public static boolean shouldOpenExternally(String url) {
        String scheme = Uri.parse(url).getScheme();
        return scheme != null && !scheme.matches("(?i)https?|file|about|data|javascript");
    }
}
