/*
 * Full-screen dialog with no title bar that shows caller-supplied HTML in a WebView, with a close
 * icon and a print button. The constructor only stores the HTML, and onCreate builds the view.
 * There the markup is wrapped in a fixed page head with inline CSS, and a body tag is added to it.
 * That page is then loaded with no base URL.
 */
package app.ui.statement;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks3.FlagMessageFunction;

import app.listeners.ClickDispatcher;

import app.nav.ActionClickListener;

import com.galvilix.R;

import kotlin.jvm.internal.Intrinsics;

import format.DigitCounter;

public final class MiniStatementDialog extends Dialog {
    /**
     * Inserted as-is between the fixed head and closing tags, with no escaping.
     */
    public final String html;
    public final String title = "Mini Statement";
    public final boolean showClose = true;
    public final FlagMessageFunction flagMessage = FlagMessageFunction.INSTANCE;

    public MiniStatementDialog(Context context, String str) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.html = str;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.npp_dialog_payment_web);
        // The back key and taps outside do not dismiss the dialog, so the icon and button
        // listeners are its only controls.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        WebView webView = (WebView) findViewById(R.id.webView);
        ImageView imageView = (ImageView) findViewById(R.id.iv_close);
        Button button = (Button) findViewById(R.id.btnPrint);
        ((TextView) findViewById(R.id.dialog_title)).setText(this.title);
        // showClose is fixed to true, so the icon is always visible unless the field changes.
        if (this.showClose) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // The icon listener gets this dialog, and the print listener also gets the WebView, so it
        // can act on the loaded page.
        imageView.setOnClickListener(new ClickDispatcher(16, this));
        button.setOnClickListener(new ActionClickListener(17, this, webView));

        // Throws NullPointerException naming webView if the layout has no view with that id.
        Intrinsics.checkNotNullExpressionValue(webView, "webView");
        // A null base URL means relative links have no origin. The MIME type is text/HTML with
        // UTF-8 encoding.
        webView.loadDataWithBaseURL(
                null,
                DigitCounter.concat("<!DOCTYPE html><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title><style type=\"text/css\">\n body {font-family: 'Gill Sans', 'Gill Sans MT', Calibri, 'Trebuchet MS', sans-serif \n }\n.auto-style2 { text-align: justify; }\n.auto-style4 {text-align: right;height: 2px;margin-top: 0px; }\ntr { border-bottom: 1px solid black;border-collapse: collapse; }\n\u200b.newStyle1 {font-family: Georgia, \"Times New Roman\", Times, serif \n}\n.newStyle2 {\nborder-collapse: collapse;\n }\n</style><script type=\"text/javascript\"></script>\n</head>\n<body onload=\"gotoHtml()\">\n", this.html, "</body>\n</html>"),"text/HTML", "UTF-8", null);
    }
}
