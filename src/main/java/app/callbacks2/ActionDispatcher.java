/*
 * Handles clicks and value callbacks for several screens from one Function1 class. caseIndex is
 * fixed at construction and picks the branch in invoke, and the three untyped refs carry whatever
 * that branch casts them to. Cases 0, 5 and 8 dismiss a dialog and then act. Case 1 validates a
 * profile form, copies it onto the activity and sends an XML request, and case 2 recomputes a bill
 * total when a fine value arrives. Cases 3, 4, 6, 7 and the default read the fields shown in a
 * list row and open a ReceiptDialogFragment for it.
 */
package app.callbacks2;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.common.StringAppender;
import app.adapter.RelativeItemHolder;
import app.adapter.RelativeRowHolder;
import app.adapter.ReportAdapter;
import app.adapter.ReportAdapter3;
import app.adapter.ReportListAdapter;
import app.menu.ActionType;
import app.menu.MemberSession;
import app.model2.TopupReqModel;
import app.model2.CmnReportModel;
import app.report.DialogHelper;
import app.sms.RequestSender;
import app.receipt.ReceiptConfig;
import app.receipt.ReceiptFieldCollector;
import binding.BillViews;
import app.soap.ServiceType;
import com.galvilix.R;
import com.galvilix.activity.ParentActivity;
import com.galvilix.activity.ProfileActivity;
import com.galvilix.activity.UtilityBillActivity;
import com.galvilix.commonDMR.activities.DMRCMNAddActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;
import com.galvilix.nppDMR.activities.NPPAddActivity;
import entities.UpiReportModel;
import remittance.model.TransactionReport;
import text.StringBuilderUtil;
import app.documents.DocumentType;
import tb.TextBuilder;
import app.report.ReceiptDialogFragment;
import app.data.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/* Click and result callbacks for several screens, selected by caseIndex. */
public final class ActionDispatcher implements kotlin.jvm.functions.Function1 {

    // 0: Dialog dialog, listener selected, DocumentType option
    // 1: profile form bindings, dialog, ProfileActivity activity
    // 2: JSONObject payload, BillViews bindings, UtilityBillActivity activity
    // 3: item holder, ReportAdapter adapter, TransactionModel transaction
    // 4: row holder, ReportListAdapter adapter, TopupReqModel report
    // 5: Dialog dialog, DMRCMNAddActivity activity, account number field
    // 6: ReportViewHolder holder, ReportAdapter3 adapter, TransactionReport transaction
    // 7: UpiReportHolder holder, ReportAdapter adapter, UpiReportModel row
    // 8: Dialog dialog, NPPAddActivity activity, account number field
    // other: NppReportHolder holder, ReportAdapter3 adapter, NppReport transaction
    public final int caseIndex;

    /**
     * Typed Object so one class can carry any branch's captures. Nothing is checked at
     * construction, so a ref whose type does not match the branch chosen by caseIndex fails with
     * ClassCastException only when invoke runs.
     */
    public final Object ref1;
    public final Object ref2;
    public final Object ref3;

    public ActionDispatcher(Object ref1, Object ref2, Object ref3, int caseIndex) {
        this.caseIndex = caseIndex;
        this.ref1 = ref1;
        this.ref2 = ref2;
        this.ref3 = ref3;
    }

