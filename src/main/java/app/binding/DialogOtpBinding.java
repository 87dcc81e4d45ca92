package app.binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvilix.customViews.SmartInputField;

/**
 * Views of the OTP dialog (dialog_otp), filled in by OtpDialogFragment: P paste, Q verify, R the
 * OTP field, S close, T resend.
 */
public final class DialogOtpBinding {
    public Button P;
    public Button Q;
    public SmartInputField R;
    public ImageView S;
    public TextView T;
}
