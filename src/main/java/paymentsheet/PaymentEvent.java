package paymentsheet;

/**
 * What a part card asks the sheet for: an OTP (SendOtpEvent) or a check of the typed OTP
 * (VerifyOtpEvent).
 */
public abstract class PaymentEvent {
}
