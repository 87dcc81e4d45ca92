package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import app.report.ReceiptDialogFragment;

import com.galvilix.Phone;
import com.galvilix.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Receipt: the Download button of a transaction report row draws the transaction's receipt, and
 * its Share button hands the phone's share sheet the receipt as a PNG with its number.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptJobTest {
    @Test
    public void receiptOfATransactionIsShared() throws Exception {
        AllReportActivity reports = ReportScreens.signInAndOpenReports("9876543210", "secret1");
        TrnReportActivity report = ReportScreens.transactionReport(reports);
        RecyclerView rows = report.findViewById(R.id.rvReport);
        Phone.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDownload));
        ShadowLooper.idleMainLooper();
        ReceiptDialogFragment receipt = (ReceiptDialogFragment) report.getSupportFragmentManager().findFragmentByTag("receipt");
        Phone.until(() -> receipt.receiptBitmap != null);
        assertEquals("RCH100001", receipt.config.receiptNumber);
        Phone.tap(receipt.getView().findViewById(R.id.btnShare));
        Intent chooser = Phone.nextStarted();

        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", shared.getType());
        assertEquals("Receipt RCH100001", shared.getStringExtra(Intent.EXTRA_TEXT));
        Uri png = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.galvilix.provider/cache/receipts/" + png.getLastPathSegment(), png.toString());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipts/" + png.getLastPathSegment());
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));
    }
}
