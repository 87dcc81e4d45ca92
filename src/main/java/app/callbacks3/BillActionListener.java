/*
 * Handles a click on the utility-bill screen by building a tagged request string from the screen's
 * field data and handing it to the screen's sendRequest together with a reply listener. Mode 0
 * sends a bill-verify request (NPWAUBBV) after validateAndBuildFieldData, and any other mode sends
 * a bill-payment request (NPWAUBP) after buildFieldData. An empty field string shows the 'all
 * fields' alert instead of sending. Any exception is printed and swallowed.
 */
package app.callbacks3;

import android.view.View;

import com.nornenix.MainActivity;
import com.nornenix.NPUtilityDetails;
import com.galvilix.R;

import app.model.AppConfig;
import callbacks.DismissListener;
import kotlin.jvm.internal.Intrinsics;

public final class BillActionListener implements View.OnClickListener {

    /**
     * Fixed at construction: 0 selects the verify branch and every other value selects the payment
     * branch.
     */
    public final int mode;
    public final NPUtilityDetails details;

    public BillActionListener(NPUtilityDetails details, int i) {
        this.mode = i;
        this.details = details;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        NPUtilityDetails details = this.details;
        switch (i) {
            case 0:
                int i2 = NPUtilityDetails.initialCode;

                try {
                    // A false result means nothing is sent and no alert is shown from here.
                    boolean v = details.validateAndBuildFieldData();
                    if (v) {
                        String inputData = details.fieldData;
                        // Only a non-null string of zero length triggers the alert.
                        if (inputData != null && inputData.length() == 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, details, details.getResources().getString(R.string.allfild));
                        } else {
                            // LAT and LONG in this request are fixed literals, while the payment
                            // branch reads them from AppConfig. The reply goes to a
                            // DismissListener built with mode 3.
                            details.sendRequest("<REQTYPE>NPWAUBBV</REQTYPE>" +
                                    "<SID>" + details.getServiceId() + "</SID>" +
                                    "<DATA>" + details.fieldData + "</DATA><LAT>23.033863</LAT>" +
                                    "<LONG>72.585022</LONG>" +
                                    "<GA>" + AppConfig.accuracy + "</GA>", "NPWA_UBBillVerify", details, new DismissListener(3, details));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                int i3 = NPUtilityDetails.initialCode;

                try {
                    boolean v = details.buildFieldData();
                    if (v) {
                        String inputData = details.fieldData;
                        // Throws if fieldData is null. The catch below then prints the trace, so
                        // nothing is sent and no alert appears.
                        Intrinsics.checkNotNull(inputData);
                        if (inputData.length() == 0) {
                            MainActivity.showAlertDialog(R.drawable.nperror, details, details.getResources().getString(R.string.allfild));
                        } else {
                            // Unlike the verify branch, this branch trims the data, so leading and
                            // trailing whitespace is dropped before the request is built.
                            String str = "<REQTYPE>NPWAUBP</REQTYPE>" +
                                    "<SID>" + details.getServiceId() + "</SID>" +
                                    "<DATA>" + inputData.trim() + "</DATA>" +
                                    "<LAT>" + AppConfig.latitude + "</LAT>" +
                                    "<LONG>" + AppConfig.longitude + "</LONG>" +
                                    "<GA>" + AppConfig.accuracy + "</GA>";
                            details.sendRequest(str, "NPWA_UBBillPayment", details, new ResponseHandler2(4, details));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }

    }
}
