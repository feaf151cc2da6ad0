/*
 * Hosts one page's WebView inside MainActivity. It reports vertical scrolling to the activity so
 * the header can hide or show, hides the loading indicator whenever a page finishes, and lays
 * fullscreen video over the window's decor view. The starting url comes from the arguments set by
 * newInstance, and loadPage gives a link the app was opened with precedence once. backHandler
 * exists only while a video is shown, so a back press can close the video before anything else.
 */
package com.jaldarel.app.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jaldarel.app.App;
import com.jaldarel.app.activity.MainActivity;

public class PageFragment extends Fragment {

    public interface BackHandler {
        void handleBack();
    }

    // The view that moves with the header: at toolbar height while the header shows.
    public View headerView;
    /**
     * Null until onCreateView runs; loadPage and share both dereference it, so they need the view
     * to exist.
     */
    public WebView webView;
    // Set while the page shows a fullscreen video; handleBack closes it.
    public BackHandler backHandler;

    // A null url leaves the page empty until the drawer loads one.
    public static PageFragment newInstance(String url) {
        PageFragment fragment = new PageFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast means the fragment works only inside MainActivity.
        MainActivity activity = (MainActivity) getActivity();
        webView = new WebView(activity) {
            @Override
            protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
                super.onScrollChanged(left, top, oldLeft, oldTop);
                if (!MainActivity.isAutoHideEnabled()) return;
                // Moving down, e.g. from top 50 to 100, hides the header; moving up shows it
                // again; an unchanged top does neither.
                if (top > oldTop) activity.hideHeader();
                else if (top < oldTop) activity.showHeaderFor(PageFragment.this);
            }
        };
        // The WebView itself is the view shifted along with the header.
        headerView = webView;
        // Starts one toolbar height down, so the header does not cover the top of the page.
        if (MainActivity.isAutoHideEnabled()) headerView.setY(activity.getToolbarHeight());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished load, including later navigations within the page.
                activity.hideLoadingIndicator();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Added to the decor view so the video covers the whole window, toolbar included.
                ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
                decor.addView(view);
                // Clearing the field first means a second call, e.g. onHideCustomView after a back
                // press has already closed the video, finds null and removes nothing twice.
                backHandler = () -> {
                    backHandler = null;
                    decor.removeView(view);
                    callback.onCustomViewHidden();
                };
            }

            @Override
            public void onHideCustomView() {
                // When the page itself leaves fullscreen, the same cleanup as a back press runs.
                if (backHandler != null) backHandler.handleBack();
            }
        });
        String url = getArguments().getString("url");
        // A null url (drawer mode) loads nothing, so any pending link waits for the first loadPage
        // call.
        if (url != null) loadPage(url);
        return webView;
    }

    // A link the app was opened with is shown once, in place of the first page loaded.
    public void loadPage(String url) {
        // takePendingUrl clears the stored link, so only the first loadPage in the whole app
        // receives it; later calls load their own url.
        String pendingUrl = ((App) getActivity().getApplication()).takePendingUrl();
        webView.loadUrl(pendingUrl != null ? pendingUrl : url);
    }

    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, webView.getUrl());
        startActivity(Intent.createChooser(intent, null));
    }
}
