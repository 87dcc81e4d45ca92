/*
 * Adapts one Kotlin two-argument callback to four behaviours, picked by the selector given at
 * construction, over one shared activity and one data object. Selector 0 routes a menu action with
 * its parameter map. It first records the action on the activity, then opens a settings dialog,
 * sends an earning-report request, opens the redeem dialog or forwards to the wrapped callback.
 * Selectors 1, 2 and any other value fill a state spinner from two lists, or make the activity
 * fetch the state list when either list is empty. The selector fixes which activity subclass and
 * data type are expected, so a mismatch fails with ClassCastException.
 */
package app.callbacks2;

import binding.ProfileEditViews;
import com.galvilix.activity.ParentActivity;
import com.galvilix.activity.ProfileActivity;
import com.galvilix.commonDMR.activities.DMRCMNSendActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.nppDMR.activities.NPPSendActivity;

import java.util.ArrayList;
import java.util.HashMap;

import binding.BillViews;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.menu.ActionType;
import app.menu.MemberSession;
import app.soap.ServiceType;
import app.sms.RequestSender;
import text.StringBuilderUtil;

public final class ActivityCallback2 implements Function2 {
    /**
     * 0 routes actions; 1 expects a ProfileActivity with ProfileEditViews; 2 a DMRCMNSendActivity
     * with BillViews; any other value an NPPSendActivity with BillViews.
     */
    public final int selector;
    public final ParentActivity activity;
    /**
     * For selector 0 this is the fallback Function2; for the others it is the view binding whose
     * spState spinner gets filled.
     */
    public final Object data;

    public ActivityCallback2(ParentActivity parentActivity, Object obj, int i10) {
        this.selector = i10;
        this.activity = parentActivity;
        this.data = obj;
    }

    @Override // app.core2.BiFunction
    public final Object invoke(Object obj, Object obj2) {
        int i10 = this.selector;
        ParentActivity parentActivity = this.activity;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.data;
        switch (i10) {
            case 0:
                Function2 biFunction = (Function2) obj3;
                ActionType actionType = (ActionType) obj;
                HashMap hashMap = (HashMap) obj2;
                int i11 = ParentActivity.NO_FLAGS;
                ParentActivity parentActivity2 = this.activity;
                // The action is stored before any branch runs, so the activity holds it whichever
                // way the call is dispatched.
                parentActivity2.cmnApiCallType = actionType;
                int ordinal = actionType.ordinal();
                // Ordinals 2 and 5 share the settings dialog, 23 sends the earning report and 26
                // opens the redeem dialog; every other ordinal goes to the wrapped callback with
                // the map unchanged.
                if (ordinal != 2 && ordinal != 5) {
                    if (ordinal != 23) {
                        if (ordinal != 26) {
                            biFunction.invoke(actionType, hashMap);
                        } else {
                            parentActivity2.showRedeemDialog();
                        }
                    } else {
                        // String.valueOf turns a missing key into the text "null", which then
                        // enters the request as is.
                        String valueOf = String.valueOf(hashMap.get("KEY_FROM_DT"));
                        String valueOf2 = String.valueOf(hashMap.get("KEY_TO_DT"));
                        parentActivity2.memberCallType = ActionType.EARNING;
                        // For example, dates A and B give
                        // <REQTYPE>GER</REQTYPE><MEMBERCODE></MEMBERCODE><FD>A</FD><TD>B</TD>,
                        // with the member code element left empty.
                        String request = StringBuilderUtil.concat("<REQTYPE>GER</REQTYPE><MEMBERCODE></MEMBERCODE><FD>", valueOf, "</FD><TD>", valueOf2, "</TD>");
                        RequestSender.send(parentActivity2.getMemberSender(), parentActivity2, request, "GetEarningReport", ServiceType.OTHER, false, 48);
                    }
                } else {
                    parentActivity2.showSettingDialog(actionType);
                }
                return unit;
            case 1:
                ProfileActivity profileActivity = (ProfileActivity) parentActivity;
                CommonSpinnerView commonSpinnerView = (CommonSpinnerView) ((ProfileEditViews) obj3).spState;
                ArrayList arrayList = (ArrayList) obj;
                ArrayList arrayList2 = (ArrayList) obj2;
                int i12 = ProfileActivity.DEFAULT_FLAG;
                // Both lists must be non-empty; if either is empty the spinner is left untouched
                // and the activity reloads the state list instead.
                if (!arrayList.isEmpty() && !arrayList2.isEmpty()) {
                    CommonSpinnerView.setOptionsWithDefaults(commonSpinnerView, arrayList, arrayList2, 4);
                    // Selection happens after the options are set, so the spinner shows the state
                    // id stored for the member.
                    commonSpinnerView.selectById(String.valueOf(MemberSession.instance.getStateID2()));
                } else {
                    profileActivity.fetchStateList();
                }
                return unit;
            case 2:
                DMRCMNSendActivity dMRCMNSendActivity = (DMRCMNSendActivity) parentActivity;
                CommonSpinnerView commonSpinnerView2 = (CommonSpinnerView) ((BillViews) obj3).spState;
                ArrayList arrayList3 = (ArrayList) obj;
                ArrayList arrayList4 = (ArrayList) obj2;
                int i13 = DMRCMNSendActivity.DEFAULT_FLAG;
                if (!arrayList3.isEmpty() && !arrayList4.isEmpty()) {
                    // Same fill-or-fetch rule as the profile branch, here for the BillViews of a
                    // DMRCMNSendActivity.
                    CommonSpinnerView.setOptionsWithDefaults(commonSpinnerView2, arrayList3, arrayList4, 4);
                    commonSpinnerView2.selectById(String.valueOf(MemberSession.instance.getStateID2()));
                } else {
                    dMRCMNSendActivity.fetchStateList();
                }
                return unit;
            default:
                NPPSendActivity nPPSendActivity = (NPPSendActivity) parentActivity;
                CommonSpinnerView commonSpinnerView3 = (CommonSpinnerView) ((BillViews) obj3).spState;
                ArrayList arrayList5 = (ArrayList) obj;
                ArrayList arrayList6 = (ArrayList) obj2;
                int i14 = NPPSendActivity.DEFAULT_STATE;
                if (!arrayList5.isEmpty() && !arrayList6.isEmpty()) {
                    // Same rule again for an NPPSendActivity; this branch also catches any
                    // selector other than 0, 1 and 2.
                    CommonSpinnerView.setOptionsWithDefaults(commonSpinnerView3, arrayList5, arrayList6, 4);
                    commonSpinnerView3.selectById(String.valueOf(MemberSession.instance.getStateID2()));
                } else {
                    nPPSendActivity.fetchStateList();
                }
                return unit;
        }
    }
}
