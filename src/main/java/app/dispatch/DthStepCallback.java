/*
 * Dispatches callbacks from several asynchronous sources to the screen or future completer held in
 * `target`, with `kind` choosing the branch in the methods that switch on it. Some paths build
 * XML-tagged request strings from screen fields and pass them to `RequestSender.send`. Others
 * parse JSON replies into bank lists, a settlement confirmation dialog or a scrolling news line,
 * or complete a `CallbackToFutureAdapter.Completer`. Each method casts `target` to the one type it
 * expects, so an instance must only be registered for the callbacks that match its target and
 * kind; a mismatch fails with `ClassCastException` at the cast.
 */
package app.dispatch;

import app.logos.ItemListAdapter;
import app.network.ContextListener;
import app.network.LoadError;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.work.impl.WorkDatabase;
import app.model.TimedValue;
import remittance.model.BeneficiaryModel;
import text.StringBuilderUtil;
import app.callbacks2.ActionDispatcher2;
import app.callbacks2.ClickHandler;
import app.callbacks2.FuncTypeListener;
import app.callbacks2.ParentLoadTask;
import app.callbacks2.ProfileTask;
import app.callbacks2.SyncContinuation;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPAepsFundsettlemnt;
import com.nornenix.NPEditeProfile;
import com.nornenix.NPHomePage;
import com.nornenix.NPHomePage_test;
import com.galvilix.activity.DTHActivity;
import com.galvilix.activity.MemberListActivity;
import com.galvilix.activity.ProfileActivity;
import com.galvilix.activity.VoucherEntryActivity;
import com.galvilix.commonDMR.activities.DMRCMNBeneListActivity;
import com.galvilix.customViews.SmartInputField;
import app.config.AppConfig;
import binding.DialogBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import handlers.DismissAction;
import helpers.Helpers;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;
import app.handlers.ActionHandler;
import app.menu.ActionType;
import app.menu.BiometricConfig;
import app.model2.OperatorModel;
import app.data.NewsHolder;
import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import org.json.JSONArray;
import org.json.JSONObject;
import app.prefs.AppPrefsHolder;
import app.report.AuthResultListener;
import app.report.DateSelectionListener;
import app.report.DialogHelper;
import app.report.SubmitListener;
import app.sms.RequestSender;
import app.soap.ServiceType;
import network.Listener;
import android.content.SharedPreferences;
import strings.TextConcat;
import text.BuilderTail;

public final class DthStepCallback implements DateSelectionListener, FuncTypeListener, AuthResultListener, FutureCallback, SubmitListener, ContextListener, Listener {
    public static DthStepCallback instance;
    /**
     * Branch selector: 24 and 25 pick the two bank-list screens, 27 and 28 pick profile and menu
     * JSON handling, and 2 picks the member-list coroutine; any other value reaches the `default`
     * branches.
     */
    public final int kind;
    /**
     * The object every callback casts and acts on; its required type depends on which interface
     * method is invoked and on `kind`.
     */
    public final Object target;

    public DthStepCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes `kind` at 9, a value that no case in the shown switches names.
     */
    public DthStepCallback(WorkDatabase workDatabase) {
        this.kind = 9;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.target = workDatabase;
    }

