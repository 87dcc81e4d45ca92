/*
 * Two no-argument actions for the membership enquiry form, picked by id. Id 0 reads the type
 * spinner and seven text fields and escapes the free-text ones. It then assembles them into a
 * tagged MENQ request string and passes it to the activity's RequestSender view model. Any other
 * id resets the spinner and clears every field. Both paths return Unit.
 */
package app.callbacks2;

import android.text.TextUtils;
import com.galvilix.activity.EnquiryActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import app.common.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.sms.RequestSender;
import text.StringBuilderUtil;
import format.DigitCounter;

public final class EnquiryTask implements Function0 {
    public final int id;
    public final EnquiryActivity activity;

    public EnquiryTask(EnquiryActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        Unit unit = Unit.INSTANCE;
        EnquiryActivity activity = this.activity;
        // 0: send the membership enquiry, otherwise: clear the form
        switch (id) {
            case 0:
                {
                    // viewModel is a lazy holder; getValue() yields the RequestSender that
                    // receives the built request.
                    RequestSender viewModel = (RequestSender) activity.viewModel.getValue();
                    String selectedValue = ((CommonSpinnerView) activity.getBinding().spinnerType).getSelectedValue();
                    String firm = ((SmartInputField) activity.getBinding().inputFirm).getText();
                    String firstName = ((SmartInputField) activity.getBinding().inputFirstName).getText();
                    String lastName = ((SmartInputField) activity.getBinding().inputLastName).getText();
                    String city = ((SmartInputField) activity.getBinding().inputCity).getText();
                    String mobile = ((SmartInputField) activity.getBinding().inputMobile).getText();
                    String email = ((SmartInputField) activity.getBinding().inputEmail).getText();
                    String refMobile = ((SmartInputField) activity.getBinding().inputRefMobile).getText();
                    // Typed text is escaped, so a value containing markup characters stays text.
                    firm = TextUtils.htmlEncode(firm);
                    firstName = TextUtils.htmlEncode(firstName);
                    lastName = TextUtils.htmlEncode(lastName);
                    city = TextUtils.htmlEncode(city);
                    // The spinner value, the mobile and the referral mobile are inserted as read,
                    // without escaping.
                    email = TextUtils.htmlEncode(email);
                    // Tags are written in a fixed order, and MNAME is always sent empty. For
                    // example, a firm typed as A&B is sent as <FIRM>A&amp;B</FIRM>.
                    StringBuilder builder = StringBuilderUtil.builderOf("<REQTYPE>MENQ</REQTYPE><MTYPE>", selectedValue,
                            "</MTYPE><FIRM>", firm, "</FIRM><FNAME>");
                    // Each call continues the same builder: it closes the tag opened by the
                    // previous literal and opens the next one, ending at REFMOBILE.
                    CommonUtils.appendPairs(builder, firstName, "</FNAME><MNAME></MNAME><LNAME>", lastName, "</LNAME><CITY>");
                    CommonUtils.appendPairs(builder, city, "</CITY><MOBILE>", mobile, "</MOBILE><EMAIL>");
                    // Sent as a session request, without the stored credentials, under the
                    // "MembershipEnquiry" label.
                    viewModel.sendSessionRequest(activity,
                            DigitCounter.appendAndBuild(builder, email, "</EMAIL><REFMOBILE>", refMobile, "</REFMOBILE>"),
                            "MembershipEnquiry");
                    return unit;
                }
            // Every input the send path reads, the spinner and all seven fields, is reset here.
            default:
                {
                    ((CommonSpinnerView) activity.getBinding().spinnerType).reset();
                    ((SmartInputField) activity.getBinding().inputFirm).clear();
                    ((SmartInputField) activity.getBinding().inputFirstName).clear();
                    ((SmartInputField) activity.getBinding().inputLastName).clear();
                    ((SmartInputField) activity.getBinding().inputMobile).clear();
                    ((SmartInputField) activity.getBinding().inputEmail).clear();
                    ((SmartInputField) activity.getBinding().inputCity).clear();
                    ((SmartInputField) activity.getBinding().inputRefMobile).clear();
                    return unit;
                }
        }
    }
}
