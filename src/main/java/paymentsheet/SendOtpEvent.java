/*
 * Part event asking for an OTP to be sent for one part. Equality and hashing use only partId, so
 * two events for the same part are equal and hash alike.
 */
package paymentsheet;

import text.StringBuilderUtil;

public final class SendOtpEvent extends PaymentEvent {

    public final int partId;

    public SendOtpEvent(int partId) {
        this.partId = partId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if(!(obj instanceof SendOtpEvent)) {
            return false;
        }
        return this.partId == ((SendOtpEvent)obj).partId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.partId);
    }

    @Override
    public String toString() {
        // The label reads SendOtpClicked rather than the class name, so logs show that text.
        return StringBuilderUtil.wrapInt(this.partId, "SendOtpClicked(partId=", ")");
    }

}
