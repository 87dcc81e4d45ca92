package payment;

import java.util.Objects;

/**
 * One part of a split payment: its number (zero-based), amount and status, the OTP typed for it,
 * the charge text reported when its OTP was sent, and the last error or success message.
 */
public final class PaymentPart {
    public final int partId;
    public final double amount;
    public PartStatus status;
    public String otp;
    public String charge;
    public String currency;
    public String errorMessage;
    public String successMessage;

    public PaymentPart(int partId, double amount, PartStatus status) {
        this(partId, amount, status, "", "", "INR", "", "");
    }

    public PaymentPart(int partId, double amount, PartStatus status, String otp, String charge, String currency, String errorMessage, String successMessage) {
        this.partId = partId;
        this.amount = amount;
        this.status = status;
        this.otp = otp;
        this.charge = charge;
        this.currency = currency;
        this.errorMessage = errorMessage;
        this.successMessage = successMessage;
    }

    public final PaymentPart copy(PartStatus status, String charge, String errorMessage, String successMessage) {
        return new PaymentPart(this.partId, this.amount, status, this.otp, charge, this.currency, errorMessage, successMessage);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentPart)) {
            return false;
        }
        PaymentPart other = (PaymentPart) obj;
        return this.partId == other.partId && Double.compare(this.amount, other.amount) == 0 && this.status == other.status
                && Objects.equals(this.otp, other.otp) && Objects.equals(this.charge, other.charge) && Objects.equals(this.currency, other.currency)
                && Objects.equals(this.errorMessage, other.errorMessage) && Objects.equals(this.successMessage, other.successMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.partId, this.amount, this.status, this.otp, this.charge, this.currency, this.errorMessage, this.successMessage);
    }

    @Override
    public String toString() {
        return "PaymentPart(id=" + this.partId + ", amount=" + this.amount + ", status=" + this.status + ", charge=" + this.charge + ", errorMessage=" + this.errorMessage + ", successMessage=" + this.successMessage + ")";
    }
}
