/*
 * Handles the add-beneficiary screen's callbacks, with the branch chosen by an action code fixed
 * at construction. Code 0 observes each UiState from the request pipeline, and every other code
 * reacts to a view click. The bank-list click, and the add request built by BeneficiaryActions,
 * set the activity's currentStep before sending. When a reply arrives, code 0 reads that same
 * currentStep to decide how to interpret it, so a step must be recorded before each send. Replies
 * carry an MRRESP object: STCODE "0" is success, and anything else shows STMSG as an error. The
 * bank-list reply fills activity.beneficiaries, and the verify click later reads it by spinner
 * position.
 */
package app.beneficiary;

import app.callbacks2.BillParserTask;
import app.callbacks3.DialogDismissListener;
import app.callbacks2.ActionDispatcher;
import app.callbacks2.SearchTextWatcher;
import app.callbacks2.TaskFunction0;

import app.adapter.ReportListAdapter;
import app.common.CommonUtils;
import app.data.ProgressDialogHelper;
import app.listeners.ClickDispatcher;
import app.menu.ActionType;
import app.model2.UiState;
import app.report.DialogHelper;
import app.sms.RequestSender;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.R;
import com.galvilix.commonDMR.activities.DMRCMNAddActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import format.DigitCounter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import launcher.ActivityLauncher;
import remittance.model.BankInfo;
import remittance.model.BeneficiaryModel;
import app.soap.ServiceType;
import text.StringBuilderUtil;
import support.OtpRequestTask;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The argument's type depends on the action: a UiState for code 0 and the clicked View for every
 * other code. An argument of the wrong type fails its cast with ClassCastException.
 */
public final class ResponseHandler implements Function1 {

   public final int action;
   public final DMRCMNAddActivity activity;

   public ResponseHandler(DMRCMNAddActivity activity, int action) {this.action = action;this.activity = activity;}