    @Override
    public final void onDialogReady(androidx.fragment.app.DialogFragment dialogFragment) {
        // Builds and sends a DMRDBO request for the selected beneficiary under the tag
        // "DMRCMN_ResendDBOTP"; it is the OTP-less counterpart of `onCodeSubmit`, which sends
        // DMRSDBO with the entered code.
        DMRCMNBeneListActivity activity = (DMRCMNBeneListActivity) this.target;
        BeneficiaryModel beneficiaryModel = activity.selectedBene;
        // Fails with NullPointerException when no beneficiary has been selected, before any
        // request is built.
        kotlin.jvm.internal.Intrinsics.checkNotNull(beneficiaryModel);
        String beneId = beneficiaryModel.rNo;
        // Marks the activity's pending request as OTHER before sending, whereas `onCodeSubmit`
        // marks it DELETE.
        activity.requestType = ActionType.OTHER;
        String mobileNumber = activity.getBinding().mobileNumberField.getText().toString();
        String sptp = activity.sptpCode;
        String bankId = activity.bankId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobileNumber, "mobNo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sptp, "sptp");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bankId, "bankID");
        // The local names treat these three static `BiometricConfig` fields as latitude, longitude
        // and the GAC value; they are inserted into the request exactly as stored.
        String latitude = BiometricConfig.statusText;
        String longitude = BiometricConfig.errorText;
        String gac = BiometricConfig.infoText;
        // With sptp "S1", bank id "B2", mobile "98" and rNo "R7" the string begins
        // "<REQTYPE>DMRDBO</REQTYPE><SPTP>S1</SPTP><BNKPP>B2</BNKPP><CM>98</CM><RNO>R7</RNO><LT>",
        // then the location and GAC tags follow.
        StringBuilder request = StringBuilderUtil.newBuilder("<REQTYPE>DMRDBO</REQTYPE><SPTP>", sptp, "</SPTP><BNKPP>", bankId, "</BNKPP><CM>");
        TextConcat.appendFour(request, mobileNumber, "</CM><RNO>", beneId, "</RNO><LT>");
        TextConcat.appendFour(request, latitude, "</LT><LG>", longitude, "</LG><GAC>");
        String requestXml = BuilderTail.appendTwoAndBuild(request, gac, "</GAC>");
        RequestSender.send(activity.getTransactionViewModel(), activity, requestXml, "DMRCMN_ResendDBOTP", ServiceType.APP, false, 48);
    }

    @Override
    public final void onError(String errorMessage) {
        // Shows the biometric error text in a dialog on the profile screen, with a `ProfileTask`
        // built for the same activity as its action.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        ProfileActivity profileActivity = (ProfileActivity) this.target;
        DialogHelper.showIconDialog(profileActivity, 2, "Biometric Error!", errorMessage, false, new ProfileTask(profileActivity, 3));
    }

