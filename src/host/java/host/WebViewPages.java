package host;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.webkit.WebView;

import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stand-in for the phone's WebView engine (Chromium), which Robolectric lacks: its WebView keeps
 * the HTML it is given and never loads it, and has no print adapter. The host registers this
 * shadow: a page given as HTML (loadDataWithBaseURL) loads, so the page's client hears
 * onPageStarted and onPageFinished on the main thread as on a phone, and the page's print adapter
 * (createPrintDocumentAdapter) prints the page as its text: one line a table row, paragraph or
 * heading, tags and styles dropped, on A4 pages.
 */
@Implements(WebView.class)
public class WebViewPages extends ShadowWebView {
    @Implementation
    @Override
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        performSuccessfulPageLoadClientCallbacks();
        // As on a phone, a page given without a base URL loads as about:blank.
        super.loadDataWithBaseURL(baseUrl == null ? "about:blank" : baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
        String html = getLastLoadDataWithBaseURL() == null ? "" : getLastLoadDataWithBaseURL().data;
        String[] lines = html.replaceAll("(?is)<(style|head|script)[^>]*>.*?</\\1>", "")
                .replaceAll("(?i)</tr>|<br\\s*/?>|</p>|</h\\d>|</div>", "\n").replaceAll("<[^>]*>", " ")
                .replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'")
                .replace("&amp;", "&").replace("\u200b", "").replaceAll("[ \\t]+", " ").replaceAll("(?m)^ | $", "").replaceAll("\n{2,}", "\n")
                .trim().split("\n");
        return new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancel,
                                 LayoutResultCallback callback, Bundle extras) {
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .setPageCount((lines.length + 49) / 50).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancel, WriteResultCallback callback) {
                PdfDocument document = new PdfDocument();
                Paint paint = new Paint();
                paint.setTextSize(12);
                for (int p = 0; p * 50 < lines.length; p++) {
                    PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(595, 842, p + 1).create());
                    Canvas canvas = page.getCanvas();
                    for (int i = p * 50; i < Math.min(lines.length, p * 50 + 50); i++) {
                        canvas.drawText(lines[i], 40, 50 + (i - p * 50) * 15, paint);
                    }
                    document.finishPage(page);
                }
                try {
                    FileOutputStream out = new FileOutputStream(destination.getFileDescriptor());
                    document.writeTo(out);
                    out.flush();
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (IOException e) {
                    callback.onWriteFailed(e.getMessage());
                }
                document.close();
                System.out.println("[host] printed page: " + String.join(" | ", lines));
            }
        };
    }
}
