/*
 * Handles clicks and date results for the report filter dialog, choosing its behaviour by the
 * action code fixed at construction. Action 0 reads the dialog's stored from and to dates and its
 * bound input widgets, builds a key/value map whose keys depend on navigationType's ordinal, sends
 * it to reportListener.onFilterSubmitted and then dismisses the dialog, unless a validation step
 * shows an error and returns early. Action 1 submits only a KEY_NOT_REM flag. Actions 2 to 4 open
 * a date picker with a new handler of action 7, 6 or 5, and those handlers write the picked string
 * back into the dialog's fields and text views. navigationType must be set before any submit, or
 * an UninitializedPropertyAccessException is thrown.
 */
package app.report;

import android.view.View;

import com.galvilix.R;
import app.menu.MemberSession;
import app.menu.ScreenType;
import app.menu.UserRole;
import binding.FilterBinding;

import java.util.HashMap;

/**
 * One Function1 type serves several callbacks. Because action is final, an instance keeps the role
 * it was created with.
 */
public final class ReportFilterHandler implements kotlin.jvm.functions.Function1 {
    /**
     * 0 submits the filter, 1 submits the KEY_NOT_REM flag, and 2 to 4 open date pickers. 5 and 6
     * receive the complaint date and the to date, and any other value receives the from date.
     */
    public final int action;
    /**
     * Read for its dates, bindings, listener and navigationType, and written by the date-result
     * actions (fromDate, toDate and the date text views).
     */
    public final FilterReportDialog dialog;

