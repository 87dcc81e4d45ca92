/*
 * Serves as a no-argument callback for RegistrationActivity. The submitting branch reads every
 * form field and spinner from the activity's binding at the moment of the call and marks
 * currentAction as SUBMIT. It then assembles an MREG request whose elements follow a fixed order
 * and passes it to the activity's RequestSender under the name MemberRegistration. The other two
 * branches only touch the form and close the activity, sending nothing.
 */
package app.callbacks2;

import android.text.TextUtils;
import com.galvilix.activity.RegistrationActivity;

import app.common.CommonUtils;
import kotlin.jvm.functions.Function0;
import app.menu.ActionType;
import app.menu.MemberSession;
import app.sms.RequestSender;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.soap.ServiceType;
import text.StringBuilderUtil;
import launcher.ActivityLauncher;

// Actions of RegistrationActivity: 0 closes, 1 clears the form and closes,
// otherwise the registration request is built and sent.
public final class RegistrationActionHandler implements Function0 {
    public final int kind;
    public final RegistrationActivity activity;

    public RegistrationActionHandler(RegistrationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        RegistrationActivity registrationActivity = this.activity;
        switch (i) {
            case 0: {
                int defaultFlag = RegistrationActivity.DEFAULT_FLAG;
                // finish() closes the screen without touching the form's contents.
                registrationActivity.finish();
                return Unit.INSTANCE;
            }
            case 1: {
                int defaultFlag = RegistrationActivity.DEFAULT_FLAG;
                // Text fields are cleared and the group, pattern and scheme spinners are reset
                // before finish(), so none of these views keeps a typed value.
                registrationActivity.getBinding().firmName.clear();
                registrationActivity.getBinding().firstName.clear();
                registrationActivity.getBinding().middleName.clear();
                registrationActivity.getBinding().lastName.clear();
                registrationActivity.getBinding().mobile.clear();
                registrationActivity.getBinding().email.clear();
                registrationActivity.getBinding().groupSpinner.reset();
                registrationActivity.getBinding().patternSpinner.reset();
                registrationActivity.getBinding().schemeSpinner.reset();
                registrationActivity.getBinding().panNo.clear();
                registrationActivity.getBinding().aadhaarNo.clear();
                registrationActivity.getBinding().schemeSpinner.reset();
                registrationActivity.getBinding().pinCode.clear();
                registrationActivity.getBinding().address.clear();
                registrationActivity.getBinding().city.clear();
                registrationActivity.getBinding().dob.clear();
                // finish() comes last, after every view listed above has been reset.
                registrationActivity.finish();
                return Unit.INSTANCE;
            }
            default: {
                int defaultFlag = RegistrationActivity.DEFAULT_FLAG;
                // The firm text is kept raw here and is escaped only when it is appended to the
                // FIRM element below.
                String text = registrationActivity.getBinding().firmName.getText();
                // Each checkNotNullExpressionValue throws NullPointerException if a field returned
                // null, so a missing text stops the submit before any request is built.
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                String text2 = registrationActivity.getBinding().firstName.getText();
                Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                String text3 = registrationActivity.getBinding().middleName.getText();
                Intrinsics.checkNotNullExpressionValue(text3, "getText(...)");
                String text4 = registrationActivity.getBinding().lastName.getText();
                Intrinsics.checkNotNullExpressionValue(text4, "getText(...)");
                String text5 = registrationActivity.getBinding().mobile.getText();
                Intrinsics.checkNotNullExpressionValue(text5, "getText(...)");
                String text6 = registrationActivity.getBinding().email.getText();
                Intrinsics.checkNotNullExpressionValue(text6, "getText(...)");
                String selectedValue = registrationActivity.getBinding().groupSpinner.getSelectedValue();
                String selectedValue2 = registrationActivity.getBinding().patternSpinner.getSelectedValue();
                // Visibility 0 is View.VISIBLE. While the scheme spinner is hidden, its selection
                // is ignored and SCMID is sent empty.
                String selectedValue3 = registrationActivity.getBinding().schemeSpinner.getVisibility() == 0 ? registrationActivity.getBinding().schemeSpinner.getSelectedValue() : "";
                String text7 = registrationActivity.getBinding().panNo.getText();
                Intrinsics.checkNotNullExpressionValue(text7, "getText(...)");
                String text8 = registrationActivity.getBinding().aadhaarNo.getText();
                Intrinsics.checkNotNullExpressionValue(text8, "getText(...)");
                // The STID value is read from the state spinner.
                String selectedValue4 = registrationActivity.getBinding().stateSpinner.getSelectedValue();
                String text9 = registrationActivity.getBinding().pinCode.getText();
                Intrinsics.checkNotNullExpressionValue(text9, "getText(...)");
                String text10 = registrationActivity.getBinding().address.getText();
                Intrinsics.checkNotNullExpressionValue(text10, "getText(...)");
                String text11 = registrationActivity.getBinding().city.getText();
                Intrinsics.checkNotNullExpressionValue(text11, "getText(...)");
                String text12 = registrationActivity.getBinding().dob.getText();
                Intrinsics.checkNotNullExpressionValue(text12, "getText(...)");
                // A null spinner selection throws NullPointerException here, before currentAction
                // is changed or anything is sent.
                Intrinsics.checkNotNullParameter(selectedValue, "groupID");
                Intrinsics.checkNotNullParameter(selectedValue2, "patternID");
                Intrinsics.checkNotNullParameter(selectedValue3, "schemeID");
                Intrinsics.checkNotNullParameter(selectedValue4, "stateID");
                // currentAction is set before the send, so it already reads SUBMIT when the
                // request goes out.
                registrationActivity.currentAction = ActionType.SUBMIT;
                MemberSession memberSession = MemberSession.INSTANCE;
                // The XML request is assembled by string concatenation; the typed firm, names,
                // email, address and city are escaped, so a < or & in them stays text.
                text2 = TextUtils.htmlEncode(text2);
                text3 = TextUtils.htmlEncode(text3);
                text4 = TextUtils.htmlEncode(text4);
                text6 = TextUtils.htmlEncode(text6);
                text10 = TextUtils.htmlEncode(text10);
                text11 = TextUtils.htmlEncode(text11);
                // The request opens with the fixed MREG type and with REGBY taken from the
                // session's member id. The firm name is escaped inline here, so "A&B Traders"
                // becomes "A&amp;B Traders".
                StringBuilder builder = StringBuilderUtil.newBuilder("<REQTYPE>MREG</REQTYPE><REGBY>",
                        (String) MemberSession.memIDProp.getValue(memberSession, MemberSession.properties[15]), "</REGBY><FIRM>", TextUtils.htmlEncode(text), "</FIRM><FNAME>");
                // The literal pieces close one element and open the next, so moving a call would
                // misplace values between tags.
                CommonUtils.appendAll(builder, text2, "</FNAME><MNAME>", text3, "</MNAME><LNAME>");
                CommonUtils.appendAll(builder, text4, "</LNAME><MOBILE>", text5, "</MOBILE><EMAIL>");
                CommonUtils.appendAll(builder, text6, "</EMAIL><GROUPID>", selectedValue, "</GROUPID><PATTERNID>");
                CommonUtils.appendAll(builder, selectedValue2, "</PATTERNID><SCMID>", selectedValue3, "</SCMID><PANNO>");
                CommonUtils.appendAll(builder, text7, "</PANNO><AADHARNO>", text8, "</AADHARNO><STID>");
                CommonUtils.appendAll(builder, selectedValue4, "</STID><PC>", text9, "</PC><ADDRESS>");
                CommonUtils.appendAll(builder, text10, "</ADDRESS><CTNM>", text11, "</CTNM><DOB>");
                // The date of birth closes the variable part, and REFMOBILE and MTYPE are always
                // sent as empty elements.
                String request = ActivityLauncher.appendAndBuild(builder, text12, "</DOB><REFMOBILE></REFMOBILE><MTYPE></MTYPE>");
                // The request text goes out under the MemberRegistration name as a SERVICE call,
                // with this activity as the context.
                RequestSender.send((RequestSender) registrationActivity.viewModel.getValue(), registrationActivity, request, "MemberRegistration", ServiceType.SERVICE,
                        false, 48);
                return Unit.INSTANCE;
            }
        }
    }
}
