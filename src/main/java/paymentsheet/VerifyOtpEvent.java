/*
 * Part event asking to verify the OTP held on one part. It carries only partId, and
 * PaymentSheetClickHandler reads the OTP, amount and currency from state.
 */
package paymentsheet;

import text.StringBuilderUtil;

public final class VerifyOtpEvent extends PaymentEvent {

    public final int partId;

    public VerifyOtpEvent(int partId) {
        this.partId = partId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A SendOtpEvent with the same partId is not equal, because the class check fails first.
        if(!(obj instanceof VerifyOtpEvent)) {
            return false;
        }
        return this.partId == ((VerifyOtpEvent)obj).partId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.partId);
    }

    @Override
    public String toString() {
        // The label reads VerifyOtpClicked rather than the class name.
        return StringBuilderUtil.wrapInt(this.partId, "VerifyOtpClicked(partId=", ")");
    }

}
