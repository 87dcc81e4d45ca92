/*
 * Runs the follow-up step for the add-beneficiary screen, chosen by an action code fixed at
 * construction. Code 0 starts account verification, code 1 builds and sends the add-beneficiary
 * request, and any other code closes the screen. ResponseHandler passes these objects to its
 * confirmation and alert dialogs. All values are read from the activity's form fields and its
 * mobileNo, sptp and bankGateway fields when invoke runs, not when the object is created.
 */
package app.beneficiary;

import android.text.TextUtils;

import app.common.CommonUtils;
import app.menu.ActionType;
import app.menu.BiometricConfig;
import app.sms.RequestSender;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import launcher.ActivityLauncher;
import app.soap.ServiceType;
import text.StringBuilderUtil;

import com.galvilix.commonDMR.activities.DMRCMNAddActivity;

public final class BeneficiaryActions implements Function0 {

   /**
    * Code 0 verifies, 1 adds, and any other value finishes the screen.
    */
   public final int action;
   public final DMRCMNAddActivity activity;

   public BeneficiaryActions(DMRCMNAddActivity activity, int action) {this.action = action;this.activity = activity;}

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch (this.action) {
         case 0:
            {
               DMRCMNAddActivity activity = this.activity;
               // Intrinsics.areEqual accepts null, so only sptp "2" goes through the OTP request.
               // Any other value, including null, verifies directly with bank id, name, account
               // and IFSC, plus two empty trailing arguments.
               if (Intrinsics.areEqual(activity.sptp, "2")) {
                  activity.requestOtp();
               } else {
                  String bankId = activity.getBinding().bankSpinner.getSelectedValue();
                  String name = activity.getBinding().nameField.getText();
                  // Each getText result must be non-null; a null throws here, with an exception
                  // naming getText.
                  Intrinsics.checkNotNullExpressionValue(name, "getText(...)");
                  String accountNo = activity.getBinding().accountField.getText();
                  Intrinsics.checkNotNullExpressionValue(accountNo, "getText(...)");
                  String ifsc = activity.getBinding().ifscField.getText();
                  Intrinsics.checkNotNullExpressionValue(ifsc, "getText(...)");
                  activity.verifyBeneficiary(bankId, name, accountNo, ifsc, "", "");
               }
               return unit;
            }
         case 1:
            {
               int noRequest = DMRCMNAddActivity.NO_REQUEST;
               DMRCMNAddActivity activity = this.activity;
               String bankId = activity.getBinding().bankSpinner.getSelectedValue();
               String mobileText = activity.getBinding().mobileField.getText();
               Intrinsics.checkNotNullExpressionValue(mobileText, "getText(...)");
               String name = activity.getBinding().nameField.getText();
               Intrinsics.checkNotNullExpressionValue(name, "getText(...)");
               String accountNo = activity.getBinding().accountField.getText();
               Intrinsics.checkNotNullExpressionValue(accountNo, "getText(...)");
               String ifsc = activity.getBinding().ifscField.getText();
               Intrinsics.checkNotNullExpressionValue(ifsc, "getText(...)");
               // bankId is checked only after it has been read, but before currentStep changes, so
               // a missing selection fails without touching the activity's state.
               Intrinsics.checkNotNullParameter(bankId, "bankID");
               // This is set before sending because the reply handler chooses how to read the
               // response from currentStep when the response arrives.
               activity.currentStep = ActionType.SUBMIT;
               String mobileNo = activity.mobileNo;
               String sptp = activity.sptp;
               String bankGateway = activity.bankGateway;
               Intrinsics.checkNotNullParameter(mobileNo, "mobNo");
               Intrinsics.checkNotNullParameter(sptp, "sptp");
               Intrinsics.checkNotNullParameter(bankGateway, "bankGateway");
               // These static texts are read at send time and fill the LT, LG and GAC tags, in
               // that order.
               String statusText = BiometricConfig.statusText;
               String errorText = BiometricConfig.errorText;
               String infoText = BiometricConfig.infoText;
               // The request is built as tagged fields in a fixed order; the inputs are appended
               // as typed, but the account, which no check keeps to digits, is escaped first.
               accountNo = TextUtils.htmlEncode(accountNo);
               StringBuilder builder = StringBuilderUtil.builderOf("<REQTYPE>DMRAB</REQTYPE><SPTP>", sptp, "</SPTP><BNKPP>", bankGateway,
                       "</BNKPP><BKID>");
               CommonUtils.appendAll(builder, bankId, "</BKID><CM>", mobileNo, "</CM><RMNO>");
               CommonUtils.appendAll(builder, mobileText, "</RMNO><RNM>", name, "</RNM><ACNO>");
               // BAV is always sent as 0.
               CommonUtils.appendAll(builder, accountNo, "</ACNO><IFSC>", ifsc, "</IFSC><BAV>0</BAV><LT>");
               CommonUtils.appendAll(builder, statusText, "</LT><LG>", errorText, "</LG><GAC>");
               // completeWith adds infoText and the closing GAC tag, and returns the finished
               // request string.
               String request = ActivityLauncher.completeWith(builder, infoText, "</GAC>");
               RequestSender.send(activity.getViewModel(), activity, request, "DMRCMN_AddBeneficiary", ServiceType.APP, false, 48);
               return unit;
            }
         default:
            {
               int noRequest = DMRCMNAddActivity.NO_REQUEST;
               // ResponseHandler uses this with code 2 after a successful add, so acknowledging
               // the success alert ends the screen.
               this.activity.resetAndFinish();
               return unit;
            }
      }
   }
}
