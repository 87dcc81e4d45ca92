package paymentsheet;

/**
 * Callbacks for the payment bottom sheet.
 */
public interface PaymentSheetCallbacks {

    /**
     * partId identifies the part within the current payment state.
     */
    public void requestOtp(int partId, double amount);

    public void verifyOtp(int partId, String otp, String amount, String currency);

    public void setReportEnabled(boolean isEnabled);
}
