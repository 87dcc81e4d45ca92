/*
 * Routes two-argument callbacks to one of fourteen behaviours picked by the integer kind given at
 * construction, casting the captured target to whatever type that branch expects. Kinds 0 to 8, 11
 * and 12 act on screens and dialogs and return kotlin.Unit: they request service logos or circle
 * lists through RequestSender, fill spinners from parallel name and ID lists, choose a home-screen
 * action, report a biometric failure or ask to confirm a refund. Kinds 9 and 10 find the next
 * delimiter in a text and return an (index, length) pair or null. Any other kind folds over
 * coroutine context elements, comparing them with a SafeCollector's context.
 */
package app.callbacks2;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.menu.ActionType;
import app.menu.MemberSession;
import app.nav.UpiCollectSheet;
import remittance.model.TransactionReport;
import app.report.AuthResultListener;
import app.report.BiometricAuthDialog;
import app.report.DialogHelper;
import app.sms.RequestSender;
import app.sms.SmsRequestCoroutine;
import app.soap.ServiceType;
import app.text.TextJoin;
import com.galvilix.R;
import com.galvilix.activity.DTHActivity;
import com.galvilix.activity.HomeActivity;
import com.galvilix.activity.ParentActivity;
import com.galvilix.activity.PostpaidActivity;
import com.galvilix.activity.Prepaid;
import com.galvilix.activity.TopTransMemDebActivity;
import com.galvilix.activity.UtilityBillActivity;
import com.galvilix.activity.VoucherEntryActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.nppDMR.activities.NPPReportActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Each instance is bound to one branch for its whole life, since kind and target are final and
 * fixed by the constructor.
 */
public final class ActionDispatcher2 implements kotlin.jvm.functions.Function2 {

    /**
     * Selects the branch in invoke; values outside 0 to 12 fall through to the coroutine-context
     * branch.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch; its runtime type must match the cast in that branch, or
     * invoke throws ClassCastException.
     */
    public final Object target;

