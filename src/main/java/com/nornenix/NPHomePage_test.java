/*
 * Home screen that fills the shared AppConfig values, asks the server for the menu and the news
 * list, and shows the services the user has rights to as a two-column grid. buildMenu turns the 13
 * service codes from serviceCodes into menu entries. It pairs each code with the title at the same
 * index from loadMenuTitles and an icon, keeps the codes found in AppConfig.NPRights, and appends
 * a settings entry. onCreate either sends the menu request with a ResponseHandler callback or,
 * when atStatus is false and rights exist, builds the menu directly. Back press asks for exit
 * confirmation through a dialog instead of leaving.
 */
package com.nornenix;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportListAdapter;

import app.callbacks3.ResponseHandler;

import app.data.NewsHolder;

import crop.contract.DialogClickListener;
import androidx.appcompat.app.AlertDialog;

import app.dispatch.DthStepCallback;

import app.model.AppConfig;
import app.model.ItemInfo;
import app.model.NoticeInfo;

import com.galvilix.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class NPHomePage_test extends MainActivity {
    /**
     * Set to 0 in the static block and passed as the first argument of the ResponseHandler built
     * in onCreate.
     */
    public static final int defaultIndex;
    public static final int initMarker = 0;
    /**
     * Maps layout ids to views already found. findCachedView fills it, so a successful lookup
     * searches the view hierarchy only once per id.
     */
    public final LinkedHashMap viewCache;
    /**
     * Maps each service code to its ItemInfo. It is rebuilt on each buildMenu call that starts
     * with an empty menuItems.
     */
    public HashMap serviceMap;
    /**
     * Icon ids of the allowed services, packed from index 0 in the same order as the allowed
     * titles. Slots past the last allowed service stay 0.
     */
    public int[] drawableIds;
    public TextView newsView;
    public StringBuilder newsBuilder;
    public ItemInfo currentItem;
    /**
     * Entries shown in the grid. buildMenu rebuilds the list only when it is empty, so a non-empty
     * list is reused as it is.
     */
    public ArrayList menuItems;
    public String selectedCode;
    public String mStmsg = "";
    public String news;

    static {
        defaultIndex = 0;
    }

    public NPHomePage_test() {
        super();
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Codes are matched by index with the titles from loadMenuTitles and the icon array in
     * buildMenu, so all three must keep the same order and a length of 13.
     */
    public final String[] serviceCodes() {
        return new String[]{"101", "111", "121", "131", "141", "151", "161", "181", "171", "901", "501", "502", "503"};
    }

    /**
     * Returns the cached view for resId when there is one; otherwise it looks the id up and caches
     * the view only if it was found. A missing id therefore returns null and is searched again on
     * the next call.
     */
    public final View findCachedView(int resId) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(resId);
        if (view == null) {
            view = this.findViewById(resId);
            if (view != null) {
                cache.put(resId, view);
            }
        }
        return view;
    }

    /**
     * Besides returning the 13 titles in menu order, it stores twelve of them in text fields such
     * as sessionText and mobileText, so each call overwrites those fields. The settlement title is
     * only returned.
     */
    public final String[] loadMenuTitles() {
        String titleUtility = this.getResources().getString(R.string.utility);
        Intrinsics.checkNotNullExpressionValue(titleUtility, "resources.getString(R.string.utility)");
        sessionText = titleUtility;
        String titleOther = this.getResources().getString(R.string.npotherutility);
        Intrinsics.checkNotNullExpressionValue(titleOther, "resources.getString(R.string.npotherutility)");
        mobileText = titleOther;
        String titleWallet = this.getResources().getString(R.string.wallet);
        Intrinsics.checkNotNullExpressionValue(titleWallet, "resources.getString(R.string.wallet)");
        referenceText = titleWallet;
        String titleCard = this.getResources().getString(R.string.txt_npipcreditcard);
        Intrinsics.checkNotNullExpressionValue(titleCard, "resources.getString(R.string.txt_npipcreditcard)");
        customerText = titleCard;
        String titleAeps = this.getResources().getString(R.string.aeps);
        Intrinsics.checkNotNullExpressionValue(titleAeps, "resources.getString(R.string.aeps)");
        operatorText = titleAeps;
        String titleAadhar = this.getResources().getString(R.string.aadharpay);
        Intrinsics.checkNotNullExpressionValue(titleAadhar, "resources.getString(R.string.aadharpay)");
        serviceText = titleAadhar;
        String titleAtm = this.getResources().getString(R.string.miniatm);
        Intrinsics.checkNotNullExpressionValue(titleAtm, "resources.getString(R.string.miniatm)");
        pinText = titleAtm;
        String titleCms = this.getResources().getString(R.string.cms);
        Intrinsics.checkNotNullExpressionValue(titleCms, "resources.getString(R.string.cms)");
        accountText = titleCms;
        String titlePayUpi = this.getResources().getString(R.string.paytmupi);
        Intrinsics.checkNotNullExpressionValue(titlePayUpi, "resources.getString(R.string.paytmupi)");
        bankText = titlePayUpi;
        String titleReport = this.getResources().getString(R.string.report);
        Intrinsics.checkNotNullExpressionValue(titleReport, "resources.getString(R.string.report)");
        ifscText = titleReport;
        String titleKyc = this.getResources().getString(R.string.txt_npkyc);
        Intrinsics.checkNotNullExpressionValue(titleKyc, "resources.getString(R.string.txt_npkyc)");
        amountText = titleKyc;
        String titleBank = this.getResources().getString(R.string.txt_npmybank);
        Intrinsics.checkNotNullExpressionValue(titleBank, "resources.getString(R.string.txt_npmybank)");
        billerText = titleBank;
        String titleSettlement = this.getResources().getString(R.string.txt_npsettlemnet);
        Intrinsics.checkNotNullExpressionValue(titleSettlement, "resources.getString(R.string.txt_npsettlemnet)");
        return new String[]{sessionText, mobileText, referenceText, customerText, operatorText, serviceText, pinText, accountText, bankText, ifscText, amountText, billerText, titleSettlement};
    }

    // Builds the menu from the services the user has rights to, plus a settings entry
    public final void buildMenu() {
        // menuItems must be set before calling, as onCreate does, or checkNotNull throws a
        // NullPointerException. The full build runs only while the list is empty; a filled list
        // skips straight to attaching the adapter.
        ArrayList items = this.menuItems;
        Intrinsics.checkNotNull(items);
        if (items.size() == 0) {
            this.serviceMap = new HashMap<>();
            String[] titles = this.loadMenuTitles();

            // First pass: one ItemInfo per code, with its title and icon taken from the same
            // index, stored in serviceMap under that code.
            for (int position = 0; position < 13; position++) {
                ItemInfo item = new ItemInfo();
                this.currentItem = item;
                item.title = titles[position];
                // Here count carries the icon's drawable resource id, not a number of items.
                item.count = (new int[]{R.drawable.icnp_utilityservice,
                        R.drawable.icnp_other, R.drawable.icnp_wallet,
                        R.drawable.icnp_creditcard, R.drawable.icnp_aeps,
                        R.drawable.np_adhar, R.drawable.icnp_atm,
                        R.drawable.icnp_cms, R.drawable.icnp_paytmupi,
                        R.drawable.icnp_report, R.drawable.icnp_kyc,
                        R.drawable.icnp_bank, R.drawable.icnp_fund})[position];
                String[] codes = this.serviceCodes();
                HashMap map = this.serviceMap;
                Intrinsics.checkNotNull(map);
                String code = codes[position];
                ItemInfo current = this.currentItem;
                Intrinsics.checkNotNull(current);
                map.put(code, current);
            }

            this.loadMenuTitles();
            String[] allowedTitles = new String[13];
            this.drawableIds = new int[13];
            int filled = 0;

            // Second pass keeps only the codes found in AppConfig.NPRights. It packs them to the
            // front of allowedTitles and drawableIds, so for three allowed codes only slots 0 to 2
            // are filled.
            for (int position = 0; position < 13; position++) {
                String[] rights = AppConfig.NPRights;
                Intrinsics.checkNotNullExpressionValue(rights, "getNPRights()");
                String code = this.serviceCodes()[position];
                // NPRights is copied into a list so contains can be used, and a code counts as
                // allowed when a rights entry equals it exactly. With rights {"501","101"}, slot 0
                // gets the code 101 entry and slot 1 the code 501 entry, because packing follows
                // serviceCodes order, not the rights order.
                if (Arrays.asList(Arrays.copyOf(rights, rights.length)).contains(code)) {
                    HashMap map = this.serviceMap;
                    ItemInfo item;
                    if (map != null) {
                        item = (ItemInfo) map.get(this.serviceCodes()[position]);
                    } else {
                        item = null;
                    }

                    // Every code in serviceCodes was put into serviceMap by the first pass, so
                    // this lookup finds an item.
                    Intrinsics.checkNotNull(item);
                    allowedTitles[filled] = item.title;
                    int[] ids = this.drawableIds;
                    if (ids == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("drawableFetch");
                        throw null;
                    }

                    ids[filled] = item.count;
                    filled++;
                }
            }

            this.menuItems = new ArrayList<>();

            // Third pass turns each filled slot into a NoticeInfo for the adapter. Empty slots
            // have a null title and are skipped, and a slot whose icon id is 0 is skipped too.
            for (int position = 0; position < 13; position++) {
                String title = allowedTitles[position];
                if (title != null) {
                    int[] ids = this.drawableIds;
                    if (ids == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("drawableFetch");
                        throw null;
                    }

                    if (ids[position] != 0) {
                        NoticeInfo entry = new NoticeInfo();
                        // Each entry passes through the helper field before it is added, so after
                        // a rebuild helper holds the settings entry.
                        this.helper = entry;
                        Intrinsics.checkNotNull(title);
                        entry.notice = title;
                        NoticeInfo current = this.helper;
                        Intrinsics.checkNotNull(current);
                        int[] drawables = this.drawableIds;
                        if (drawables == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("drawableFetch");
                            throw null;
                        }

                        current.level = drawables[position];
                        ArrayList list = this.menuItems;
                        Intrinsics.checkNotNull(list);
                        NoticeInfo added = this.helper;
                        Intrinsics.checkNotNull(added);
                        list.add(added);
                    }
                }
            }

            // Whenever the menu is rebuilt, the settings entry is appended last, after the allowed
            // services, whatever rights exist.
            NoticeInfo settings = new NoticeInfo();
            this.helper = settings;
            String settingsTitle = this.getResources().getString(R.string.npsettings);
            Intrinsics.checkNotNullExpressionValue(settingsTitle, "resources.getString(R.string.npsettings)");
            settings.notice = settingsTitle;
            NoticeInfo current = this.helper;
            Intrinsics.checkNotNull(current);
            current.level = R.drawable.npsettings;
            ArrayList list = this.menuItems;
            Intrinsics.checkNotNull(list);
            NoticeInfo added = this.helper;
            Intrinsics.checkNotNull(added);
            list.add(added);
        }

        ArrayList list = this.menuItems;
        // menuItems is non-null at this point (checked on entry or reassigned during the rebuild),
        // so an adapter is created.
        ReportListAdapter adapter = list != null ? new ReportListAdapter(this, list) : null;

        ((RecyclerView) this.findCachedView(R.id.other_recycler_view)).setLayoutManager(new GridLayoutManager(this, 2));
        ((RecyclerView) this.findCachedView(R.id.other_recycler_view)).setItemAnimator(new DefaultItemAnimator());
        ((RecyclerView) this.findCachedView(R.id.other_recycler_view)).setAdapter(adapter);
    }

    /**
     * super.onBackPressed is not called, so the back key alone never leaves this screen. No only
     * closes the dialog, while Yes is handed to DialogClickListener with code 3 and this activity.
     */
    @Override
    public final void onBackPressed() {
        AlertDialog.Builder dialogFactory = new AlertDialog.Builder(this);
        Context context = dialogFactory.getContext();
        dialogFactory.setTitle(context.getText(R.string.app_name));
        dialogFactory.setMessage("Do you want to exit?");
        dialogFactory.setNegativeButton(context.getText(android.R.string.no), null);
        DialogClickListener listener = new DialogClickListener(3, this);
        dialogFactory.setPositiveButton(context.getText(android.R.string.yes), listener);
        dialogFactory.create().show();
    }

    /**
     * Fills AppConfig before any request or other screen reads it. The values are the session, the
     * access key from the launching intent, the app name, the location, the server address, the
     * theme colour, the service type and the database version.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.np_home_page);
        this.getIntent();
        AppConfig.sessionId = "YOUR_APP_ID";
        // String.valueOf turns a missing extra into the text "null" rather than a null reference.
        AppConfig.accessKey = String.valueOf(this.getIntent().getStringExtra("accesskey"));
        AppConfig.appName = "NP";
        AppConfig.latitude = "23.022505";
        AppConfig.longitude = "72.571365";
        AppConfig.accuracy = "23.022505";
        AppConfig.baseUrl = "http://192.168.1.8/NTAWLA/";
        AppConfig.baseUrl = "https://api.rechargehub.example/NPWAPI/";
        AppConfig.themeColor = "#0400a7";
        AppConfig.serType = "901";
        AppConfig.atStatus = true;
        // dbVersion is read by screens that open the local service database, such as the
        // other-utility report screen.
        AppConfig.dbVersion = 5;
        ((LinearLayout) this.findCachedView(R.id.npllcontainer)).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
        // With atStatus true, the menu comes from the NPWA_GetAppMenu request and its
        // ResponseHandler. The other branch builds the menu locally from NPRights and first sets a
        // fresh empty menuItems, so buildMenu runs its full build.
        if (AppConfig.atStatus) {
            this.sendRequest("<REQTYPE>NPWAGAM</REQTYPE>", "NPWA_GetAppMenu", this, new ResponseHandler(defaultIndex, this));
        } else if (AppConfig.NPRights.length > 0) {
            this.menuItems = new ArrayList<>();
            this.buildMenu();
        }

        this.newsView = (TextView) this.findViewById(R.id.tv_npnewslist);
        this.newsBuilder = new StringBuilder();
        // The shared news list is reset before the NPWA_GetNewsList request, whose result goes to
        // DthStepCallback with code 29.
        NewsHolder.newsList = new ArrayList<>();
        this.sendRequest("<REQTYPE>NPWAGNL</REQTYPE>", "NPWA_GetNewsList", this, new DthStepCallback(29, this));
        NewsHolder.refreshNeeded = false;
        // Without news text the news line is hidden (8 is GONE). Otherwise it is shown (0 is
        // VISIBLE) as a single selected line, which lets a marquee scroll.
        if (NewsHolder.newsText.equals("")) {
            TextView view = this.newsView;
            Intrinsics.checkNotNull(view);
            view.setVisibility(8);
            return;
        }
        TextView view = this.newsView;
        Intrinsics.checkNotNull(view);
        view.setVisibility(0);
        view = this.newsView;
        Intrinsics.checkNotNull(view);
        view.setSelected(true);
        view = this.newsView;
        Intrinsics.checkNotNull(view);
        view.setSingleLine(true);
        view = this.newsView;
        Intrinsics.checkNotNull(view);
        view.setText(NewsHolder.newsText);
    }
}
