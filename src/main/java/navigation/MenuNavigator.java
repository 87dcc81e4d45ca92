/*
 * Routes a selected menu entry to its screen or action, keyed on the ordinal of a ScreenType
 * value. Most entries start an activity through ActivityLauncher, passing a NavigationData under
 * the "NAV_DATA" key. Bill-payment entries go through openUtilityBill, which adds the service type
 * string. Some entries open the report filter dialog, send a logout request, show a KYC status
 * dialog, or hand an ActionType back to the caller's screenCallback. navigateTo and
 * navigateDefaults supply a FunctionDispatcher as that callback and can swap in an empty extras
 * map.
 */
package navigation;

import app.callbacks2.FunctionDispatcher;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galvilix.R;
import com.galvilix.activity.AboutUsActivity;
import com.galvilix.activity.AllMenuActivity;
import com.galvilix.activity.ComplaintActivity;
import com.galvilix.activity.DTHActivity;
import com.galvilix.activity.DiscMatrixActivity;
import com.galvilix.activity.EnquiryActivity;
import com.galvilix.activity.HomeActivity;
import com.galvilix.activity.KYCActivity;
import com.galvilix.activity.MemberListActivity;
import com.galvilix.activity.MiniStatementActivity;
import com.galvilix.activity.PostpaidActivity;
import com.galvilix.activity.Prepaid;
import com.galvilix.activity.ProfileActivity;
import com.galvilix.activity.RegistrationActivity;
import com.galvilix.activity.SelfBankActivity;
import com.galvilix.activity.TopReqListActivity;
import com.galvilix.activity.TopTransMemDebActivity;
import com.galvilix.activity.TopupReqActivity;
import com.galvilix.activity.UtilityBillActivity;
import com.galvilix.activity.VoucherEntryActivity;
import com.galvilix.commonDMR.activities.DMRCMNBeneListActivity;
import com.galvilix.commonDMR.activities.DMRCMNSendActivity;
import com.galvilix.commonUPI.activities.DMRUPIActivity;
import com.galvilix.nppDMR.activities.NPPBeneListActivity;
import com.galvilix.nppDMR.activities.NPPSendActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import app.menu.ActionType;
import app.menu.ScreenType;
import app.menu.MemberSession;

import kotlin.jvm.functions.Function2;

import app.listeners.ApiCallback;

import app.report.DialogHelper;
import app.report.FilterReportDialog;

import text.StringBuilderUtil;

import app.model2.NavigationData;

import kotlin.collections.MapsKt;

import launcher.ActivityLauncher;

import kotlin.Pair;

import app.sms.RequestSender;

import app.binding.DiscountMatrixBinding;

/**
 * Holds only static methods and no state, so every call depends only on its arguments and the
 * MemberSession singleton it reads.
 */
public final class MenuNavigator {

