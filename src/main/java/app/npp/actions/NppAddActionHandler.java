/*
 * Handles the add-beneficiary screen's button clicks and its view-model state updates through one
 * Function1, choosing the behaviour by the action id fixed at construction. Ids 0 to 3 expect the
 * clicked View: refreshing the bank list, opening an account search dialog, and validating the
 * form before confirming an add or a verify. Any other id expects a UiState and drives the
 * progress dialog, error dialogs and the parsing of the server's MRRESP reply. The activity's
 * currentStep, which case 0 sets before sending its request, is what the state branch later reads
 * to decide how a successful reply is interpreted, so it must be assigned before a reply arrives.
 */
package app.npp.actions;

import app.callbacks2.ActionDispatcher;
import app.callbacks2.BillParserTask;
import app.callbacks3.DialogDismissListener;
import app.callbacks2.SearchTextWatcher;
import app.common.CommonUtils;
import app.adapter.ReportListAdapter;
import kotlin.jvm.functions.Function1;
import app.data.ProgressDialogHelper;
import app.listeners.ClickDispatcher;
import app.menu.ActionType;
import app.model2.UiState;
import remittance.model.BankInfo;
import remittance.model.BeneficiaryModel;
import app.npp.otp.OtpRequestAction;
import app.report.DialogHelper;
import app.sms.RequestSender;
import app.soap.ServiceType;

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
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.nppDMR.activities.NPPAddActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import text.StringBuilderUtil;

import launcher.ActivityLauncher;

public final class NppAddActionHandler implements Function1 {

	/**
	 * Selects the branch in invoke: 0 to 3 cast the argument to View, every other value casts it
	 * to UiState, so the id must match the kind of callback the handler is registered as.
	 */
	public final int actionId;
	public final NPPAddActivity activity;

	public NppAddActionHandler(NPPAddActivity nPPAddActivity, int i) {
		this.actionId = i;
		this.activity = nPPAddActivity;
	}

