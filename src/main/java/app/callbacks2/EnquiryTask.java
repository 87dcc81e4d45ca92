package app.callbacks2;

import com.galvilix.activity.EnquiryActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import app.common.CommonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.sms.RequestSender;
import text.StringBuilderUtil;
import format.DigitCounter;

/**
 * Supplier for the enquiry screen, chosen by id: 0 sends the form, any other id resets it.
 */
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
                    RequestSender viewModel = (RequestSender) activity.viewModel.getValue();
                    String selectedValue = ((CommonSpinnerView) activity.getBinding().footerView).getSelectedValue();
                    String firm = ((SmartInputField) activity.getBinding().emailField).getText();
                    String firstName = ((SmartInputField) activity.getBinding().addressField).getText();
                    String lastName = ((SmartInputField) activity.getBinding().cityField).getText();
                    String city = ((SmartInputField) activity.getBinding().nameField).getText();
                    String mobile = ((SmartInputField) activity.getBinding().avatarView).getText();
                    String email = ((SmartInputField) activity.getBinding().phoneField).getText();
                    String refMobile = ((SmartInputField) activity.getBinding().headerView).getText();
                    // The request is built as tagged fields in a fixed order: MTYPE, FIRM, FNAME,
                    // an always-empty MNAME, LNAME, CITY, MOBILE, EMAIL, REFMOBILE.
                    StringBuilder builder = StringBuilderUtil.builderOf("<REQTYPE>MENQ</REQTYPE><MTYPE>", selectedValue,
                            "</MTYPE><FIRM>", firm, "</FIRM><FNAME>");
                    // Field values are appended as read, with no escaping, so a value containing
                    // markup characters goes into the request unchanged.
                    CommonUtils.appendAll(builder, firstName, "</FNAME><MNAME></MNAME><LNAME>", lastName, "</LNAME><CITY>");
                    CommonUtils.appendAll(builder, city, "</CITY><MOBILE>", mobile, "</MOBILE><EMAIL>");
                    // Sent as a session request, without the stored credentials, under the
                    // "MembershipEnquiry" label.
                    viewModel.sendSessionRequest(activity,
                            DigitCounter.appendAndBuild(builder, email, "</EMAIL><REFMOBILE>", refMobile, "</REFMOBILE>"),
                            "MembershipEnquiry");
                    return unit;
                }
            default:
                {
                    ((CommonSpinnerView) activity.getBinding().footerView).reset();
                    ((SmartInputField) activity.getBinding().emailField).clear();
                    ((SmartInputField) activity.getBinding().addressField).clear();
                    ((SmartInputField) activity.getBinding().cityField).clear();
                    ((SmartInputField) activity.getBinding().avatarView).clear();
                    ((SmartInputField) activity.getBinding().phoneField).clear();
                    ((SmartInputField) activity.getBinding().nameField).clear();
                    ((SmartInputField) activity.getBinding().headerView).clear();
                    return unit;
                }
        }
    }
}
