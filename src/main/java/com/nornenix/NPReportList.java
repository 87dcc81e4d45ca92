/*
 * Builds the report menu as a one-column list, showing an entry only when its code is listed in
 * AppConfig.NPRights. onCreate first maps each of eight report codes to an ItemInfo that holds the
 * entry's title and drawable. It then copies the drawables of permitted codes into drawableIds,
 * and turns every non-zero slot into a NoticeInfo row for MixedAdapter. Titles, drawables and
 * codes are matched only by array index. Back navigation either sends a session-close request or
 * opens NPHomePage.
 */
package com.nornenix;

import app.adapter.MixedAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.R;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.model.AppConfig;
import app.model.ItemInfo;
import app.model.NoticeInfo;

import kotlin.collections.CollectionsKt;

import app.callbacks3.SessionCloseCallback;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Menu of the report screens; only the reports whose code appears in AppConfig.NPRights are shown.
 */
public final class NPReportList extends MainActivity {
    /**
     * Filled by loadReportTitles on each call. The eighth title, for Paytm UPI, is only returned
     * and never stored in a field.
     */
    public String utilityReportTitle = "";
    public String otherUtilityReportTitle = "";
    public String walletReportTitle = "";
    public String creditIpPayReportTitle = "";
    public String aepsReportTitle = "";
    public String settlementReportTitle = "";
    public String aadharPayReportTitle = "";
    public static final int NO_VALUE = 0;
    /**
     * The NoticeInfo rows passed to MixedAdapter, in code-array order.
     */
    public ArrayList menuItems;
    /**
     * Cache used by findRecyclerView, keyed by view id.
     */
    public final LinkedHashMap viewCache;

    /**
     * Report code to its ItemInfo. There is one entry per code, so eight after onCreate.
     */
    public HashMap menuItemMap;
    public ItemInfo currentMenuItem;
    /**
     * Drawable id per report index. A slot left at 0 means the code is not in NPRights, and no row
     * is created for it.
     */
    public int[] drawableIds;