	/**
	 * Returns Unit from every branch; any exception thrown inside, including checked JSON ones,
	 * goes through sneakyThrow and leaves invoke unchanged.
	 */
	@Override
	public final Object invoke(Object obj) {
		try {
			int i = this.actionId;
			NPPAddActivity nPPAddActivity = this.activity;
			Unit unit = Unit.INSTANCE;
			switch (i) {
				case 0:
					View it = (View) obj;
					int i2 = NPPAddActivity.DEFAULT_REQUEST_CODE;
					Intrinsics.checkNotNullParameter(it, "it");
					// Marking the fetch as user-initiated lets the bank-list branch show its
					// "updated" message once, and currentStep must be set before the request
					// because the response branch switches on it.
					nPPAddActivity.bankListFetched = true;
					nPPAddActivity.currentStep = ActionType.BANK;

					RequestSender.send(nPPAddActivity.getViewModel(), nPPAddActivity, "<REQTYPE>NGBL</REQTYPE>", "NPP_GetBankList", ServiceType.DMR, false, 48);
					return unit;
				case 1:
					View it2 = (View) obj;
					int i3 = NPPAddActivity.DEFAULT_REQUEST_CODE;
					Intrinsics.checkNotNullParameter(it2, "it");
					// Failures while building the dialog, such as a missing view failing
					// checkNotNull, are shown as a short toast instead of propagating.
					try {
						Dialog dialog = new Dialog(nPPAddActivity);
						dialog.setContentView(R.layout.dialog_npp_search);
						dialog.setCancelable(false);
						dialog.setCanceledOnTouchOutside(false);
						View findViewById = dialog.findViewById(R.id.btnSearch);
						Intrinsics.checkNotNull(findViewById);
						Button button = (Button) findViewById;
						View findViewById2 = dialog.findViewById(R.id.btnCancel);
						Intrinsics.checkNotNull(findViewById2);
						Button button2 = (Button) findViewById2;
						View findViewById3 = dialog.findViewById(R.id.etAcNo);
						Intrinsics.checkNotNull(findViewById3);
						SmartInputField smartInputField = (SmartInputField) findViewById3;
						// Cancel only dismisses; Search hands the dialog, the activity and the
						// account field to ActionDispatcher, which decides what happens next.
						button2.setOnClickListener(new ClickDispatcher(4, new DialogDismissListener(dialog, 6)));
						button.setOnClickListener(new ClickDispatcher(4, new ActionDispatcher(dialog, nPPAddActivity, smartInputField, 8)));

						// Gives a transparent background with full width and wrapped height (-1
						// and -2 are MATCH_PARENT and WRAP_CONTENT); skipped when the dialog has
						// no window.
						Window window = dialog.getWindow();
						if (window != null) {
							window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
							window.setLayout(-1, -2);
						}
						View findViewById4 = dialog.findViewById(android.R.id.content);
						Intrinsics.checkNotNull(findViewById4);
						findViewById4.startAnimation(AnimationUtils.loadAnimation(nPPAddActivity, R.anim.dialog_scale));
						dialog.show();
					} catch (Exception e) {
						Toast.makeText(nPPAddActivity, String.valueOf(e.getMessage()), 0).show();
					}
					return unit;
				case 2:
					View it3 = (View) obj;
					int i4 = NPPAddActivity.DEFAULT_REQUEST_CODE;
					Intrinsics.checkNotNullParameter(it3, "it");
					// The && chain stops at the first failing check, so later fields are not
					// validated and no confirmation appears; the name field is required here but
					// not in the verify branch.
					if (nPPAddActivity.getBinding().bankSpinner.getValidatedValue() != null && nPPAddActivity.getBinding().accountNumberField.validate(true) && nPPAddActivity.getBinding().ifscField.validate(true) && nPPAddActivity.getBinding().nameField.validate(true) && nPPAddActivity.getBinding().otherField.validate(true)) {
						String selectedItem = nPPAddActivity.getBinding().bankSpinner.getSelectedItem();
						String text = nPPAddActivity.getBinding().accountNumberField.getText();
						String text2 = nPPAddActivity.getBinding().ifscField.getText();
						String text3 = nPPAddActivity.getBinding().nameField.getText();
						DialogHelper.showConfirmDialog(nPPAddActivity, StringBuilderUtil.startBuilder("Beneficiary details as below:\n\nBank Name : ", selectedItem, "\nAccount No. : ", text, "\nIFSC : ").append(text2).append("\nName : ").append(text3).append("\n\nAre you sure, you want to add new beneficiary?").toString().toString(), true, new NppAddActivityAction(nPPAddActivity, 2));
					}
					return unit;
				case 3:
					View it4 = (View) obj;
					int i5 = NPPAddActivity.DEFAULT_REQUEST_CODE;
					Intrinsics.checkNotNullParameter(it4, "it");
					// A position outside the items list, such as -1, skips the verified check and
					// falls through to the field validation below.
					int selectedPosition = nPPAddActivity.getBinding().bankSpinner.getSelectedPosition();
					if (selectedPosition >= 0 && selectedPosition < nPPAddActivity.items.size() && !((BankInfo) nPPAddActivity.items.get(selectedPosition)).verified) {
						DialogHelper.showMessageDialog(3, nPPAddActivity, "Bank Disable!", "Verification is disabled for this bank, please contact admin");
					} else {
						if (nPPAddActivity.getBinding().bankSpinner.getValidatedValue() != null && nPPAddActivity.getBinding().accountNumberField.validate(true) && nPPAddActivity.getBinding().ifscField.validate(true) && nPPAddActivity.getBinding().otherField.validate(true)) {
							String selectedItem2 = nPPAddActivity.getBinding().bankSpinner.getSelectedItem();
							String text4 = nPPAddActivity.getBinding().accountNumberField.getText();
							String text5 = nPPAddActivity.getBinding().ifscField.getText();
							DialogHelper.showConfirmDialog(nPPAddActivity, ActivityLauncher.appendAndBuild(StringBuilderUtil.startBuilder("Beneficiary details as below:\n\nBank Name : ", selectedItem2, "\nAccount No. : ", text4, "\nIFSC : "), text5, "\n\nAre you sure, you want to verify beneficiary account?"), true, new NppAddActivityAction(nPPAddActivity, 1));
						}
					}
					return unit;
				default:
					UiState uiState = (UiState) obj;
					int i6 = NPPAddActivity.DEFAULT_REQUEST_CODE;
					// Loading shows the shared progress dialog; any other state dismisses and
					// clears it, swallowing dismissal errors so the error and data below are still
					// handled.
					if (uiState.isLoading) {
						ProgressDialogHelper.showProgress(nPPAddActivity);
					} else {
						try {
							Dialog dialog2 = ProgressDialogHelper.progressDialog;
							if (dialog2 != null && dialog2.isShowing()) {
								dialog2.dismiss();
							}
							ProgressDialogHelper.progressDialog = null;
						} catch (Exception e2) {
							e2.printStackTrace();
						}
					}
					// Error and data are checked independently, so a state carrying both shows the
					// error dialog and still processes the data.
					String str = uiState.error;
					if (!(str == null)) {
						Log.e("TAG", "Error: " + str);
						DialogHelper.showMessageDialog(2, nPPAddActivity, "Error!", str);
					}
					JSONObject jSONObject = uiState.data;
					if (!(jSONObject == null)) {
						// getJSONObject and getString throw JSONException when MRRESP or STCODE is
						// missing, and sneakyThrow rethrows it from invoke.
						JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
						// Only STCODE "0" counts as success; any other code shows STMSG in an
						// error dialog.
						if (jSONObject2.getString("STCODE").equals("0")) {
							ActionType actionType = nPPAddActivity.currentStep;
							// Reading currentStep before any request has set it throws, naming the
							// property apiCallType.
							if (actionType == null) {
								Intrinsics.throwUninitializedPropertyAccessException("apiCallType");
								throw null;
							}
							// The branch is chosen by the enum ordinal, so reordering ActionType
							// constants changes which branch handles a reply.
							switch (actionType.ordinal()) {
								case 6:
									JSONArray jsonArray = CommonUtils.getJsonArray(jSONObject2, "STMSG", "get(...)");
									ArrayList arrayList = new ArrayList();
									ArrayList arrayList2 = new ArrayList();
									// items is cleared before parsing so it stays index-aligned
									// with the spinner options built below; the verify click reads
									// the verified flag by spinner position and depends on this
									// alignment.
									nPPAddActivity.items.clear();

									int length2 = jsonArray.length();
									for (int i7 = 0; i7 < length2; i7++) {
										JSONObject jSONObject5 = jsonArray.getJSONObject(i7);
										Intrinsics.checkNotNullExpressionValue(jSONObject5, "getJSONObject(...)");
										// An empty object stops parsing with a warning; banks
										// parsed before it are still kept and shown in the
										// spinner.
										if (jSONObject5.length() == 0) {
											DialogHelper.showMessageDialog(2, nPPAddActivity, "Success!", "App : Unknown Response");
											break;
										}
										String optString2 = jSONObject5.optString("BANKID", "");
										String optString3 = jSONObject5.optString("BANKNAME", "");
										String optString4 = jSONObject5.optString("MASTERIFSC", "");
										int optInt = jSONObject5.optInt("ACCVERIFY", 0);
										// ACCVERIFY 1 marks the bank as allowing verification; a
										// missing key defaults to 0, which the verify click treats
										// as disabled.
										boolean z = optInt == 1;
										arrayList.add(optString3);
										arrayList2.add(optString2);
										Intrinsics.checkNotNull(optString2);
										Intrinsics.checkNotNull(optString3);
										Intrinsics.checkNotNull(optString4);
										BankInfo nppBank = new BankInfo(optString2, optString3, optString4, z);
										nPPAddActivity.items.add(nppBank);
									}
									// The success message appears only after a user refresh and
									// only when at least one bank was parsed; an empty list leaves
									// the flag set for the next reply.
									if (nPPAddActivity.bankListFetched) {
										if (!arrayList2.isEmpty() || !arrayList.isEmpty()) {
											nPPAddActivity.bankListFetched = false;
											DialogHelper.showMessageDialog(1, nPPAddActivity, "Success!", "Bank Details Updated Successfully");
										}
									}

									CommonSpinnerView.setOptionsWithDefaults(nPPAddActivity.getBinding().bankSpinner, arrayList, arrayList2, 4);
									break;
								case 8:
									// OTPREQ 1 opens the OTP dialog carrying the RNO value; any
									// other value, or no OTPREQ key at all, reports success
									// directly, with follow-up action 3 or 4 respectively.
									if (jSONObject2.has("OTPREQ")) {
										int optInt2 = jSONObject2.optInt("OTPREQ", 0);
										String optString5 = jSONObject2.optString("RNO");
										if (optInt2 == 1) {
											nPPAddActivity.showDefaultOtpDialog(new OtpRequestAction(28, nPPAddActivity, optString5));
										} else {
											DialogHelper.showActionDialog(nPPAddActivity, 1, "Success!", "Beneficiary Added Successfully", false, new NppAddActivityAction(nPPAddActivity, 3));
										}
									} else {
										DialogHelper.showActionDialog(nPPAddActivity, 1, "Success!", "Beneficiary Added Successfully", false, new NppAddActivityAction(nPPAddActivity, 4));
									}
									break;
								case 11:
									String stMsg = jSONObject2.optString("STMSG");
									Intrinsics.checkNotNullExpressionValue(stMsg, "optString(...)");
									DialogHelper.showActionDialog(nPPAddActivity, 1, "Success!", stMsg, false, new NppAddPrefillAction(jSONObject2, nPPAddActivity));
									break;
								case 12:
									String str2 = jSONObject2.optString("STMSG", "Resend OTP Successfully Send");
									Intrinsics.checkNotNullExpressionValue(str2, "optString(...)");
									DialogHelper.showMessageDialog(1, nPPAddActivity, "Success!", str2);
									break;
								case 32:
									String optString6 = jSONObject2.optString("STMSG", "Beneficiary Verified Successful");
									String optString7 = jSONObject2.optString("RNM", "N/A");
									// STMSG and RNM fall back to fixed texts when absent, so the
									// dialog always has a message and a verified name.
									DialogHelper.showActionDialog(nPPAddActivity, 1, "Success!", CommonUtils.concat3(optString6, "\nVerified Name : ", optString7), false, new NppAddPrefillAction(nPPAddActivity, jSONObject2));
									break;
								case 33:
									JSONArray jsonArray2 = CommonUtils.getJsonArray(jSONObject2, "STMSG", "get(...)");
									ArrayList arrayList3 = new ArrayList();
									int length3 = jsonArray2.length();
									// Uses the same empty-object rule as the bank list: parsing
									// stops and only the earlier entries are listed.
									for (int i8 = 0; i8 < length3; i8++) {
										JSONObject jSONObject3 = jsonArray2.getJSONObject(i8);
										Intrinsics.checkNotNullExpressionValue(jSONObject3, "getJSONObject(...)");
										if (jSONObject3.length() == 0) {
											DialogHelper.showMessageDialog(2, nPPAddActivity, "Success!", "App : Unknown Response");
											break;
										}

										String optString8 = jSONObject3.optString("BN", "");
										String optString9 = jSONObject3.optString("BKN", "");
										String optString10 = jSONObject3.optString("IFS", "");
										String optString11 = jSONObject3.optString("ACN", "");
										jSONObject3.optString("LTD", "");
										int optInt3 = jSONObject3.optInt("ASTATUS", 0);
										boolean z2 = optInt3 == 1;
										Intrinsics.checkNotNull(optString8);
										Intrinsics.checkNotNull(optString9);
										Intrinsics.checkNotNull(optString10);
										Intrinsics.checkNotNull(optString11);

										// Only the BN, BKN, IFS and ACN values and the ASTATUS
										// flag are filled; the remaining constructor fields get
										// empty strings.
										BeneficiaryModel nppBeneficiary = new BeneficiaryModel("", "", optString8, "", "", optString9, optString10, optString11, z2);
										arrayList3.add(nppBeneficiary);
									}
									try {
										Dialog dialog3 = new Dialog(nPPAddActivity);
										dialog3.setContentView(R.layout.dialog_dmrcmn_search_list);
										Window window2 = dialog3.getWindow();
										if (window2 != null) {
											window2.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
											window2.setLayout(-1, -2);
										}
										View findViewById5 = dialog3.findViewById(android.R.id.content);
										Intrinsics.checkNotNull(findViewById5);
										findViewById5.startAnimation(AnimationUtils.loadAnimation(nPPAddActivity, R.anim.dialog_scale));
										View findViewById6 = dialog3.findViewById(R.id.rvList);
										Intrinsics.checkNotNull(findViewById6);
										RecyclerView recyclerView = (RecyclerView) findViewById6;
										View findViewById7 = dialog3.findViewById(R.id.etSearch);
										Intrinsics.checkNotNull(findViewById7);
										SmartInputField smartInputField5 = (SmartInputField) findViewById7;
										View findViewById8 = dialog3.findViewById(R.id.btnClose);
										Intrinsics.checkNotNull(findViewById8);
										Button button3 = (Button) findViewById8;
										// Row selection is routed to BillParserTask together with
										// the activity and this dialog.
										BillParserTask listItemCallback = new BillParserTask(25, nPPAddActivity, dialog3);
										ReportListAdapter reportListAdapter = new ReportListAdapter(nPPAddActivity, arrayList3, listItemCallback, 10);
										recyclerView.setHasFixedSize(false);
										recyclerView.setLayoutManager(new LinearLayoutManager(nPPAddActivity, 1, false));
										recyclerView.setAdapter(reportListAdapter);
										button3.setOnClickListener(new ClickDispatcher(4, new DialogDismissListener(dialog3, 7)));
										// The search field filters the same list instance the
										// adapter displays.
										smartInputField5.addTextWatcher(new SearchTextWatcher(6, arrayList3, reportListAdapter));
										dialog3.show();
									} catch (Exception e3) {
										Toast.makeText(nPPAddActivity, String.valueOf(e3.getMessage()), 0).show();
									}
									break;
								case 34:
									DialogHelper.showActionDialog(nPPAddActivity, 1, "Success!", "Beneficiary Added Successfully", false, new NppAddActivityAction(nPPAddActivity, 0));
									break;
								// Any other step that reaches a success reply is reported as an
								// unknown call type.
								default:
									DialogHelper.showMessageDialog(2, nPPAddActivity, "Error!", "Unknow Call Type");
							}
						} else {
							String string = jSONObject2.getString("STMSG");
							Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
							DialogHelper.showMessageDialog(2, nPPAddActivity, "Error!", string);
						}
					}
					return unit;
			}
		} catch (Throwable thrown) {
			// Rethrows the original Throwable unchanged, so callers see the real JSONException
			// rather than a wrapper.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions (e.g. JSONException) without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so the throw compiles without a throws clause;
		// the RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}
}
