/*
 * Reacts to a LiveData value according to mode. Modes 0 and 1 take a Boolean that says whether OTP
 * entry is on, and switch the NPAdharpay or NPAeps screen between its OTP layout and its capture
 * layout. Any other mode copies the value into a MutableLiveData target, relaying one LiveData
 * into another.
 */
package app.callbacks3;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.galvilix.R;
import kotlin.jvm.internal.Intrinsics;

public final class ValueObserver implements Observer {

    // 0 handles NPAdharpay, 1 handles NPAeps, any other value forwards to a StateHolder
    public final int mode;

    /**
     * Holds either the screen or the MutableLiveData, to match mode. The casts in onChanged throw
     * if the two disagree.
     */
    public final Object target;

    public ValueObserver(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                NPAdharpay nPAdharpay = (NPAdharpay) this.target;
                Boolean isOtp = (Boolean) obj;
                int i = NPAdharpay.DEFAULT_CODE;
                // A null value fails this check and throws, so the source must only send true or
                // false.
                Intrinsics.checkNotNullExpressionValue(isOtp, "isOtp");
                Boolean valueOf = Boolean.valueOf(isOtp.booleanValue());
                nPAdharpay.otpEnabled = valueOf;
                // The transaction id, status and reference are blanked both before and after the
                // layout switch. Each toggle therefore drops whatever the previous transaction
                // left behind.
                nPAdharpay.transactionId = "";
                nPAdharpay.transactionStatus = "";
                nPAdharpay.referenceId = "";
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the OTP and
                // capture layouts is shown.
                if (valueOf.booleanValue()) {
                    View view = nPAdharpay.llOtpView;
                    if (view != null) {
                        view.setVisibility(0);
                        nPAdharpay.getLlCaptureView().setVisibility(8);
                    } else {
                        // If llOtpView is still null when a value arrives, this throws Kotlin's
                        // uninitialized-property error instead of switching layouts.
                        Intrinsics.throwUninitializedPropertyAccessException("llOTPView");
                        throw null;
                    }
                } else {
                    View view2 = nPAdharpay.llOtpView;
                    if (view2 != null) {
                        view2.setVisibility(8);
                        nPAdharpay.getLlCaptureView().setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("llOTPView");
                        throw null;
                    }
                }
                // The typed OTP, the stored NPRDCI value and the capture button's background are
                // all reset, so the next attempt starts blank.
                nPAdharpay.getEtOtp().getText().clear();
                nPAdharpay.transactionId = "";
                nPAdharpay.transactionStatus = "";
                nPAdharpay.referenceId = "";
                nPAdharpay.NPRDCI = "";
                ((TextView) nPAdharpay.findCachedView(R.id.buttoncustcap)).setBackground(nPAdharpay.getDrawable(R.drawable.np_edittext_background));
                return;
            case 1:
                NPAeps nPAeps = (NPAeps) this.target;
                Boolean isOtp2 = (Boolean) obj;
                int i2 = NPAeps.defaultZeroCode;
                Intrinsics.checkNotNullParameter(nPAeps, "this$0");
                Intrinsics.checkNotNullExpressionValue(isOtp2, "isOtp");
                Boolean valueOf2 = Boolean.valueOf(isOtp2.booleanValue());
                nPAeps.otpEnabled = valueOf2;
                // NPAeps switches its layouts itself. Unlike mode 0, no transaction fields are
                // cleared here.
                nPAeps.setOtpLayoutVisible(valueOf2.booleanValue());
                return;
            default:
                MutableLiveData stateHolder = (MutableLiveData) this.target;
                // setValue must run on the main thread. That holds here because LiveData calls an
                // observer added with observe on the main thread.
                stateHolder.setValue(obj);
                return;
        }
    }
}
