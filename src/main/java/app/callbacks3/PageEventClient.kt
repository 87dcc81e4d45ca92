/*
 * Reacts to WebView page events in one of two modes chosen by kind. Kinds 0, 1 and 2 send each
 * finished page to the system print service and differ only in which screen supplies the Context.
 * Any other kind injects a script that turns table rows into selectrow: navigations, and URL
 * interception passes them to ItemHolder.handleUrl with target as the holder.
 */
package app.callbacks3

import android.print.PrintAttributes
import android.print.PrintManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.nornenix.NPAdharpay
import com.nornenix.NPAeps
import com.nornenix.NPOtherSerreport
import app.adapter.MixedAdapter
import web.ItemHolder

class PageEventClient(val kind: Int, val target: Any?) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            0 -> {
                // Here the Context comes from the host of a MixedAdapter target; "print" is the
                // value of Context.PRINT_SERVICE.
                val printManager =
                    ((this.target as MixedAdapter).host as NPOtherSerreport?)?.getSystemService("print") as PrintManager
                // The job and its document are both named "Document" and printed with default
                // attributes. This runs on every page finish, so each load starts the print flow.
                val printAdapter = view!!.createPrintDocumentAdapter("Document")
                printManager.print("Document", printAdapter!!, PrintAttributes.Builder().build())
            }
            1 -> {
                val printManager =
                    (this.target as NPAdharpay).getSystemService("print") as PrintManager
                val printAdapter = view!!.createPrintDocumentAdapter("Document")
                printManager.print("Document", printAdapter!!, PrintAttributes.Builder().build())
            }
            2 -> {
                val printManager =
                    (this.target as NPAeps).getSystemService("print") as PrintManager
                val printAdapter = view!!.createPrintDocumentAdapter("Document")
                printManager.print("Document", printAdapter!!, PrintAttributes.Builder().build())
            }
            else -> {
                // The script binds a click handler to every tr present when it runs, and skips
                // rows with fewer than three td cells. A row 10 | 28 days | Talk time navigates to
                // selectrow: followed by the encoded JSON, beginning %7B%22rs%22%3A%2210%22.
                super.onPageFinished(view, url)
                view?.evaluateJavascript(
                    ("(function() {\n\n" +
                            "    var rows = document.querySelectorAll(\"tr\");\n\n" +
                            "    rows.forEach(function(row) {\n\n" +
                            "        row.addEventListener(\"click\", function() {\n\n" +
                            "            var cells = row.querySelectorAll(\"td\");\n\n" +
                            "            if (cells.length < 3) {\n                return;\n            }\n\n" +
                            "            var data = {\n" +
                            "                rs: cells[0].innerText.trim(),\n" +
                            "                validity: cells[1].innerText.trim(),\n" +
                            "                desc: cells[2].innerText.trim()\n" +
                            "            };\n\n" +
                            "            window.location.href =\n" +
                            "                \"selectrow:\" +\n" +
                            "                encodeURIComponent(JSON.stringify(data));\n" +
                            "        });\n\n    });\n\n" +
                            "})();"), null
                )
            }
        }
    }

    /**
     * The String overload hands the URL to ItemHolder.handleUrl for kinds other than 0 to 2. For
     * the print kinds it returns false, so the WebView loads normally.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return if (kind != 0 && kind != 1 && kind != 2) {
            ItemHolder.handleUrl(this.target as ItemHolder, url)
        } else {
            false
        }
    }

    /**
     * The request overload routes only kind 3 to handleUrl; every other kind, including values
     * above 3, gets the default behaviour.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (kind != 3) {
            return super.shouldOverrideUrlLoading(view, request)
        }
        val holder = this.target as ItemHolder
        return ItemHolder.handleUrl(holder, request?.url?.toString())
    }
}
