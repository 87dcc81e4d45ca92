package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvilix.receiptUtils.PrinterAnimationView;

/**
 * Views of dialog_receipt, filled by ReceiptDialogFragment.onCreateView once all of them are
 * found.
 */
public final class ActivityBinding {
    public Button downloadButton;

    public Button printButton;

    public Button shareButton;

    public ImageView previewImage;

    public LinearLayout readyLayout;

    public PrinterAnimationView printerView;

    /** The three action buttons in reveal order: download, print, share. */
    public Button firstButton;

    public Button secondButton;

    public Button thirdButton;

    /** The receipt preview as the print task reads it. */
    public ImageView image;
}
