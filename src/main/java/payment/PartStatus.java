package payment;

/**
 * Where one part of a split payment stands. The part adapter switches on the ordinal: 0 locked,
 * 1 waiting for an OTP request, 2 OTP sent and waiting for the code, 3 being processed, 4 paid.
 */
public enum PartStatus {
    LOCKED,
    OTP_PENDING,
    OTP_SENT,
    PROCESSING,
    COMPLETED
}
