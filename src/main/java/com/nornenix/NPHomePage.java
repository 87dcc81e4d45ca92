/*
 * Runs the home screen of an embedded service module. onCreate copies the launch extras (session,
 * keys, location, colour, service type) into static AppConfig fields and checks them, then asks
 * the server for the app menu. The static handlers take the page and a parsed JSON reply: they
 * store the comma-separated rights in AppConfig.NPRights, then either open the screen for
 * AppConfig.serType or build a two-column grid of permitted services. setupMenu depends on
 * getServiceIds, loadServiceNames and its icon array all using the same 13-slot order. onResume
 * repeats a root check on every resume, and exits pass a message back to the caller through
 * tokenText.
 */
package com.nornenix;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportListAdapter;
import app.callbacks3.HomeResponseCallback;
import com.galvilix.R;
import app.data.NewsHolder;
import crop.contract.DialogClickListener;
import app.dispatch.CallbackDispatcher;
import app.dispatch.DthStepCallback;
import app.handlers.ActionHandler;
import app.callbacks2.SwitchListener;
import app.model.AppConfig;
import app.model.ItemInfo;
import app.model.NoticeInfo;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import kotlin.text.StringsKt;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class NPHomePage extends MainActivity {
    /**
     * Success value for STCODE and the "no second factor" TFAS value; it is also passed as the
     * HomeResponseCallback kind when closing the session.
     */
    public static final int INITIAL_CODE = 0;
    public static final int initMarker = 0;
    /**
     * Maps boxed view ids to views found by findCachedView. Nothing removes entries, so cached
     * views stay tied to the layout set in onCreate.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Scratch slot for the item being built in setupMenu's first loop; each new item replaces the
     * last.
     */
    public ItemInfo currentMenuItem;
    /**
     * Service id (such as "141") to an ItemInfo whose title is the service name and whose count
     * holds the icon drawable id.
     */
    public HashMap menuItemsById;
    /**
     * NoticeInfo entries shown in the grid. setupMenu rebuilds them only when the list is empty,
     * so callers assign a fresh ArrayList to force a rebuild; it must not be null when setupMenu
     * runs.
     */
    public ArrayList menuEntries;
    /**
     * Icon ids packed to the front in the same order as setupMenu's titles array. Unused slots
     * stay 0.
     */
    public int[] drawableFetch;
    public String lastMessage;
    /**
     * Marquee line for the news text, bound in onCreate.
     */
    public TextView newsTextView;
    /**
     * Replaced with a new builder each time a news refresh request is sent.
     */
    public StringBuilder newsBuilder;

    /**
     * Handles the second-factor status reply. TFAS 0 opens the requested service screen at once.
     * TFAS 1 or 2 opens the authentication screen with Method "10" or "11", along with the agent
     * and mobile numbers and nextPage so it can continue there. Any other TFAS does nothing. A
     * failed STCODE shows STMSG. Missing keys throw, and the exception is only printed, so no
     * dialog appears.
     */
    public static final void handleTfasResult(NPHomePage page, JSONObject object, String nextPage) {
        try {
            if (object.getInt("STCODE") == INITIAL_CODE) {
                int tfas = object.getInt("TFAS");
                // AANO and AMNO are read before the TFAS branch, so a reply without them throws
                // even when no authentication is needed.
                String aano = object.getString("AANO");
                String amno = object.getString("AMNO");
                AppConfig.applyConfig(object);
                // nextPage is compared with the localized AEPS and Aadhaar Pay titles. A value
                // matching neither returns without navigating.
                if (tfas == INITIAL_CODE) {
                    if (nextPage.equals(page.getResources().getString(R.string.aeps))) {
                        Intent intent = new Intent(page, NPAeps.class);
                        // Only the AEPS screen gets isBack=true; the Aadhaar Pay intent below
                        // carries just pagenm.
                        intent.putExtra("pagenm", "Home");
                        intent.putExtra("isBack", true);
                        page.startActivity(intent);
                        page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        // Finishing removes the home page from the back stack, so Back from the
                        // service screen does not land here.
                        page.finish();
                    } else if (nextPage.equals(page.getResources().getString(R.string.aadharpay))) {
                        Intent intent2 = new Intent(page, NPAdharpay.class);
                        intent2.putExtra("pagenm", "Home");
                        page.startActivity(intent2);
                        page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        page.finish();
                    }
                    return;
                } else if (tfas == 1) {
                    Intent intent3 = new Intent(page, NPAepsFAAuthentication.class);
                    intent3.putExtra("pagenm", "Home");
                    // nextpagenm tells the authentication screen which service to open after it
                    // succeeds.
                    intent3.putExtra("nextpagenm", nextPage);
                    intent3.putExtra("AANO", aano);
                    intent3.putExtra("Mob", amno);
                    intent3.putExtra("Method", "10");
                    page.startActivity(intent3);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                    return;
                } else if (tfas == 2) {
                    Intent intent4 = new Intent(page, NPAepsFAAuthentication.class);
                    intent4.putExtra("pagenm", "Home");
                    intent4.putExtra("nextpagenm", nextPage);
                    intent4.putExtra("AANO", aano);
                    intent4.putExtra("Mob", amno);
                    intent4.putExtra("Method", "11");
                    page.startActivity(intent4);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                    return;
                } else {
                    return;
                }
            }
            // Reached only when STCODE is not 0.
            MainActivity.showAlertDialog(R.drawable.nperror, page, object.getString("STMSG"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the app menu reply of a launch without AT status (DthStepCallback kind 28): on
     * STCODE 0 it stores the agent's rights (MRIGHTS, a comma-separated list of service ids) and
     * rebuilds the home grid from them; any other code shows STMSG.
     */
    public static final void handleMenuResponse(NPHomePage page, JSONObject response) {
        try {
            if (response.getInt("STCODE") == INITIAL_CODE) {
                // The Kotlin split with limit 0 has no cap, so "101,141" gives ["101","141"]. An
                // empty MRIGHTS gives a single empty string, which matches no service id, so the
                // grid ends up holding only the settings entry.
                AppConfig.NPRights = (String[]) StringsKt.split(response.getString("MRIGHTS"), new String[]{","}, false, 0).toArray(new String[0]);
                // An empty list makes setupMenu rebuild the grid instead of reusing old entries.
                page.menuEntries = new ArrayList();
                page.setupMenu();
            } else {
                MainActivity.showAlertDialog(R.drawable.nperror, page, response.getString("STMSG"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a missing STCODE, MRIGHTS or STMSG key, ends with this
            // generic message.
            MainActivity.showAlertDialog(R.drawable.nperror, page, "Something goes wrong");
        }
    }

    /**
     * Handles the menu reply when a service type was preselected. On STCODE 0 it stores the
     * rights, then compares AppConfig.serType with resource-defined service ids to pick the next
     * screen. AEPS and Aadhaar Pay first require rights "141" or "151" and then ask for the 2FA
     * status. Whatever branch runs, the grid is rebuilt afterwards. A failed STCODE shows STMSG.
     */
    public static final void routeSelectedService(NPHomePage page, JSONObject object) {
        try {
            if (object.getInt("STCODE") == INITIAL_CODE) {
                String rightsText = object.getString("MRIGHTS");
                Intrinsics.checkNotNullExpressionValue(rightsText, "`object`.getString(\"MRIGHTS\")");
                // Splitting works the same as in handleMenuResponse, for example "141,151" gives
                // two rights.
                String[] rights = (String[]) StringsKt.split(rightsText, new String[]{","}, false, 0).toArray(new String[0]);
                Intrinsics.checkNotNullParameter(rights, "<set-?>");
                page.helper = new NoticeInfo();
                AppConfig.NPRights = rights;
                // This electricity check is a separate if, so the else-if chain below is still
                // evaluated after it.
                if (AppConfig.serType.equals(page.getResources().getString(R.string.npelectricityserviceid))) {
                    Intent intent = new Intent(page, NPUtilityCategory.class);
                    intent.putExtra("pagenm", "Home");
                    page.startActivity(intent);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                }
                // Many ids (bill pay, landline, gas, insurance, loan, water, postpaid, FASTag,
                // LPG, credit card bill) lead to the same category screen with pagenm "Home". Only
                // "other utility" passes a different pagenm.
                if (AppConfig.serType.equals(page.getResources().getString(R.string.billpaysertype))) {
                    Intent intent2 = new Intent(page, NPUtilityCategory.class);
                    intent2.putExtra("pagenm", "Home");
                    page.startActivity(intent2);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serType.equals(page.getResources().getString(R.string.nplandserviceid))) {
                    Intent intent3 = new Intent(page, NPUtilityCategory.class);
                    intent3.putExtra("pagenm", "Home");
                    page.startActivity(intent3);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serType.equals(page.getResources().getString(R.string.npgasserviceid))) {
                    Intent intent4 = new Intent(page, NPUtilityCategory.class);
                    intent4.putExtra("pagenm", "Home");
                    page.startActivity(intent4);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serType.equals(page.getResources().getString(R.string.npinsuranceid))) {
                    Intent intent5 = new Intent(page, NPUtilityCategory.class);
                    intent5.putExtra("pagenm", "Home");
                    page.startActivity(intent5);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serType.equals(page.getResources().getString(R.string.nploanser))) {
                    Intent intent6 = new Intent(page, NPUtilityCategory.class);
                    intent6.putExtra("pagenm", "Home");
                    page.startActivity(intent6);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serType.equals(page.getResources().getString(R.string.npwaterid))) {
                    Intent intent7 = new Intent(page, NPUtilityCategory.class);
                    intent7.putExtra("pagenm", "Home");
                    page.startActivity(intent7);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serType.equals(page.getResources().getString(R.string.nppostpaid))) {
                    Intent intent8 = new Intent(page, NPUtilityCategory.class);
                    intent8.putExtra("pagenm", "Home");
                    page.startActivity(intent8);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serType.equals(page.getResources().getString(R.string.npaeps))) {
                    String[] rightsList = AppConfig.NPRights;
                    Intrinsics.checkNotNullExpressionValue(rightsList, "getNPRights()");
                    // Copying the rights into a list allows contains(). "141" matches the AEPS id
                    // at index 4 of getServiceIds.
                    if (Arrays.asList(Arrays.copyOf(rightsList, rightsList.length)).contains("141")) {
                        // The 2FA status reply goes to a SwitchListener of kind 27. The Aadhaar
                        // Pay branch below sends the same request with a HomeResponseCallback of
                        // kind 1.
                        page.sendRequest("<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>", "NPWA_AEPSAgent2FAStatus", page, new SwitchListener(27, page));
                    } else {
                        MainActivity.showAlertDialog(R.drawable.nperror, page, "Rights not available for AEPS service");
                    }
                } else if (AppConfig.serType.equals(page.getResources().getString(R.string.npaadharsertpe))) {
                    String[] rightsList2 = AppConfig.NPRights;
                    Intrinsics.checkNotNullExpressionValue(rightsList2, "getNPRights()");
                    // "151" is the Aadhaar Pay id at index 5 of getServiceIds.
                    if (Arrays.asList(Arrays.copyOf(rightsList2, rightsList2.length)).contains("151")) {
                        page.sendRequest("<REQTYPE>NPWAA2FAS</REQTYPE><OU>0</OU>", "NPWA_AEPSAgent2FAStatus", page, new HomeResponseCallback(page, 1));
                    } else {
                        MainActivity.showAlertDialog(R.drawable.nperror, page, "Rights not available for Aadhaar Pay service");
                    }
                } else if (AppConfig.serType.equals(page.getResources().getString(R.string.npkyc))) {
                    Intent intent9 = new Intent(page, NPEditeProfile.class);
                    intent9.putExtra("pagenm", "Home");
                    page.startActivity(intent9);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serType.equals(page.getResources().getString(R.string.npfastag))) {
                    Intent intent10 = new Intent(page, NPUtilityCategory.class);
                    intent10.putExtra("pagenm", "Home");
                    page.startActivity(intent10);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serType.equals(page.getResources().getString(R.string.nplpggas))) {
                    Intent intent11 = new Intent(page, NPUtilityCategory.class);
                    intent11.putExtra("pagenm", "Home");
                    page.startActivity(intent11);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serType.equals(page.getResources().getString(R.string.npbillcreditcard))) {
                    Intent intent12 = new Intent(page, NPUtilityCategory.class);
                    intent12.putExtra("pagenm", "Home");
                    page.startActivity(intent12);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serType.equals(page.getResources().getString(R.string.npotherutilitysertype))) {
                    Intent intent13 = new Intent(page, NPUtilityCategory.class);
                    intent13.putExtra("pagenm", page.getResources().getString(R.string.otherutility));
                    page.startActivity(intent13);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serType.equals(page.getResources().getString(R.string.settingsertype))) {
                    Intent intent14 = new Intent(page, NPSettingsList.class);
                    intent14.putExtra("pagenm", "Home");
                    page.startActivity(intent14);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serType.equals(page.getResources().getString(R.string.live_credit_card))) {
                    Intent intent15 = new Intent(page, NPIPCreditCardActivity.class);
                    intent15.putExtra("isSerType", true);
                    page.startActivity(intent15);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serType.equals(page.getResources().getString(R.string.txt_npkyc))) {
                    Intent intent16 = new Intent(page, NPEditeProfile.class);
                    intent16.putExtra("pagenm", "Home");
                    page.startActivity(intent16);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serType.equals(page.getResources().getString(R.string.reportsertype))) {
                    Intent intent17 = new Intent(page, NPReportList.class);
                    intent17.putExtra("pagenm", "Home");
                    intent17.putExtra("isSerType", true);
                    page.startActivity(intent17);
                    page.overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    page.finish();
                } else if (AppConfig.serType.equals(page.getResources().getString(R.string.default_code))) {
                    // The default code only closes the page.
                    page.finish();
                }
                // Runs after every branch. finish() does not stop this method, so the grid is
                // built even when another screen was just started.
                page.menuEntries = new ArrayList();
                page.setupMenu();
                return;
            }
            // Reached only when STCODE is not 0. Exceptions instead show the generic message.
            MainActivity.showAlertDialog(R.drawable.nperror, page, object.getString("STMSG"));
        } catch (Exception e2) {
            e2.printStackTrace();
            MainActivity.showAlertDialog(R.drawable.nperror, page, "Something goes wrong");
        }
    }

    /**
     * Service ids in grid slot order. Index i here pairs with name i from loadServiceNames and
     * icon i in setupMenu; for example index 4 is "141", the AEPS title and icnp_aeps. Each call
     * allocates a new array.
     */
    public final String[] getServiceIds() {
        return new String[]{"101", "111", "121", "131", "141", "151", "161", "181", "171", "901", "501", "502", "503"};
    }

    // Looks up a view by id, caching the result.
    public final View findCachedView(int viewId) {
        // Boxing the id gives the Integer key used for both lookup and insert.
        Integer num = viewId;
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(num);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        // A missing view is not cached, so a later call searches again. Callers that cast and use
        // the result expect the id to exist in np_home_page.
        if (findViewById == null) {
            return null;
        }
        linkedHashMap.put(num, findViewById);
        return findViewById;
    }

    /**
     * Returns the 13 localized service titles in getServiceIds order. Each title except the last
     * (settlement) is also written into an inherited text field such as sessionText or
     * operatorText, so calling this overwrites those fields.
     */
    public final String[] loadServiceNames() {
        String utility = getResources().getString(R.string.utility);
        Intrinsics.checkNotNullExpressionValue(utility, "resources.getString(R.string.utility)");
        sessionText = utility;
        String otherUtility = getResources().getString(R.string.npotherutility);
        Intrinsics.checkNotNullExpressionValue(otherUtility, "resources.getString(R.string.npotherutility)");
        mobileText = otherUtility;
        String wallet = getResources().getString(R.string.wallet);
        Intrinsics.checkNotNullExpressionValue(wallet, "resources.getString(R.string.wallet)");
        referenceText = wallet;
        String npIpCreditCard = getResources().getString(R.string.txt_npipcreditcard);
        Intrinsics.checkNotNullExpressionValue(npIpCreditCard, "resources.getString(R.string.txt_npipcreditcard)");
        customerText = npIpCreditCard;
        String aeps = getResources().getString(R.string.aeps);
        Intrinsics.checkNotNullExpressionValue(aeps, "resources.getString(R.string.aeps)");
        operatorText = aeps;
        String aadharPay = getResources().getString(R.string.aadharpay);
        Intrinsics.checkNotNullExpressionValue(aadharPay, "resources.getString(R.string.aadharpay)");
        serviceText = aadharPay;
        String miniAtm = getResources().getString(R.string.miniatm);
        Intrinsics.checkNotNullExpressionValue(miniAtm, "resources.getString(R.string.miniatm)");
        pinText = miniAtm;
        String cms = getResources().getString(R.string.cms);
        Intrinsics.checkNotNullExpressionValue(cms, "resources.getString(R.string.cms)");
        accountText = cms;
        String paytmUpi = getResources().getString(R.string.paytmupi);
        Intrinsics.checkNotNullExpressionValue(paytmUpi, "resources.getString(R.string.paytmupi)");
        bankText = paytmUpi;
        String report = getResources().getString(R.string.report);
        Intrinsics.checkNotNullExpressionValue(report, "resources.getString(R.string.report)");
        ifscText = report;
        String npKyc = getResources().getString(R.string.txt_npkyc);
        Intrinsics.checkNotNullExpressionValue(npKyc, "resources.getString(R.string.txt_npkyc)");
        amountText = npKyc;
        String npMyBank = getResources().getString(R.string.txt_npmybank);
        Intrinsics.checkNotNullExpressionValue(npMyBank, "resources.getString(R.string.txt_npmybank)");
        billerText = npMyBank;
        String npSettlement = getResources().getString(R.string.txt_npsettlemnet);
        Intrinsics.checkNotNullExpressionValue(npSettlement, "resources.getString(R.string.txt_npsettlemnet)");
        return new String[]{sessionText, mobileText, referenceText, customerText, operatorText, serviceText, pinText, accountText, bankText, ifscText, amountText, billerText, npSettlement};
    }

    // Builds the menu from the services the user has rights for, plus a settings entry.
    public final void setupMenu() {
        ReportListAdapter reportListAdapter;
        ArrayList arrayList = this.menuEntries;
        Intrinsics.checkNotNull(arrayList);
        // A non-empty list is reused as is. Only an empty list triggers the rebuild from NPRights.
        if (arrayList.size() == 0) {
            this.menuItemsById = new HashMap();
            String[] serviceNames = loadServiceNames();
            // 13 is the length shared by the id, name and icon arrays.
            for (int index = 0; index < 13; index++) {
                ItemInfo itemInfo = new ItemInfo();
                this.currentMenuItem = itemInfo;
                itemInfo.title = serviceNames[index];
                // Icon order must match getServiceIds; the icon id is stored in ItemInfo.count.
                int[] icons = {R.drawable.icnp_utilityservice, R.drawable.icnp_other, R.drawable.icnp_wallet, R.drawable.icnp_creditcard, R.drawable.icnp_aeps, R.drawable.np_adhar, R.drawable.icnp_atm, R.drawable.icnp_cms, R.drawable.icnp_paytmupi, R.drawable.icnp_report, R.drawable.icnp_kyc, R.drawable.icnp_bank, R.drawable.icnp_fund};
                ItemInfo itemInfo2 = this.currentMenuItem;
                itemInfo2.count = icons[index];
                HashMap hashMap = this.menuItemsById;
                Intrinsics.checkNotNull(hashMap);
                hashMap.put(getServiceIds()[index], itemInfo2);
            }
            loadServiceNames();
            String[] titles = new String[13];
            this.drawableFetch = new int[13];
            int position = 0;
            // Packs the permitted services to the front in id order. Example: rights "503,141,999"
            // match index 4 and 12, so titles[0] is the AEPS title with icnp_aeps and titles[1] is
            // settlement with icnp_fund. "999" matches nothing, and duplicate rights add nothing
            // because the loop walks the ids.
            for (int index = 0; index < 13; index++) {
                String[] rights = AppConfig.NPRights;
                Intrinsics.checkNotNullExpressionValue(rights, "getNPRights()");
                if (Arrays.asList(Arrays.copyOf(rights, rights.length)).contains(getServiceIds()[index])) {
                    HashMap hashMap2 = this.menuItemsById;
                    // Every id was put in menuItemsById by the first loop, so this lookup finds an
                    // item.
                    ItemInfo itemInfo3 = hashMap2 != null ? (ItemInfo) hashMap2.get(getServiceIds()[index]) : null;
                    Intrinsics.checkNotNull(itemInfo3);
                    titles[position] = itemInfo3.title;
                    int[] drawables = this.drawableFetch;
                    if (drawables == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("drawableFetch");
                        throw null;
                    }
                    drawables[position] = itemInfo3.count;
                    position++;
                }
            }
            // Starts a new list even though the old one was empty, so the adapter below gets
            // exactly the entries added here.
            this.menuEntries = new ArrayList();
            for (int index = 0; index < 13; index++) {
                // Slots past the last packed position stay null, and a zero icon is skipped. Only
                // filled slots become grid entries.
                if (titles[index] != null) {
                    int[] drawables = this.drawableFetch;
                    if (drawables == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("drawableFetch");
                        throw null;
                    } else if (drawables[index] != 0) {
                        this.helper = new NoticeInfo();
                        String title = titles[index];
                        Intrinsics.checkNotNull(title);
                        NoticeInfo noticeInfo = this.helper;
                        Intrinsics.checkNotNull(noticeInfo);
                        noticeInfo.notice = title;
                        NoticeInfo noticeInfo2 = this.helper;
                        Intrinsics.checkNotNull(noticeInfo2);
                        int[] currentDrawables = this.drawableFetch;
                        if (currentDrawables != null) {
                            noticeInfo2.level = currentDrawables[index];
                            ArrayList arrayList2 = this.menuEntries;
                            Intrinsics.checkNotNull(arrayList2);
                            NoticeInfo noticeInfo3 = this.helper;
                            Intrinsics.checkNotNull(noticeInfo3);
                            arrayList2.add(noticeInfo3);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("drawableFetch");
                            throw null;
                        }
                    }
                }
            }
            // The settings entry is always added last, so the grid shows at least one item even
            // with no rights.
            String string = getResources().getString(R.string.npsettings);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.npsettings)");
            this.helper = new NoticeInfo();
            NoticeInfo noticeInfo4 = this.helper;
            Intrinsics.checkNotNull(noticeInfo4);
            noticeInfo4.level = R.drawable.npsettings;
            noticeInfo4.notice = string;
            ArrayList arrayList3 = this.menuEntries;
            Intrinsics.checkNotNull(arrayList3);
            NoticeInfo noticeInfo5 = this.helper;
            Intrinsics.checkNotNull(noticeInfo5);
            arrayList3.add(noticeInfo5);
        }
        Log.e("MENU_RIGHT->", "setmenuright: " + AppConfig.NPRights);
        // A null list leaves the RecyclerView with no adapter.
        ArrayList entries = this.menuEntries;
        if (entries != null) {
            reportListAdapter = new ReportListAdapter(this, entries);
        } else {
            reportListAdapter = null;
        }
        ((RecyclerView) findCachedView(R.id.other_recycler_view)).setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerView) findCachedView(R.id.other_recycler_view)).setItemAnimator(new DefaultItemAnimator());
        ((RecyclerView) findCachedView(R.id.other_recycler_view)).setAdapter(reportListAdapter);
    }

    /**
     * Returns RESULT_OK (-1) with tokenText as "msg" to the activity that started this one, then
     * closes.
     */
    public final void returnResultAndFinish() {
        Intent intent = new Intent();
        intent.putExtra("msg", tokenText);
        setResult(-1, intent);
        finish();
    }

    public final void closeSession() {
        // The close reply is handled by a HomeResponseCallback of kind 0.
        sendRequest("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new HomeResponseCallback(this, INITIAL_CODE));
    }

    @Override
    public final void onBackPressed() {
        // When no exit dialog was requested by the launcher, Back closes the session directly.
        if (!AppConfig.isBackDialog) {
            closeSession();
        } else {
            // "No" just dismisses the dialog. "Yes" is handled by DialogClickListener kind 2.
            new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage("Do you want to exit?").setNegativeButton(android.R.string.no, null).setPositiveButton(android.R.string.yes, new DialogClickListener(2, this)).create().show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.np_home_page);
        Intent intent = getIntent();
        // Config is loaded only when a session key was passed. Otherwise the AppConfig values from
        // any earlier launch remain and only the exit message is set.
        if (intent.hasExtra("sesionkey")) {
            // The exit confirmation defaults to on when the extra is absent.
            AppConfig.isBackDialog = intent.getBooleanExtra("IsBackDialog", true);
            // String.valueOf on a missing extra gives "null", not "". The empty checks below
            // therefore catch only extras passed as empty strings.
            AppConfig.sessionId = String.valueOf(intent.getStringExtra("sesionkey"));
            AppConfig.accessKey = String.valueOf(intent.getStringExtra("accesskey"));
            AppConfig.appName = String.valueOf(intent.getStringExtra("app_name"));
            AppConfig.latitude = String.valueOf(intent.getStringExtra("Latitude"));
            AppConfig.longitude = String.valueOf(intent.getStringExtra("Longitude"));
            AppConfig.accuracy = String.valueOf(intent.getStringExtra("Accuracy"));
            AppConfig.baseUrl = String.valueOf(intent.getStringExtra("URL"));
            AppConfig.themeColor = String.valueOf(intent.getStringExtra("Colour"));
            AppConfig.serType = String.valueOf(intent.getStringExtra("Sertype"));
            intent.getBooleanExtra("isUAT", false);
            intent.getStringExtra("env");
            if (intent.hasExtra("ATstatus")) {
                // atStatus is reset to false when the extra is absent, so a value from an earlier
                // launch does not carry over.
                AppConfig.atStatus = intent.getBooleanExtra("ATstatus", false);
            } else {
                AppConfig.atStatus = false;
            }
            AppConfig.dbVersion = 6;
            // Checks run in this order and stop at the first empty value. That value's message
            // becomes tokenText, which returnResultAndFinish later hands back, and the session is
            // closed.
            if (Intrinsics.areEqual(AppConfig.sessionId, "")) {
                tokenText = "Please provide sessionId";
                closeSession();
            } else if (Intrinsics.areEqual(AppConfig.accessKey, "")) {
                tokenText = "Please provide accessKey";
                closeSession();
            } else if (Intrinsics.areEqual(AppConfig.appName, "")) {
                tokenText = "Please provide app name";
                closeSession();
            } else if (Intrinsics.areEqual(AppConfig.latitude, "")) {
                tokenText = "Please provide latitude";
                closeSession();
            } else if (Intrinsics.areEqual(AppConfig.longitude, "")) {
                tokenText = "Please provide longitude";
                closeSession();
            } else if (Intrinsics.areEqual(AppConfig.accuracy, "")) {
                tokenText = "Please provide geo location";
                closeSession();
            } else if (Intrinsics.areEqual(AppConfig.themeColor, "")) {
                tokenText = "Please provide Colour";
                closeSession();
            } else if (Intrinsics.areEqual(AppConfig.serType, "")) {
                tokenText = "Please select service";
                closeSession();
            }
        } else {
            tokenText = "User exit from services";
        }
        ((LinearLayout) findCachedView(R.id.npllcontainer)).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        // Three cases. With AT status and a service type, the menu reply goes to an ActionHandler
        // of kind 29. Without AT status, it goes to a DthStepCallback of kind 28. With AT status
        // but no service type, the grid is built from the rights already stored, if there are any.
        if (AppConfig.atStatus && !Intrinsics.areEqual(AppConfig.serType, "")) {
            sendRequest("<REQTYPE>NPWAGAM</REQTYPE>", "NPWA_GetAppMenu", this, new ActionHandler(29, this));
        } else if (!AppConfig.atStatus) {
            sendRequest("<REQTYPE>NPWAGAM</REQTYPE>", "NPWA_GetAppMenu", this, new DthStepCallback(28, this));
        } else {
            String[] rights = AppConfig.NPRights;
            Intrinsics.checkNotNullExpressionValue(rights, "getNPRights()");
            if (rights.length != 0) {
                // A fresh empty list forces setupMenu to rebuild.
                this.menuEntries = new ArrayList();
                setupMenu();
            }
        }
        this.newsTextView = (TextView) findViewById(R.id.tv_npnewslist);
        // News is fetched only while the shared flag is set. Clearing it makes later home pages
        // reuse NewsHolder.newsText without a new request.
        if (NewsHolder.refreshNeeded) {
            this.newsBuilder = new StringBuilder();
            // Clears the shared list before the reply arrives so old items are not mixed with new
            // ones.
            NewsHolder.newsList = new ArrayList();
            sendRequest("<REQTYPE>NPWAGNL</REQTYPE>", "NPWA_GetNewsList", this, new CallbackDispatcher(29, this));
            NewsHolder.refreshNeeded = false;
        }
        // An empty news text hides the line (8 is GONE). Otherwise it is shown (0 is VISIBLE) as a
        // single selected line, which TextView needs before marquee scrolling can run.
        if (NewsHolder.newsText.equals("")) {
            dismissProgressDialog();
            TextView textView = this.newsTextView;
            Intrinsics.checkNotNull(textView);
            textView.setVisibility(8);
        } else {
            dismissProgressDialog();
            TextView textView2 = this.newsTextView;
            Intrinsics.checkNotNull(textView2);
            textView2.setVisibility(0);
            TextView textView3 = this.newsTextView;
            Intrinsics.checkNotNull(textView3);
            textView3.setSelected(true);
            TextView textView4 = this.newsTextView;
            Intrinsics.checkNotNull(textView4);
            textView4.setSingleLine(true);
            TextView textView5 = this.newsTextView;
            Intrinsics.checkNotNull(textView5);
            textView5.setText(NewsHolder.newsText);
        }
    }

    // Root check: test-keys build, a known su binary on disk, or "which su" finding one.
    @Override
    public final void onResume() {
        boolean rooted;
        super.onResume();
        String tags = Build.TAGS;
        // A build signed with test keys counts as rooted right away, without the file checks.
        if (tags == null || (!StringsKt.contains(tags, "test-keys", false))) {
            String[] suPaths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
            int index = 0;
            while (true) {
                // 10 is the length of suPaths. The first path that exists ends the search.
                if (index >= 10) {
                    rooted = false;
                    break;
                } else if (new File(suPaths[index]).exists()) {
                    rooted = true;
                    break;
                } else {
                    index++;
                }
            }
            if (!rooted) {
                Process process = null;
                try {
                    // If which prints any line, an su binary is on the PATH. A failure to run
                    // which counts as not rooted.
                    process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                    rooted = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null;
                } catch (Throwable error) {
                    rooted = false;
                }
                // The process is destroyed whether or not reading succeeded, but only when exec
                // returned one.
                if (process != null) {
                    process.destroy();
                }
            }
        } else {
            rooted = true;
        }
        if (rooted) {
            String string = "This device is rooted. You can't use this app.";
            tokenText = string;
            // 1 is Toast.LENGTH_LONG. The same text goes back to the caller as the result message.
            Toast.makeText(this, string, 1).show();
            returnResultAndFinish();
        }
    }
}