    @Override
    public final void onResponse(String response) {
        // Checked `JSONException`s from parsing are caught below and rethrown unchanged through
        // `sneakyThrow`, so this override needs no throws clause.
        try {
            switch (this.kind) {
                case 24: {
                    NPAdharpay adharpay = (NPAdharpay) this.target;
                    ArrayList bankItems = adharpay.listItems;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "sRresponse");
                    // Only a reply whose first character is "[" is parsed as a bank array; the
                    // check is exact, so " [..." with a leading space is shown as an error message
                    // instead.
                    if (kotlin.text.StringsKt.startsWith(response, "[", false)) {
                        JSONArray array = new JSONArray(response);
                        int length = array.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject bankJson = array.getJSONObject(index);
                            TimedValue bankItem = new TimedValue();
                            // The generic `TimedValue` holds the bank IIN in `timestamp` and the
                            // bank name in `value`; a missing or non-numeric IIN throws and aborts
                            // the loop.
                            bankItem.timestamp = bankJson.getLong("IIN");
                            bankItem.value = bankJson.getString("BankName");
                            // Items are appended to the activity's existing list without clearing
                            // it, so a second reply adds to the entries already there.
                            bankItems.add(bankItem);
                        }
                        // An empty array leaves the previous adapter, if any, on the bank field.
                        if (bankItems.size() > 0) {
                            adharpay.serviceClient = new ItemListAdapter(adharpay, bankItems);
                            ((AutoCompleteTextView) adharpay.findCachedView(com.galvilix.R.id.bankList)).setAdapter(adharpay.serviceClient);
                        }
                    } else {
                        MainActivity.showAlertDialog(com.galvilix.R.drawable.nperror, adharpay, response);
                    }
                    // Reached after either branch; a parse exception leaves the method before this
                    // line, so the progress dialog stays up.
                    adharpay.dismissProgressDialog();
                    return;
                }
                case 25: {
                    // Same flow as case 24, but for `NPAeps`, filling `pendingItems` and setting
                    // the adapter in `serviceHandler`.
                    NPAeps aeps = (NPAeps) this.target;
                    ArrayList bankItems = aeps.pendingItems;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "sRresponse");
                    if (kotlin.text.StringsKt.startsWith(response, "[", false)) {
                        JSONArray array = new JSONArray(response);
                        int length = array.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject bankJson = array.getJSONObject(index);
                            TimedValue bankItem = new TimedValue();
                            bankItem.timestamp = bankJson.getLong("IIN");
                            bankItem.value = bankJson.getString("BankName");
                            bankItems.add(bankItem);
                        }
                        if (bankItems.size() > 0) {
                            aeps.serviceHandler = new ItemListAdapter(aeps, bankItems);
                            ((AutoCompleteTextView) aeps.findCachedView(com.galvilix.R.id.bankList)).setAdapter(aeps.serviceHandler);
                        }
                    } else {
                        MainActivity.showAlertDialog(com.galvilix.R.drawable.nperror, aeps, response);
                    }
                    aeps.dismissProgressDialog();
                    return;
                }
                default: {
                    // The settlement screen expects a single JSON object rather than an array.
                    NPAepsFundsettlemnt fundsettlemnt = (NPAepsFundsettlemnt) this.target;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "sRresponse");
                    if (kotlin.text.StringsKt.startsWith(response, "{", false)) {
                        // The progress dialog is dismissed before parsing here, unlike the
                        // bank-list branches, so a malformed object still clears it.
                        fundsettlemnt.dismissProgressDialog();
                        JSONObject object = new JSONObject(response);
                        // A reply without a "Success" key shows nothing after the dialog is
                        // dismissed.
                        if (object.has("Success")) {
                            // The confirmation appears only for settlement type "8" with a Success
                            // value other than the literal text "null"; any other case falls to
                            // the Error check, and `getString("Error")` throws if that key is
                            // absent.
                            if (fundsettlemnt.settlementType.equals("8") && !kotlin.jvm.internal.Intrinsics.areEqual(object.getString("Success"), "null")) {
                                // `trimIndent` strips the shared leading spaces and the blank
                                // first and last lines; for amount 500 and Success "5" the lines
                                // read "Transaction Confirmation", "Transaction Mode : <bank id>",
                                // "Bank Name : <name>", "Amount : 500", "Charge : 5".
                                String message = kotlin.text.StringsKt.trimIndent("\n                                        Transaction Confirmation\n                                        Transaction Mode : "
                                        + fundsettlemnt.selectedBankId
                                        + "\n                                        Bank Name : "
                                        + fundsettlemnt.selectedBankName() + "\n                                        Amount : "
                                        + fundsettlemnt.amount + "\n                                        Charge : "
                                        + object.getString("Success") + "\n                                        ");
                                DialogBuilder dialog = new DialogBuilder(fundsettlemnt);
                                dialog.setTitle(((View) dialog.view).getContext().getString(com.galvilix.R.string.app_name));
                                dialog.setMessage(message);
                                dialog.setBackgroundColor(com.galvilix.R.color.dialogInfoBackgroundColor);
                                dialog.setIcon(com.galvilix.R.drawable.ic_dialog_info);
                                ((androidx.appcompat.app.AlertDialog) dialog.dialog).setCancelable(true);
                                dialog.setPositiveText(fundsettlemnt.getString(com.galvilix.R.string.dialog_yes_button));
                                dialog.setPositiveColor(com.galvilix.R.color.dialogInfoBackgroundColor);
                                dialog.applyButtons();
                                dialog.setNegativeText(fundsettlemnt.getString(com.galvilix.R.string.dialog_no_button));
                                dialog.setNegativeColor(com.galvilix.R.color.dialogInfoBackgroundColor);
                                dialog.applyNegative();
                                // Confirming hands off to `ActionHandler` kind 27 on the
                                // settlement screen, while the negative button only gets a
                                // `DismissAction`.
                                dialog.setPositiveListener(new ActionHandler(27, fundsettlemnt));
                                dialog.setNegativeListener(new DismissAction(1));
                                dialog.show();
                            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(object.getString("Error"), "null")) {
                                MainActivity.showAlertDialog(com.galvilix.R.drawable.nperror, fundsettlemnt, object.getString("Error"));
                            }
                        }
                    } else {
                        // Any reply not starting with "{" is shown to the user verbatim.
                        fundsettlemnt.dismissProgressDialog();
                        MainActivity.showAlertDialog(com.galvilix.R.drawable.nperror, fundsettlemnt, response);
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // `sneakyThrow` never returns; the `throw` only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onSuccess(Object response) {
        // `getClass()` serves as a null check, failing with NullPointerException on a null result
        // before the completer is touched.
        List list = (List) response;
        // The completer receives a fresh `ArrayList` copy rather than the list object it was
        // handed.
        list.getClass();
        ((CallbackToFutureAdapter.Completer) this.target).set(new ArrayList(list));
    }

    @Override
    public final void onSuccess() {
        // Flips the stored "key_bio_trn" flag; since the read defaults to false, the first call on
        // an unset key stores true and the next call stores false.
        AppConfig appConfig = AppPrefsHolder.config;
        // Throws `IllegalStateException` when `AppPrefsHolder.config` has not been initialised.
        if (appConfig == null) {
            throw new IllegalStateException("Call init() first");
        }
        if (appConfig == null) {
            throw new IllegalStateException("Call init() first");
        }
        appConfig.putBoolean("key_bio_trn", !((SharedPreferences) appConfig.preferences).getBoolean("key_bio_trn", false));
    }

    @Override
    public final void onCodeSubmit(String otp) {
        // Sends the OTP the user entered for deleting the selected beneficiary, using the same
        // fields and tag order as `onDialogReady` plus an `<OTP>` element after `<RNO>`.
        DMRCMNBeneListActivity activity = (DMRCMNBeneListActivity) this.target;
        BeneficiaryModel beneficiaryModel = activity.selectedBene;
        kotlin.jvm.internal.Intrinsics.checkNotNull(beneficiaryModel);
        String beneId = beneficiaryModel.rNo;
        activity.requestType = ActionType.DELETE;
        String mobileNumber = activity.getBinding().mobileNumberField.getText().toString();
        String sptp = activity.sptpCode;
        String bankId = activity.bankId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobileNumber, "mobNo");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sptp, "sptp");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bankId, "bankID");
        String latitude = BiometricConfig.statusText;
        String longitude = BiometricConfig.errorText;
        String gac = BiometricConfig.infoText;
        StringBuilder request = StringBuilderUtil.newBuilder("<REQTYPE>DMRSDBO</REQTYPE><SPTP>", sptp, "</SPTP><BNKPP>", bankId, "</BNKPP><CM>");
        TextConcat.appendFour(request, mobileNumber, "</CM><RNO>", beneId, "</RNO><OTP>");
        TextConcat.appendFour(request, otp, "</OTP><LT>", latitude, "</LT><LG>");
        // The builder is closed with longitude, the `<GAC>` tag and the GAC value, as in the
        // resend request.
        String requestXml = Helpers.appendFourAndBuild(request, longitude, "</LG><GAC>", gac, "</GAC>");
        RequestSender.send(activity.getTransactionViewModel(), activity, requestXml, "DMRCMN_SubmitDBOTP", ServiceType.APP, false, 48);
    }

    @Override
    public final void onJsonResponse(JSONObject response) {
        // Kinds 27 and 28 delegate to static handlers on their screens; every other kind treats
        // the reply as news for `NPHomePage_test`.
        switch (this.kind) {
            case 27:
                NPEditeProfile.onProfileSaved((NPEditeProfile) this.target);
                return;
            case 28:
                NPHomePage.handleMenuResponse((NPHomePage) this.target, response);
                return;
            default:
                break;
        }
        NPHomePage_test homePage = (NPHomePage_test) this.target;
        try {
            // STCODE 0 means success; a missing STCODE throws into the catch below, which shows a
            // generic alert without dismissing the progress dialog.
            if (response.getInt("STCODE") == 0) {
                homePage.dismissProgressDialog();
                Object message = response.get("STMSG");
                // STMSG may be an array of news entries or one entry object; any other type skips
                // both branches and redisplays whatever the builder already holds.
                if (message instanceof JSONArray) {
                    JSONArray newsArray = response.getJSONArray("STMSG");
                    int length = newsArray.length();
                    for (int index = 0; index < length; index++) {
                        JSONObject newsJson = newsArray.getJSONObject(index);
                        // NEWSID is read and discarded, yet a missing NEWSID still throws and
                        // aborts the remaining entries.
                        newsJson.getString("NEWSID");
                        homePage.news = newsJson.getString("NEWS");
                        // Each item is followed by "..", so items "A" and "B" build "A..B.." for
                        // the ticker.
                        StringBuilder newsBuilder = homePage.newsBuilder;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(newsBuilder);
                        newsBuilder.append(homePage.news);
                        StringBuilder separatorBuilder = homePage.newsBuilder;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(separatorBuilder);
                        separatorBuilder.append("..");
                        // The static `NewsHolder.newsList` is shared across screens and only ever
                        // grows here, one entry per news item.
                        ArrayList newsList = NewsHolder.newsList;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(newsList);
                        String news = homePage.news;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(news);
                        newsList.add(news);
                    }
                } else if (message instanceof JSONObject) {
                    JSONObject newsJson = response.getJSONObject("STMSG");
                    newsJson.getString("NEWSID");
                    homePage.news = newsJson.getString("NEWS");
                    StringBuilder newsBuilder = homePage.newsBuilder;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(newsBuilder);
                    newsBuilder.append(homePage.news);
                    StringBuilder separatorBuilder = homePage.newsBuilder;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(separatorBuilder);
                    separatorBuilder.append("..");
                    ArrayList newsItems = NewsHolder.newsList;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(newsItems);
                    String news = homePage.news;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(news);
                    newsItems.add(news);
                }
                // The builder is never reset in this method, so each successful call appends to
                // the text of earlier calls.
                NewsHolder.newsText = String.valueOf(homePage.newsBuilder);
                View view = homePage.newsView;
                kotlin.jvm.internal.Intrinsics.checkNotNull(view);
                // 0 is `View.VISIBLE`; the view is then made selected and single-line, the state a
                // marquee TextView needs to scroll.
                view.setVisibility(0);
                TextView textView = homePage.newsView;
                kotlin.jvm.internal.Intrinsics.checkNotNull(textView);
                textView.setSelected(true);
                TextView textView2 = homePage.newsView;
                kotlin.jvm.internal.Intrinsics.checkNotNull(textView2);
                textView2.setSingleLine(true);
                TextView textView3 = homePage.newsView;
                kotlin.jvm.internal.Intrinsics.checkNotNull(textView3);
                textView3.setText(NewsHolder.newsText);
            } else {
                homePage.dismissProgressDialog();
                View hiddenView = homePage.newsView;
                kotlin.jvm.internal.Intrinsics.checkNotNull(hiddenView);
                // 8 is `View.GONE`; a non-zero STCODE hides the ticker and clears the shared news
                // text.
                hiddenView.setVisibility(8);
                NewsHolder.newsText = "";
            }
        } catch (Exception e) {
            // Any JSON or null-check failure ends up here, including NullPointerException from the
            // `checkNotNull` calls on the news builder or view.
            e.printStackTrace();
            MainActivity.showAlertDialog(com.galvilix.R.drawable.nperror, homePage, "Something goes wrong");
        }
    }

    @Override
    public final void onDateSelected(String pin) {
        // Builds and sends the DTH recharge request; the screen is switched to SUBMIT before the
        // send.
        DTHActivity activity = (DTHActivity) this.target;
        activity.actionType = ActionType.SUBMIT;
        String customerId = ((SmartInputField) activity.getBinding().customerIdField).getText();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(customerId, "getText(...)");
        // Escaped as the operator check and plan lookup escape the same field.
        customerId = TextUtils.htmlEncode(customerId);
        String amount = activity.getBinding().amountField.getText();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(amount, "getText(...)");
        OperatorModel operator = activity.selectedOperator;
        // Fails with NullPointerException if no operator is selected or the operator lacks an SMS
        // code.
        kotlin.jvm.internal.Intrinsics.checkNotNull(operator);
        String operatorCode = operator.smsCode;
        kotlin.jvm.internal.Intrinsics.checkNotNull(operatorCode);
        // For customer id 123, operator code AT and amount 199 the request is
        // "<REQTYPE>DRCH</REQTYPE><CID>123</CID><OPCODE>AT</OPCODE><AMT>199</AMT><STV>0</STV>"; an
        // id "1&2" would go out as "1&amp;2".
        String request = StringBuilderUtil.appendThreeAndBuild(new StringBuilder("<REQTYPE>DRCH</REQTYPE><CID>").append(customerId).append("</CID><OPCODE>")
                .append(operatorCode), "</OPCODE><AMT>", amount, "</AMT><STV>0</STV>");
        // The sender comes from the activity's lazily created view model, and this request uses
        // `ServiceType.SERVICE` where the beneficiary requests use `ServiceType.APP`.
        RequestSender.send((RequestSender) activity.viewModel.getValue(), activity, request, "DTHRecharge", ServiceType.SERVICE, false, 48);
    }

    @Override
    public final void onFailure(Throwable error) {
        // Only a timeout fails the future; every other error completes it with an empty list, so
        // consumers cannot tell those failures apart from an empty result.
        CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.target;
        if (error instanceof TimeoutException) {
            completer.setException(error);
            return;
        }
        completer.set(Collections.emptyList());
    }

    @Override
    public final void onFuncTypeSelected(ActionType actionType) {
        switch (this.kind) {
            // Kind 2 launches the member-list sync whatever action type arrives; the
            // `ClickHandler` built for the same activity is passed into the coroutine.
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionType, "funcType");
                MemberListActivity memberListActivity = (MemberListActivity) this.target;
                ClickHandler clickHandler = new ClickHandler(3, memberListActivity);
                // Launching in the activity's lifecycle scope ties the coroutine to that activity,
                // so it is cancelled when the activity is destroyed.
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(memberListActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SyncContinuation(memberListActivity, clickHandler, null, 2));
                return;
            }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionType, "funcType");
                // The voucher screen reloads only for the two member-list action types; any other
                // type is ignored.
                if (actionType == ActionType.MEM_LIST_PROGRESS || actionType == ActionType.MEM_LIST) {
                    VoucherEntryActivity voucherEntryActivity = (VoucherEntryActivity) this.target;
                    ActionDispatcher2 actionDispatcher2 = new ActionDispatcher2(8, voucherEntryActivity);
                    kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(voucherEntryActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ParentLoadTask(voucherEntryActivity, actionDispatcher2, null, 0));
                }
                return;
        }
    }

    @Override
    public final void onError(LoadError error) {
        switch (this.kind) {
            case 24: {
                // Both bank-list screens dismiss their progress dialog first, then show the
                // error's `toString()` text.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
                NPAdharpay adharpay = (NPAdharpay) this.target;
                adharpay.dismissProgressDialog();
                MainActivity.showAlertDialog(com.galvilix.R.drawable.nperror, adharpay, error.toString());
                return;
            }
            case 25: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
                NPAeps aeps = (NPAeps) this.target;
                aeps.dismissProgressDialog();
                MainActivity.showAlertDialog(com.galvilix.R.drawable.nperror, aeps, error.toString());
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
                // The settlement branch shows `errorDetail` behind the fixed prefix with no space,
                // so detail "timeout" appears as "Anerrortimeout".
                MainActivity activity = (NPAepsFundsettlemnt) this.target;
                activity.dismissProgressDialog();
                MainActivity.showAlertDialog(com.galvilix.R.drawable.nperror, activity, "Anerror" + error.errorDetail);
                return;
            }
        }
    }

    /**
     * Unchecked cast trick: `T` is inferred as a runtime exception at the call site, so a checked
     * `Throwable` is rethrown unwrapped without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