    @Override
    public final Object invoke(Object arg0) {
        int index = caseIndex;
        // Used by cases 5 and 8 to set the activity's currentStep before their search request is
        // sent.
        ActionType fetch = ActionType.FETCH;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (index) {

            case 0:
            {
                Dialog dialog = (Dialog) ref1;
                kotlin.jvm.functions.Function1 selected = (kotlin.jvm.functions.Function1) ref2;
                DocumentType option = (DocumentType) ref3;
                View it = (View) arg0;

                int flag = ParentActivity.NO_FLAGS;
                // Throws if the clicked view is null, before the dialog is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The dialog is closed before the callback runs, so the callback sees it already
                // dismissed. The value passed is the DocumentType captured at construction, not
                // anything read from the view.
                dialog.dismiss();
                selected.invoke(option);

                return unit;
            }

            case 1:
            {
                // The binding's views are cast to SmartInputField and CommonSpinnerView, so a
                // binding holding other view types throws ClassCastException here.
                binding.ProfileEditViews bindings =
                        (binding.ProfileEditViews) ref1;
                // Declared as AppCompatDialog but cast to BottomSheetDialog, so ref2 must be a
                // bottom sheet dialog.
                androidx.appcompat.app.AppCompatDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) ref2;
                ProfileActivity activity = (ProfileActivity) ref3;
                View it = (View) arg0;

                int flag = ProfileActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                SmartInputField insFname = (SmartInputField) bindings.etFirstName;
                SmartInputField insPin = (SmartInputField) bindings.etPinCode;
                CommonSpinnerView csvState = (CommonSpinnerView) bindings.spState;
                SmartInputField insCityName = (SmartInputField) bindings.etCity;
                SmartInputField insAddress = (SmartInputField) bindings.etAddress;
                SmartInputField insPanNo = (SmartInputField) bindings.etPan;
                SmartInputField insAadharNo = (SmartInputField) bindings.etAadhaar;
                SmartInputField insLname = (SmartInputField) bindings.etLastName;
                // && short-circuits in the order first name, last name, Aadhaar, PAN, address,
                // city, state, pin, so validation stops at the first failure. The state spinner
                // counts as valid when getValidatedValue is non-null. If any check fails nothing
                // else runs: the dialog stays open and no request is sent.
                if (insFname.validate(true) && insLname.validate(true) && insAadharNo.validate(true)
                        && insPanNo.validate(true) && insAddress.validate(true) && insCityName.validate(true)
                        && csvState.getValidatedValue() != null && insPin.validate(true)) {
                    // Dismissed only after every field has passed.
                    dialog.dismiss();
                    // The activity fields receive the raw, unescaped text. The fields are read
                    // again below for the request, and only those copies are escaped.
                    String firstName = insFname.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(firstName, "getText(...)");
                    activity.firstName = firstName;
                    String lastName = insLname.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lastName, "getText(...)");
                    activity.lastName = lastName;
                    String aadharNo = insAadharNo.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(aadharNo, "getText(...)");
                    activity.aadharNo = aadharNo;
                    String panNo = insPanNo.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(panNo, "getText(...)");
                    activity.panNo = panNo;
                    String address = insAddress.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(address, "getText(...)");
                    activity.address = address;
                    String city = insCityName.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(city, "getText(...)");
                    activity.city = city;
                    // stateId takes getSelectedValue, while the check above used
                    // getValidatedValue.
                    activity.stateId = csvState.getSelectedValue();
                    String pinCode = insPin.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pinCode, "getText(...)");
                    activity.pinCode = pinCode;
                    String insFname1 = insFname.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(insFname1, "getText(...)");
                    String insLname1 = insLname.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(insLname1, "getText(...)");
                    String insAadharNo1 = insAadharNo.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(insAadharNo1, "getText(...)");
                    String insPanNo1 = insPanNo.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(insPanNo1, "getText(...)");
                    String insAddress1 = insAddress.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(insAddress1, "getText(...)");
                    String insCityName1 = insCityName.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(insCityName1, "getText(...)");
                    String validatedValue = csvState.getSelectedValue();
                    String insPin1 = insPin.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(insPin1, "getText(...)");
                    // A null selected state throws here, after the activity fields have already
                    // been assigned.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(validatedValue, "stateID");
                    activity.listType = ActionType.OTHER;
                    // The names, address and city are escaped, so a '<' or '&' in them stays part
                    // of the value.
                    insFname1 = TextUtils.htmlEncode(insFname1);
                    insLname1 = TextUtils.htmlEncode(insLname1);
                    insAddress1 = TextUtils.htmlEncode(insAddress1);
                    insCityName1 = TextUtils.htmlEncode(insCityName1);
                    // Only the firm name, names, address and city are escaped; PAN, Aadhaar, state
                    // id and pin go in as typed. Each append closes one tag and opens the next, so
                    // the pieces must stay in this order. For example, the first name A&B yields
                    // <FNAME>A&amp;B</FNAME>.
                    StringBuilder builder = StringBuilderUtil.builderOf("<REQTYPE>EMP</REQTYPE><FIRM>",
                            TextUtils.htmlEncode(MemberSession.instance.getFirmName2()), "</FIRM><FNAME>",
                            insFname1, "</FNAME><LNAME>");
                    StringAppender.append(builder, insLname1, "</LNAME><ADD>", insAddress1, "</ADD><CITY>");
                    StringAppender.append(builder, insCityName1, "</CITY><PANNO>", insPanNo1, "</PANNO><AADHARNO>");
                    StringAppender.append(builder, insAadharNo1, "</AADHARNO><STID>", validatedValue, "</STID><PC>");
                    // Adds the pin and the closing </PC> and returns the finished request string.
                    String xml = TextBuilder.appendAndBuild(builder, insPin1, "</PC>");
                    // The view model comes from activity.viewModel.getValue(), cast to
                    // RequestSender. The request is named EditMyProfile and sent with
                    // ServiceType.SERVICE.
                    RequestSender.send((RequestSender) activity.viewModel.getValue(),
                            activity,
                            xml,
                            "EditMyProfile",
                            ServiceType.SERVICE,
                            false, 48
                    );
                }