    public ActionDispatcher2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Shared locals: otherType is assigned by kinds 0 and 3, i is the scan index for kind 10,
        // result is returned by kind 10 and the default branch, and unit is what the screen
        // callbacks return.
        ActionType otherType = ActionType.OTHER;
        int i = 0;
        Object result = null;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                DTHActivity activity = (DTHActivity) this.target;
                // The second argument is only dereferenced, so a null throws NullPointerException;
                // its value plays no further part in this branch.
                String serviceID = (String) first;
                ((Integer) second).getClass();
                int defaultValue = DTHActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceID, "serId");
                activity.actionType = otherType;
                // Wraps the service ID in a request fragment, so a service ID of 7 gives
                // "<REQTYPE>GSLOGO</REQTYPE><SID>7</SID>".
                String wrap = TextJoin.join("<REQTYPE>GSLOGO</REQTYPE><SID>", serviceID, "</SID>");
                RequestSender requestSender = (RequestSender) activity.viewModel.getValue();
                // The request is sent through the view model held by the activity, and the
                // activity is passed along with it.
                RequestSender.send(requestSender, activity, wrap, "GetServiceLogo", ServiceType.SERVICE, false, 32);
                return unit;
            case 1:
                ParentActivity homeActivity = (HomeActivity) this.target;
                ActionType type2 = (ActionType) first;
                HashMap extraData = (HashMap) second;
                int defaultValue2 = HomeActivity.INITIAL_STATE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type2, "type");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(extraData, "extraData");
                // The action type's ordinal is translated through the switch map, and only the
                // entry mapped to 1 opens the redeem dialog.
                switch (ReportTypeSwitchMap.$SwitchMap$app$menu$ActionType[type2.ordinal()]) {
                    case 1:
                        homeActivity.showRedeemDialog();
                        break;
                    default:
                        // Every other action type, including one absent from the map, gets an
                        // error dialog in place of a crash.
                        DialogHelper.showStatusDialog(2, homeActivity, "Error!", "Unknown Type");
                        break;
                }
                return unit;
            case 2:
                ParentActivity parentActivity = (ParentActivity) this.target;
                ArrayList nameList = (ArrayList) first;
                ArrayList idList = (ArrayList) second;
                int noFlags = ParentActivity.NO_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nameList, "nameList");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idList, "idList");
                // An empty name list means no states are loaded yet, so they are fetched first and
                // the sheet is left alone.
                if (nameList.isEmpty()) {
                    parentActivity.fetchStateList();
                } else {
                    UpiCollectSheet upiCollectSheet = parentActivity.biometricSheet;
                    // Reuses the sheet if one already exists and only changes its type; otherwise
                    // a new sheet is shown with the same type 1.
                    if (upiCollectSheet != null) {
                        upiCollectSheet.setSheetType(1);
                    } else {
                        parentActivity.showBiometricSheet(1);
                    }
                }
                return unit;
            case 3:
                PostpaidActivity postpaidActivity = (PostpaidActivity) this.target;
                String serviceID2 = (String) first;
                ((Integer) second).getClass();
                int defaultValue3 = PostpaidActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceID2, "serId");
                // Same request flow as kind 0, except the postpaid screen records OTHER in its
                // operatorType field.
                postpaidActivity.operatorType = otherType;
                String wrap2 = TextJoin.join("<REQTYPE>GSLOGO</REQTYPE><SID>", serviceID2, "</SID>");
                RequestSender requestSender2 = (RequestSender) postpaidActivity.viewModel.getValue();
                RequestSender.send(requestSender2, postpaidActivity, wrap2, "GetServiceLogo", ServiceType.SERVICE, false, 32);
                return unit;
            case 4:
                Prepaid prepaid = (Prepaid) this.target;
                String serviceID3 = (String) first;
                ((Integer) second).getClass();
                int defaultValue4 = Prepaid.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceID3, "serId");
                // The service ID is remembered on the screen before the logo request is sent.
                prepaid.selectedCircleId = serviceID3;
                // rechargeType is set before each send, so after this branch it holds CIRCLE if
                // the second request went out and IMAGE_DOWNLOAD otherwise.
                prepaid.rechargeType = app.callbacks2.ServiceType.IMAGE_DOWNLOAD;
                String wrap4 = TextJoin.join("<REQTYPE>GSLOGO</REQTYPE><SID>", serviceID3, "</SID>");
                RequestSender.send(prepaid.getViewModel(), prepaid, wrap4, "GetServiceLogo", ServiceType.SERVICE, false, 32);
                MemberSession session = MemberSession.instance;
                // The circle list is requested only when one of the three session plan flags is on
                // and no offers are loaded yet, so a second call with offers present sends only
                // the logo request.
                if ((session.isMPlan2() || session.isEZTMPlan2() || session.isMobikwik2()) && prepaid.offerList.isEmpty()) {
                    prepaid.rechargeType = app.callbacks2.ServiceType.CIRCLE;
                    RequestSender.send(prepaid.getViewModel(), prepaid, "<REQTYPE>GCRL</REQTYPE>", "GetMplanCircleList", ServiceType.OTHER, false, 48);
                }
                return unit;
            case 5:
                binding.ProfileEditViews holder = (binding.ProfileEditViews) this.target;
                ArrayList nameList2 = (ArrayList) first;
                ArrayList idList2 = (ArrayList) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nameList2, "nameList");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idList2, "idList");
                CommonSpinnerView commonSpinnerView = (CommonSpinnerView) holder.spState;
                // Fills the state spinner from the two parallel lists, where a name and its ID
                // share the same position.
                CommonSpinnerView.setOptionsWithDefaults(commonSpinnerView, nameList2, idList2, 4);
                // Preselects the member's saved state; the ID is turned into a string because the
                // spinner matches IDs as text.
                commonSpinnerView.selectById(String.valueOf(MemberSession.instance.getStateID2()));
                return unit;
            case 6:
                TopTransMemDebActivity topTransMemDebActivity = (TopTransMemDebActivity) this.target;
                ArrayList nameList3 = (ArrayList) first;
                ArrayList idList3 = (ArrayList) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nameList3, "nameList");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idList3, "idList");
                // Fills the member spinner on this screen; unlike the state spinner, nothing is
                // preselected.
                CommonSpinnerView.setOptionsWithDefaults((CommonSpinnerView) topTransMemDebActivity.getBinding().spMember, nameList3, idList3, 4);
                return unit;
            case 7:
                UtilityBillActivity utilityBillActivity = (UtilityBillActivity) this.target;
                String serviceID4 = (String) first;
                int chargesType = ((Integer) second).intValue();
                int defaultFlag = UtilityBillActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(serviceID4, "serId");
                // pendingTags.add returns false when the ID is already in the set, so each service
                // ID's logo is fetched at most once while it stays there.
                if (utilityBillActivity.pendingTags.add(serviceID4)) {
                    String wrap3 = TextJoin.join("<REQTYPE>GSLOGO</REQTYPE><SID>", serviceID4, "</SID>");
                    RequestSender billRepository = utilityBillActivity.billRepository;
                    billRepository.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(wrap3, "param");
                    // The service ID and charges type go to fetchLogo along with the request text.
                    billRepository.fetchLogo(utilityBillActivity, wrap3, serviceID4, chargesType);
                }
                return unit;
            case 8:
                VoucherEntryActivity voucherEntryActivity = (VoucherEntryActivity) this.target;
                ArrayList nameList4 = (ArrayList) first;
                ArrayList idList4 = (ArrayList) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nameList4, "nameList");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(idList4, "idList");
                CommonSpinnerView.setOptionsWithDefaults((CommonSpinnerView) voucherEntryActivity.getBinding().spinnerMember, nameList4, idList4, 4);
                return unit;
            case 9:
                // Next delimiter character at or after the start index, as (index, length 1).
                char[] delimiters = (char[]) this.target;
                CharSequence text = (CharSequence) first;
                int startIndex = ((Integer) second).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "$this$DelimitedRangesSequence");
                // Case-sensitive search; for text "a,b;c" with delimiters ',' and ';' and start 2,
                // indexOfAny finds ';' at 3 and the result is (3, 1).
                int indexOfAny = kotlin.text.StringsKt.indexOfAny(text, delimiters, startIndex, false);
                if (indexOfAny >= 0) {
                    return new kotlin.Pair(Integer.valueOf(indexOfAny), 1);
                }
                return null;
            case 10:
                // Next of the given strings at or after the start index, as (index, matched length).
                List list = (List) this.target;
                CharSequence sequence = (CharSequence) first;
                int intValue = ((Integer) second).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                kotlin.Pair match;
                search:
                {
                    // With exactly one string a plain indexOf is enough; with two or more each
                    // position is tried against every string in turn.
                    if (list.size() == 1) {
                        int size = list.size();
                        if (size == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (size != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                        String str = (String) list.get(0);
                        // For the single string "--" in "a--b" from index 0, indexOf gives 1 and
                        // the final result is (1, 2).
                        int indexOf = kotlin.text.StringsKt.indexOf(sequence, str, intValue, false);
                        if (indexOf >= 0) {
                            match = new kotlin.Pair(Integer.valueOf(indexOf), str);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to 0, and the range runs up to and including
                        // the text length, so the position just past the end is also tried.
                        kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(i = intValue >= 0 ? intValue : i, sequence.length());
                        // A String can use the String regionMatches overload, while any other
                        // CharSequence goes through the generic regionMatchesImpl; both loops
                        // otherwise behave the same.
                        boolean isString = sequence instanceof String;
                        int step = range.getStep();
                        int last = range.getLast();
                        if (isString) {
                            // An empty range skips the scan, so match becomes null and null is
                            // returned.
                            if ((step > 0 && i <= last) || (step < 0 && last <= i)) {
                                while (true) {
                                    Iterator it = list.iterator();
                                    Object candidate;
                                    // Tries the strings in list order and stops at the first one
                                    // that matches at i, so the earliest position wins and list
                                    // order breaks ties, not length.
                                    while (true) {
                                        if (!it.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = it.next();
                                        String str2 = (String) candidate;
                                        String str3 = (String) sequence;
                                        // Compares the whole candidate with the text starting at
                                        // i; an empty candidate matches at any position, so it
                                        // would be found at the start index.
                                        if (kotlin.text.StringsKt.regionMatches(str2, 0, str3, i, str2.length(), false)) {
                                            break;
                                        }
                                    }
                                    String str4 = (String) candidate;
                                    if (str4 != null) {
                                        match = new kotlin.Pair(Integer.valueOf(i), str4);
                                        break search;
                                    }
                                    // Checking for the last position before stepping stops the
                                    // loop without stepping past the range end.
                                    if (i == last) {
                                        break;
                                    }
                                    i += step;
                                }
                            }
                            match = null;
                        } else {
                            // Same scan as above for CharSequence inputs that are not String.
                            if ((step > 0 && i <= last) || (step < 0 && last <= i)) {
                                while (true) {
                                    Iterator it2 = list.iterator();
                                    Object candidate;
                                    while (true) {
                                        if (!it2.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = it2.next();
                                        String str5 = (String) candidate;
                                        if (kotlin.text.StringsKt.regionMatchesImpl(str5, 0, sequence, i, str5.length(), false)) {
                                            break;
                                        }
                                    }
                                    String str7 = (String) candidate;
                                    if (str7 != null) {
                                        match = new kotlin.Pair(Integer.valueOf(i), str7);
                                        break search;
                                    }
                                    if (i == last) {
                                        break;
                                    }
                                    i += step;
                                }
                            }
                            match = null;
                        }
                    }
                }
                // Only the matched string's length is kept: for list ["ab", "cd"] and text "xxcd"
                // from 0, positions 0 and 1 fail, "cd" matches at 2, and the result is (2, 2).
                if (match != null) {
                    result = new kotlin.Pair(match.getFirst(), Integer.valueOf(((String) match.getSecond()).length()));
                }
                return result;
            case 11:
                BiometricAuthDialog biometricAuthDialog = (BiometricAuthDialog) this.target;
                int errorCode = ((Integer) first).intValue();
                String errorMessage = (String) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
                // Clears the in-progress flag first, so the dialog no longer counts as
                // authenticating even if a lateinit view check below throws.
                biometricAuthDialog.authInProgress = false;
                View view = biometricAuthDialog.authenticateButton;
                if (view == null) {
                    // throwUninitializedPropertyAccessException is reached when the lateinit view
                    // was never assigned, meaning this callback ran before the dialog's views were
                    // bound.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("authenticateButton");
                    throw null;
                }
                // Re-enables the button so the user can start another attempt.
                view.setEnabled(true);
                TextView textView = biometricAuthDialog.statusText;
                if (textView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("statusText");
                    throw null;
                }
                textView.setText(errorMessage);
                TextView textView2 = biometricAuthDialog.statusText;
                if (textView2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("statusText");
                    throw null;
                }
                // The colour comes from the host activity; requireActivity throws if the dialog is
                // no longer attached.
                textView2.setTextColor(biometricAuthDialog.requireActivity().getColor(R.color.red));
                ImageView iconView = biometricAuthDialog.fingerprintIcon;
                if (iconView == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
                    throw null;
                }
                iconView.setColorFilter(biometricAuthDialog.requireActivity().getColor(R.color.red));
                View view3 = biometricAuthDialog.fingerprintIcon;
                if (view3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
                    throw null;
                }
                // Any running view animation on the icon is cleared before the shake is started.
                view3.clearAnimation();
                ImageView view4 = biometricAuthDialog.fingerprintIcon;
                if (view4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fingerprintIcon");
                    throw null;
                }
                // Shakes the icon sideways 25 pixels each way twice and returns it to rest, over
                // 500 milliseconds.
                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view4, "translationX", 0.0f, 25.0f, -25.0f, 25.0f, -25.0f, 0.0f);
                ofFloat.setDuration(500L);
                ofFloat.start();
                AuthResultListener authResultListener = biometricAuthDialog.callback;
                // The listener is optional; when none is set the failure is only shown in the
                // dialog.
                if (authResultListener != null) {
                    authResultListener.onError(errorMessage);
                }
                return unit;
            case 12:
                NPPReportActivity nPPReportActivity = (NPPReportActivity) this.target;
                TransactionReport model = (TransactionReport) first;
                int position = ((Integer) second).intValue();
                int defaultIndex = NPPReportActivity.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
                String transactionId = model.tid;
                String transactionDate = model.trnDate;
                String amount = model.amount;
                String utrNumber = model.utrNo;
                // Builds the summary text from the report's ID, date, amount and UTR fields, in
                // that order.
                StringBuilder sb = new StringBuilder("Transaction Details :\n\nTrn ID : ");
                sb.append(transactionId);
                sb.append("\nTrn Date : ");
                sb.append(transactionDate);
                sb.append("\nAmount : ");
                sb.append(amount);
                sb.append("\nUTR No. : ");
                sb.append(utrNumber);
                sb.append("Are you sure want to request a refund transaction?");
                String message = sb.toString();
                // The refund task bound to this activity and model runs only if the user accepts
                // the confirmation.
                DialogHelper.showConfirmDialog(nPPReportActivity, message, true, new TaskFunction0(16, nPPReportActivity, model));
                return unit;
            default:
                // Counts context elements and rejects emissions from a coroutine other than the collector's.
                kotlinx.coroutines.flow.internal.SafeCollector collector = (kotlinx.coroutines.flow.internal.SafeCollector) this.target;
                int count = ((Integer) first).intValue();
                kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) second;
                // Looks up the collector's element under the same key as the element being folded,
                // so the two contexts are compared key by key.
                kotlin.coroutines.CoroutineContext.Key key = element.getKey();
                kotlin.coroutines.CoroutineContext.Element collectElement = collector.collectContext.get(key);
                if (key == kotlinx.coroutines.Job.Key) {
                    kotlinx.coroutines.Job collectJob = (kotlinx.coroutines.Job) collectElement;
                    kotlinx.coroutines.Job emissionJob = (kotlinx.coroutines.Job) element;
                    // Walks up from the emission's job through ScopeCoroutine parents and stops at
                    // the collector's job, at the first job that is not a scope coroutine, or at
                    // null when a scope has no parent handle.
                    while (emissionJob != null) {
                        if (emissionJob == collectJob || !(emissionJob instanceof kotlinx.coroutines.internal.ScopeCoroutine)) {
                            result = emissionJob;
                            break;
                        }
                        kotlinx.coroutines.internal.ScopeCoroutine scope = (kotlinx.coroutines.internal.ScopeCoroutine) emissionJob;
                        kotlinx.coroutines.ChildHandle parentHandle = scope.getParentHandle$kotlinx_coroutines_core();
                        if (parentHandle != null) {
                            emissionJob = parentHandle.getParent();
                            continue;
                        }
                        emissionJob = null;
                    }
                    // If the walk ends anywhere other than the collector's job, the emission came
                    // from a different coroutine and an IllegalStateException is thrown.
                    if (result != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + result + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A Job counts toward the total only when the collector itself has one.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // A differing element sets the count to Integer.MIN_VALUE; the few increments
                    // that may follow keep it far negative, so it can never equal a real element
                    // count.
                    count = Integer.MIN_VALUE;
                } else {
                    // A matching element adds one: a context with the collector's own Job and
                    // dispatcher, folded from 0, ends at 2.
                    count++;
                }
                return Integer.valueOf(count);
        }
    }
}
