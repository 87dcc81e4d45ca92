package app.logos;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.adapter.ReportListAdapter;
import ig.i;

/**
 * Page client whose mode picks the branch, though every mode behaves the same.
 */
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
                i.e(view, "view");
                i.e(url, "url");
                return false;
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Both branches hand the finished page to printWebView, so printing starts only after
        // loading completes.
        switch (this.mode){
            case 0:
                i.e(view, "view");
                i.e(url, "url");
                ReportListAdapter.printWebView(listener, view);
                break;
            default:
                i.e(view, "view");
                i.e(url, "url");
                ReportListAdapter.printWebView(listener, view);
                break;
        }
    }

}
