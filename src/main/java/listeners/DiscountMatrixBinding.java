package listeners;

import app.callbacks3.ItemList;
import com.nornenix.NPWallet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Positive action of the wallet's confirmation dialog: sends the OTP the user typed, with the
 * mobile number and amount of the OTP request and the reference number that request returned.
 * The reply is handled by ItemList, which clears the form and closes the OTP dialog on success.
 */
public final class DiscountMatrixBinding implements Function0 {
    public final NPWallet wallet;
    public final String otp;
    public final String refNo;

    public DiscountMatrixBinding(NPWallet wallet, String otp, String refNo) {
        this.wallet = wallet;
        this.otp = otp;
        this.refNo = refNo;
    }

    @Override
    public final Object invoke() {
        String request = "<REQTYPE>NPWAEPPWVO</REQTYPE><CMOBNO>" + wallet.mobile_edt_txt + "</CMOBNO><AMT>"
                + wallet.new_amt + "</AMT><OTP>" + otp + "</OTP><REFNO>" + refNo + "</REFNO>";
        wallet.sendRequest(request, "NPWA_EPPWVerifyOTP", wallet, new ItemList(2, wallet));
        return Unit.INSTANCE;
    }
}
