package app.data;

import app.menu.BiometricConfig;

/**
 * Requests of the remitter steps that several money-transfer screens send: customer login, OTP
 * request and customer OTP check, for NPP (DMRService) and for the common API (AppService, which
 * adds the service provider type SPTP). Each names the bank gateway (BNKPP) and the remitter's
 * mobile (CM) and ends with the device location (LT, LG, GAC).
 */
public final class RequestBuilder {

    private RequestBuilder() {
    }

    /** NPP_CustomerLogin. */
    public static String customerLoginRequest(String mobile, String bankId) {
        return "<REQTYPE>NCL</REQTYPE><BNKPP>" + bankId + "</BNKPP><CM>" + mobile + "</CM>" + location();
    }

    /** NPP_GenerateOTP. */
    public static String otpRequest(String mobile, String bankId) {
        return "<REQTYPE>NGOTP</REQTYPE><BNKPP>" + bankId + "</BNKPP><CM>" + mobile + "</CM>" + location();
    }

    /** NPP_VerifyCustomer: the OTP sent to a new remitter. */
    public static String verifyCustomerRequest(String bankId, String mobile, String otp) {
        return "<REQTYPE>NVC</REQTYPE><BNKPP>" + bankId + "</BNKPP><CM>" + mobile + "</CM><OTP>" + otp + "</OTP>"
                + location();
    }

    /** DMRCMN_CustomerLogin. */
    public static String cmnCustomerLoginRequest(String mobile, String sptp, String bankId) {
        return "<REQTYPE>DMRCL</REQTYPE><SPTP>" + sptp + "</SPTP><BNKPP>" + bankId + "</BNKPP><CM>" + mobile + "</CM>"
                + location();
    }

    /** DMRCMN_GenerateOTP. */
    public static String cmnOtpRequest(String mobile, String sptp, String bankId) {
        return "<REQTYPE>DMRGOTP</REQTYPE><SPTP>" + sptp + "</SPTP><BNKPP>" + bankId + "</BNKPP><CM>" + mobile + "</CM>"
                + location();
    }

    /** DMRCMN_SubmitCOTP: the OTP sent to a new remitter. */
    public static String cmnSubmitOtpRequest(String sptp, String bankId, String mobile, String otp) {
        return "<REQTYPE>DMRSCO</REQTYPE><SPTP>" + sptp + "</SPTP><BNKPP>" + bankId + "</BNKPP><CM>" + mobile
                + "</CM><OTP>" + otp + "</OTP>" + location();
    }

    private static String location() {
        return "<LT>" + BiometricConfig.statusText + "</LT><LG>" + BiometricConfig.errorText + "</LG><GAC>"
                + BiometricConfig.infoText + "</GAC>";
    }
}