    public ReportFilterHandler(FilterReportDialog filterReportDialog, int i) {
        this.action = i;
        this.dialog = filterReportDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        FilterReportDialog filterReportDialog = this.dialog;
        switch (this.action) {
            case 0:
                // Only checks that the View is non-null; the View itself is not used afterwards.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                ScreenType screenType = filterReportDialog.navigationType;
                // Reading navigationType up front makes an unset value throw before any widget is
                // read or the listener is called.
                if (screenType == null) {
                    // The intrinsic throws UninitializedPropertyAccessException naming the
                    // property, so the throw on the next line is not reached.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                    throw null;
                }
                // Starts true and is cleared only in the branch for ordinals 67, 68, 72 and 73; no
                // other branch reads it.
                boolean z = true;
                // Branches on the enum ordinal, so reordering or inserting ScreenType constants
                // would move screens to different branches without any compile error.
                switch (screenType.ordinal()) {
                    case 62:
                        // A null listener skips the submission, but the switch still breaks to
                        // dismissFilter, so the dialog closes with nothing sent. Every branch
                        // below follows this pattern.
                        ReportListener reportListener = filterReportDialog.reportListener;
                        if (reportListener != null) {
                            String str = filterReportDialog.fromDate;
                            kotlin.Pair keyValuePair = new kotlin.Pair("KEY_FROM_DT", str);
                            String str2 = filterReportDialog.toDate;
                            kotlin.Pair keyValuePair2 = new kotlin.Pair("KEY_TO_DT", str2);
                            FilterBinding filterBinding = filterReportDialog.getBinding();
                            // checkNotNull throws NullPointerException if getBinding returns null.
                            // Each later read of the binding repeats this check.
                            kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding);
                            // Ordinal 62 sends status, sender and transaction number alongside the
                            // dates, with no emptiness check on the text inputs.
                            String selectedValue = filterBinding.statusSpinner.getSelectedValue();
                            kotlin.Pair keyValuePair3 = new kotlin.Pair("KEY_STATUS", selectedValue);
                            FilterBinding filterBinding2 = filterReportDialog.getBinding();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding2);
                            String text = filterBinding2.senderInput.getText();
                            kotlin.Pair keyValuePair4 = new kotlin.Pair("KEY_SENDER", text);
                            FilterBinding filterBinding3 = filterReportDialog.getBinding();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding3);
                            String text2 = filterBinding3.trnNoInput.getText();
                            kotlin.Pair keyValuePair5 = new kotlin.Pair("KEY_TRN_NO", text2);
                            // fromDate and toDate go in as stored on the dialog; nothing here
                            // checks that either date was picked.
                            HashMap of = kotlin.collections.MapsKt.hashMapOf(keyValuePair, keyValuePair2, keyValuePair3, keyValuePair4, keyValuePair5);
                            // navigationType is read again just before the call, and an unset
                            // value throws at this point too.
                            ScreenType screenType2 = filterReportDialog.navigationType;
                            if (screenType2 != null) {
                                // The listener must read the map back with these exact key
                                // strings, and it also gets the ScreenType as a separate argument.
                                reportListener.onFilterSubmitted(of, screenType2);
                                break;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                        }
                        break;
                    case 43:
                        ReportListener reportListener2 = filterReportDialog.reportListener;
                        if (reportListener2 != null) {
                            // Built as an array rather than with separate Pair variables, but
                            // hashMapOf yields the same kind of map as in the other branches.
                            kotlin.Pair[] keyValuePairArr = new kotlin.Pair[4];
                            String str22 = filterReportDialog.fromDate;
                            keyValuePairArr[0] = new kotlin.Pair("KEY_FROM_DT", str22);
                            String str23 = filterReportDialog.toDate;
                            keyValuePairArr[1] = new kotlin.Pair("KEY_TO_DT", str23);
                            FilterBinding filterBinding4 = filterReportDialog.getBinding();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding4);
                            String selectedValue8 = filterBinding4.statusSpinner.getSelectedValue();
                            keyValuePairArr[2] = new kotlin.Pair("KEY_STATUS", selectedValue8);
                            FilterBinding filterBinding5 = filterReportDialog.getBinding();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding5);
                            // KEY_TRN_MODE carries the spinner's Integer position, not a selected
                            // value string as KEY_STATUS does, so the listener must interpret an
                            // index.
                            Integer selectedPosition = filterBinding5.trnModeSpinner.getSelectedPosition();
                            keyValuePairArr[3] = new kotlin.Pair("KEY_TRN_MODE", selectedPosition);
                            HashMap of2 = kotlin.collections.MapsKt.hashMapOf(keyValuePairArr);
                            ScreenType screenType3 = filterReportDialog.navigationType;
                            if (screenType3 != null) {
                                reportListener2.onFilterSubmitted(of2, screenType3);
                                break;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                        }
                        break;
                    case 44:
                        ReportListener reportListener3 = filterReportDialog.reportListener;
                        if (reportListener3 != null) {
                            String str3 = filterReportDialog.fromDate;
                            kotlin.Pair keyValuePair6 = new kotlin.Pair("KEY_FROM_DT", str3);
                            String str4 = filterReportDialog.toDate;
                            kotlin.Pair keyValuePair7 = new kotlin.Pair("KEY_TO_DT", str4);
                            FilterBinding filterBinding7 = filterReportDialog.getBinding();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding7);
                            // Ordinal 44 sends only the dates and the member spinner's selected
                            // value under KEY_MCODE.
                            String selectedValue2 = filterBinding7.memberSpinner.getSelectedValue();
                            kotlin.Pair keyValuePair8 = new kotlin.Pair("KEY_MCODE", selectedValue2);
                            HashMap of3 = kotlin.collections.MapsKt.hashMapOf(keyValuePair6, keyValuePair7, keyValuePair8);
                            ScreenType screenType4 = filterReportDialog.navigationType;
                            if (screenType4 != null) {
                                reportListener3.onFilterSubmitted(of3, screenType4);
                                break;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                        }
                        break;
                    case 38:
                        FilterBinding filterBinding8 = filterReportDialog.getBinding();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding8);
                        // Validation uses getValidatedValue, while the value actually sent is read
                        // again below with getSelectedValue.
                        if (filterBinding8.memberSpinner.getValidatedValue() == null) {
                            // No valid member selected: keep the filter open
                            return kotlin.Unit.INSTANCE;
                        } else {
                            ReportListener reportListener4 = filterReportDialog.reportListener;
                            if (reportListener4 != null) {
                                String str5 = filterReportDialog.fromDate;
                                kotlin.Pair keyValuePair9 = new kotlin.Pair("KEY_FROM_DT", str5);
                                String str6 = filterReportDialog.toDate;
                                kotlin.Pair keyValuePair10 = new kotlin.Pair("KEY_TO_DT", str6);
                                ScreenType screenType5 = filterReportDialog.navigationType;
                                if (screenType5 != null) {
                                    // KEY_NAV_TYPE puts the ScreenType itself into the map, on top
                                    // of passing it as the listener's second argument.
                                    kotlin.Pair keyValuePair11 = new kotlin.Pair("KEY_NAV_TYPE", screenType5);
                                    FilterBinding filterBinding9 = filterReportDialog.getBinding();
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding9);
                                    String selectedValue3 = filterBinding9.memberSpinner.getSelectedValue();
                                    kotlin.Pair keyValuePair12 = new kotlin.Pair("KEY_MCODE", selectedValue3);
                                    FilterBinding filterBinding10 = filterReportDialog.getBinding();
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding10);
                                    // A checked switch gives "1" and an unchecked one gives "2";
                                    // no other value can be sent under KEY_WTYPE.
                                    kotlin.Pair keyValuePair13 = new kotlin.Pair("KEY_WTYPE", filterBinding10.walletTypeSwitch.isChecked() ? "1" : "2");
                                    HashMap of4 = kotlin.collections.MapsKt.hashMapOf(keyValuePair9, keyValuePair10, keyValuePair11, keyValuePair12, keyValuePair13);
                                    ScreenType screenType6 = filterReportDialog.navigationType;
                                    if (screenType6 != null) {
                                        reportListener4.onFilterSubmitted(of4, screenType6);
                                        break;
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                        throw null;
                                    }
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                    throw null;
                                }
                            } else {
                                break;
                            }
                        }
                    case 54:
                        ReportListener reportListener5 = filterReportDialog.reportListener;
                        if (reportListener5 != null) {
                            String str7 = filterReportDialog.fromDate;
                            kotlin.Pair keyValuePair14 = new kotlin.Pair("KEY_FROM_DT", str7);
                            String str8 = filterReportDialog.toDate;
                            kotlin.Pair keyValuePair15 = new kotlin.Pair("KEY_TO_DT", str8);
                            // For a RETAILER session the member code comes from MemberSession and
                            // the member spinner is ignored. Any other role uses the spinner's
                            // selected value.
                            MemberSession memberSession = MemberSession.INSTANCE;
                            String selectedValue4;
                            if (memberSession.getUserRole2() == UserRole.RETAILER) {
                                selectedValue4 = memberSession.getMemberCode2();
                            } else {
                                FilterBinding filterBinding11 = filterReportDialog.getBinding();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding11);
                                selectedValue4 = filterBinding11.memberSpinner.getSelectedValue();
                            }
                            kotlin.Pair keyValuePair16 = new kotlin.Pair("KEY_MCODE", selectedValue4);
                            FilterBinding filterBinding12 = filterReportDialog.getBinding();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding12);
                            // Same switch-to-"1"/"2" mapping as the other KEY_WTYPE branches.
                            kotlin.Pair keyValuePair17 = new kotlin.Pair("KEY_WTYPE", filterBinding12.walletTypeSwitch.isChecked() ? "1" : "2");
                            HashMap of5 = kotlin.collections.MapsKt.hashMapOf(keyValuePair14, keyValuePair15, keyValuePair16, keyValuePair17);
                            ScreenType screenType7 = filterReportDialog.navigationType;
                            if (screenType7 != null) {
                                reportListener5.onFilterSubmitted(of5, screenType7);
                                break;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                        }
                        break;
                    case 40:
                        ReportListener reportListener6 = filterReportDialog.reportListener;
                        if (reportListener6 != null) {
                            String str9 = filterReportDialog.fromDate;
                            kotlin.Pair keyValuePair18 = new kotlin.Pair("KEY_FROM_DT", str9);
                            String str10 = filterReportDialog.toDate;
                            kotlin.Pair keyValuePair19 = new kotlin.Pair("KEY_TO_DT", str10);
                            FilterBinding filterBinding13 = filterReportDialog.getBinding();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding13);
                            String selectedValue5 = filterBinding13.statusSpinner.getSelectedValue();
                            kotlin.Pair keyValuePair20 = new kotlin.Pair("KEY_STATUS", selectedValue5);
                            FilterBinding filterBinding14 = filterReportDialog.getBinding();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding14);
                            // Operator position 0 counts as no choice and is sent as an empty
                            // string. For example, position 0 gives "", while position 3 gives
                            // that entry's selected value.
                            String text4 = filterBinding14.operatorSpinner.getSelectedPosition() == 0 ? "" : filterBinding14.operatorSpinner.getSelectedValue();
                            HashMap of6 = kotlin.collections.MapsKt.hashMapOf(keyValuePair18, keyValuePair19, keyValuePair20, new kotlin.Pair("KEY_OPR", text4));
                            ScreenType screenType8 = filterReportDialog.navigationType;
                            if (screenType8 != null) {
                                reportListener6.onFilterSubmitted(of6, screenType8);
                                break;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                        }
                        break;
                    case 41:
                        FilterBinding filterBinding31 = filterReportDialog.getBinding();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding31);
                        // Exactly one of customer number and customer transaction number must be
                        // filled. Both filled fails here; both empty fails in the next check. The
                        // two inputs are tested with different isEmpty arguments, and the second
                        // check repeats the same ones.
                        if (!filterBinding31.custNoInput.isEmpty(true)) {
                            FilterBinding filterBinding32 = filterReportDialog.getBinding();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding32);
                            if (!filterBinding32.custTrnNoInput.isEmpty(false)) {
                                androidx.fragment.app.FragmentActivity reportHost = filterReportDialog.getReportHost();
                                String string = filterReportDialog.getString(R.string.validation_custid_trnno);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                // The error dialog is shown on the host activity, and the return
                                // skips dismissFilter, so the filter stays open for correction.
                                DialogHelper.showStatusDialog(2, reportHost, "Input Error!", string);
                                return kotlin.Unit.INSTANCE;
                            }
                        }
                        FilterBinding filterBinding33 = filterReportDialog.getBinding();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding33);
                        // Both inputs empty: the same kind of error and early return, with a
                        // different message resource.
                        if (filterBinding33.custNoInput.isEmpty(true)) {
                            FilterBinding filterBinding34 = filterReportDialog.getBinding();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding34);
                            if (filterBinding34.custTrnNoInput.isEmpty(false)) {
                                androidx.fragment.app.FragmentActivity reportHost2 = filterReportDialog.getReportHost();
                                String string2 = filterReportDialog.getString(R.string.validation_single_custid_trnno);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                DialogHelper.showStatusDialog(2, reportHost2, "Input Error!", string2);
                                return kotlin.Unit.INSTANCE;
                            }
                        }
                        ReportListener reportListener12 = filterReportDialog.reportListener;
                        if (reportListener12 != null) {
                            // Only the two customer fields are sent, with no dates, unlike most
                            // branches. The transaction number is sent under KEY_TRN_NO, the same
                            // key that ordinals 62 and 75 fill from trnNoInput.
                            kotlin.Pair[] keyValuePairArr4 = new kotlin.Pair[2];
                            FilterBinding filterBinding35 = filterReportDialog.getBinding();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding35);
                            String text15 = filterBinding35.custNoInput.getText();
                            keyValuePairArr4[0] = new kotlin.Pair("KEY_CUST_NO", text15);
                            FilterBinding filterBinding36 = filterReportDialog.getBinding();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding36);
                            String text16 = filterBinding36.custTrnNoInput.getText();
                            keyValuePairArr4[1] = new kotlin.Pair("KEY_TRN_NO", text16);
                            HashMap of12 = kotlin.collections.MapsKt.hashMapOf(keyValuePairArr4);
                            ScreenType screenType19 = filterReportDialog.navigationType;
                            if (screenType19 != null) {
                                reportListener12.onFilterSubmitted(of12, screenType19);
                                break;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                        }
                        break;
                    case 48:
                        FilterBinding filterBinding15 = filterReportDialog.getBinding();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding15);
                        // Complaint ID and complaint date follow the same exactly-one rule as
                        // ordinal 41. The ID uses isEmpty, while the date view is tested by the
                        // length of its text.
                        if (!filterBinding15.complaintIdInput.isEmpty(true)) {
                            CharSequence text5 = filterBinding15.complaintDateText.getText();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text5, "getText(...)");
                            // Both filled: the error dialog is shown and invoke returns, so the
                            // filter stays open.
                            if (text5.length() != 0) {
                                DialogHelper.showStatusDialog(2, filterReportDialog.getReportHost(), "Input Error!", "Please fill the single value from the complaint ID or Date");
                                return kotlin.Unit.INSTANCE;
                            }
                        }
                        if (filterBinding15.complaintIdInput.isEmpty(true)) {
                            CharSequence text6 = filterBinding15.complaintDateText.getText();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text6, "getText(...)");
                            // Length 0 counts as no date picked. With the ID also empty, the
                            // request is refused and the filter stays open.
                            if (text6.length() == 0) {
                                DialogHelper.showStatusDialog(2, filterReportDialog.getReportHost(), "Input Error!", "Please fill at least single details from the complaint ID or date");
                                return kotlin.Unit.INSTANCE;
                            }
                        }
                        ReportListener reportListener7 = filterReportDialog.reportListener;
                        if (reportListener7 != null) {
                            kotlin.Pair[] keyValuePairArr2 = new kotlin.Pair[3];
                            FilterBinding filterBinding16 = filterReportDialog.getBinding();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding16);
                            String text7 = filterBinding16.complaintIdInput.getText();
                            keyValuePairArr2[0] = new kotlin.Pair("KEY_COMP_ID", text7);
                            FilterBinding filterBinding17 = filterReportDialog.getBinding();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding17);
                            // toString is needed because the view's getText gives a CharSequence.
                            // It holds whatever action 5 last wrote.
                            String obj3 = filterBinding17.complaintDateText.getText().toString();
                            keyValuePairArr2[1] = new kotlin.Pair("KEY_COMP_DT", obj3);
                            Boolean bool2 = Boolean.FALSE;
                            // False on this path, whereas action 1 sends the same key as true and
                            // nothing else.
                            keyValuePairArr2[2] = new kotlin.Pair("KEY_NOT_REM", bool2);
                            HashMap of7 = kotlin.collections.MapsKt.hashMapOf(keyValuePairArr2);
                            ScreenType screenType9 = filterReportDialog.navigationType;
                            if (screenType9 != null) {
                                reportListener7.onFilterSubmitted(of7, screenType9);
                                break;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                        } else {
                            break;
                        }
                    // Ordinals 37, 39 and 61 share one map: dates, navigation type and wallet
                    // type.
                    case 37:
                    case 39:
                    case 61:
                        ReportListener reportListener8 = filterReportDialog.reportListener;
                        if (reportListener8 != null) {
                            String str11 = filterReportDialog.fromDate;
                            kotlin.Pair keyValuePair21 = new kotlin.Pair("KEY_FROM_DT", str11);
                            String str12 = filterReportDialog.toDate;
                            kotlin.Pair keyValuePair22 = new kotlin.Pair("KEY_TO_DT", str12);
                            ScreenType screenType10 = filterReportDialog.navigationType;
                            if (screenType10 != null) {
                                kotlin.Pair keyValuePair23 = new kotlin.Pair("KEY_NAV_TYPE", screenType10);
                                FilterBinding filterBinding18 = filterReportDialog.getBinding();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding18);
                                // Same "1"/"2" mapping from the wallet switch as in the other
                                // branches.
                                kotlin.Pair keyValuePair24 = new kotlin.Pair("KEY_WTYPE", filterBinding18.walletTypeSwitch.isChecked() ? "1" : "2");
                                HashMap of8 = kotlin.collections.MapsKt.hashMapOf(keyValuePair21, keyValuePair22, keyValuePair23, keyValuePair24);
                                ScreenType screenType11 = filterReportDialog.navigationType;
                                if (screenType11 != null) {
                                    reportListener8.onFilterSubmitted(of8, screenType11);
                                    break;
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                        }
                        break;
                    case 67:
                    case 68:
                    case 72:
                    case 73:
                        // navigationType is checked once here and again before each later use, and
                        // each check throws if it is unset.
                        ScreenType screenType12 = filterReportDialog.navigationType;
                        if (screenType12 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                            throw null;
                        }
                        ScreenType screenType13 = ScreenType.MTRANS_REFUND;
                        // z stays true only when navigationType is MTRANS_REFUND or
                        // MTRANS_REFUND_2. The other types routed to this branch clear it.
                        if (screenType12 != screenType13 && screenType12 != ScreenType.MTRANS_REFUND_2) {
                            z = false;
                        }
                        // For those two types at least one of transaction number and sender is
                        // required. An empty transaction number with a non-empty sender passes;
                        // both empty shows the error and returns with the filter open. Other types
                        // skip the check.
                        if (z) {
                            FilterBinding filterBinding19 = filterReportDialog.getBinding();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding19);
                            String text8 = filterBinding19.trnNoInput.getText();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text8, "getText(...)");
                            if (text8.length() == 0) {
                                FilterBinding filterBinding20 = filterReportDialog.getBinding();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding20);
                                String text9 = filterBinding20.senderInput.getText();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text9, "getText(...)");
                                if (text9.length() == 0) {
                                    DialogHelper.showStatusDialog(2, filterReportDialog.getReportHost(), "Field Required!", "Please enter Trn ID OR Sender No.");
                                    return kotlin.Unit.INSTANCE;
                                }
                            }
                        }
                        // Shared by the four ordinals. KEY_RECIPIENT is sent only from this
                        // branch.
                        ReportListener reportListener9 = filterReportDialog.reportListener;
                        if (reportListener9 != null) {
                            String str13 = filterReportDialog.fromDate;
                            kotlin.Pair keyValuePair25 = new kotlin.Pair("KEY_FROM_DT", str13);
                            String str14 = filterReportDialog.toDate;
                            kotlin.Pair keyValuePair26 = new kotlin.Pair("KEY_TO_DT", str14);
                            FilterBinding filterBinding21 = filterReportDialog.getBinding();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding21);
                            String selectedValue6 = filterBinding21.statusSpinner.getSelectedValue();
                            kotlin.Pair keyValuePair27 = new kotlin.Pair("KEY_STATUS", selectedValue6);
                            FilterBinding filterBinding22 = filterReportDialog.getBinding();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding22);
                            String text10 = filterBinding22.senderInput.getText();
                            kotlin.Pair keyValuePair28 = new kotlin.Pair("KEY_SENDER", text10);
                            FilterBinding filterBinding23 = filterReportDialog.getBinding();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding23);
                            String text11 = filterBinding23.recipientInput.getText();
                            kotlin.Pair keyValuePair29 = new kotlin.Pair("KEY_RECIPIENT", text11);
                            FilterBinding filterBinding24 = filterReportDialog.getBinding();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding24);
                            String text12 = filterBinding24.trnNoInput.getText();
                            kotlin.Pair keyValuePair30 = new kotlin.Pair("KEY_TRN_NO", text12);
                            // spTypeCode is sent unchanged under SPTP; ordinal 75 sends it as
                            // well.
                            String str15 = filterReportDialog.spTypeCode;
                            kotlin.Pair keyValuePair31 = new kotlin.Pair("SPTP", str15);
                            ScreenType screenType14 = filterReportDialog.navigationType;
                            if (screenType14 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                            // KEY_IS_REFUND is true for the two refund types (z), as for the
                            // required-field check above.
                            kotlin.Pair keyValuePair32 = new kotlin.Pair("KEY_IS_REFUND", Boolean.valueOf(z));
                            // Eight entries, sent whether or not z is true; only the KEY_IS_REFUND
                            // value differs.
                            HashMap of9 = kotlin.collections.MapsKt.hashMapOf(keyValuePair25, keyValuePair26, keyValuePair27, keyValuePair28, keyValuePair29, keyValuePair30, keyValuePair31, keyValuePair32);
                            ScreenType screenType15 = filterReportDialog.navigationType;
                            if (screenType15 != null) {
                                reportListener9.onFilterSubmitted(of9, screenType15);
                                break;
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                        } else {
                            break;
                        }
                    case 75:
                        // Ordinal 75 sends dates, navigation type, status, transaction number, UPI
                        // ID input and spTypeCode, with no validation step.
                        ReportListener reportListener10 = filterReportDialog.reportListener;
                        if (reportListener10 != null) {
                            String str16 = filterReportDialog.fromDate;
                            kotlin.Pair keyValuePair33 = new kotlin.Pair("KEY_FROM_DT", str16);
                            String str17 = filterReportDialog.toDate;
                            kotlin.Pair keyValuePair34 = new kotlin.Pair("KEY_TO_DT", str17);
                            ScreenType screenType16 = filterReportDialog.navigationType;
                            if (screenType16 != null) {
                                kotlin.Pair keyValuePair35 = new kotlin.Pair("KEY_NAV_TYPE", screenType16);
                                FilterBinding filterBinding25 = filterReportDialog.getBinding();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding25);
                                String selectedValue7 = filterBinding25.statusSpinner.getSelectedValue();
                                kotlin.Pair keyValuePair36 = new kotlin.Pair("KEY_STATUS", selectedValue7);
                                FilterBinding filterBinding26 = filterReportDialog.getBinding();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding26);
                                String text13 = filterBinding26.trnNoInput.getText();
                                kotlin.Pair keyValuePair37 = new kotlin.Pair("KEY_TRN_NO", text13);
                                FilterBinding filterBinding27 = filterReportDialog.getBinding();
                                kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding27);
                                String text14 = filterBinding27.upiIdInput.getText();
                                kotlin.Pair keyValuePair38 = new kotlin.Pair("KEY_UPI_ID", text14);
                                String str18 = filterReportDialog.spTypeCode;
                                kotlin.Pair keyValuePair39 = new kotlin.Pair("SPTP", str18);
                                HashMap of10 = kotlin.collections.MapsKt.hashMapOf(keyValuePair33, keyValuePair34, keyValuePair35, keyValuePair36, keyValuePair37, keyValuePair38, keyValuePair39);
                                ScreenType screenType17 = filterReportDialog.navigationType;
                                if (screenType17 != null) {
                                    reportListener10.onFilterSubmitted(of10, screenType17);
                                    break;
                                } else {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                    throw null;
                                }
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                                throw null;
                            }
                        }
                        break;
                    default:
                        // Unmapped ordinals show an error dialog but still break to dismissFilter,
                        // so the filter closes without submitting.
                        DialogHelper.showStatusDialog(2, filterReportDialog.getReportHost(), "Contact Developer!", "Route Not Defined In Filter!!");
                        break;
                }
                // Reached by every break above, including a null listener and the default route.
                // The early returns from failed validation skip it, leaving the dialog open.
                filterReportDialog.dismissFilter();
                return kotlin.Unit.INSTANCE;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                // Action 1 ignores every input and sends only KEY_NOT_REM as true, then dismisses
                // the dialog just as action 0 does.
                ReportListener reportListener11 = filterReportDialog.reportListener;
                if (reportListener11 != null) {
                    kotlin.Pair[] keyValuePairArr3 = new kotlin.Pair[1];
                    Boolean bool3 = Boolean.TRUE;
                    keyValuePairArr3[0] = new kotlin.Pair("KEY_NOT_REM", bool3);
                    HashMap of11 = kotlin.collections.MapsKt.hashMapOf(keyValuePairArr3);
                    ScreenType screenType18 = filterReportDialog.navigationType;
                    if (screenType18 != null) {
                        reportListener11.onFilterSubmitted(of11, screenType18);
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigationType");
                        throw null;
                    }
                }
                filterReportDialog.dismissFilter();
                return kotlin.Unit.INSTANCE;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                // Opens a picker with true as its first argument and chains a handler with action
                // 7, which lands in the default branch and stores the from date.
                filterReportDialog.showDatePicker(true, new ReportFilterHandler(filterReportDialog, 7));
                return kotlin.Unit.INSTANCE;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                // The picked value goes to action 6, which updates toDate and its text view.
                filterReportDialog.showDatePicker(false, new ReportFilterHandler(filterReportDialog, 6));
                return kotlin.Unit.INSTANCE;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) obj, "it");
                // The result goes to action 5, which only fills the complaint date view and stores
                // no field, so ordinal 48 later reads the date back from that view.
                filterReportDialog.showDatePicker(false, new ReportFilterHandler(filterReportDialog, 5));
                return kotlin.Unit.INSTANCE;
            case 5:
                String str19 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str19, "date");
                filterReportDialog.getClass();
                FilterBinding filterBinding28 = filterReportDialog.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding28);
                // Overwrites any earlier complaint date with the newly picked string.
                filterBinding28.complaintDateText.setText(str19);
                return kotlin.Unit.INSTANCE;
            case 6:
                String str20 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str20, "date");
                // The field is set along with the text view, so the toDate that action 0 submits
                // matches what is shown.
                filterReportDialog.toDate = str20;
                FilterBinding filterBinding29 = filterReportDialog.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding29);
                filterBinding29.toDateText.setText(str20);
                return kotlin.Unit.INSTANCE;
            // Reached by action 7 and by any other value not listed. Each stores the string as
            // fromDate and shows it in the from-date view.
            default:
                String str21 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str21, "date");
                filterReportDialog.fromDate = str21;
                FilterBinding filterBinding30 = filterReportDialog.getBinding();
                kotlin.jvm.internal.Intrinsics.checkNotNull(filterBinding30);
                filterBinding30.fromDateText.setText(str21);
                return kotlin.Unit.INSTANCE;
        }
    }
}
