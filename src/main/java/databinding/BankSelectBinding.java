package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

/**
 * Views of the UPI scanner sheet (layout bottom_sheet_upi_scanner); the sheet looks them up by id
 * and hands them to the constructor.
 */
public final class BankSelectBinding {
    public final LinearLayout root;
    public final Button btnGrantPermission;
    public final ImageButton btnTorch;
    public final PreviewView previewView;
    public final FrameLayout scanFrame;
    public final View scanLine;
    public final TextView tvHint;
    /** The hint line under the name the permission callback reads it by. */
    public final TextView tvMessage;

    public BankSelectBinding(LinearLayout root, Button btnGrantPermission, ImageButton btnTorch, PreviewView previewView, FrameLayout scanFrame, View scanLine, TextView tvHint) {
        this.root = root;
        this.btnGrantPermission = btnGrantPermission;
        this.btnTorch = btnTorch;
        this.previewView = previewView;
        this.scanFrame = scanFrame;
        this.scanLine = scanLine;
        this.tvHint = tvHint;
        this.tvMessage = tvHint;
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
