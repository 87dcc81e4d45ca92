/*
 * Routes one Kotlin Function1 callback to one of several activity-level behaviours, chosen by the
 * integer action fixed at construction. invoke casts its argument to match that action. Views
 * drive UI clicks such as the search bar, drawer, voice search, exit prompt and balance fetch.
 * UiState emissions carry API results, a MenuItem2 drives search navigation and a Boolean drives
 * the biometric prompt. The UiState path reads the MRRESP envelope and treats STCODE "0" as
 * success. It then branches on the activity's current member or common API call type to update
 * MemberSession, launch coroutines, publish flows or show dialogs.
 */
package app.callbacks2;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornenix.NPHomePage;
import com.galvilix.MyApp;
import com.galvilix.R;
import com.galvilix.activity.ParentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import app.common.CommonUtils;
import app.data.ProgressDialogHelper;
import app.menu.ActionType;
import app.menu.BiometricConfig;
import app.menu.DispatchRunnable;
import app.menu.MemberSession;
import app.menu.ScreenType;
import app.menu.ServiceMenuHelper;
import app.menu.SideMenu;
import app.menu.SlideInUpdateListener;
import app.model2.MemberModel;
import app.model2.MenuItem2;
import app.model2.SearchOption;
import app.model2.EarningModel;
import app.model2.UiState;
import app.report.BiometricAuthDialog;
import app.report.DialogHelper;
import app.listeners.ClickDispatcher;
import app.nav.ActionClickListener;
import app.nav.UpiCollectSheet;
import app.voice.SpeechStopAction;
import app.voice.VoiceRecognitionListener;
import app.voice.VoiceSearchController;
import app.adapter.ReportAdapter;
import kotlin.text.StringsKt;
import text.StringBuilderUtil;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.binding.ClipContext;
import app.report.EarningReportSheet;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.auth.ConfigHolder;
import app.config.AppConfig;
import app.prefs.AppPrefsHolder;
import format.DigitCounter;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlinx.coroutines.BuildersKt;

/**
 * One instance serves one role: the constructor fixes both the action code and the activity and
 * nothing reassigns them, so a callback built with a given code always takes the same branch.
 */
public final class ActivityCallback implements Function1 {
    /**
     * Action code: 0 and 5 to 8 handle views, 1 and 2 handle UiState, 3 a menu item, 4 a Boolean.
     */
    public final int action;
    /**
     * Activity whose views, helpers and state every handler reads and changes.
     */
    public final ParentActivity activity;

    public ActivityCallback(ParentActivity parentActivity, int action) {
        this.action = action;
        this.activity = parentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Function1.invoke declares no checked exceptions, so a JSONException from the UiState
        // handler is caught here and rethrown unchecked through sneakyThrow rather than wrapped.
        try {
            // The cast must match the action; for example action 1 given a View fails with
            // ClassCastException before any handler runs.
            switch (this.action) {
                case 0:
                    return invoke((View) obj);
                case 1:
                    return invoke((UiState) obj);
                case 2:
                    return invoke((UiState) obj);
                case 3:
                    return invoke((MenuItem2) obj);
                case 4:
                    return invoke((Boolean) obj);
                case 5:
                    return invoke((View) obj);
                case 6:
                    return invoke((View) obj);
                case 7:
                    return invoke((View) obj);
                case 8:
                    return invoke((View) obj);
                // Action values of 9 and up, or negative ones, land here and reach the view
                // handler's default branch, which calls fetchBalance(true).
                default:
                    return invoke((View) obj);
            }
        } catch (JSONException e) {
            // sneakyThrow itself throws, so nothing is returned; the throw keyword only lets the
            // compiler see that this path ends.
            throw sneakyThrow(e);
        }
    }

