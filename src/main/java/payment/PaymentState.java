package payment;

import java.util.List;
import java.util.Objects;

/**
 * What the split-payment sheet shows: the total, its parts, how many are paid, the last message
 * and, once every part is paid, the completion message.
 */
public final class PaymentState {
    public final double totalAmount;
    public final List parts;
    public final int completedCount;
    public final String message;
    public final String completionMessage;

    public PaymentState(double totalAmount, List parts, int completedCount, String message, String completionMessage) {
        this.totalAmount = totalAmount;
        this.parts = parts;
        this.completedCount = completedCount;
        this.message = message;
        this.completionMessage = completionMessage;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentState)) {
            return false;
        }
        PaymentState other = (PaymentState) obj;
        return Double.compare(this.totalAmount, other.totalAmount) == 0 && this.completedCount == other.completedCount
                && Objects.equals(this.parts, other.parts) && Objects.equals(this.message, other.message)
                && Objects.equals(this.completionMessage, other.completionMessage);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.totalAmount, this.parts, this.completedCount, this.message, this.completionMessage);
    }
}
