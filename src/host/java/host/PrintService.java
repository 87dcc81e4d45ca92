package host;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;

import java.io.File;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

/**
 * Stand-in for the phone's print service (the system print dialog and spooler), which Robolectric
 * lacks: its PrintManager has no service and drops every job. The host registers this shadow of
 * {@link PrintManager}: print() does what the print dialog and spooler do with the app's document
 * adapter (start, lay out for the job's attributes completed for an A4 printer at 300 dpi, write
 * all pages, finish), keeps the document beside the
 * screenshots (target/screens/print-JOB.pdf) and prints the job's name, page count and size. It answers null, as a
 * PrintManager without a print service does.
 */
@Implements(PrintManager.class)
public class PrintService {
    @Implementation
    public PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, "print-" + printJobName.replaceAll("[^A-Za-z0-9_.-]", "_") + ".pdf");
        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        // The print dialog's printer: A4 paper at 300 dpi with no margins, in the app's colour mode.
        PrintAttributes.MediaSize paper = attributes.getMediaSize() == null || attributes.getMediaSize().getId().startsWith("UNKNOWN")
                ? PrintAttributes.MediaSize.ISO_A4 : attributes.getMediaSize();
        if (attributes.getMediaSize() != null && !attributes.getMediaSize().isPortrait()) {
            paper = paper.asLandscape();
        }
        PrintAttributes job = new PrintAttributes.Builder().setMediaSize(paper)
                .setResolution(new PrintAttributes.Resolution("host", "300 dpi", 300, 300))
                .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                .setColorMode(attributes.getColorMode() == 0 ? PrintAttributes.COLOR_MODE_COLOR : attributes.getColorMode()).build();
        documentAdapter.onStart();
        documentAdapter.onLayout(null, job, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo result, boolean changed) {
                info[0] = result;
            }
        }, new Bundle());
        ParcelFileDescriptor out = ParcelFileDescriptor.open(file,
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_TRUNCATE | ParcelFileDescriptor.MODE_WRITE_ONLY);
        String[] written = {"not written"};
        documentAdapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        written[0] = "written";
                    }

                    @Override
                    public void onWriteFailed(CharSequence error) {
                        written[0] = "failed: " + error;
                    }
                });
        // The app's adapter may write on a background task and call back on the main thread.
        for (int i = 0; i < 100 && written[0].equals("not written"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        String outcome = written[0];
        out.close();
        documentAdapter.onFinish();
        System.out.println("[host] print job " + printJobName + ": document "
                + (info[0] == null ? "(no layout)" : info[0].getName() + ", " + info[0].getPageCount() + " page(s)")
                + ", " + outcome + ", " + file.length() + " bytes in " + file.getPath());
        return null;
    }
}
