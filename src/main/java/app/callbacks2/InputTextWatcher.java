/*
 * Implements Android's TextWatcher once for many input fields, picking the behaviour by an integer
 * type and a single target object cast per type. Most types act only in onTextChanged. There they
 * filter report, discount, member or service lists, reset or check a prepaid form, drive a UPI
 * search value, or flag amounts above a configured limit. Other types sum utility amounts or
 * auto-submit an OTP once enough characters are typed. Type 10 serves SmartInputField: it forwards
 * all three callbacks to the field's own watcher list and manages label, error, counter, password
 * strength, operator hint and clear button.
 */
package app.callbacks2;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.adapter.ReportAdapter2;
import app.adapter.ReportAdapter3;
import app.adapter.ReportListAdapter;
import app.common.CommonUtils;
import app.input.listeners.FieldActionRunnable;
import app.input.listeners.MobileOperatorPrefixes;
import launcher.ActivityLauncher;
import app.menu.MemberSession;
import app.menu.ServiceMenuHelper;
import app.model.AppConfig;
import app.model2.MemberModel;
import app.model2.MenuItem2;
import app.model2.ReportItem;
import app.report.OtpDialogFragment;
import app.report.SubmitListener;
import app.soap.ServiceType;
import app.sms.RequestSender;
import app.ui.animation.AnimationUpdateListener;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;
import com.nornenix.NPUtilityDetails;
import com.nornenix.customEditTextView.NPCustomEditText;
import com.galvilix.activity.AllReportActivity;
import com.galvilix.activity.DiscMatrixActivity;
import com.galvilix.activity.MemberListActivity;
import com.galvilix.activity.ParentActivity;
import com.galvilix.activity.Prepaid;
import com.galvilix.commonUPI.activities.DMRUPIActivity;
import com.galvilix.customViews.SmartInputField;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Each instance serves one field; type and target are fixed at construction and never change.
 */
public final class InputTextWatcher implements TextWatcher {
    /**
     * Selects the branch in each callback; type 6 matches no case and does nothing in any of the
     * three callbacks.
     */
    public final int type;
    /**
     * Cast to the class the chosen type expects, so a mismatched pair fails with
     * ClassCastException on the first text change.
     */
    public final Object target;