    /**
     * Dispatch is by navigationType.ordinal(), so reordering ScreenType constants changes which
     * branch runs. Ordinals 0, 56 to 60, 66, 71 and any above 75 reach the default branch and show
     * menuName as a short toast. screenCallback has no null check, yet branches 32, 33 and 55
     * invoke it and the report branch passes it to DiscountMatrixBinding, so those entries need a
     * non-null callback.
     */
    public static void navigate(AppCompatActivity activity, String menuName,
                                ScreenType navigationType, HashMap extraData,
                                Function2 screenCallback) {
        // These Kotlin intrinsic checks throw before any navigation starts if activity, menuName,
        // navigationType or extraData is null; screenCallback is not checked.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(menuName, "menuName");
        Intrinsics.checkNotNullParameter(navigationType, "navigationType");
        Intrinsics.checkNotNullParameter(extraData, "extraData");

        // Starts at "47" and is overwritten only inside the report and UPI branches, which are the
        // only ones that read it.
        String spType = "47";
        switch (navigationType.ordinal()) {
            case 1 -> {
                // Plain launches pass menuName with a null extras map and the value 6; branches
                // that forward extras pass the map with the value 2 instead.
                ActivityLauncher.launch(activity, Prepaid.class, "NAV_DATA",
                        new NavigationData(menuName, null, 6));
            }
            case 2 -> {
                ActivityLauncher.launch(activity, PostpaidActivity.class, "NAV_DATA",
                        new NavigationData(menuName, null, 6));
            }
            case 3 -> {
                ActivityLauncher.launch(activity, DTHActivity.class, "NAV_DATA",
                        new NavigationData(menuName, null, 6));
            }
            case 4 -> {
                // Each bill branch from ordinal 4 to 25 differs only in the string resource it
                // resolves, so they all open the same UtilityBillActivity.
                String serviceName = activity.getString(R.string.ser_type_electricity);
                // Resource lookup goes through the same Kotlin null check, so a null string stops
                // here rather than reaching openUtilityBill.
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 5 -> {
                String serviceName = activity.getString(R.string.ser_type_fastag);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 6 -> {
                String serviceName = activity.getString(R.string.ser_type_landline);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 7 -> {
                String serviceName = activity.getString(R.string.ser_type_education);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 8 -> {
                String serviceName = activity.getString(R.string.ser_type_other_utility);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                // Ordinal 8 is the only bill branch that passes true for isGPlay; every other bill
                // branch passes false.
                openUtilityBill(activity, menuName, serviceName, true);
            }
            case 9 -> {
                String serviceName = activity.getString(R.string.ser_type_gas);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 10 -> {
                String serviceName = activity.getString(R.string.ser_type_insurance);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 11 -> {
                String serviceName = activity.getString(R.string.ser_type_water);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 12 -> {
                String serviceName = activity.getString(R.string.ser_type_internet);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 13 -> {
                String serviceName = activity.getString(R.string.ser_type_emi);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 14 -> {
                String serviceName = activity.getString(R.string.ser_type_cable);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 15 -> {
                String serviceName = activity.getString(R.string.ser_type_housing);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 16 -> {
                String serviceName = activity.getString(R.string.ser_type_municipal_tax);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 17 -> {
                String serviceName = activity.getString(R.string.ser_type_hospital);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 18 -> {
                String serviceName = activity.getString(R.string.ser_type_lpg_gas);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 19 -> {
                String serviceName = activity.getString(R.string.ser_type_subscription);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 20 -> {
                String serviceName = activity.getString(R.string.ser_type_loan_repay);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 21 -> {
                String serviceName = activity.getString(R.string.ser_type_broadband);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 22 -> {
                String serviceName = activity.getString(R.string.ser_type_credit_card);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 23 -> {
                String serviceName = activity.getString(R.string.ser_type_municipal_ser);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 24 -> {
                String serviceName = activity.getString(R.string.ser_type_entertainment);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 25 -> {
                String serviceName = activity.getString(R.string.ser_type_loan_ins);
                Intrinsics.checkNotNullExpressionValue(serviceName, "getString(...)");
                openUtilityBill(activity, menuName, serviceName, false);
            }
            case 26 -> {
                ActivityLauncher.launch(activity, EnquiryActivity.class, "NAV_DATA",
                        new NavigationData(menuName, null, 6));
            }
            case 27 -> {
                ActivityLauncher.launch(activity, HomeActivity.class, "NAV_DATA",
                        new NavigationData(menuName, null, 6));
            }
            case 28 -> {
                ActivityLauncher.launch(activity, RegistrationActivity.class, "NAV_DATA",
                        new NavigationData(menuName, null, 6));
            }
            case 29 -> {
                // Ordinal 29 only shows the menu name as a toast, like the default branch, and
                // opens nothing.
                Toast.makeText(activity, menuName, Toast.LENGTH_SHORT).show();
            }
            case 30 -> {
                ActivityLauncher.launch(activity, ProfileActivity.class, "NAV_DATA",
                        new NavigationData(menuName, null, 6));
            }
            case 31 -> {
                // Reads the KYC status from the session property at slot 42; only the exact string
                // "1" counts as done and shows the status dialog instead of opening KYCActivity.
                MemberSession memberSession = MemberSession.INSTANCE;
                if (((String) MemberSession.kycStatusProp.getValue(
                        memberSession, MemberSession.properties[42])).equals("1")) {
                    DialogHelper.showStatusDialog(1, activity, "KYC!",
                            "KYC Already Completed");
                } else {
                    ActivityLauncher.launch(activity, KYCActivity.class, "NAV_DATA",
                            new NavigationData(menuName, null, 6));
                }
            }
            case 32 -> {
                HashMap params = new HashMap();
                // Ordinals 32, 33 and 55 navigate nowhere themselves; they pass an ActionType and
                // a fresh empty map back to the caller through screenCallback.
                screenCallback.invoke(ActionType.CHANGE_SMS, params);
            }
            case 33 -> {
                HashMap params = new HashMap();
                screenCallback.invoke(ActionType.CHANGE_PASS, params);
            }
            case 34 -> {
                ActivityLauncher.launch(activity, SelfBankActivity.class, "NAV_DATA",
                        new NavigationData(menuName, null, 6));
            }
            case 35 -> {
                ActivityLauncher.launch(activity, AllMenuActivity.class, "NAV_DATA",
                        new NavigationData(menuName, null, 6));
            }
            case 36 -> {
                // Logout builds a fresh sender for each tap, so its response observer is
                // registered only for this one request.
                RequestSender requestSender = new RequestSender();
                MemberSession session = MemberSession.INSTANCE;
                String mobileNo = session.getMobNo2();
                String smsPass = session.getSmsPass2();
                // The login log id comes from the session property at slot 16 and is appended
                // after the LOGINLOGID opening tag.
                String loginLogId = (String) MemberSession.loginLogIdProp.getValue(
                        session, MemberSession.properties[16]);
                // The inner buildXml call joins the request up to the LOGINLOGID opening tag, and
                // buildRequest then appends the log id and the closing tags, giving one LOGOUT
                // request that carries mobile number, SMS password and log id.
                String request = ActivityLauncher.buildRequest(StringBuilderUtil.buildXml(
                        "<MRREQ><REQTYPE>LOGOUT</REQTYPE><MOBILENO>",
                        mobileNo, "</MOBILENO><SMSPWD>",
                        smsPass,
                        "</SMSPWD><LOGINLOGID>"), loginLogId,
                        "</LOGINLOGID></MRREQ>");
                // The callback observes the sender's response once the request is sent.
                requestSender.sendSessionRequest(activity, request, "DoLogout");
                // ApiCallback is built with 1 and the activity and observes the sender's response
                // with the activity as lifecycle owner.
                ApiCallback apiCallback = new ApiCallback(1, activity);
                requestSender.response.observe(activity, apiCallback);
            }
            // All of these ordinals open the same filter dialog; only the spType handed to it
            // varies with the ordinal.
            case 37, 38, 39, 40, 41, 43, 44, 48, 54, 61, 62, 67, 68, 72, 73, 75 -> {
                // service provider type passed to the report filter
                switch (navigationType.ordinal()) {
                    case 72, 73 -> spType = "46";
                    case 74, 75 -> {
                    }
                    default -> spType = "";
                }
                // The dialog is built from the ScreenType itself plus spType, so the same dialog
                // code serves every report entry.
                FilterReportDialog filterDialog = DialogHelper.newInstance(navigationType, spType);
                // The binding keeps screenCallback, activity and menuName together with the value
                // 19, so the dialog's result can reach the caller's callback.
                DiscountMatrixBinding discountMatrixBinding = new DiscountMatrixBinding(
                        screenCallback, activity, menuName, 19);
                // The listener must be set before show is called so that the dialog already has it
                // when it is displayed.
                filterDialog.reportListener = discountMatrixBinding;
                // The dialog is attached through the activity's support fragment manager under the
                // "FILTER_DIALOG" tag.
                filterDialog.show(activity.getSupportFragmentManager(), "FILTER_DIALOG");
            }
            case 42 -> {
                ActivityLauncher.launch(activity, MiniStatementActivity.class, "NAV_DATA",
                        new NavigationData(menuName, null, 6));
            }
            case 45 -> {
                // Ordinals 45, 47, 65 and 70 forward the caller's extraData unchanged and use 2
                // instead of 6 in NavigationData.
                ActivityLauncher.launch(activity, TopReqListActivity.class, "NAV_DATA",
                        new NavigationData(menuName, extraData, 2));
            }
            case 46 -> {
                ActivityLauncher.launch(activity, MemberListActivity.class, "NAV_DATA",
                        new NavigationData(menuName, null, 6));
            }
            case 47 -> {
                ActivityLauncher.launch(activity, ComplaintActivity.class, "NAV_DATA",
                        new NavigationData(menuName, extraData, 2));
            }
            case 49 -> {
                ActivityLauncher.launch(activity, DiscMatrixActivity.class, "NAV_DATA",
                        new NavigationData(menuName, null, 6));
            }
            case 50 -> {
                ActivityLauncher.launch(activity, TopupReqActivity.class, "NAV_DATA",
                        new NavigationData(menuName, null, 6));
            }
            case 51, 52 -> {
                Pair[] pairs = new Pair[1];
                // Ordinals 51 and 52 share TopTransMemDebActivity, and the ScreenType sent under
                // "KEY_NAV_TYPE" is what tells that screen which entry started it.
                pairs[0] = new Pair("KEY_NAV_TYPE", navigationType);
                HashMap navParams = MapsKt.hashMapOf(pairs);
                ActivityLauncher.launch(activity, TopTransMemDebActivity.class,
                        "NAV_DATA", new NavigationData(menuName, navParams, 2));
            }
            case 53 -> {
                ActivityLauncher.launch(activity, VoucherEntryActivity.class, "NAV_DATA",
                        new NavigationData(menuName, null, 6));
            }
            case 55 -> {
                HashMap params = new HashMap();
                screenCallback.invoke(ActionType.REDEEM, params);
            }
            case 63 -> {
                ActivityLauncher.launch(activity, AboutUsActivity.class, "NAV_DATA",
                        new NavigationData(menuName, null, 6));
            }
            case 64 -> {
                ActivityLauncher.launch(activity, NPPSendActivity.class, "NAV_DATA",
                        new NavigationData(menuName, null, 6));
            }
            case 65 -> {
                ActivityLauncher.launch(activity, NPPBeneListActivity.class, "NAV_DATA",
                        new NavigationData(menuName, extraData, 2));
            }
            case 69 -> {
                // Ordinal 69 fixes the service provider type to "46" and sets isPayout to true,
                // rather than forwarding the caller's extraData.
                Pair spTypePair = new Pair("SPTP", "46");
                Pair payoutPair = new Pair("isPayout", Boolean.TRUE);

                Pair[] pairs = new Pair[]{spTypePair, payoutPair};
                HashMap navParams = MapsKt.hashMapOf(pairs);
                ActivityLauncher.launch(activity, DMRCMNSendActivity.class, "NAV_DATA",
                        new NavigationData(menuName, navParams, 2));
            }
            case 70 -> {
                ActivityLauncher.launch(activity, DMRCMNBeneListActivity.class, "NAV_DATA",
                        new NavigationData(menuName, extraData, 2));
            }
            case 74 -> {
                // For ordinal 74 this switch always takes the 74, 75 case, so spType keeps its
                // initial "47".
                switch (navigationType.ordinal()) {
                    case 72, 73 -> spType = "46";
                    case 74, 75 -> {
                    }
                    default -> spType = "";
                }
                // DMRUPIActivity receives the provider type only through the "SPTP" key of a
                // one-entry map.
                Pair[] pairs = {new Pair("SPTP", spType)};
                HashMap navParams = MapsKt.hashMapOf(pairs);
                ActivityLauncher.launch(activity, DMRUPIActivity.class, "NAV_DATA",
                        new NavigationData(menuName, navParams, 2));
            }
            // Unmatched ordinals show menuName as a short toast and start nothing.
            default -> Toast.makeText(activity, menuName, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Bit 8 of defaultsMask replaces extraData with a new empty map. For example mask 8 gives 8 &
     * 8 = 8 and replaces it, while mask 7 gives 0 and keeps the caller's map, which then must not
     * be null to pass navigate's check.
     */
    public static void navigateDefaults(AppCompatActivity activity, String menuName,
                                        ScreenType navigationType, HashMap extraData, int defaultsMask) {
        if ((defaultsMask & 8) != 0) {
            extraData = new HashMap();
        }
        // A FunctionDispatcher built with 6 becomes the screenCallback, so branches that invoke
        // the callback have a non-null target on this path.
        FunctionDispatcher functionDispatcher = new FunctionDispatcher(6);
        navigate(activity, menuName, navigationType, extraData, functionDispatcher);
    }

    public static void navigateTo(AppCompatActivity activity, String menuName,
                                  ScreenType navigationType, HashMap extraData, int defaultsMask) {
        // Forwards every argument unchanged to navigateDefaults, so both entry points behave
        // identically.
        navigateDefaults(activity, menuName, navigationType, extraData, defaultsMask);
    }

    /**
     * Launches UtilityBillActivity for a bill category by adding the resolved service name under
     * "serType" and the isGPlay flag to the extras map. Only activity and menuName are
     * null-checked, so a null serviceType would be passed on as it is.
     */
    public static void openUtilityBill(AppCompatActivity activity, String menuName,
                                       String serviceType, boolean isGPlay) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(menuName, "menuName");

        // Build key-value pairs
        Pair[] pairs = new Pair[]{
                new Pair("serType", serviceType),
                new Pair("isGPlay", isGPlay)
        };
        // The boolean is boxed into the map, so UtilityBillActivity reads it under "isGPlay"
        // beside the service name under "serType".
        HashMap navParams = MapsKt.hashMapOf(pairs);

        // Launch UtilityBillActivity with navigation data
        ActivityLauncher.launch(
                activity,
                UtilityBillActivity.class,
                "NAV_DATA",
                new NavigationData(menuName, navParams, 2)
        );
    }
}
