/*
 * Routes callbacks from several screens and libraries through one object, whose kind picks the
 * branch and whose target holds the screen, content resolver or decoder that the branch casts to.
 * Network replies arrive as JSON with STCODE and STMSG: onJsonResponse treats STCODE 0 as success.
 * Several of its branches accept STMSG as either an array or a single object, map entries to model
 * objects and hand them to the target activity; otherwise STMSG is shown as an alert.
 * onDateSelected builds tag-delimited request strings from form inputs and sends them through
 * RequestSender, and decodeBytes runs Reed-Solomon correction with the decoder that the int-only
 * constructor installs. Each method casts target without checking, so a dispatcher must only
 * receive the callbacks its target type supports.
 */
package app.callbacks;

import app.menu.ActionType;
import app.callbacks3.ServiceDbHelper;
import app.data.ReceiptHelper;
import com.google.zxing.ChecksumException;
import app.documents.BankDocument;
import app.documents.DocumentRepository;
import app.documents.DocumentType;
import network.Listener;
import com.bumptech.glide.load.model.UriLoader;
import app.logos.SimpleTextAdapter;
import app.model.AepsReportItem;
import app.model.AppConfig;
import app.model.MessageInfo;
import app.model.TransactionRecord;
import app.model2.OperatorModel;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import app.report.DateSelectionListener;
import app.report.DialogHelper;
import app.sms.RequestSender;
import kotlin.jvm.internal.Intrinsics;
import app.soap.ServiceType;
import text.StringBuilderUtil;
import app.tasks.ErrorListener;
import kotlin.text.StringsKt;
import launcher.ActivityLauncher;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Spinner;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.nornenix.MainActivity;
import com.nornenix.NPAadharpayrptlist;
import com.nornenix.NPAdharPayReport;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFAAuthentication;
import com.nornenix.NPAepsFundsettlemnt;
import com.nornenix.NPHomePage;
import com.nornenix.NPHomePage_test;
import com.nornenix.NPOtherUtilityService;
import com.nornenix.NPSelfBank;
import com.galvilix.R;
import com.galvilix.activity.LoginActivity;
import com.galvilix.activity.PostpaidActivity;
import com.galvilix.activity.TopupReqActivity;
import com.galvilix.customViews.SmartInputField;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallbackDispatcher implements DateSelectionListener, DocumentRepository, ErrorListener, UriLoader.LocalUriFetcherFactory, Listener {
    // Selects which behaviour the shared callbacks use and what target holds.
    public final int kind;
    /**
     * Held as Object and cast in each callback: a ContentResolver for build, a TopupReqActivity
     * for showError and onTransactionResult, any Activity for onRequestFailed, a
     * ReedSolomonDecoder for decodeBytes, and the screen chosen by kind for the JSON and date
     * callbacks. A mismatch throws ClassCastException at the cast.
     */
    public Object target;

    /**
     * No check ties kind to target here; the caller must pass the object type that kind's branch
     * casts to.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Glide factory hook: each call wraps the ContentResolver held in target, together with the
     * given uri, in a new StreamLocalUriFetcher.
     */
    @Override
    public DataFetcher build(Uri uri) {
        return new StreamLocalUriFetcher((ContentResolver) this.target, uri);
    }

    /**
     * Both arguments are checked non-null first, and a null throws before any dialog appears. Then
     * a status dialog with style 2 shows the message, and applyResultImage is called with a null
     * document for the given type.
     */
    @Override
    public void showError(String message, DocumentType type) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(type, "type");
        TopupReqActivity topupReqActivity = (TopupReqActivity) this.target;
        DialogHelper.showStatusDialog(2, topupReqActivity, "Error!", message);
        topupReqActivity.applyResultImage(type, null);
    }

    // Corrects a block in place; interleave 0 uses every byte, 1 or 2 only the even or odd ones.
    public int decodeBytes(byte[] bytes, int offset, int dataLength, int checkLength, int interleave) throws ChecksumException {
        int total = dataLength + checkLength;
        int step = 1;
        if (interleave != 0) {
            step = 2;
        }
        // The array holds only the bytes this pass decodes. For example, dataLength 20 and
        // checkLength 10 give total 30; with interleave 1 the step is 2, so 15 codewords come from
        // positions 0, 2, ..., 28.
        int[] codewords = new int[(total / step)];
        int index = 0;
        for (int position = 0; position < total; position++) {
            if (interleave == 0 || position % 2 == interleave - 1) {
                // The & 255 turns the signed byte into 0..255 before decoding. Dividing position
                // by step packs the chosen positions densely, so position 29 with interleave 2
                // lands in codewords[14].
                codewords[position / step] = bytes[position + offset] & 255;
            }
        }
        try {
            // The check count is divided by step because each interleaved half carries half the
            // check codewords (10 becomes 5 in the example above). The decoder repairs codewords
            // in place and returns the number of errors it corrected.
            int corrected = ((ReedSolomonDecoder) this.target).decodeWithECCount(codewords, checkLength / step);
            // Only the first dataLength positions are written back, so check bytes in the buffer
            // stay as read. The same parity filter leaves the other half of an interleaved block
            // untouched.
            while (index < dataLength) {
                if (interleave == 0 || index % 2 == interleave - 1) {
                    bytes[index + offset] = (byte) codewords[index / step];
                }
                index++;
            }
            return corrected;
        } catch (ReedSolomonException e) {
            // An uncorrectable block surfaces as ZXing's shared ChecksumException, so callers
            // handle it like any other checksum failure.
            throw ChecksumException.getChecksumInstance();
        }
    }

    /**
     * Passes the returned document to the topup screen under its own type. A document whose type
     * is null fails checkNotNull and throws before the screen is touched.
     */
    @Override
    public void onTransactionResult(BankDocument bankDocument) {
        TopupReqActivity topupReqActivity = (TopupReqActivity) this.target;
        DocumentType documentType = bankDocument.type;
        Intrinsics.checkNotNull(documentType);
        topupReqActivity.applyResultImage(documentType, bankDocument);
    }

    /**
     * Calls ReceiptHelper.dismiss on the target activity, then logs the exception message under
     * the tag TAG. Nothing is rethrown, so the failure ends here.
     */
    @Override
    public void onRequestFailed(Exception exception) {
        ReceiptHelper.dismiss((Activity) this.target);
        Log.e("TAG", "onFailure: " + exception.getMessage());
    }

    /**
     * Kinds 22 to 28 each cast target to a different screen; any other kind is handled as the
     * self-bank screen in the default branch.
     */
    @Override
    public void onJsonResponse(JSONObject response) {
        switch (this.kind) {
            case 22: {
                NPAdharPayReport report = (NPAdharPayReport) this.target;
                // Parsed rows are appended to the report's own reportRows list, which this branch
                // never clears, so a second successful response adds to rows already there.
                ArrayList rows = report.reportRows;
                try {
                    // STCODE 0 means success, and any other code shows STMSG as an error alert. A
                    // missing key or a non-numeric STCODE throws, and the catch below prints the
                    // exception and drops it.
                    if (response.getInt("STCODE") == 0) {
                        Object message = response.get("STMSG");
                        Intrinsics.checkNotNullExpressionValue(message, "`object`[\"STMSG\"]");
                        // STMSG may be an array of rows or one row object; both paths map the same
                        // twelve keys into an AepsReportItem. A key missing from any row throws
                        // and stops the loop, leaving the earlier rows in the list.
                        if (message instanceof JSONArray) {
                            JSONArray items = response.getJSONArray("STMSG");
                            int length = items.length();
                            for (int index = 0; index < length; index++) {
                                JSONObject item = items.getJSONObject(index);
                                AepsReportItem transaction = new AepsReportItem();
                                transaction.transactionId = item.getString("TRNID");
                                transaction.transactionDate = item.getString("TRNDATE");
                                transaction.transactionType = item.getString("TRNTYP");
                                transaction.uid = item.getString("UIDVID");
                                transaction.customerMobile = item.getString("CMOBNO");
                                transaction.bankName = item.getString("BKNM");
                                transaction.amount = item.getString("AMT");
                                transaction.bankReference = item.getString("BRNO");
                                transaction.status = item.getString("STATUS");
                                transaction.fromName = item.getString("FRNM");
                                transaction.charge = item.getString("CCF");
                                transaction.availableBalance = item.getString("ABL");
                                rows.add(transaction);
                            }
                        } else {
                            JSONObject item = response.getJSONObject("STMSG");
                            AepsReportItem transaction = new AepsReportItem();
                            transaction.transactionId = item.getString("TRNID");
                            transaction.transactionDate = item.getString("TRNDATE");
                            transaction.transactionType = item.getString("TRNTYP");
                            transaction.uid = item.getString("UIDVID");
                            transaction.customerMobile = item.getString("CMOBNO");
                            transaction.bankName = item.getString("BKNM");
                            transaction.amount = item.getString("AMT");
                            transaction.bankReference = item.getString("BRNO");
                            transaction.status = item.getString("STATUS");
                            transaction.fromName = item.getString("FRNM");
                            transaction.charge = item.getString("CCF");
                            transaction.availableBalance = item.getString("ABL");
                            rows.add(transaction);
                        }
                        // Only a non-empty list is published to AppConfig.aepsrnrpt. The list
                        // screen then opens with page_type aeps, and this report finishes so Back
                        // does not return to it. An empty result returns with no message.
                        if (rows.size() > 0) {
                            AppConfig.aepsrnrpt = rows;
                            Intent intent = new Intent(report, NPAadharpayrptlist.class);
                            intent.putExtra("page_type", "aeps");
                            report.startActivity(intent);
                            report.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                            report.finish();
                            return;
                        }
                        return;
                    }
                    MainActivity.showAlertDialog(R.drawable.nperror, report, response.getString("STMSG"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }

            case 23: {
                NPAeps aeps = (NPAeps) this.target;
                try {
                    if (response.getInt("STCODE") == 0) {
                        // Only an STMSG object yields a receipt; an STMSG of any other type under
                        // STCODE 0 is shown as an alert, the same way an error code is.
                        if (response.get("STMSG") instanceof JSONObject) {
                            JSONObject stmsg = response.getJSONObject("STMSG");
                            // The total is AMT plus CCF as doubles: AMT 100 and CCF 5.5 give
                            // 105.5. String.valueOf always keeps a decimal part, so AMT 100 with
                            // CCF 0 shows as 100.0. A non-numeric value throws
                            // NumberFormatException, which the catch below absorbs.
                            double amount = Double.parseDouble(stmsg.getString("AMT"));
                            String ccfText = stmsg.getString("CCF");
                            Intrinsics.checkNotNullExpressionValue(ccfText, "stmsg.getString(\"CCF\")");
                            double total = amount + Double.parseDouble(ccfText);
                            String fromNameText = stmsg.getString("FRNM");
                            Intrinsics.checkNotNullExpressionValue(fromNameText, "stmsg.getString(\"FRNM\")");
                            String fromName = StringsKt.trim(fromNameText).toString();
                            String transactionIdText = stmsg.getString("TRNID");
                            Intrinsics.checkNotNullExpressionValue(transactionIdText, "stmsg.getString(\"TRNID\")");
                            String transactionId = StringsKt.trim(transactionIdText).toString();
                            String referenceText = stmsg.getString("ARNO");
                            Intrinsics.checkNotNullExpressionValue(referenceText, "stmsg.getString(\"ARNO\")");
                            // The transaction id and ARNO are joined into one reference field, so
                            // TRNID 123 and ARNO 456 become 123 | 456.
                            String transactionRef = transactionId + " | " + StringsKt.trim(referenceText).toString();
                            String typeText = stmsg.getString("TRNTYP");
                            Intrinsics.checkNotNullExpressionValue(typeText, "stmsg.getString(\"TRNTYP\")");
                            String transactionType = StringsKt.trim(typeText).toString();
                            String dateText = stmsg.getString("TRNDATE");
                            Intrinsics.checkNotNullExpressionValue(dateText, "stmsg.getString(\"TRNDATE\")");
                            String transactionDate = StringsKt.trim(dateText).toString();
                            String bankText = stmsg.getString("BKNM");
                            Intrinsics.checkNotNullExpressionValue(bankText, "stmsg.getString(\"BKNM\")");
                            String bankName = StringsKt.trim(bankText).toString();
                            String mobileText = stmsg.getString("CMOBNO");
                            Intrinsics.checkNotNullExpressionValue(mobileText, "stmsg.getString(\"CMOBNO\")");
                            String mobileNumber = StringsKt.trim(mobileText).toString();
                            String uidText = stmsg.getString("UIDVID");
                            Intrinsics.checkNotNullExpressionValue(uidText, "stmsg.getString(\"UIDVID\")");
                            String uidVid = StringsKt.trim(uidText).toString();
                            String branchText = stmsg.getString("BRNO");
                            Intrinsics.checkNotNullExpressionValue(branchText, "stmsg.getString(\"BRNO\")");
                            String branchNumber = StringsKt.trim(branchText).toString();
                            String statusText = stmsg.getString("STATUS");
                            Intrinsics.checkNotNullExpressionValue(statusText, "stmsg.getString(\"STATUS\")");
                            String status = StringsKt.trim(statusText).toString();
                            String amountText = stmsg.getString("AMT");
                            Intrinsics.checkNotNullExpressionValue(amountText, "stmsg.getString(\"AMT\")");
                            String amountValue = StringsKt.trim(amountText).toString();
                            String chargeText = stmsg.getString("CCF");
                            Intrinsics.checkNotNullExpressionValue(chargeText, "stmsg.getString(\"CCF\")");
                            String charge = StringsKt.trim(chargeText).toString();
                            String totalValue = String.valueOf(total);
                            String balanceText = stmsg.getString("ABL");
                            Intrinsics.checkNotNullExpressionValue(balanceText, "stmsg.getString(\"ABL\")");
                            String balance = StringsKt.trim(balanceText).toString();
                            // Each text field is trimmed before display, while amountValue and
                            // charge pass the server's text rather than the parsed numbers.
                            aeps.showReceipt(fromName, transactionRef, transactionType, transactionDate, bankName, mobileNumber, uidVid, branchNumber, status, amountValue, charge, totalValue, balance);
                            return;
                        }
                        MainActivity.showAlertDialog(R.drawable.nperror, aeps, response.getString("STMSG"));
                        return;
                    }
                    MainActivity.showAlertDialog(R.drawable.nperror, aeps, response.getString("STMSG"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }

            case 24: {
                NPAepsFAAuthentication authentication = (NPAepsFAAuthentication) this.target;
                // The response is not read in this branch. When AppConfig.serType is 6, the screen
                // just closes with no result. Otherwise it returns RESULT_OK (-1) to the activity
                // that started it, carrying its stored mStmsg and the service type.
                if (Intrinsics.areEqual(AppConfig.serType, "6")) {
                    authentication.finish();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("msg", authentication.mStmsg);
                intent.putExtra("Sertype", AppConfig.serType);
                authentication.setResult(-1, intent);
                authentication.finish();
                return;
            }
            case 25: {
                NPAepsFundsettlemnt fundsettlemnt = (NPAepsFundsettlemnt) this.target;
                // requestFundSettlementInfo runs before the response is checked, so it happens
                // even when STCODE is an error or parsing fails.
                fundsettlemnt.requestFundSettlementInfo();
                try {
                    if (response.getInt("STCODE") == 0) {
                        // bankList is replaced rather than appended to, so each successful
                        // response rebuilds the spinner from scratch.
                        fundsettlemnt.bankList = new ArrayList<>();
                        Object message = response.get("STMSG");
                        Intrinsics.checkNotNullExpressionValue(message, "`object`[\"STMSG\"]");
                        if (message instanceof JSONArray) {
                            JSONArray banks = response.getJSONArray("STMSG");
                            int index = 0;
                            while (true) {
                                // For an array, a Select entry with code 0 goes in first so the
                                // spinner does not start on a real bank; the single-object path
                                // adds no such entry. An empty array still adds Select, then
                                // getJSONObject(0) throws, and the catch skips setting the
                                // adapter.
                                if (index == 0) {
                                    MessageInfo placeholder = new MessageInfo();
                                    placeholder.code = 0;
                                    placeholder.message = "Select";
                                    ArrayList list = fundsettlemnt.bankList;
                                    Intrinsics.checkNotNull(list);
                                    list.add(placeholder);
                                }
                                JSONObject detail = banks.getJSONObject(index);
                                MessageInfo bank = new MessageInfo();
                                bank.code = detail.getInt("BKID");
                                String bankName = detail.getString("BKNM");
                                Intrinsics.checkNotNullExpressionValue(bankName, "detail.getString(\"BKNM\")");
                                bank.message = bankName;
                                ArrayList list = fundsettlemnt.bankList;
                                Intrinsics.checkNotNull(list);
                                list.add(bank);
                                index++;
                                if (index >= banks.length()) {
                                    break;
                                }
                            }
                        } else if (message instanceof JSONObject) {
                            JSONObject detail = response.getJSONObject("STMSG");
                            MessageInfo bank = new MessageInfo();
                            bank.code = detail.getInt("BKID");
                            String bankName = detail.getString("BKNM");
                            Intrinsics.checkNotNullExpressionValue(bankName, "detail.getString(\"BKNM\")");
                            bank.message = bankName;
                            ArrayList list = fundsettlemnt.bankList;
                            Intrinsics.checkNotNull(list);
                            list.add(bank);
                        }
                        // When STMSG was neither an array nor an object, the list here is empty
                        // and the spinner receives an empty adapter.
                        if (fundsettlemnt.bankList != null) {
                            ArrayList list = fundsettlemnt.bankList;
                            Intrinsics.checkNotNull(list);
                            // The adapter is built with the layout and the list, and the same
                            // values are also assigned to its fields directly. It is then stored
                            // on the screen and set on the sp_npbanklist spinner.
                            SimpleTextAdapter simpleTextAdapter = new SimpleTextAdapter(fundsettlemnt, R.layout.np_listview_raw, list);
                            simpleTextAdapter.layoutResId = R.layout.np_listview_raw;
                            simpleTextAdapter.context = fundsettlemnt;
                            simpleTextAdapter.items = list;
                            fundsettlemnt.bankAdapter = simpleTextAdapter;
                            ((Spinner) fundsettlemnt.findCachedView(R.id.sp_npbanklist)).setAdapter(fundsettlemnt.bankAdapter);
                            return;
                        }
                        return;
                    }
                    MainActivity.showAlertDialog(R.drawable.nperror, fundsettlemnt, response.getString("STMSG"));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }

            case 26: {
                NPHomePage homePage = (NPHomePage) this.target;
                // The response is ignored; the home screen returns its own result and finishes.
                homePage.returnResultAndFinish();
                return;
            }
            case 27: {
                NPHomePage_test homePageTest = (NPHomePage_test) this.target;
                // Same result pattern as kind 24 but without the service type: RESULT_OK carrying
                // mStmsg, then finish.
                Intent intent = new Intent();
                intent.putExtra("msg", homePageTest.mStmsg);
                homePageTest.setResult(-1, intent);
                homePageTest.finish();
                return;
            }
            case 28: {
                NPOtherUtilityService service = (NPOtherUtilityService) this.target;
                String serviceType = service.getServicetype();
                ServiceDbHelper serviceDbHelper = service.dbHelper;
                ArrayList services;
                // Services already stored for this type take priority: the response is ignored and
                // the stored list is loaded a second time. Only an empty local list leads to
                // parsing the response.
                if (service.loadServices(serviceType).size() > 0) {
                    services = service.loadServices(serviceType);
                } else {
                    ArrayList records = new ArrayList<>();
                    try {
                        if (response.getInt("STCODE") == 0) {
                            Object message = response.get("STMSG");
                            Intrinsics.checkNotNullExpressionValue(message, "`object`[\"STMSG\"]");
                            if (message instanceof JSONArray) {
                                JSONArray items = response.getJSONArray("STMSG");
                                int length = items.length();
                                for (int index = 0; index < length; index++) {
                                    JSONObject item = items.getJSONObject(index);
                                    TransactionRecord transactionRecord = new TransactionRecord();
                                    transactionRecord.serviceId = item.getString("SERID");
                                    transactionRecord.operatorId = item.getString("OPRID");
                                    transactionRecord.serviceMode = item.getString("SERMODE");
                                    transactionRecord.serviceName = item.getString("SERNAME");
                                    transactionRecord.serviceType = item.getString("SERTYPE");
                                    transactionRecord.smsCode = item.getString("SERCODE");
                                    transactionRecord.operatorRemarks = item.getString("REM");
                                    transactionRecord.ubServices = item.getInt("UB");
                                    records.add(transactionRecord);
                                }
                            } else {
                                JSONObject item = response.getJSONObject("STMSG");
                                TransactionRecord transactionRecord = new TransactionRecord();
                                transactionRecord.serviceId = item.getString("SERID");
                                transactionRecord.operatorId = item.getString("OPRID");
                                transactionRecord.serviceMode = item.getString("SERMODE");
                                transactionRecord.serviceName = item.getString("SERNAME");
                                transactionRecord.serviceType = item.getString("SERTYPE");
                                transactionRecord.smsCode = item.getString("SERCODE");
                                transactionRecord.operatorRemarks = item.getString("REM");
                                transactionRecord.ubServices = item.getInt("UB");
                                records.add(transactionRecord);
                            }
                            // The table is cleared before inserting so it holds only the latest
                            // server list, and an empty parse leaves existing rows alone. The
                            // shown list is then reloaded through loadServices with the same
                            // service type, not taken from records directly.
                            if (records.size() > 0) {
                                serviceDbHelper.clearTable(serviceDbHelper.otherServiceListTable);
                                serviceDbHelper.insertServices(serviceDbHelper.otherServiceListTable, records);
                            }
                            services = service.loadServices(serviceType);
                        } else {
                            // An error code shows STMSG and leaves services null, which leads to
                            // the Empty Data alert below as well.
                            MainActivity.showAlertDialog(R.drawable.nperror, service, response.getString("STMSG"));
                            services = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        services = null;
                    }
                }
                // ubServicesList receives null on any failure. A non-null but empty list still
                // goes to showServices rather than the Empty Data alert.
                service.ubServicesList = services;
                if (services != null) {
                    service.showServices(services);
                } else {
                    MainActivity.showAlertDialog(R.drawable.nperror, service, "Empty Data");
                }
                return;
            }
            default:
                // Any kind outside 22 to 28 hands the target and the response to NPSelfBank's
                // static handler.
                NPSelfBank.handleBankListResponse((NPSelfBank) this.target, response);
                return;
        }
    }

    /**
     * Kind 1 places the code in the SMSPWD element of a forgot-password request. Every other kind
     * ignores the code and submits a postpaid bill payment.
     */
    @Override
    public void onDateSelected(String code) {
        switch (this.kind) {
            case 1: {
                LoginActivity loginActivity = (LoginActivity) this.target;
                RequestSender requestSender = (RequestSender) loginActivity.viewModel$delegate.getValue();
                String mobile = ((SmartInputField) loginActivity.getBinding().mobileInput).getText();
                Intrinsics.checkNotNullExpressionValue(mobile, "getText(...)");
                // The mobile number comes from the login form. The FORPAS prefix with that mobile,
                // the code and the closing SMSPWD and empty EMAIL tags go to
                // ActivityLauncher.appendAndBuild, and the result is sent under the name
                // ForgotPassword.
                requestSender.sendSessionRequest(loginActivity,
                        ActivityLauncher.appendAndBuild(new StringBuilder("<REQTYPE>FORPAS</REQTYPE><MOBILENO>").append(mobile)
                        .append("</MOBILENO><SMSPWD>"), code, "</SMSPWD><EMAIL></EMAIL>"), "ForgotPassword");
                return;
            }
            default: {
                PostpaidActivity postpaidActivity = (PostpaidActivity) this.target;

                // operatorType is switched to SUBMIT on the screen before the request is built and
                // sent.
                postpaidActivity.operatorType = ActionType.SUBMIT;

                String text = ((SmartInputField) postpaidActivity.getBinding().mobileInput).getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                String text2 = ((SmartInputField) postpaidActivity.getBinding().amountInput).getText();
                Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                OperatorModel operatorModel = postpaidActivity.selectedOperator;
                // A payment needs a selected operator that has an smsCode; if either is null,
                // checkNotNull throws before anything is sent.
                Intrinsics.checkNotNull(operatorModel);
                String operatorCode = operatorModel.smsCode;
                Intrinsics.checkNotNull(operatorCode);
                // The PPB request carries the mobile, the operator's smsCode and the amount in
                // that order, with STV fixed at 0. The amount text is used as typed, with no
                // numeric check here.
                String request = StringBuilderUtil.joinParts(new StringBuilder("<REQTYPE>PPB</REQTYPE><CMOBNO>").append(text)
                        .append("</CMOBNO><OPCODE>").append(operatorCode), "</OPCODE><AMT>", text2, "</AMT><STV>0</STV>");
                // The request is sent through the screen's RequestSender under the name
                // PostPaidBillPay as a SERVICE request, with false and 48 as its remaining
                // arguments.
                RequestSender.send((RequestSender) postpaidActivity.viewModel.getValue(), postpaidActivity, request, "PostPaidBillPay", ServiceType.SERVICE, false, 48);
                return;
            }
        }
    }

    public CallbackDispatcher(boolean initial) {
        // kind is fixed at 10, and target holds a new AtomicBoolean set to initial.
        this.kind = 10;
        this.target = new AtomicBoolean(initial);
    }

    public CallbackDispatcher(int kind) {
        this.kind = kind;
        // The switch has only a default, so every kind gets a ReedSolomonDecoder over the MaxiCode
        // 64-element field, which is the object decodeBytes casts target to.
        switch (kind) {
            default:
                this.target = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
                return;
        }
    }
}
