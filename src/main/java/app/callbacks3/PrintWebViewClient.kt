package app.callbacks3

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebView
import android.webkit.WebViewClient
import app.dispatch3.MessageTask

class PrintWebViewClient( val printOnLoad: Boolean, val screen : BillReportAdapter): WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        
                // true saves the loaded page as an image and shares it; post defers that until after
                // this callback returns.
                if (printOnLoad) {
                    view.post(MessageTask(26, view, screen))
                }else{
                    // A null report makes the cast to PrintManager throw instead of skipping
                    // printing.
                    val pm = screen.context?.getSystemService(Context.PRINT_SERVICE) as PrintManager
                    val dps = view.createPrintDocumentAdapter("Document") // any name
                    pm.print("Document", dps!!, PrintAttributes.Builder().build())
                }
    }
    /**
     * false lets the WebView load every URL itself rather than passing it to another app.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return false
    }
}