    public NPReportList() {
        super();
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public final void onBackPressed() {
        // Takes this branch when atStatus is set and serType differs from "". A null serType also
        // counts as different, because areEqual(null, "") is false. In this branch the method
        // returns right after sending the NPWASC request and does not navigate.
        if (AppConfig.atStatus) {
            if (true ^ Intrinsics.areEqual(AppConfig.serType, "")) {
                Log.e("TAG", "onBackPressed: LOGOUT");
                sendRequest("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new SessionCloseCallback(2, this));
                return;
            }
        }
        // Taken when there is no open session to close. It opens NPHomePage and finishes this
        // screen.
        startActivity(new Intent(this, NPHomePage.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.npactivity_reportlist);
        ColorDrawable mDrawable = new ColorDrawable(Color.parseColor(AppConfig.themeColor));
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(mDrawable);
        menuItemMap = new HashMap();
        String[] strArrLoadReportTitles = loadReportTitles();
        // Index i links the i-th title, the i-th drawable in the literal below and the i-th code.
        // All three must have at least eight entries in the same order.
        for (int i = 0; i < 8; i++) {
            ItemInfo itemInfo = new ItemInfo();
            currentMenuItem = itemInfo;
            itemInfo.title = strArrLoadReportTitles[i];
            // The count field is used here to hold a drawable resource id, not a number of items.
            itemInfo.count = new int[]{R.drawable.np_billreport, R.drawable.icnp_other, R.drawable.walletreport, R.drawable.icnp_creditcard, R.drawable.np_aepsrpt, R.drawable.np_settlemnetrpt, R.drawable.np_adhar, R.drawable.icnp_paytmupi}[i];

            HashMap hashMap = menuItemMap;
            Intrinsics.checkNotNull(hashMap);
            // The codes are distinct, so put never replaces an earlier entry and returns null.
            ItemInfo itemInfo2 = (ItemInfo) hashMap.put(getReportCodes()[i], currentMenuItem);
        }
        // This is a fresh array that starts with every title. Titles of codes that are not
        // permitted stay in it, but they are skipped later because their drawableIds slot stays 0.
        String[] strArrLoadReportTitles2 = loadReportTitles();
        // A new int array starts all zeros, so every report starts out hidden.
        drawableIds = new int[8];
        Log.e("SET_FUNCTION_MENU-->", "setFunctions: " + AppConfig.NPRights);
        for (int i2 = 0; i2 < 8; i2++) {
            String[] rights = AppConfig.NPRights;
            Intrinsics.checkNotNullExpressionValue(rights, "getNPRights()");
            // A null AppConfig.NPRights fails the check above and throws instead of showing an empty
            // menu.
            if (CollectionsKt.listOf(Arrays.copyOf(rights, rights.length)).contains(getReportCodes()[i2])) {
                // The title and drawable are read back from menuItemMap by code. The title is the
                // same string already held at this index.
                HashMap hashMap2 = menuItemMap;
                ItemInfo itemInfo3 = hashMap2 != null ? (ItemInfo) hashMap2.get(getReportCodes()[i2]) : null;
                Intrinsics.checkNotNull(itemInfo3);
                String str = itemInfo3.title;
                Intrinsics.checkNotNull(str);
                strArrLoadReportTitles2[i2] = str;
                int[] iArr = drawableIds;
                if (iArr == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawableFetch");
                    throw null;
                }
                iArr[i2] = itemInfo3.count;
            }
        }
        menuItems = new ArrayList();
        // Example: with NPRights = {"912", "921"}, only slots 2 and 7 are non-zero. That gives two
        // rows, the wallet report and then the Paytm UPI report.
        for (int i3 = 0; i3 < 8; i3++) {
            int[] iArr2 = drawableIds;
            if (iArr2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("drawableFetch");
                throw null;
            }
            // Menu order follows the code array, not the order of AppConfig.NPRights.
            if (iArr2[i3] != 0) {
                NoticeInfo noticeInfo = new NoticeInfo();
                // The inherited helper field is reused as scratch space for each new row.
                helper = noticeInfo;
                String str2 = strArrLoadReportTitles2[i3];
                // Throws if the title at this index is null.
                Intrinsics.checkNotNullParameter(str2, "<set-?>");
                noticeInfo.notice = str2;
                NoticeInfo noticeInfo2 = helper;
                Intrinsics.checkNotNull(noticeInfo2);
                int[] iArr3 = drawableIds;
                if (iArr3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawableFetch");
                    throw null;
                }
                noticeInfo2.level = iArr3[i3];

                ArrayList arrayList = menuItems;
                Intrinsics.checkNotNull(arrayList);
                NoticeInfo noticeInfo3 = helper;
                Intrinsics.checkNotNull(noticeInfo3);
                arrayList.add(noticeInfo3);
            }
        }
        ArrayList arrayList2 = menuItems;
        Intrinsics.checkNotNull(arrayList2);
        // Logs each row's title and then the row count, for debugging only.
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            NoticeInfo noticeInfo4 = (NoticeInfo) next;
            String str3 = "MENU_LIST-->";
            Log.e(str3, noticeInfo4.notice + " ");

        }
        ArrayList arrayList3 = menuItems;
        Intrinsics.checkNotNull(arrayList3);
        Log.e("MENU_LIST-->", arrayList3.size() + " ");

        ArrayList arrayList4 = menuItems;
        // menuItems was assigned just above, so the adapter is always created here.
        MixedAdapter mixedAdapter = arrayList4 != null ? new MixedAdapter(this, arrayList4) : null;
        // The view is looked up three times, but findRecyclerView caches it after the first
        // successful lookup.
        View viewFindRecyclerView = findRecyclerView(R.id.other_recycler_view);
        Intrinsics.checkNotNull(viewFindRecyclerView);
        ((RecyclerView) viewFindRecyclerView).setLayoutManager(new GridLayoutManager(this, 1));

        View viewFindRecyclerView2 = findRecyclerView(R.id.other_recycler_view);
        Intrinsics.checkNotNull(viewFindRecyclerView2);
        ((RecyclerView) viewFindRecyclerView2).setItemAnimator(new DefaultItemAnimator());

        View viewFindRecyclerView3 = findRecyclerView(R.id.other_recycler_view);
        Intrinsics.checkNotNull(viewFindRecyclerView3);
        ((RecyclerView) viewFindRecyclerView3).setAdapter(mixedAdapter);
    }

    /**
     * Always looks up R.id.other_recycler_view, whatever id is passed. The first non-null result
     * is cached in viewCache. A null result is not cached, so it is looked up again on the next
     * call.
     */
    public final View findRecyclerView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        Integer numValueOf = Integer.valueOf(R.id.other_recycler_view);
        View view = (View) linkedHashMap.get(numValueOf);
        if (view != null) {
            return view;
        }
        View viewFindViewById = findViewById(R.id.other_recycler_view);
        if (viewFindViewById == null) {
            return null;
        }
        linkedHashMap.put(numValueOf, viewFindViewById);
        return viewFindViewById;
    }

    /**
     * Reads the eight title strings from resources and returns them in the same index order as
     * getReportCodes. Each call reads the resources again and returns a new array.
     */
    public final String[] loadReportTitles() {
        String string = getResources().getString(R.string.utilityreport);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.utilityreport)");
        this.utilityReportTitle = string;
        String string2 = getResources().getString(R.string.otherutilityreport);
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.otherutilityreport)");
        this.otherUtilityReportTitle = string2;
        String string3 = getResources().getString(R.string.walletreport);
        Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.string.walletreport)");
        this.walletReportTitle = string3;
        String string4 = getResources().getString(R.string.np_creditippayrpt);
        Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(R.string.np_creditippayrpt)");
        this.creditIpPayReportTitle = string4;
        String string5 = getResources().getString(R.string.aepsreport);
        Intrinsics.checkNotNullExpressionValue(string5, "resources.getString(R.string.aepsreport)");
        this.aepsReportTitle = string5;
        String string6 = getResources().getString(R.string.np_settlemntrpt);
        Intrinsics.checkNotNullExpressionValue(string6, "resources.getString(R.string.np_settlemntrpt)");
        this.settlementReportTitle = string6;
        String string7 = getResources().getString(R.string.np_aadharpayrpt);
        Intrinsics.checkNotNullExpressionValue(string7, "resources.getString(R.string.np_aadharpayrpt)");
        this.aadharPayReportTitle = string7;
        String string8 = getResources().getString(R.string.np_paytmupirpt);
        Intrinsics.checkNotNullExpressionValue(string8, "resources.getString(R.string.np_paytmupirpt)");
        return new String[]{this.utilityReportTitle, this.otherUtilityReportTitle, this.walletReportTitle, this.creditIpPayReportTitle, this.aepsReportTitle, this.settlementReportTitle, this.aadharPayReportTitle, string8};
    }

    /**
     * Returns a new array on every call. Index i must match title i from loadReportTitles and
     * drawable i in onCreate's literal array.
     */
    public final String[] getReportCodes() {
        return new String[]{"911", "917", "912", "920", "913", "918", "919", "921"};
    }
}
