package app.report;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.galvilix.customViews.SmartInputField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Clicks of the OTP dialog: 0 verify, 1 paste, 2 close, 3 resend.
 */
public final class ServiceType implements Function1<View, Unit> {
    public final OtpDialogFragment dialog;
    public final int action;

    public ServiceType(OtpDialogFragment dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public Unit invoke(View view) {
        OtpDialogFragment dialog = this.dialog;
        SmartInputField otpField = dialog.binding.R;
        switch (this.action) {
            case 0:
                if (otpField.validate(true)) {
                    String code = otpField.getText();
                    dialog.onInputComplete();
                    if (dialog.listener != null) {
                        dialog.listener.onCodeSubmit(code);
                    }
                }
                break;
            case 1:
                ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = clipboard.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0) {
                    otpField.setText(String.valueOf(clip.getItemAt(0).coerceToText(view.getContext())).trim());
                }
                break;
            case 2:
                dialog.dismiss();
                break;
            default:
                if (dialog.listener != null) {
                    dialog.listener.onDialogReady(dialog);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