                return unit;
            }

            case 2:
            {
                JSONObject payload = (JSONObject) ref1;
                BillViews bindings = (BillViews) ref2;
                UtilityBillActivity activity = (UtilityBillActivity) ref3;
                // Unboxing happens outside the try, so a null fine throws NullPointerException to
                // the caller instead of showing the error dialog.
                double fine = (Double) arg0;

                int flag = UtilityBillActivity.STATIC_INIT;
                try {
                    // A missing BAMT key falls back to 0.00. A present but non-numeric value makes
                    // parseDouble throw, and the catch below reports it.
                    String bamt = payload.optString("BAMT", "0.00");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bamt, "optString(...)");
                    // For example, BAMT 100.50 and a fine of 20 give 120.5, which is written to
                    // txtFine; txtFine therefore shows bill plus fine, not the fine alone.
                    double total = Double.parseDouble(bamt) + fine;
                    SmartInputField txtFine = (SmartInputField) bindings.txtFine;
                    SmartInputField txtPerDay = (SmartInputField) bindings.txtPerDay;
                    TextView tvFinalAmount = (TextView) bindings.tvFinalAmount;
                    txtFine.setText(String.valueOf(total));
                    String perDay = txtPerDay.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(perDay, "getText(...)");
                    // An empty per-day field means the final amount is the total. Otherwise the
                    // per-day text is parsed and added, so 120.5 plus 5 shows 125.5.
                    // Whitespace-only text is not empty here; it fails parseDouble and is reported
                    // by the catch.
                    if (perDay.length() == 0) {
                        tvFinalAmount.setText(String.valueOf(total));
                    } else {
                        String fine2 = txtPerDay.getText();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fine2, "getText(...)");
                        tvFinalAmount.setText(String.valueOf(total + Double.parseDouble(fine2)));
                    }
                    // The activity receives the displayed text, so its format is that of
                    // String.valueOf(double), such as 125.5, or 120.0 for BAMT 100 and fine 20.
                    activity.setAmountField(tvFinalAmount.getText().toString(), true);
                } catch (Exception e) {
                    // Any exception in the block, including NumberFormatException from either
                    // parse, becomes a status dialog. String.valueOf turns a null message into the
                    // text null.
                    DialogHelper.showStatusDialog(2, activity, "Exception!", String.valueOf(e.getMessage()));
                }

                return unit;
            }

            case 3:
            {
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder = (RelativeItemHolder) ref1;
                ReportAdapter adapter = (ReportAdapter) ref2;
                CmnReportModel transaction = (CmnReportModel) ref3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) arg0, "it");

                List defaults = ReceiptFieldCollector.separators;
                View itemView = holder.itemView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                // Rows are collected from the row's current views, so the receipt lists what the
                // list item shows rather than fields read from the model.
                ArrayList rows = ReceiptFieldCollector.extractFields(itemView);
                // The adapter's context must be an AppCompatActivity, since the dialog is shown
                // through its support fragment manager.
                androidx.appcompat.app.AppCompatActivity context = adapter.context;
                String appName = context.getString(R.string.app_name);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
                String status = transaction.status;
                String reference = transaction.trnNo;
                // The app name is looked up twice, once for the title and once for the footer.
                String footer = StringBuilderUtil.concat("Thank you \u2022 Powered by ",
                        context.getString(R.string.app_name));
                // With amt 250 the amount reads ₹ 250; the stored value is used without any number
                // formatting.
                String amount = StringBuilderUtil.concat("\u20b9 ", transaction.amt);
                // The color is derived from the same status string that is shown.
                int statusColor = ViewUtils.getStatusColor(context, transaction.status);
                // Shown with the fragment tag receipt. The reference here is trnNo, while cases 6,
                // 7 and the default pass an empty reference.
                ReceiptDialogFragment.newInstance(new ReceiptConfig(appName, "Transaction Receipt", reference, status,
                        footer, rows, amount, statusColor)).show(context.getSupportFragmentManager(), "receipt");

                return unit;
            }

            case 4:
            {
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder = (RelativeRowHolder) ref1;
                ReportListAdapter adapter = (ReportListAdapter) ref2;
                TopupReqModel report = (TopupReqModel) ref3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) arg0, "it");

                List defaults = ReceiptFieldCollector.separators;
                View itemView = holder.itemView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                ArrayList rows = ReceiptFieldCollector.extractFields(itemView);
                // Here the activity comes from adapter.payload and is cast, so a payload that is
                // not an AppCompatActivity throws ClassCastException.
                androidx.appcompat.app.AppCompatActivity context = (androidx.appcompat.app.AppCompatActivity) adapter.payload;
                String appName = context.getString(R.string.app_name);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
                String reference = report.refNo;
                String footer = StringBuilderUtil.concat("Thank you \u2022 Powered by ",
                        context.getString(R.string.app_name));
                // String.concat throws NullPointerException if topupAmount is null.
                String amount = "\u20b9 ".concat(report.topupAmount);
                // In this branch the status text is always Request, and its color comes from the
                // fixed key other rather than from the report.
                int statusColor = ViewUtils.getStatusColor(context, "other");
                ReceiptDialogFragment.newInstance(new ReceiptConfig(appName, "Topup Request Receipt", reference, "Request",
                        footer, rows, amount, statusColor)).show(context.getSupportFragmentManager(), "receipt");

                return unit;
            }

            case 5:
            {
                Dialog dialog = (Dialog) ref1;
                DMRCMNAddActivity activity = (DMRCMNAddActivity) ref2;
                SmartInputField bindings = (SmartInputField) ref3;
                View it = (View) arg0;

                int flag = DMRCMNAddActivity.NO_REQUEST;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The dialog closes before the input is read and the request is sent, so it is
                // gone even if a later step throws.
                dialog.dismiss();
                // The account number is trimmed and then escaped; for example, " 12&3 " becomes
                // 12&amp;3.
                String acNo = TextUtils.htmlEncode(kotlin.text.StringsKt.trim(bindings.getText().toString()).toString());
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(acNo, "acNo");
                activity.currentStep = fetch;
                String mobileNo = activity.mobileNo;
                // A null mobile number throws here, after currentStep has already been changed.
                // The mobile number is inserted without escaping.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobileNo, "mobNo");
                // Produces
                // <REQTYPE>DSB</REQTYPE><CTN>DMRCMN_Beneficiary</CTN><CM>mobile</CM><AN>account</AN>.
                String xml = TextBuilder.appendAndBuild(
                        new StringBuilder("<REQTYPE>DSB</REQTYPE><CTN>DMRCMN_Beneficiary</CTN><CM>")
                                .append(mobileNo).append("</CM><AN>"),
                        acNo, "</AN>");
                // Sent through the activity's view model as DMR_SearchBeneficiary under
                // ServiceType.DMR.
                RequestSender.send(activity.getViewModel(),
                        activity,
                        xml,
                        "DMR_SearchBeneficiary",
                        ServiceType.DMR,
                        false, 48
                );

                return unit;
            }

            case 6:
            {
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder = (androidx.recyclerview.widget.RecyclerView.ViewHolder) ref1;
                ReportAdapter3 adapter = (ReportAdapter3) ref2;
                TransactionReport transaction = (TransactionReport) ref3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) arg0, "it");

                List defaults = ReceiptFieldCollector.separators;
                View itemView = holder.itemView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                ArrayList rows = ReceiptFieldCollector.extractFields(itemView);
                // The context comes from adapter.activity and provides both the strings and the
                // fragment manager.
                androidx.appcompat.app.AppCompatActivity context = adapter.activity;
                String appName = context.getString(R.string.app_name);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
                String trimmedStatus = transaction.status;
                String footer = StringBuilderUtil.concat("Thank you \u2022 Powered by ",
                        context.getString(R.string.app_name));
                String bAmount = transaction.bAmount;
                // An empty bAmount falls back to amount. An empty bAmount with amount 500 gives ₹
                // 500, while a bAmount of 480 gives ₹ 480. A null bAmount throws at length().
                String amount = "\u20b9 " + (bAmount.length() == 0 ? transaction.amount : bAmount);
                int statusColor = ViewUtils.getStatusColor(context, trimmedStatus);
                // An empty reference is passed. The status string drives both the shown status and
                // its color.
                ReceiptDialogFragment.newInstance(new ReceiptConfig(appName, "Transaction Receipt", "", trimmedStatus,
                        footer, rows, amount, statusColor)).show(context.getSupportFragmentManager(), "receipt");

                return unit;
            }

            case 7:
            {
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder = (androidx.recyclerview.widget.RecyclerView.ViewHolder) ref1;
                ReportAdapter adapter = (ReportAdapter) ref2;
                UpiReportModel row = (UpiReportModel) ref3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) arg0, "it");

                List defaults = ReceiptFieldCollector.separators;
                View itemView = holder.itemView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                ArrayList rows = ReceiptFieldCollector.extractFields(itemView);
                androidx.appcompat.app.AppCompatActivity context = adapter.context;
                String appName = context.getString(R.string.app_name);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
                // UPI rows supply the status from st and the amount from amt. The amount is
                // prefixed with concat, which throws if amt is null.
                String trimmedStatus = row.st;
                String footer = StringBuilderUtil.concat("Thank you \u2022 Powered by ",
                        context.getString(R.string.app_name));
                String amount = "\u20b9 ".concat(row.amt);
                int statusColor = ViewUtils.getStatusColor(context, trimmedStatus);
                ReceiptDialogFragment.newInstance(new ReceiptConfig(appName, "Transaction Receipt", "", trimmedStatus,
                        footer, rows, amount, statusColor)).show(context.getSupportFragmentManager(), "receipt");

                return unit;
            }

            case 8:
            {
                Dialog dialog = (Dialog) ref1;
                NPPAddActivity activity = (NPPAddActivity) ref2;
                SmartInputField bindings = (SmartInputField) ref3;
                View it = (View) arg0;

                // Same flow as case 5, but for NPPAddActivity: dismiss, trim and escape the
                // account number, and set currentStep to FETCH. It then sends CTN NPP_Beneficiary
                // under the same DMR_SearchBeneficiary name and ServiceType.DMR.
                int flag = NPPAddActivity.DEFAULT_REQUEST_CODE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                dialog.dismiss();
                String acNo = TextUtils.htmlEncode(kotlin.text.StringsKt.trim(bindings.getText().toString()).toString());
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(acNo, "acNo");
                activity.currentStep = fetch;
                String mobileNumber = activity.mobileNumber;
                // mobileNumber must be non-null, and it is inserted unescaped.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobileNumber, "mobNo");
                String xml = TextBuilder.appendAndBuild(
                        new StringBuilder("<REQTYPE>DSB</REQTYPE><CTN>NPP_Beneficiary</CTN><CM>")
                                .append(mobileNumber).append("</CM><AN>"),
                        acNo, "</AN>");
                RequestSender.send(activity.getViewModel(),
                        activity,
                        xml,
                        "DMR_SearchBeneficiary",
                        ServiceType.DMR,
                        false, 48
                );

                return unit;
            }

            default:
            {
                // Any caseIndex not matched above, including negative values, lands here. The body
                // is the same as case 6 and casts ref3 to TransactionReport, so the captures must
                // have that shape.
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder = (androidx.recyclerview.widget.RecyclerView.ViewHolder) ref1;
                ReportAdapter3 adapter = (ReportAdapter3) ref2;
                TransactionReport transaction = (TransactionReport) ref3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) arg0, "it");

                List defaults = ReceiptFieldCollector.separators;
                View itemView = holder.itemView;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                ArrayList rows = ReceiptFieldCollector.extractFields(itemView);
                androidx.appcompat.app.AppCompatActivity context = adapter.activity;
                String appName = context.getString(R.string.app_name);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
                String trimmedStatus = transaction.status;
                String footer = StringBuilderUtil.concat("Thank you \u2022 Powered by ",
                        context.getString(R.string.app_name));
                String bAmount = transaction.bAmount;
                String amount = "\u20b9 " + (bAmount.length() == 0 ? transaction.amount : bAmount);
                int statusColor = ViewUtils.getStatusColor(context, trimmedStatus);
                ReceiptDialogFragment.newInstance(new ReceiptConfig(appName, "Transaction Receipt", "", trimmedStatus,
                        footer, rows, amount, statusColor)).show(context.getSupportFragmentManager(), "receipt");

                return unit;
            }
        }
    }
}