   @Override
   public final Object invoke(Object o) {
      // The try covers the whole body, so a missing MRRESP, STCODE or STMSG key reaches the
      // observer's caller as the original JSONException.
      try {
         DMRCMNAddActivity activity = this.activity;
         Unit unit = Unit.INSTANCE;
         switch (this.action) {
            case 0:
               {
                  UiState state = (UiState) o;
                  int noRequest = DMRCMNAddActivity.NO_REQUEST;
                  // A loading state shows the shared progress dialog. Any other state dismisses it
                  // and clears the static reference, so a later showProgress starts fresh.
                  // Failures while dismissing are only printed.
                  if (state.isLoading) {
                     ProgressDialogHelper.showProgress(activity);
                  } else {
                     try {
                        Dialog progressDialog = ProgressDialogHelper.progressDialog;
                        if (progressDialog != null && progressDialog.isShowing()) {
                           progressDialog.dismiss();
                        }
                        ProgressDialogHelper.progressDialog = null;
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
                  }

                  // Error and data are checked independently, so a state carrying both shows the
                  // alert and still processes the data.
                  String error = state.error;
                  if (error != null) {
                     Log.e("TAG", "Error: ".concat(error));
                     DialogHelper.showAlert(2, activity, "Error!", error);
                  }

                  JSONObject data = state.data;
                  if (data != null) {
                     // getJSONObject and getString throw when MRRESP or STCODE is absent. The
                     // optString reads further on fall back to defaults instead.
                     JSONObject response = data.getJSONObject("MRRESP");
                     if (response.getString("STCODE").equals("0")) {
                        ActionType step = activity.currentStep;
                        // A reply that arrives before any step was set throws, and the exception
                        // is reported under the name apiCallType.
                        if (step == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
                           throw null;
                        }
                        int ordinal = step.ordinal();
                        // Ordinal 6 is handled as the bank-list reply. STMSG holds an array of
                        // bank objects, and their names, ids and BankInfo entries are all
                        // collected in array order.
                        if (ordinal == 6) {
                           JSONArray banks = CommonUtils.getJsonArray(response, "STMSG", "get(...)");
                           ArrayList bankNames = new ArrayList<>();
                           ArrayList bankIds = new ArrayList<>();
                           int length = banks.length();
                           activity.beneficiaries.clear();

                           for (int i = 0; i < length; i++) {
                              JSONObject bank = banks.getJSONObject(i);
                              Intrinsics.checkNotNullExpressionValue(bank, "getJSONObject(...)");
                              // An empty object stops parsing and shows an alert, but entries read
                              // before it remain. For example, [A, B, {}, D] leaves a spinner with
                              // A and B.
                              if (bank.length() == 0) {
                                 DialogHelper.showAlert(2, activity, "Success!", "App : Unknown Response");
                                 break;
                              }

                              String bankId = bank.optString("BANKID", "");
                              String bankName = bank.optString("BANKNAME", "");
                              String masterIfsc = bank.optString("MASTERIFSC", "");
                              // ACCVERIFY 1 marks the bank as allowing verification. A missing
                              // key, or any other number, gives false, which the verify click
                              // treats as disabled.
                              boolean accountVerify = bank.optInt("ACCVERIFY", 0) == 1;
                              bankNames.add(bankName);
                              bankIds.add(bankId);
                              Intrinsics.checkNotNull(bankId);
                              Intrinsics.checkNotNull(bankName);
                              Intrinsics.checkNotNull(masterIfsc);
                              BankInfo info = new BankInfo(bankId, bankName, masterIfsc, accountVerify);
                              // Entries are appended to bankList, so repeated loads add to it
                              // unless it is cleared first, as above; positions match the spinner only if
                              // it starts empty.
                              activity.beneficiaries.add(info);
                           }

                           // bankListLoaded is set only by the refresh click. So the success alert
                           // appears once, after a refresh that returned at least one bank, and
                           // the flag is then cleared. A load with the flag false updates the
                           // spinner silently.
                           if (activity.bankListLoaded && (!bankIds.isEmpty() || !bankNames.isEmpty())) {
                              activity.bankListLoaded = false;
                              DialogHelper.showAlert(1, activity, "Success!", "Bank Details Updated Successfully");
                           }
                           // Names are the visible items and ids are the values later returned by
                           // getSelectedValue; both lists keep the array's order.
                           CommonSpinnerView.setItems(activity.getBinding().bankSpinner, bankNames, bankIds, 4);
                           return unit;
                        }

                        // The remaining ordinals work as follows: 8 and 11 decide on OTP, 12
                        // confirms an OTP resend, 32 to 34 are the verify, list and add replies,
                        // and any other ordinal shows an error.
                        if (ordinal != 8) {
                           if (ordinal != 11) {
                              if (ordinal != 12) {
                                 switch (ordinal) {
                                    case 32:
                                       // The message is STMSG, or a default when it is absent,
                                       // then the verified name or N/A. For example, STMSG "OK"
                                       // and RNM "X" give "OK\nVerified Name : X".
                                       DialogHelper.showAlertWithAction(activity, 1, "Success!",
                                               CommonUtils.concat3(response.optString("STMSG", "Beneficiary Verified Successful"),
                                               "\nVerified Name : ", response.optString("RNM", "N/A")), false,
                                               new TaskFunction0(10, activity, response));
                                       break;
                                    case 33:
                                       {
                                          // Ordinal 33 lists saved beneficiaries. Each STMSG entry
                                          // maps BN, BKN, IFS and ACN into a BeneficiaryModel,
                                          // with ASTATUS 1 meaning active and the model's other
                                          // text fields left empty.
                                          JSONArray entries = CommonUtils.getJsonArray(response, "STMSG", "get(...)");
                                          ArrayList beneficiaries = new ArrayList<>();
                                          int length = entries.length();

                                          for (int i = 0; i < length; i++) {
                                             JSONObject entry = entries.getJSONObject(i);
                                             Intrinsics.checkNotNullExpressionValue(entry, "getJSONObject(...)");
                                             if (entry.length() == 0) {
                                                DialogHelper.showAlert(2, activity, "Success!", "App : Unknown Response");
                                                break;
                                             }

                                             String beneficiaryName = entry.optString("BN", "");
                                             String bankName = entry.optString("BKN", "");
                                             String ifsc = entry.optString("IFS", "");
                                             String accountNo = entry.optString("ACN", "");
                                             entry.optString("LTD", "");
                                             boolean active = entry.optInt("ASTATUS", 0) == 1;
                                             Intrinsics.checkNotNull(beneficiaryName);
                                             Intrinsics.checkNotNull(bankName);
                                             Intrinsics.checkNotNull(ifsc);
                                             Intrinsics.checkNotNull(accountNo);
                                             beneficiaries.add(new BeneficiaryModel("", "", beneficiaryName, "", "", bankName, ifsc, accountNo, active));
                                          }

                                          try {
                                             // A new dialog is built for each reply, with a
                                             // transparent background. -1 and -2 are MATCH_PARENT
                                             // width and WRAP_CONTENT height.
                                             Dialog dialog = new Dialog(activity);
                                             dialog.setContentView(R.layout.dialog_dmrcmn_search_list);
                                             Window window = dialog.getWindow();
                                             if (window != null) {
                                                window.setBackgroundDrawable(new ColorDrawable(0));
                                                window.setLayout(-1, -2);
                                             }

                                             View content = dialog.findViewById(android.R.id.content);
                                             Intrinsics.checkNotNull(content);
                                             // If the layout lacks one of these ids, findViewById
                                             // returns null and the checkNotNull throws. The catch
                                             // below then shows the message as a short toast.
                                             content.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.dialog_scale));
                                             View listView = dialog.findViewById(R.id.rvList);
                                             Intrinsics.checkNotNull(listView);
                                             RecyclerView recyclerView = (RecyclerView) listView;
                                             View searchView = dialog.findViewById(R.id.etSearch);
                                             Intrinsics.checkNotNull(searchView);
                                             SmartInputField searchField = (SmartInputField) searchView;
                                             View closeView = dialog.findViewById(R.id.btnClose);
                                             Intrinsics.checkNotNull(closeView);
                                             Button closeButton = (Button) closeView;
                                             BillParserTask onSelect = new BillParserTask(15, activity, dialog);
                                             // The adapter and the search text watcher are given
                                             // the same full beneficiaries list. The selection
                                             // handler receives the dialog as well as the
                                             // activity.
                                             ReportListAdapter adapter = new ReportListAdapter(activity, beneficiaries, onSelect, 5);
                                             recyclerView.setHasFixedSize(false);
                                             // Orientation 1 is vertical, and the list is not
                                             // reversed.
                                             recyclerView.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                                             recyclerView.setAdapter(adapter);
                                             DialogDismissListener dismissListener = new DialogDismissListener(dialog, 1);
                                             closeButton.setOnClickListener(new ClickDispatcher(4, dismissListener));
                                             searchField.addTextWatcher(new SearchTextWatcher(1, beneficiaries, adapter));
                                             dialog.show();
                                          } catch (Exception e) {
                                             Toast.makeText(activity, String.valueOf(e.getMessage()), 0).show();
                                          }
                                          break;
                                       }
                                    case 34:
                                       // Acknowledging this alert runs BeneficiaryActions code 2,
                                       // which calls resetAndFinish.
                                       DialogHelper.showAlertWithAction(activity, 1, "Success!", "Beneficiary Added Successfully",
                                               false, new BeneficiaryActions(activity, 2));
                                       break;
                                    default:
                                       DialogHelper.showAlert(2, activity, "Error!", "Unknow Call Type");
                                       break;
                                 }
                              } else {
                                 // Ordinal 12 shows STMSG, or a default text, as a success
                                 // message.
                                 String message = response.optString("STMSG", "Resend OTP Successfully Send");
                                 Intrinsics.checkNotNullExpressionValue(message, "optString(...)");
                                 DialogHelper.showAlert(1, activity, "Success!", message);
                              }
                           } else {
                              // Ordinal 11: optString without a default gives "" when OTPREF is
                              // missing. OTPREQ 1 opens the OTP dialog with that reference.
                              // Otherwise verification goes ahead at once with the current form
                              // values, the same call BeneficiaryActions code 0 makes.
                              String otpReference = response.optString("OTPREF");
                              if (response.optInt("OTPREQ", 0) == 1) {
                                 activity.showDefaultOtpDialog(new OtpRequestTask(10, activity, otpReference));
                              } else {
                                 String bankId = activity.getBinding().bankSpinner.getSelectedValue();
                                 String name = activity.getBinding().nameField.getText();
                                 Intrinsics.checkNotNullExpressionValue(name, "getText(...)");
                                 String accountNo = activity.getBinding().accountField.getText();
                                 Intrinsics.checkNotNullExpressionValue(accountNo, "getText(...)");
                                 String ifsc = activity.getBinding().ifscField.getText();
                                 Intrinsics.checkNotNullExpressionValue(ifsc, "getText(...)");
                                 activity.verifyBeneficiary(bankId, name, accountNo, ifsc, "", "");
                              }
                           }
                        } else if (response.has("OTPREQ")) {
                           int otpRequired = response.optInt("OTPREQ", 0);
                           String referenceNo = response.optString("RNO");
                           if (otpRequired == 1) {
                              activity.showDefaultOtpDialog(new OtpRequestTask(10, activity, referenceNo));
                           } else {
                              activity.resetAndFinish();
                           }
                        } else {
                           activity.resetAndFinish();
                        }
                     } else {
                        // On a non-zero STCODE, STMSG must be present or getString throws; its
                        // text is shown as the error.
                        String message = response.getString("STMSG");
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        DialogHelper.showAlert(2, activity, "Error!", message);
                     }
                  }
                  return unit;
               }
            case 1:
               {
                  View view = (View) o;
                  int noRequest = DMRCMNAddActivity.NO_REQUEST;
                  Intrinsics.checkNotNullParameter(view, "it");
                  // The flag lets the next bank-list reply show its success alert. The step is set
                  // before sending because the reply is interpreted by it.
                  activity.bankListLoaded = true;
                  activity.currentStep = ActionType.BANK;
                  // The bank-list request carries no fields besides its type.
                  RequestSender.send(activity.getViewModel(), activity, "<REQTYPE>DMRGBL</REQTYPE>", "DMRCMN_GetBankList",
                          ServiceType.APP, false, 48);
                  return unit;
               }
            case 2:
               {
                  View view = (View) o;
                  int noRequest = DMRCMNAddActivity.NO_REQUEST;
                  Intrinsics.checkNotNullParameter(view, "it");
                  try {
                     // Back presses and outside touches do not close this dialog, so only its
                     // button handlers can.
                     Dialog dialog = new Dialog(activity);
                     dialog.setContentView(R.layout.dialog_dmrcmn_search);
                     dialog.setCancelable(false);
                     dialog.setCanceledOnTouchOutside(false);
                     View searchView = dialog.findViewById(R.id.btnSearch);
                     Intrinsics.checkNotNull(searchView);
                     Button searchButton = (Button) searchView;
                     View cancelView = dialog.findViewById(R.id.btnCancel);
                     Intrinsics.checkNotNull(cancelView);
                     Button cancelButton = (Button) cancelView;
                     View accountView = dialog.findViewById(R.id.etAcNo);
                     Intrinsics.checkNotNull(accountView);
                     SmartInputField accountField = (SmartInputField) accountView;
                     DialogDismissListener dismissListener = new DialogDismissListener(dialog, 2);
                     cancelButton.setOnClickListener(new ClickDispatcher(4, dismissListener));
                     // The search handler receives the dialog, the activity and the account field,
                     // with code 5 passed as given.
                     ActionDispatcher searchAction = new ActionDispatcher(dialog, activity, accountField, 5);
                     searchButton.setOnClickListener(new ClickDispatcher(4, searchAction));
                     Window window = dialog.getWindow();
                     if (window != null) {
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        window.setLayout(-1, -2);
                     }
                     View content = dialog.findViewById(android.R.id.content);
                     Intrinsics.checkNotNull(content);
                     content.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.dialog_scale));
                     dialog.show();
                  } catch (Exception e) {
                     // Any failure while building the dialog becomes a short toast; String.valueOf
                     // turns a null message into "null".
                     Toast.makeText(activity, String.valueOf(e.getMessage()), 0).show();
                  }
                  return unit;
               }
            case 3:
               {
                  View view = (View) o;
                  int noRequest = DMRCMNAddActivity.NO_REQUEST;
                  Intrinsics.checkNotNullParameter(view, "it");
                  // The && conditions short-circuit, so fields are validated in this order: bank,
                  // account, IFSC, name, mobile. Once one fails, the later fields are not checked.
                  if (activity.getBinding().bankSpinner.getValidatedValue() != null && activity.getBinding().accountField.validate(true)
                          && activity.getBinding().ifscField.validate(true) && activity.getBinding().nameField.validate(true)
                          && activity.getBinding().mobileField.validate(true)) {
                     // The raw texts fill the confirmation summary. Confirming runs
                     // BeneficiaryActions code 1, which builds and sends the add request.
                     String bankName = activity.getBinding().bankSpinner.getSelectedItem();
                     String accountNo = activity.getBinding().accountField.getText();
                     String ifsc = activity.getBinding().ifscField.getText();
                     String name = activity.getBinding().nameField.getText();
                     DialogHelper.showConfirm(activity,
                             DigitCounter.completeWith(StringBuilderUtil.builderOf("Beneficiary details as below:\n\nBank Name : ", bankName,
                             "\nAccount No. : ", accountNo, "\nIFSC : "), ifsc, "\nName : ", name,
                             "\n\nAre you sure, you want to add new beneficiary?"), true, new BeneficiaryActions(activity, 1));
                  }
                  return unit;
               }
            default:
               {
                  View view = (View) o;
                  int noRequest = DMRCMNAddActivity.NO_REQUEST;
                  Intrinsics.checkNotNullParameter(view, "it");
                  // Reads bankList at the spinner position, which assumes the two stay aligned and
                  // a bank is selected; with none (-1), or no list yet, the validation below reports it.
                  int position = activity.getBinding().bankSpinner.getSelectedPosition();
                  // The bounds check skips the lookup when nothing is selected or the list is
                  // shorter than the position. For example, position 2 with two banks loaded falls
                  // through to validation. A bank whose verified flag is false blocks verification
                  // with an alert.
                  if (position >= 0 && position < activity.beneficiaries.size()
                          && !((BankInfo) activity.beneficiaries.get(position)).verified) {
                     DialogHelper.showAlert(3, activity, "Bank Disable!",
                             "Verification is disabled for this bank, please contact admin");
                  } else if (activity.getBinding().bankSpinner.getValidatedValue() != null && activity.getBinding().accountField.validate(true)
                          && activity.getBinding().ifscField.validate(true) && activity.getBinding().mobileField.validate(true)) {
                     String bankName = activity.getBinding().bankSpinner.getSelectedItem();
                     String accountNo = activity.getBinding().accountField.getText();
                     String ifsc = activity.getBinding().ifscField.getText();
                     DialogHelper.showConfirm(activity,
                             ActivityLauncher.completeWith(StringBuilderUtil.builderOf("Beneficiary details as below:\n\nBank Name : ", bankName,
                             "\nAccount No. : ", accountNo, "\nIFSC : "), ifsc,
                             "\n\nAre you sure, you want to verify beneficiary account?"), true,
                             new BeneficiaryActions(activity, 0));
                  }
                  return unit;
               }
         }
      } catch (Throwable throwable) {
         throw rethrow(throwable);
      }
   }

   // Rethrows checked exceptions (such as JSON parsing errors) without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, so the compiler sees no checked
      // exception. The erased cast never fails at run time, and no return value is ever produced.
      throw (T) thrown;
   }
}
