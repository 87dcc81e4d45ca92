/*
 * Zero-argument callback that runs one NPPAddActivity step chosen by kind. Kind 1 asks the
 * activity for an OTP, kind 2 builds the add-beneficiary request from the form and sends it, and
 * kinds 0, 3 and any other value close the screen through completeAndFinish. The request is a
 * tagged string assembled piece by piece, with the activity's view model passed to RequestSender.
 */
package app.npp.actions;

import app.common.CommonUtils;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.menu.ActionType;
import app.menu.BiometricConfig;
import kotlin.jvm.internal.Intrinsics;
import app.soap.ServiceType;
import app.sms.RequestSender;
import text.StringBuilderUtil;
import format.DigitCounter;
import com.galvilix.nppDMR.activities.NPPAddActivity;

public final class NppAddActivityAction implements Function0 {
  /**
   * Chooses the branch in invoke; 0, 3 and any unlisted value all end in completeAndFinish.
   */
  public final int kind;
  public final NPPAddActivity activity;

  public NppAddActivityAction(NPPAddActivity serializable, int i) {
    this.kind = i;
    this.activity = serializable;
  }

  @Override
  public final Object invoke() {
    int i = this.kind;
    NPPAddActivity activity = this.activity;
    Unit unit = Unit.INSTANCE;
    switch (i) {
      case 0:
        int i2 = NPPAddActivity.DEFAULT_REQUEST_CODE;
        activity.completeAndFinish();
        return unit;
      case 1:
        int i3 = NPPAddActivity.DEFAULT_REQUEST_CODE;
        activity.requestOtp();
        return unit;
      case 2:
        int i4 = NPPAddActivity.DEFAULT_REQUEST_CODE;
        NPPAddActivity nPPAddActivity = this.activity;
        String text = nPPAddActivity.getBinding().recipientMobileInput.getText();
        Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
        String selectedValue = nPPAddActivity.getBinding().bankSelector.getSelectedValue();
        String text2 = nPPAddActivity.getBinding().recipientNameInput.getText();
        Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
        String text3 = nPPAddActivity.getBinding().accountNumberInput.getText();
        Intrinsics.checkNotNullExpressionValue(text3, "getText(...)");
        String text4 = nPPAddActivity.getBinding().ifscInput.getText();
        Intrinsics.checkNotNullExpressionValue(text4, "getText(...)");
        // Throws NullPointerException when no bank is selected, before any state is changed or
        // anything is sent.
        Intrinsics.checkNotNullParameter(selectedValue, "bankID");
        // The step is set before sending, so the activity's currentStep already reads SUBMIT by
        // the time the request goes out.
        nPPAddActivity.currentStep = ActionType.SUBMIT;
        String str = nPPAddActivity.mobileNumber;
        String str2 = nPPAddActivity.bankId;
        Intrinsics.checkNotNullParameter(str, "mobNo");
        Intrinsics.checkNotNullParameter(str2, "bankGateway");
        String str3 = BiometricConfig.statusText;
        String str4 = BiometricConfig.errorText;
        String str5 = BiometricConfig.infoText;
        // Tags follow in a fixed order: REQTYPE NAB, gateway bank, selected bank, customer mobile,
        // recipient mobile, name, account, IFSC, then the three BiometricConfig values as LT, LG
        // and GAC; field text goes in as typed, with no encoding.
        StringBuilder g2 = StringBuilderUtil.startBuilder("<REQTYPE>NAB</REQTYPE><BNKPP>", str2, "</BNKPP><BKID>", selectedValue, "</BKID><CM>");
        CommonUtils.appendAll(g2, str, "</CM><RMNO>", text, "</RMNO><RNM>");
        CommonUtils.appendAll(g2, text2, "</RNM><ACNO>", text3, "</ACNO><IFSC>");
        CommonUtils.appendAll(g2, text4, "</IFSC><LT>", str3, "</LT><LG>");
        // Passes the view model, the activity as context, the built string, the service name and
        // ServiceType.DMR; the final two arguments go to RequestSender as given.
        RequestSender.send(nPPAddActivity.getViewModel(), nPPAddActivity, DigitCounter.appendAndBuild(g2, str4, "</LG><GAC>", str5, "</GAC>"), "NPP_AddBeneficiary", ServiceType.DMR, false, 48);
        return unit;
      case 3:
        int i5 = NPPAddActivity.DEFAULT_REQUEST_CODE;
        activity.completeAndFinish();
        return unit;
      default:
        int i6 = NPPAddActivity.DEFAULT_REQUEST_CODE;
        activity.completeAndFinish();
        return unit;
    }
  }
}
