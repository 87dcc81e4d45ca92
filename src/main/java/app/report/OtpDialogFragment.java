package app.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.DialogOtpBinding;

import app.callbacks2.InputTextWatcher;
import androidx.viewbinding.ViewBindings;
import app.data.ViewUtils;
import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;
import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * OTP dialog with an input field and paste, verify, close and resend actions.
 */
public final class OtpDialogFragment extends DialogFragment {

    // ── Listener ──────────────────────────────────────────────────────────────

    public SubmitListener listener;
    public DialogOtpBinding binding;
    public boolean resendVisible;
    public int count;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_otp, container, false);
        // i always holds the id currently being looked up, so the exception names the first view
        // that is missing.
        int i = R.id.btnPaste;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnPaste);
        if (button != null) {
            i = R.id.btnVerify;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btnVerify);
            if (button2 != null) {
                i = R.id.etOTP;
                SmartInputField smartInputField = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etOTP);
                if (smartInputField != null) {
                    i = R.id.ivClose;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
                    if (imageView != null) {
                        i = R.id.tvResend;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvResend);
                        if (textView != null) {
                            // The layout root must be a LinearLayout, or the cast throws.
                            LinearLayout linearLayout = (LinearLayout) view;
                            DialogOtpBinding viewBinding = new DialogOtpBinding();
                            // P is paste, Q is verify, R is the OTP field, S is close and T is
                            // resend. onViewCreated relies on this mapping.
                            viewBinding.P = button;
                            viewBinding.Q = button2;
                            viewBinding.R = smartInputField;
                            viewBinding.S = imageView;
                            viewBinding.T = textView;
                            this.binding = viewBinding;
                            Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
                            return linearLayout;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        // Fails fast with the resource name, for example "Missing required view with ID: …".
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Closes the dialog once a code is handed on. */
    public final void onInputComplete() {
        dismiss();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view, so the views are not held past their lifetime. Any
        // later access fails at checkNotNull.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // resendVisible must be set before the view is created; it is read only here.
        if (this.resendVisible) {
            Intrinsics.checkNotNull(this.binding);
            ((TextView) this.binding.T).setVisibility(View.VISIBLE);
        } else {
            Intrinsics.checkNotNull(this.binding);
            ((TextView) this.binding.T).setVisibility(View.GONE);
        }
        Intrinsics.checkNotNull(this.binding);
        ((SmartInputField) this.binding.R).addTextWatcher(new InputTextWatcher(11, this));
        Intrinsics.checkNotNull(this.binding);
        // ServiceType variants 0–3 are wired to verify, paste, close and resend, in that order.
        ViewUtils.setOnClick((Button) this.binding.Q, new ServiceType(this, 0));
        Intrinsics.checkNotNull(this.binding);
        ViewUtils.setOnClick((Button) this.binding.P, new ServiceType(this, 1));
        Intrinsics.checkNotNull(this.binding);
        ViewUtils.setOnClick((ImageView) this.binding.S, new ServiceType(this, 2));
        Intrinsics.checkNotNull(this.binding);
        ViewUtils.setOnClick((TextView) this.binding.T, new ServiceType(this, 3));
    }
}