    public InputTextWatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    private void beforeReportSearch(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void beforeOtpInput(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void beforeCustomEdit(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void onCustomEditChanged(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void beforeDiscountSearch(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void beforeMemberSearch(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void beforeMenuSearch(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void beforeMobileNumber(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void beforeUpiSearch(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void beforeAdharpayAmount(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void beforeAepsAmount(int i, int i2, int i3, CharSequence charSequence) {
    }

    private void afterReportSearch(Editable editable) {
    }

    private void afterDiscountSearch(Editable editable) {
    }

    private void afterMemberSearch(Editable editable) {
    }

    private void afterMenuSearch(Editable editable) {
    }

    private void afterMobileNumber(Editable editable) {
    }

    private void afterUpiSearch(Editable editable) {
    }

    private void afterAdharpayAmount(Editable editable) {
    }

    private void afterAepsAmount(Editable editable) {
    }

    private void afterOtpInput(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Only types 9 and 10 and types outside 0 to 11 do anything after a change.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return;
            case 9:
                // Type 9 only enforces the non-null Kotlin contract here; the utility total is
                // computed in onTextChanged.
                Intrinsics.checkNotNullParameter(editable, "s");
                return;
            case 10:
                SmartInputField smartInputField = (SmartInputField) this.target;
                // Any edit shows the floating label and hides a visible error message, so an error
                // clears as soon as the user types.
                smartInputField.floatingLabel.setVisibility(0);
                int visibility = smartInputField.errorText.getVisibility();
                int i = 0;
                if (visibility != 8) {
                    smartInputField.errorText.setVisibility(8);
                }
                smartInputField.editText.isFocused();
                // Counter receives the full length including spaces, while the auto-submit check
                // below uses the trimmed length.
                if (smartInputField.showCounter) {
                    smartInputField.updateCounter(editable.length());
                }
                // Strength feedback applies only to input type 13 with the option on; clearing the
                // text hides the bar and label.
                if (smartInputField.inputType == 13 && smartInputField.showPasswordStrength) {
                    String password = editable.toString();
                    if (password.isEmpty()) {
                        smartInputField.strengthBar.setVisibility(8);
                        smartInputField.strengthText.setVisibility(8);
                    } else {
                        smartInputField.strengthBar.setVisibility(0);
                        smartInputField.strengthText.setVisibility(0);
                        StringBuilder sb = new StringBuilder();
                        // The score i counts satisfied rules out of four: length of at least 8, an
                        // ASCII uppercase letter, a digit, and a listed special character. Each
                        // missed rule adds a hint line.
                        if (password.length() >= 8) {
                            i = 1;
                        } else {
                            sb.append("\u2022 At least 8 characters\n");
                        }
                        if (password.matches(".*[A-Z].*")) {
                            i++;
                        } else {
                            sb.append("\u2022 Add an uppercase letter\n");
                        }
                        if (password.matches(".*[0-9].*")) {
                            i++;
                        } else {
                            sb.append("\u2022 Add a number\n");
                        }
                        if (password.matches(".*[!@#$%^&*()_+\\-=\\[\\]{};':\"|,.<>/?].*")) {
                            i++;
                        } else {
                            sb.append("\u2022 Add a special character\n");
                        }
                        // Colour and label arrays are indexed by score minus one. For example,
                        // "abc1" meets only the digit rule, so i = 1 gives the first colour and
                        // "Weak password".
                        int[] colors = {Color.parseColor("#F44336"), Color.parseColor("#FF9800"), Color.parseColor("#FFC107"), Color.parseColor("#FE7804")};
                        String[] labels = {"Weak", "Fair", "Good", "Strong"};
                        // A score of zero has no entry in the arrays, so a fixed fallback colour
                        // and an empty label are used.
                        int i2 = i > 0 ? colors[i - 1] : -3355444;
                        String trim = sb.toString().trim();
                        String strengthLabel = i > 0 ? ActivityLauncher.appendAll(new StringBuilder(), labels[i - 1], " password") : "";
                        // When no hints were added, all four rules passed, so "Abcdefg1!" (score
                        // 4) shows only the strong message.
                        String message = trim.isEmpty() ? "\u2713 Strong password!" : CommonUtils.concat3(strengthLabel, "\n", trim);
                        View[] viewArr = {smartInputField.strengthSegment1, smartInputField.strengthSegment2, smartInputField.strengthSegment3, smartInputField.strengthSegment4};
                        // The first i segments animate to the score colour and the rest to grey,
                        // each starting from the field's default segment colour over 300 ms.
                        for (int i3 = 0; i3 < 4; i3++) {
                            View view = viewArr[i3];
                            int i4 = i3 < i ? i2 : Color.parseColor("#949494");
                            ValueAnimator ofArgb = ValueAnimator.ofArgb(smartInputField.defaultSegmentColor, i4);
                            ofArgb.addUpdateListener(new AnimationUpdateListener(4, view));
                            ofArgb.setDuration(300L);
                            ofArgb.start();
                        }
                        smartInputField.strengthText.setText(message);
                        smartInputField.strengthText.setTextColor(i2);
                    }
                }
                // Fires every time the trimmed length equals the configured length, so editing
                // back to that length fires it again.
                if (smartInputField.autoSubmitLength == editable.toString().trim().length()) {
                    smartInputField.onLengthReached();
                }
                // Field-registered watchers run after the field's own handling, so they see the
                // state just set up.
                Iterator it = smartInputField.textWatchers.iterator();
                while (it.hasNext()) {
                    ((TextWatcher) it.next()).afterTextChanged(editable);
                }
                return;
            // Any type outside 0 to 11 stores the trimmed text on an NPCustomEditText and then
            // falls through to the return below; type 11 jumps straight to that return.
            default:
                ((NPCustomEditText) this.target).text = editable.toString().trim();
            case 11:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only type 9 (a null check) and type 10 (forwarding to the field's watchers) react before
        // a change.
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            default:
                return;
            case 9:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                return;
            case 10:
                SmartInputField smartInputField = (SmartInputField) this.target;
                Iterator it = smartInputField.textWatchers.iterator();
                while (it.hasNext()) {
                    ((TextWatcher) it.next()).beforeTextChanged(charSequence, i, i2, i3);
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Each case reads the whole current text rather than the changed range given by the
        // offsets.
        int i4 = this.type;
        Object obj = this.target;
        switch (i4) {
            case 0:
                AllReportActivity allReportActivity = (AllReportActivity) obj;
                // Trimmed filter for the report menu. An empty filter restores the full menuItems
                // list, and any other filter builds a fresh list.
                String filterTxt = StringsKt.trim(String.valueOf(charSequence)).toString();
                int i5 = 0;
                if (filterTxt.length() == 0) {
                    ReportListAdapter reportListAdapter = allReportActivity.menuAdapter;
                    if (reportListAdapter == null) {
                        // Reaching this with the adapter unset throws, so the watcher must be
                        // added only after menuAdapter is assigned.
                        Intrinsics.throwUninitializedPropertyAccessException("menuAdapter");
                        throw null;
                    }
                    ArrayList menuList = allReportActivity.menuItems;
                    Intrinsics.checkNotNullParameter(menuList, "menuList");
                    reportListAdapter.items = menuList;
                    reportListAdapter.notifyDataSetChanged();
                    return;
                }
                ArrayList menuList2 = allReportActivity.menuItems;
                ArrayList arrayList = new ArrayList();
                int size = menuList2.size();
                while (i5 < size) {
                    Object item = menuList2.get(i5);
                    i5++;
                    MenuItem2 menuItem2 = (MenuItem2) item;
                    // A title matches when it contains the filter ignoring case; the equality test
                    // after it only admits titles that contain the filter too.
                    if (!StringsKt.contains(menuItem2.title, filterTxt, true)) {
                        String lowerCase = menuItem2.title.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        String lowerCase2 = filterTxt.toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
                        if (!lowerCase.equals(lowerCase2)) {
                            continue;
                        }
                    }
                    arrayList.add(item);
                }
                ArrayList filteredList = new ArrayList();
                CollectionsKt.toCollection(arrayList, filteredList);
                ReportListAdapter reportListAdapter2 = allReportActivity.menuAdapter;
                if (reportListAdapter2 != null) {
                    reportListAdapter2.items = filteredList;
                    reportListAdapter2.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("menuAdapter");
                    throw null;
                }
            case 1:
                String filterTxt2 = StringsKt.trim(String.valueOf(charSequence)).toString();
                // A null adapter makes the change a no-op; reportList is what is shown and
                // reportListCopy is the full source.
                ReportAdapter2 reportAdapter2 = ((DiscMatrixActivity) obj).adapter;
                if (reportAdapter2 != null) {
                    ArrayList filteredReportList = reportAdapter2.reportList;
                    ArrayList reportList = reportAdapter2.reportListCopy;
                    Intrinsics.checkNotNullParameter(filterTxt2, "filterTxt");
                    if (filterTxt2.length() > 0) {
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it = reportList.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            ReportItem reportItem = (ReportItem) next;
                            String reportTitle = reportItem.serviceName.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(reportTitle, "toLowerCase(...)");
                            String filterTxt3 = filterTxt2.toLowerCase(Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(filterTxt3, "toLowerCase(...)");
                            // Both fields are lower-cased with Locale.ROOT and matched as
                            // substrings. For example, "cash" matches a serviceName "CashWithdraw"
                            // or a discType containing it.
                            if (!StringsKt.contains(reportTitle, filterTxt3, false)) {
                                String reportTitle2 = reportItem.discType.toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(reportTitle2, "toLowerCase(...)");
                                String filterTxt4 = filterTxt2.toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(filterTxt4, "toLowerCase(...)");
                                if (!StringsKt.contains(reportTitle2, filterTxt4, false)) {
                                    continue;
                                }
                            }
                            arrayList2.add(next);
                        }
                        ArrayList filteredList2 = new ArrayList();
                        CollectionsKt.toCollection(arrayList2, filteredList2);
                        // The displayed list is emptied and refilled in place, so the adapter
                        // keeps the same list object.
                        filteredReportList.clear();
                        filteredReportList.addAll(filteredList2);
                    } else {
                        filteredReportList.clear();
                        filteredReportList.addAll(reportList);
                    }
                    reportAdapter2.notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                ReportAdapter2 reportAdapter22 = ((MemberListActivity) obj).memberAdapter;
                if (reportAdapter22 != null) {
                    // Unlike the other searches this query is not trimmed, so a lone space is a
                    // non-empty query that must appear in a name, mobile number or ID.
                    String memberQuery = String.valueOf(charSequence);
                    ArrayList filteredReportList2 = reportAdapter22.reportList;
                    ArrayList memberModelArrayList = reportAdapter22.reportListCopy;
                    if (memberQuery.length() > 0) {
                        ArrayList arrayList3 = new ArrayList();
                        Iterator it2 = memberModelArrayList.iterator();
                        while (it2.hasNext()) {
                            Object next2 = it2.next();
                            MemberModel memberModel = (MemberModel) next2;
                            if (StringsKt.contains(memberModel.memberName, memberQuery, true) || StringsKt.contains(memberModel.mobileNo, memberQuery, true) || StringsKt.contains(memberModel.memberID, memberQuery, true)) {
                                arrayList3.add(next2);
                            }
                        }
                        filteredReportList2.clear();
                        filteredReportList2.addAll(arrayList3);
                    } else {
                        filteredReportList2.clear();
                        filteredReportList2.addAll(memberModelArrayList);
                    }
                    reportAdapter22.notifyDataSetChanged();
                    return;
                }
                return;
            case 3:
                ParentActivity parentActivity = (ParentActivity) obj;
                String filterTxt5 = StringsKt.trim(String.valueOf(charSequence)).toString();
                // Fewer than 3 trimmed characters, including none, hides the results and shows
                // recents again.
                if (filterTxt5.length() == 0 || filterTxt5.length() < 3) {
                    parentActivity.getSearchResultsView().setVisibility(8);
                    parentActivity.showRecents();
                    return;
                }
                // Matches are limited by the signed-in user's role from MemberSession.
                ArrayList filterServices = ServiceMenuHelper.filterServices(filterTxt5, MemberSession.INSTANCE.getUserRole(), false);
                if (filterServices.isEmpty()) {
                    // An empty match list hides the results panel without bringing recents back.
                    parentActivity.getSearchResultsView().setVisibility(8);
                    return;
                }
                parentActivity.getSearchResultsView().setVisibility(0);
                ReportAdapter3 reportAdapter3 = parentActivity.searchMenuAdapter;
                if (reportAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchMenuAdapter");
                    throw null;
                }
                reportAdapter3.reports = filterServices;
                reportAdapter3.notifyDataSetChanged();
                return;
            case 4:
                Prepaid prepaid = (Prepaid) obj;
                String mobileNumber = StringsKt.trim(String.valueOf(charSequence)).toString();
                // Only a trimmed length of exactly 10 continues the flow; any other length resets
                // the form below.
                if (mobileNumber.length() == 10) {
                    if (MemberSession.INSTANCE.isOperatorCheck()) {
                        // The recharge type is set before the MOPRCH request carrying the number
                        // is sent, so it is in place when the reply arrives.
                        prepaid.rechargeType = app.callbacks2.ServiceType.OPERATOR_CHECK;
                        RequestSender.send(prepaid.getViewModel(), prepaid, CommonUtils.concat3("<REQTYPE>MOPRCH</REQTYPE><MOBNO>", mobileNumber, "</MOBNO>"), "MobileOperatorCheck", ServiceType.OTHER, false, 48);
                        return;
                    }
                    prepaid.showBrowseViews();
                    return;
                }
                ((RadioGroup) prepaid.getBinding().connectionTypeGroup).setVisibility(8);
                prepaid.getBinding().operatorLayout.setVisibility(8);
                prepaid.getBinding().circleLayout.setVisibility(8);
                prepaid.getBinding().amountLayout.setVisibility(8);
                ((Button) prepaid.getBinding().submitButton).setVisibility(8);
                prepaid.getBinding().planLayout.setVisibility(8);
                prepaid.getBinding().offerLayout.setVisibility(8);
                // The plan button is hidden only when one of the two plan sources is enabled in
                // the session.
                if (MemberSession.INSTANCE.isMPlan() || MemberSession.INSTANCE.isMobikwik()) {
                    ((Button) prepaid.getBinding().planButton).setVisibility(8);
                }
                prepaid.resetSelection(false);
                return;
            case 5:
                DMRUPIActivity dMRUPIActivity = (DMRUPIActivity) obj;
                String upiQuery = StringsKt.trim(String.valueOf(charSequence)).toString();
                if (upiQuery.length() > 0) {
                    // Non-empty trimmed text is pushed into the activity's observable value, which
                    // then drives the search.
                    String trimmedQuery = StringsKt.trim(upiQuery.toString()).toString();
                    dMRUPIActivity._javascriptEnabled.setValue(trimmedQuery);
                    return;
                }
                ((TextView) dMRUPIActivity.getBinding().footerView).setVisibility(8);
                ((TextView) dMRUPIActivity.getBinding().headerView).setVisibility(8);
                return;
            case 7:
                NPAdharpay adharpay = (NPAdharpay) obj;
                if (String.valueOf(charSequence).length() > 0) {
                    try {
                        // Both the typed amount and AppConfig.amountLimit are parsed as doubles.
                        // With a limit of 10000, "15000" sets the flag true and "10000" sets it
                        // false.
                        if (Double.parseDouble(String.valueOf(charSequence)) > Double.parseDouble(String.valueOf(AppConfig.amountLimit))) {
                            adharpay.limitExceeded.setValue(Boolean.TRUE);
                            return;
                        } else {
                            adharpay.limitExceeded.setValue(Boolean.FALSE);
                            return;
                        }
                    } catch (NumberFormatException e) {
                        // Such input is caught here and counts as within the limit.
                    }
                }
                // Empty text and text that fails to parse both reach this line and clear the flag.
                adharpay.limitExceeded.setValue(Boolean.FALSE);
                return;
            case 8:
                NPAeps aeps = (NPAeps) obj;
                if (String.valueOf(charSequence).length() > 0) {
                    try {
                        // Same limit rule as the Aadhaar pay branch, applied to the AEPS screen.
                        if (Double.parseDouble(String.valueOf(charSequence)) > Double.parseDouble(String.valueOf(AppConfig.amountLimit))) {
                            aeps.limitExceeded.setValue(Boolean.TRUE);
                            return;
                        } else {
                            aeps.limitExceeded.setValue(Boolean.FALSE);
                            return;
                        }
                    } catch (NumberFormatException e) {
                        // Non-numeric input such as "." counts as within the limit.
                    }
                }
                aeps.limitExceeded.setValue(Boolean.FALSE);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(charSequence, "s");
                NPUtilityDetails nPUtilityDetails = (NPUtilityDetails) obj;
                try {
                    // The total is computed from the two fields, not from the changed text, so the
                    // same result appears whichever field this watcher is on.
                    if (nPUtilityDetails.getExtraAmountInput().getText().toString().length() == 0) {
                        double parseDouble = Double.parseDouble(nPUtilityDetails.getAmountInput().getText().toString()) + 0.0d;
                        nPUtilityDetails.getTotalInput().setText(String.valueOf(parseDouble));
                        return;
                    }
                    double parseDouble2 = Double.parseDouble(nPUtilityDetails.getExtraAmountInput().getText().toString());
                    // For example, amount "100" and extra "20" give a total of "120.0", since
                    // String.valueOf prints the double.
                    double parseDouble3 = Double.parseDouble(nPUtilityDetails.getAmountInput().getText().toString()) + parseDouble2;
                    nPUtilityDetails.getTotalInput().setText(String.valueOf(parseDouble3));
                } catch (NumberFormatException e) {
                    // The total keeps its last value until both amounts are numbers.
                }
                return;
            case 10:
                SmartInputField smartInputField = (SmartInputField) obj;
                // Unlike afterTextChanged, field-registered watchers are told before the field
                // updates its own views.
                Iterator it3 = smartInputField.textWatchers.iterator();
                while (it3.hasNext()) {
                    ((TextWatcher) it3.next()).onTextChanged(charSequence, i, i2, i3);
                }
                if (smartInputField.inputType == 7 && smartInputField.showOperator) {
                    String digits = "";
                    if (charSequence != null) {
                        // All non-digits are stripped before the lookup, so "98-765" becomes
                        // "98765" with prefix "987".
                        digits = charSequence.toString().replaceAll("\\D+", "");
                    }
                    // operator is looked up by the first three digits of the number
                    String str = digits.length() >= 3 ? (String) MobileOperatorPrefixes.prefixToOperator.get(digits.substring(0, Math.min(3, digits.length()))) : null;
                    // The label fades in over 200 ms only when it was not already visible, so
                    // later keystrokes just update its text.
                    if (str != null && digits.length() >= 3) {
                        smartInputField.operatorLabel.setText("\ud83d\udcf6 ".concat(str));
                        if (smartInputField.operatorLabel.getVisibility() != 0) {
                            smartInputField.operatorLabel.setAlpha(0.0f);
                            smartInputField.operatorLabel.setVisibility(0);
                            smartInputField.operatorLabel.animate().alpha(1.0f).setDuration(200L).start();
                        }
                    } else if (smartInputField.operatorLabel.getVisibility() == 0) {
                        // With no match the visible label fades out over 150 ms, and the field's
                        // runnable runs when that fade ends.
                        smartInputField.operatorLabel.animate().alpha(0.0f).setDuration(150L).withEndAction(new FieldActionRunnable(smartInputField, 1)).start();
                    }
                }
                int i9 = smartInputField.inputType;
                // Input types 13 and 14 never show the clear button.
                if (i9 == 13 || i9 == 14) {
                    return;
                }
                if (charSequence.toString().isEmpty()) {
                    smartInputField.clearButton.setVisibility(8);
                    return;
                } else if (smartInputField.editText.isEnabled()) {
                    smartInputField.clearButton.setVisibility(0);
                    return;
                } else {
                    return;
                }
            case 11:
                OtpDialogFragment autoSubmitDialog = (OtpDialogFragment) obj;
                String code = StringsKt.trim(String.valueOf(charSequence)).toString();
                // Submission happens when count is non-zero and the trimmed code length equals it.
                // With a count of 6, typing the sixth digit submits.
                if (code.length() > 0) {
                    int requiredLength = autoSubmitDialog.count;
                    if (requiredLength != 0 && requiredLength == code.length()) {
                        autoSubmitDialog.onInputComplete();
                        SubmitListener listener = autoSubmitDialog.listener;
                        if (listener != null) {
                            Intrinsics.checkNotNull(autoSubmitDialog.binding);
                            // The listener receives the field's current text from the binding, not
                            // the trimmed code checked above.
                            String text = ((SmartInputField) autoSubmitDialog.binding.R).getText();
                            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                            listener.onCodeSubmit(text);
                        }
                    }
                }
                return;
            default:
                return;
        }
    }
}
