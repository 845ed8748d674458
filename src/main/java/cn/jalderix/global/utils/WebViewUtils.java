package cn.jalderix.global.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Shows HTML fragments from the server (course intros) in a WebView at the screen width.
 */
public class WebViewUtils {

    /**
     * Wraps an HTML fragment in a page whose images are no wider than the screen. A null fragment
     * gives an empty page. The added markup has no '%' or '#', so the result can go straight to
     * WebView.loadData.
     */
    public static String dealHtml(String html) {
        return "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>body{margin:0;word-wrap:break-word;}"
                + "img{max-width:100vw !important;height:auto !important;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
    }

    /**
     * Turns JavaScript on and fits the page to the view's width.
     */
    public static void settingWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