    /**
     * Handles view clicks; only action 0 uses the view itself, while the other actions act on
     * activity state alone.
     */
    private Unit invoke(View view) {
        ParentActivity parentActivity = this.activity;
        switch (this.action) {
            case 0:
                // Action 0 hides the search bar by passing false.
                parentActivity.toggleSearchBar(view, false);
                break;
            case 5:
                parentActivity.navDrawerMenu.close();
                break;
            case 6:
                // Voice search needs the controller; when speechHelper is null the click does
                // nothing.
                VoiceSearchController voiceSearchController = parentActivity.speechHelper;
                if (voiceSearchController != null) {
                    ParentActivity hostActivity = voiceSearchController.activity;
                    // A result of 0 is PERMISSION_GRANTED; otherwise the permission is requested
                    // with request code 100 and this click ends without listening.
                    if (hostActivity.checkSelfPermission("android.permission.RECORD_AUDIO") != 0) {
                        hostActivity.requestPermissions(new String[]{"android.permission.RECORD_AUDIO"}, 100);
                        return Unit.INSTANCE;
                    }
                    // Any previous recognizer is cancelled and then destroyed, each in its own
                    // try, so a failing cancel still lets destroy run and leftover exceptions are
                    // ignored.
                    SpeechRecognizer oldRecognizer = voiceSearchController.recognizer;
                    if (oldRecognizer != null) {
                        try {
                            oldRecognizer.cancel();
                        } catch (Exception ignored) {
                        }
                        try {
                            oldRecognizer.destroy();
                        } catch (Exception ignored) {
                        }
                    }
                    voiceSearchController.recognizer = null;
                    // A fresh recognizer is created for every session on the host activity.
                    voiceSearchController.recognizer = SpeechRecognizer.createSpeechRecognizer(hostActivity);
                    // The request asks for free-form speech in the default locale with en-IN
                    // preferred, partial results while speaking, and at most 3 candidates.
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault());
                    intent.putExtra("android.speech.extra.LANGUAGE_PREFERENCE", "en-IN");
                    intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
                    intent.putExtra("android.speech.extra.MAX_RESULTS", 3);
                    // Both stop actions share the controller: mode 0 is wired to Submit and mode 1
                    // to Cancel below.
                    SpeechStopAction submitAction = new SpeechStopAction(voiceSearchController, 0);
                    SpeechStopAction cancelAction = new SpeechStopAction(voiceSearchController, 1);
                    // A new dialog replaces the controller's previous reference each time, and the
                    // inflated voice layout becomes its content.
                    voiceSearchController.dialog = new Dialog(hostActivity);
                    View dialogView = LayoutInflater.from(hostActivity).inflate(R.layout.voice_input_dialog, null, false);
                    Dialog contentDialog = voiceSearchController.dialog;
                    contentDialog.setContentView(dialogView);
                    Dialog cancelableDialog = voiceSearchController.dialog;
                    // Not cancelable, so back presses and outside taps do not close it; only the
                    // two buttons or the failure path below do.
                    cancelableDialog.setCancelable(false);
                    ((Button) dialogView.findViewById(R.id.btnCancel)).setOnClickListener(new ActionClickListener(9, cancelAction, voiceSearchController));
                    ((Button) dialogView.findViewById(R.id.btnSubmit)).setOnClickListener(new ActionClickListener(10, submitAction, voiceSearchController));
                    Dialog shownDialog = voiceSearchController.dialog;
                    shownDialog.show();
                    // The start time is stamped, then every pending callback and message on the
                    // handler is cleared, so an older timeout cannot fire during this session. A
                    // new DispatchRunnable (mode 7) is then scheduled to run after 8000 ms.
                    voiceSearchController.lastSpeechTime = System.currentTimeMillis();
                    voiceSearchController.handler.removeCallbacksAndMessages(null);
                    voiceSearchController.handler.postDelayed(new DispatchRunnable(7, voiceSearchController), 8000L);
                    SpeechRecognizer listeningRecognizer = voiceSearchController.recognizer;
                    // The listener is set before listening starts, so callbacks from this session
                    // reach VoiceRecognitionListener.
                    if (listeningRecognizer != null) {
                        listeningRecognizer.setRecognitionListener(new VoiceRecognitionListener(voiceSearchController));
                    }
                    try {
                        SpeechRecognizer startingRecognizer = voiceSearchController.recognizer;
                        if (startingRecognizer != null) {
                            startingRecognizer.startListening(intent);
                        }
                    } catch (Exception e) {
                        // If starting throws, the dialog is dismissed, the controller reset and a
                        // message shown, so no open dialog is left behind.
                        Dialog failedDialog = voiceSearchController.dialog;
                        if (failedDialog != null) {
                            failedDialog.dismiss();
                        }
                        voiceSearchController.reset();
                        voiceSearchController.showMessage("Unable to start voice recognition");
                    }
                }
                break;
            case 7:
                // Exit prompt: the confirm dialog's result goes to ParentActionCallback action 3.
                DialogHelper.showConfirmDialog(parentActivity, "\ud83d\ude14 Wait! Before you go...\n\nWe're sad to see you leave.\nWould you like to stay and continue using the app?", false, new ParentActionCallback(parentActivity, 3));
                break;
            case 8:
                SideMenu sideMenu = parentActivity.navDrawerMenu;
                // Runs only when the drawer is shown and no animation is running. isAnimating is
                // set true right after start, so repeated taps during the animation are ignored.
                if (!sideMenu.isAnimating && sideMenu.isShowing) {
                    // Visibility 0 is VISIBLE; the overlay is raised above its siblings before the
                    // panel animates.
                    sideMenu.overlay.setVisibility(0);
                    sideMenu.overlay.bringToFront();
                    // The animator runs a 0-to-1 fraction over animDuration with deceleration. The
                    // panel's current translationX is read once and handed to
                    // SlideInUpdateListener as its starting point.
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    animator.setDuration(sideMenu.animDuration);
                    animator.setInterpolator(new DecelerateInterpolator());
                    float translationX = sideMenu.drawerPanel.getTranslationX();
                    animator.addUpdateListener(new SlideInUpdateListener(sideMenu, translationX));
                    animator.start();
                    sideMenu.isAnimating = true;
                    // No entry is expected in this list; any element is treated as an error.
                    Iterator iterator = sideMenu.items.iterator();
                    if (iterator.hasNext()) {
                        throw CommonUtils.castFailure(iterator);
                    }
                }
                break;
            default:
                // Any action not handled above, for example 9, refreshes the balance with true.
                parentActivity.fetchBalance(true);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Turns API UiState emissions into UI. Action 1 serves member calls keyed by memberCallType,
     * and action 2 serves common calls keyed by getCmnApiCallType(). Loading, error and data are
     * checked independently, so one emission can toggle progress, show an error and also process
     * data.
     */
    private Unit invoke(UiState uiState) throws JSONException {
        ParentActivity parentActivity = this.activity;
        switch (this.action) {
            case 1:
                // For MEM_LIST the progress dialog is left untouched in both directions; every
                // other member call shows it while loading and dismisses it otherwise.
                if (parentActivity.memberCallType != ActionType.MEM_LIST) {
                    if (uiState.isLoading) {
                        ProgressDialogHelper.showProgress(parentActivity);
                    } else {
                        // Dismissal runs inside try, so a failing dismiss only prints the trace;
                        // the static progressDialog reference is cleared only when dismiss does
                        // not throw.
                        try {
                            Dialog dialog = ProgressDialogHelper.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            ProgressDialogHelper.progressDialog = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                String error = uiState.error;
                if (error != null) {
                    DialogHelper.showStatusDialog(2, parentActivity, "Error!", error);
                    Log.e("TAG", "Error: " + error);
                }
                JSONObject data = uiState.data;
                if (data != null) {
                    // getJSONObject and getString throw JSONException when MRRESP or STCODE is
                    // missing, and that exception leaves through invoke via sneakyThrow. Only
                    // STCODE "0" counts as success.
                    JSONObject response = data.getJSONObject("MRRESP");
                    if (response.getString("STCODE").equals("0")) {
                        // Branches on the enum ordinal, so reordering ActionType constants changes
                        // which case runs.
                        switch (parentActivity.memberCallType.ordinal()) {
                            case 17:
                            case 18:
                                // Ordinals 17 and 18 launch ActivityStartTask once, then one
                                // LaunchCoroutine in mode 3 per member, all on the activity's
                                // lifecycle scope.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(parentActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ActivityStartTask(parentActivity, null, 0));
                                JSONArray members = CommonUtils.getJsonArray(response, "STMSG", "get(...)");
                                int memberCount = members.length();
                                for (int i = 0; i < memberCount; i++) {
                                    JSONObject member = members.getJSONObject(i);
                                    // An empty object ends the loop with an unknown-response
                                    // dialog; members before it were already launched and later
                                    // ones are skipped. The break leaves only the for loop, so the
                                    // listener below still runs.
                                    if (member.length() == 0) {
                                        DialogHelper.showStatusDialog(2, parentActivity, "Success!", "App : Unknown Response");
                                        break;
                                    } else {
                                        MemberModel memberModel = new MemberModel();
                                        // Fields are read with optString, so a missing key gives
                                        // an empty string rather than an exception.
                                        memberModel.firmName = member.optString("FIRMNAME");
                                        memberModel.memberName = member.optString("MEMBERNAME");
                                        memberModel.mobileNo = member.optString("MOBILENO");
                                        memberModel.commission = member.optString("COMMISSION");
                                        memberModel.balance = member.optString("BALANCE");
                                        memberModel.memberID = member.optString("MEMBERID");
                                        memberModel.memberCode = member.optString("MEMBERCODE");
                                        memberModel.dmrBal = member.optString("DMRBAL");
                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(parentActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchCoroutine(parentActivity, memberModel, null, 3));
                                    }
                                }
                                // After the loop, the listener, when set, is told which member
                                // call type finished.
                                FuncTypeListener funcTypeListener = parentActivity.alertHelper;
                                if (funcTypeListener != null) {
                                    funcTypeListener.onFuncTypeSelected(parentActivity.memberCallType);
                                    break;
                                }
                                break;
                            case 23:
                                // Ordinal 23 turns STMSG rows into EarningModel items. The
                                // report-wide totals TAMT, TCHG and TDISC default to "0.00" and
                                // are copied into every item.
                                String totalAmount = response.optString("TAMT", "0.00");
                                String totalCharge = response.optString("TCHG", "0.00");
                                String totalDiscount = response.optString("TDISC", "0.00");
                                ArrayList arrayList = new ArrayList();
                                JSONArray statements = CommonUtils.getJsonArray(response, "STMSG", "get(...)");
                                int statementCount = statements.length();
                                for (int i = 0; i < statementCount; i++) {
                                    JSONObject statement = statements.getJSONObject(i);
                                    if (statement.length() == 0) {
                                        DialogHelper.showStatusDialog(2, parentActivity, "Success!", "App : Unknown Response");
                                        break;
                                    } else {
                                        String serviceId = statement.optString("SID");
                                        // Values are read in pairs, with the second of each pair
                                        // taken through CommonUtils.checkedOptString: SID then
                                        // SNAME, DISC then CHG, TTRN then TAMT.
                                        String serviceName = CommonUtils.checkedOptString(serviceId, "optString(...)", statement, "SNAME", "optString(...)");
                                        String discount = statement.optString("DISC");
                                        String charge = CommonUtils.checkedOptString(discount, "optString(...)", statement, "CHG", "optString(...)");
                                        String transactionCount = statement.optString("TTRN");
                                        String amount = CommonUtils.checkedOptString(transactionCount, "optString(...)", statement, "TAMT", "optString(...)");
                                        EarningModel statementItem = new EarningModel();
                                        statementItem.serId = serviceId;
                                        statementItem.serviceName = serviceName;
                                        statementItem.discount = discount;
                                        statementItem.charge = charge;
                                        statementItem.totalTrn = transactionCount;
                                        statementItem.totalAmt = amount;
                                        statementItem.totalTrnAmt = totalAmount;
                                        statementItem.totalChargeAmt = totalCharge;
                                        statementItem.totalDiscountAmt = totalDiscount;
                                        arrayList.add(statementItem);
                                    }
                                }
                                // getClass() throws NullPointerException when the flow is null.
                                // The same list is published to the flow and then shown in the
                                // earning sheet.
                                MutableStateFlow mutableFlowHolder = parentActivity.getCmnRepositoryFlow();
                                mutableFlowHolder.getClass();
                                mutableFlowHolder.setValue(arrayList);
                                EarningReportSheet.show(parentActivity, arrayList);
                                break;
                            default:
                                DialogHelper.showStatusDialog(2, parentActivity, "Other API Call!", "App : Unknown Other API Call");
                                break;
                        }
                    } else {
                        // For a failure STCODE, STMSG, or an empty string when it is absent, is
                        // shown as the error.
                        String message = response.optString("STMSG");
                        DialogHelper.showStatusDialog(2, parentActivity, "Error!", message);
                    }
                }
                break;
            case 2:
                // Unlike action 1, the progress dialog is always toggled here, whatever the call
                // type.
                if (uiState.isLoading) {
                    ProgressDialogHelper.showProgress(parentActivity);
                } else {
                    try {
                        Dialog dialog = ProgressDialogHelper.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ProgressDialogHelper.progressDialog = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String apiError = uiState.error;
                ActionType refreshType = ActionType.REFRESH;
                // REFRESH errors are logged but get no dialog; every other call type shows one.
                if (apiError != null) {
                    if (parentActivity.getCmnApiCallType() != refreshType) {
                        DialogHelper.showStatusDialog(2, parentActivity, "Error!", apiError);
                    }
                    Log.e("TAG", "Error: " + apiError);
                }
                JSONObject apiData = uiState.data;
                if (apiData != null) {
                    JSONObject apiResponse = apiData.getJSONObject("MRRESP");
                    // string is reused below: ordinals 2, 3 and 5 overwrite it with the message,
                    // and the failure branches compare it as the STCODE.
                    String string = apiResponse.getString("STCODE");
                    if (string.equals("0")) {
                        switch (parentActivity.getCmnApiCallType().ordinal()) {
                            case 0:
                                // Ordinal 0 takes PIDWADH and REFKEY from STMSG as pending values
                                // for the biometric sheet. An open sheet gets them before
                                // switching to type 2. Otherwise the sheet is shown with type 2
                                // first, and the values are set only if showBiometricSheet left a
                                // sheet in biometricSheet.
                                JSONObject kycData = apiResponse.getJSONObject("STMSG");
                                String kycType = kycData.optString("PIDWADH");
                                String refKey = kycData.optString("REFKEY");
                                UpiCollectSheet upiCollectSheet = parentActivity.biometricSheet;
                                if (upiCollectSheet != null) {
                                    upiCollectSheet.pendingKycType = kycType;
                                    upiCollectSheet.pendingDevice = refKey;
                                    upiCollectSheet.setSheetType(2);
                                    break;
                                } else {
                                    parentActivity.showBiometricSheet(2);
                                    UpiCollectSheet shownSheet = parentActivity.biometricSheet;
                                    if (shownSheet != null) {
                                        shownSheet.pendingKycType = kycType;
                                        shownSheet.pendingDevice = refKey;
                                        break;
                                    }
                                }
                                break;
                            case 2:
                            case 3:
                            case 5:
                                // Ordinals 2, 3 and 5 show STMSG as a success. When the password
                                // is marked expired, a re-login line is appended, so "Done"
                                // becomes "Done\n\nPlease do login with new password".
                                // ParentActionCallback action 0 handles the dialog.
                                if (!MemberSession.instance.isPassExpired2()) {
                                    string = apiResponse.getString("STMSG");
                                } else {
                                    string = CommonUtils.concat2(apiResponse.getString("STMSG"), "\n\nPlease do login with new password");
                                }
                                DialogHelper.showIconDialog(parentActivity, 1, "Success!", string, false, new ParentActionCallback(parentActivity, 0));
                                break;
                            case 4:
                                JSONObject outstandingData = apiResponse.getJSONObject("STMSG");
                                // Ordinal 4 passes OUTSTANDING to the listener as a MEM_OS result;
                                // with no listener nothing happens.
                                ResultCallback balanceListener = parentActivity.dialogHelper;
                                if (balanceListener != null) {
                                    String outstanding = outstandingData.optString("OUTSTANDING");
                                    balanceListener.onResult(ActionType.MEM_OS, outstanding);
                                    break;
                                }
                                break;
                            case 9:
                                // Ordinals 9 and 10 copy key_token from preferences into
                                // MemberSession as the device id. AppPrefsHolder.config must be
                                // set first or IllegalStateException is thrown, and a null token
                                // becomes empty. Ordinal 9 then asks the listener for an UPDATE
                                // "fetch"; ordinal 10 only logs.
                                MemberSession updateSession = MemberSession.instance;
                                AppConfig updateConfig = AppPrefsHolder.config;
                                if (updateConfig == null) {
                                    throw new IllegalStateException("Call init() first");
                                }
                                String updateToken = updateConfig.preferences.getString("key_token", "");
                                if (updateToken == null) {
                                    updateToken = "";
                                }
                                updateSession.setDeviceID(updateToken);
                                ResultCallback updateListener = parentActivity.dialogHelper;
                                if (updateListener != null) {
                                    updateListener.onResult(ActionType.UPDATE, "fetch");
                                }
                                break;
                            case 10:
                                MemberSession tokenSession = MemberSession.instance;
                                AppConfig tokenConfig = AppPrefsHolder.config;
                                if (tokenConfig == null) {
                                    throw new IllegalStateException("Call init() first");
                                }
                                String token = tokenConfig.preferences.getString("key_token", "");
                                if (token == null) {
                                    token = "";
                                }
                                tokenSession.setDeviceID(token);
                                Log.e("TAG", "initBaseApiCall: " + apiResponse.optString("STMSG"));
                                break;
                            case 19:
                                // Ordinal 19 sets commission from DISCOUNT and outstanding from
                                // OS, both defaulting to "0.00". It then sets the balance flow
                                // from BALANCE, keeping the current value when BALANCE is absent,
                                // so "250.00" stays "250.00".
                                JSONObject balanceData = apiResponse.getJSONObject("STMSG");
                                MemberSession balanceSession = MemberSession.instance;
                                balanceSession.getClass();
                                MutableStateFlow balanceValue = MemberSession.balanceValue;
                                String currentBalance = (String) balanceValue.getValue();
                                String discount = balanceData.optString("DISCOUNT", "0.00");
                                balanceSession.setCommission(discount);
                                String outstandingValue = balanceData.optString("OS", "0.00");
                                balanceSession.setOutstanding(outstandingValue);
                                balanceValue.setValue(balanceData.optString("BALANCE", "" + currentBalance));
                                break;
                            case 20:
                                // Ordinal 20 shows STMSG, or an empty string, in a confirm dialog
                                // with true as its third argument and ParentActionCallback action
                                // 1 as its handler.
                                String confirmMessage = apiResponse.optString("STMSG", "");
                                DialogHelper.showConfirmDialog(parentActivity, confirmMessage, true, new ParentActionCallback(parentActivity, 1));
                                break;
                            case 21:
                                String successMessage = apiResponse.optString("STMSG", "");
                                DialogHelper.showStatusDialog(1, parentActivity, "Success!", successMessage);
                                break;
                            case 22:
                                // Ordinal 22 turns each STMSG row into a SearchOption, with STID
                                // as displayText and STNM as secondaryText, launched through
                                // LaunchCoroutine mode 4. An empty row ends the loop with a
                                // dialog, and the listener is told the call type afterwards.
                                JSONArray options = CommonUtils.getJsonArray(apiResponse, "STMSG", "get(...)");
                                int optionCount = options.length();
                                for (int i = 0; i < optionCount; i++) {
                                    JSONObject option = options.getJSONObject(i);
                                    if (option.length() == 0) {
                                        DialogHelper.showStatusDialog(2, parentActivity, "Success!", "App : Unknown Response");
                                        break;
                                    } else {
                                        SearchOption searchOption = new SearchOption();
                                        searchOption.secondaryText = option.optString("STNM");
                                        searchOption.displayText = option.optString("STID");
                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(parentActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LaunchCoroutine(parentActivity, searchOption, null, 4));
                                    }
                                }
                                FuncTypeListener optionListener = parentActivity.alertHelper;
                                if (optionListener != null) {
                                    optionListener.onFuncTypeSelected(parentActivity.getCmnApiCallType());
                                    break;
                                }
                                break;
                            case 24:
                                Log.e("TAG", "initBaseApiCall: " + apiResponse.optString("STMSG"));
                                // Ordinal 24 reparses the whole MRRESP object, so SESSIONID and
                                // ACCESSKEY are read at its top level, not from STMSG.
                                String responseText = apiResponse.toString();
                                ScreenType navType = parentActivity.serviceMode;
                                try {
                                    JSONObject keys = new JSONObject(responseText);
                                    String sessionId = keys.optString("SESSIONID");
                                    String accessKey = keys.optString("ACCESSKEY");
                                    keys.optString("ACCESSTO");
                                    // Both keys must be non-empty; if either is empty, the
                                    // keys-not-found dialog is shown and the method returns.
                                    if (sessionId.length() != 0) {
                                        if (accessKey.length() != 0) {
                                            Intent homeIntent = new Intent(parentActivity, (Class<?>) NPHomePage.class);
                                            homeIntent.putExtra("sesionkey", sessionId);
                                            homeIntent.putExtra("accesskey", accessKey);
                                            homeIntent.putExtra("URL", "https://api.novitypay.com/NPWAPI/");
                                            homeIntent.putExtra("Colour", "#4D954D");
                                            homeIntent.putExtra("app_name", parentActivity.getString(R.string.app_name));
                                            // Only LIVE_AEPS (Sertype "6") and LIVE_AEPS_REP
                                            // (Sertype "901") add Sertype and ATstatus; any other
                                            // serviceMode sends the intent without them.
                                            if (navType == ScreenType.LIVE_AEPS) {
                                                homeIntent.putExtra("Sertype", "6");
                                                homeIntent.putExtra("ATstatus", true);
                                            } else if (navType == ScreenType.LIVE_AEPS_REP) {
                                                homeIntent.putExtra("Sertype", "901");
                                                homeIntent.putExtra("ATstatus", true);
                                            }
                                            // The Latitude, Longitude and Accuracy extras are
                                            // filled from BiometricConfig's statusText, errorText
                                            // and infoText, and the intent is started through
                                            // permissionLauncher.
                                            homeIntent.putExtra("Latitude", BiometricConfig.statusText);
                                            homeIntent.putExtra("Longitude", BiometricConfig.errorText);
                                            homeIntent.putExtra("Accuracy", BiometricConfig.infoText);
                                            parentActivity.permissionLauncher.launch(homeIntent);
                                            break;
                                        }
                                    }
                                    DialogHelper.showStatusDialog(2, parentActivity, "KEYS NOT FOUND!", "Access Key or Session Key not found");
                                    return Unit.INSTANCE;
                                } catch (Exception e) {
                                    // Any exception while parsing or launching is shown with its
                                    // message instead of propagating.
                                    DialogHelper.showStatusDialog(2, parentActivity, "Exception!", "" + e.getMessage());
                                    return Unit.INSTANCE;
                                }
                            case 25:
                                // Ordinal 25 joins NEWS from non-empty rows, each followed by
                                // "..", so "A" and "B" give "A..B..". Unlike the other loops,
                                // empty rows are skipped rather than ending the loop.
                                StringBuilder newsBuilder = new StringBuilder();
                                JSONArray newsItems = CommonUtils.getJsonArray(apiResponse, "STMSG", "get(...)");
                                int newsCount = newsItems.length();
                                for (int i = 0; i < newsCount; i++) {
                                    JSONObject newsItem = newsItems.getJSONObject(i);
                                    if (newsItem.length() != 0) {
                                        newsBuilder.append(newsItem.optString("NEWS"));
                                        newsBuilder.append("..");
                                    }
                                }
                                String news = newsBuilder.toString();
                                // Text that is blank after trimming is dropped. Otherwise it is
                                // stored in MemberSession's news ticket property, using entry 63
                                // of its property table, and passed to the listener with the call
                                // type.
                                if (StringsKt.trim(news).toString().length() == 0) {
                                    break;
                                } else {
                                    MemberSession newsSession = MemberSession.instance;
                                    String newsTicket = newsBuilder.toString();
                                    newsSession.getClass();
                                    MemberSession.newsTicketProp.setValue(newsTicket, MemberSession.properties[63]);
                                    ResultCallback newsListener = parentActivity.dialogHelper;
                                    if (newsListener != null) {
                                        ActionType cmnApiCallType = parentActivity.getCmnApiCallType();
                                        String newsText = newsBuilder.toString();
                                        newsListener.onResult(cmnApiCallType, newsText);
                                        break;
                                    }
                                }
                                break;
                            case 26:
                                // Ordinal 26 shows a redeem summary of BALANCE, DISCOUNT and OS,
                                // each after the app_rupees string and empty when missing.
                                // TargetRecord mode 1, holding the response, is the dialog's
                                // callback.
                                String balanceSymbol = parentActivity.getString(R.string.app_rupees);
                                String redeemedBalance = apiResponse.optString("BALANCE", "");
                                String discountSymbol = parentActivity.getString(R.string.app_rupees);
                                String redeemedDiscount = apiResponse.optString("DISCOUNT", "");
                                String outstandingSymbol = parentActivity.getString(R.string.app_rupees);
                                String redeemedOutstanding = apiResponse.optString("OS", "");
                                DialogHelper.showIconDialog(parentActivity, 1, "Success!", DigitCounter.appendAll(StringBuilderUtil.concat("Discount Successfully Redeemed\n\nCurrent Balance : ", balanceSymbol, redeemedBalance, "\nDiscount : ", discountSymbol), redeemedDiscount, "\nOutstanding : ", outstandingSymbol, redeemedOutstanding), false, new TargetRecord(apiResponse, 1));
                                break;
                            case 30:
                                // Ordinal 30 collects TEXT from each row until an empty row, which
                                // ends the loop with a dialog; texts gathered before that are
                                // still shown.
                                ArrayList notifications = new ArrayList();
                                JSONArray notificationItems = CommonUtils.getJsonArray(apiResponse, "STMSG", "get(...)");
                                int notificationCount = notificationItems.length();
                                for (int i = 0; i < notificationCount; i++) {
                                    JSONObject notificationItem = notificationItems.getJSONObject(i);
                                    if (notificationItem.length() == 0) {
                                        DialogHelper.showStatusDialog(2, parentActivity, "Success!", "App : Unknown Response");
                                        break;
                                    } else {
                                        notifications.add(notificationItem.optString("TEXT"));
                                    }
                                }
                                // No sheet is built when no text was collected.
                                if (!notifications.isEmpty()) {
                                    ClipContext binding = ClipContext.inflate(parentActivity.getLayoutInflater());
                                    RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
                                    BottomSheetDialog actionDialog = new BottomSheetDialog(parentActivity);
                                    // Feature 1 is FEATURE_NO_TITLE, and a ColorDrawable of 0 is
                                    // transparent, so only the inflated layout is visible.
                                    actionDialog.requestWindowFeature(1);
                                    Window window = actionDialog.getWindow();
                                    if (window != null) {
                                        window.setBackgroundDrawable(new ColorDrawable(0));
                                    }
                                    actionDialog.setContentView((LinearLayout) binding.root);
                                    ((TextView) binding.title).setText("Notifications");
                                    ImageView imageView = (ImageView) binding.closeButton;
                                    // The close button dismisses this bottom sheet through
                                    // DismissClickHandler mode 0.
                                    imageView.setOnClickListener(new ClickDispatcher(4, new DismissClickHandler(actionDialog, 0)));
                                    ReportAdapter reportAdapter = new ReportAdapter(parentActivity, notifications, 3);
                                    // The list is vertical (orientation 1) and not reversed, and
                                    // setHasFixedSize(false) lets its size follow the content;
                                    // ReportAdapter mode 3 renders the texts.
                                    recyclerView.setHasFixedSize(false);
                                    recyclerView.setLayoutManager(new LinearLayoutManager(parentActivity, 1, false));
                                    recyclerView.setAdapter(reportAdapter);
                                    actionDialog.show();
                                    break;
                                }
                                break;
                            case 33:
                                Context context = parentActivity;
                                // Ordinal 33 shows the refreshed BALANCE after the rupee string;
                                // TargetRecord mode 0, holding STMSG, is the dialog's callback.
                                JSONObject refreshedData = apiResponse.getJSONObject("STMSG");
                                DialogHelper.showIconDialog(context, 1, "Success!", DigitCounter.format("Balance Successfully Refreshed\n\nCurrent Balance : ", context.getString(R.string.app_rupees), refreshedData.optString("BALANCE", "")), false, new TargetRecord(refreshedData, 0));
                                break;
                            default:
                                DialogHelper.showStatusDialog(2, parentActivity, "Error!", "Unknown Type For API");
                                break;
                        }
                    } else if (parentActivity.getCmnApiCallType() == ActionType.UPI) {
                        if (string.equals("1")) {
                            UpiCollectSheet upiSheet = parentActivity.biometricSheet;
                            if (upiSheet != null) {
                                upiSheet.setSheetType(3);
                            } else {
                                parentActivity.showBiometricSheet(3);
                            }
                        } else if (string.equals("4")) {
                            parentActivity.launchInScope(new ParentLoadTask(parentActivity, new ActionDispatcher2(2, parentActivity), 1));
                        } else if (string.equals("5")) {
                            String statusMessage = apiResponse.optString("STMSG");
                            DialogHelper.showIconDialog(parentActivity, 2, "Current Status!", statusMessage, false, new ParentActionCallback(parentActivity, 2));
                        } else if (parentActivity.getCmnApiCallType() != refreshType && parentActivity.getCmnApiCallType() != ActionType.NEWS && parentActivity.getCmnApiCallType() != ActionType.UPDATE) {
                            String upiError = apiResponse.optString("STMSG");
                            DialogHelper.showStatusDialog(2, parentActivity, "Error!", upiError);
                        }
                    } else if (parentActivity.getCmnApiCallType() != refreshType && parentActivity.getCmnApiCallType() != ActionType.NEWS && parentActivity.getCmnApiCallType() != ActionType.UPDATE) {
                        String failureMessage = apiResponse.getString("STMSG");
                        DialogHelper.showStatusDialog(2, parentActivity, "Error!", failureMessage);
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Acts on a picked search result. The field is cleared and hidden (8 is GONE), the results
     * list is hidden, the keyboard is closed and the field fades out before navigating to the
     * item's title and screen type.
     */
    private Unit invoke(MenuItem2 menuItem) {
        ParentActivity parentActivity = this.activity;
        parentActivity.getEtSearch().getText().clear();
        parentActivity.getEtSearch().setVisibility(8);
        parentActivity.getRvSearchMenu().setVisibility(8);
        parentActivity.toggleKeyboard(parentActivity.getEtSearch(), false);
        ServiceMenuHelper.fadeOutView(parentActivity.getEtSearch());
        ParentActivity.navigate(parentActivity, parentActivity, menuItem.title, menuItem.screenType, null, null, 24);
        return Unit.INSTANCE;
    }

    /**
     * Only true does anything; false returns without touching the activity.
     */
    private Unit invoke(Boolean bool) {
        ParentActivity parentActivity = this.activity;
        if (bool.booleanValue()) {
            ConfigHolder configHolder = parentActivity.biometricAuthManager;
            // With biometrics available, a new dialog is built unless the one kept in
            // biometricDialog is still visible, so dialogs do not stack. Without biometrics,
            // readyFlag is set to false.
            if (configHolder.isAvailable()) {
                BottomSheetDialogFragment bottomSheetBase = parentActivity.biometricDialog;
                if (bottomSheetBase == null || !bottomSheetBase.isVisible()) {
                    BiometricAuthDialog biometricAuthDialog = new BiometricAuthDialog();
                    // The activity is the dialog's callback and the cancel control is hidden. The
                    // reference is stored before show so the visibility check above sees it on the
                    // next call.
                    biometricAuthDialog.callback = parentActivity;
                    biometricAuthDialog.cancelVisible = false;
                    parentActivity.biometricDialog = biometricAuthDialog;
                    biometricAuthDialog.show(parentActivity.getSupportFragmentManager(), "biometric_auth");
                }
            } else {
                MyApp.readyFlag.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring or wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no check and the original throwable, for example a
        // JSONException, is thrown unchanged.
        throw (T) thrown;
    }
}
