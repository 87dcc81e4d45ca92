package browser;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import web.ItemHolder;

/**
 * Link handler of the prepaid plans page (kind 3): a tapped plan row ("selectrow:" link) goes to
 * the plans holder instead of being loaded; every other link loads as usual.
 */
public final class WebPageClient extends WebViewClient {
    public final int kind;
    public final Object target;

    public WebPageClient(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return ItemHolder.handleUrl((ItemHolder) this.target, request.getUrl().toString());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return ItemHolder.handleUrl((ItemHolder) this.target, url);
    }
}
