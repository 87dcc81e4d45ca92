package payment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Shared by the beneficiary screen and its split-payment sheet (both take it from the activity's
 * store). The sheet publishes the split into stateFlow; the screen reports each server answer for
 * the part it is working on, which moves that part on and, after a paid part, unlocks the next.
 */
public final class PaymentViewModel extends ViewModel {
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(null);
    public final StateFlow state = FlowKt.asStateFlow(this.stateFlow);
    public final MutableStateFlow errorFlow = StateFlowKt.MutableStateFlow("");
    public final MutableStateFlow message = StateFlowKt.MutableStateFlow("");
    public final MutableLiveData result = new MutableLiveData();

    /** The OTP for the part was sent; the answer's message is shown as the part's charge. */
    public final void onOtpSent(int partId, String msg) {
        update(partId, PartStatus.OTP_SENT, msg, "", null, msg);
    }

    /** The check before the OTP failed; the part may ask for an OTP again. */
    public final void onCheckFailed(int partId, String error) {
        update(partId, PartStatus.OTP_PENDING, null, error, null, error);
    }

    /** The transfer with the typed OTP failed; the part keeps its OTP field for another try. */
    public final void onSubmitFailed(int partId, String error) {
        update(partId, PartStatus.OTP_SENT, null, error, null, error);
    }

    /** The part is paid; the next locked part may now ask for its OTP. */
    public final void onTransferSucceeded(int partId, String msg) {
        update(partId, PartStatus.COMPLETED, null, "", msg, msg);
    }

    public final void onValidated(int partId, String msg) {
        onOtpSent(partId, msg);
    }

    public final void onError(int partId, String error) {
        onCheckFailed(partId, error);
    }

    public final void onSubmitError(int partId, String error) {
        onSubmitFailed(partId, error);
    }

    public final void onSubmitted(int partId, String msg) {
        onTransferSucceeded(partId, msg);
    }

    private void update(int partId, PartStatus status, String charge, String error, String success, String msg) {
        PaymentState current = (PaymentState) this.stateFlow.getValue();
        if (current == null) {
            return;
        }
        List parts = new ArrayList();
        boolean unlockNext = false;
        int completed = 0;
        for (Object o : current.parts) {
            PaymentPart part = (PaymentPart) o;
            if (part.partId == partId) {
                part = part.copy(status, charge != null ? charge : part.charge, error, success != null ? success : part.successMessage);
                unlockNext = status == PartStatus.COMPLETED;
            } else if (unlockNext && part.status == PartStatus.LOCKED) {
                part = part.copy(PartStatus.OTP_PENDING, part.charge, "", part.successMessage);
                unlockNext = false;
            } else {
                unlockNext = false;
            }
            if (part.status == PartStatus.COMPLETED) {
                completed++;
            }
            parts.add(part);
        }
        String completion = !parts.isEmpty() && completed == parts.size() ? msg : current.completionMessage;
        this.stateFlow.setValue(new PaymentState(current.totalAmount, parts, completed, msg, completion));
        this.message.setValue(msg);
    }
}
