/*
 * Watches a WebView's page loads on behalf of a ReportListAdapter. Navigation is never
 * intercepted. When a page finishes loading, the WebView is passed to
 * ReportListAdapter.printWebView together with that adapter. The mode value changes neither
 * behavior.
 */
package app.logos;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.adapter.ReportListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class WebPageClient extends WebViewClient {

    public final ReportListAdapter listener;
    public final int mode;

    public WebPageClient(ReportListAdapter listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every URL itself.
        switch (this.mode){
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                return false;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Both branches run the same checks and the same call. A null view or url throws before
        // printWebView runs.
        switch (this.mode){
            case 0:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                ReportListAdapter.printWebView(listener, view);
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(url, "url");
                ReportListAdapter.printWebView(listener, view);
                break;
        }
    }

}
