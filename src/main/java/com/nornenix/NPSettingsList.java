/*
 * Shows a settings menu with one refresh row, using the same list layout and view caching as the
 * report menu. When a session is open, back navigation sends a session-close request handled by
 * LogoutCallback; otherwise it opens NPHomePage. finishWithResult returns the inherited tokenText
 * as "msg" and AppConfig.serType as "Sertype" to the caller with RESULT_OK, then leaves through
 * the inherited back handling.
 */
package com.nornenix;

import app.adapter.MixedAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.R;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.model.AppConfig;
import app.model.NoticeInfo;

import app.callbacks3.LogoutCallback;

import androidx.recyclerview.widget.DefaultItemAnimator;

public final class NPSettingsList extends MainActivity {
    /**
     * Holds the single refresh row given to MixedAdapter.
     */
    public ArrayList menuItems;
    /**
     * Created in the constructor, so it exists before onCreate calls findRecyclerView.
     */
    public final LinkedHashMap viewCache;

    /**
     * Static, so it acts on the instance passed in. The result code -1 is Activity.RESULT_OK.
     */
    public static final void finishWithResult(NPSettingsList np) {
        Intent intent = new Intent();
        String str = np.tokenText;
        intent.putExtra("msg", str);
        intent.putExtra("Sertype", AppConfig.serType);
        np.setResult(-1, intent);
        // Skips this class's override so no session-close request is sent again
        np.callSuperOnBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // A null serType also passes this check, because areEqual(null, "") is false. The method
        // returns right after sending the request.
        if (AppConfig.atStatus) {
            if (true ^ Intrinsics.areEqual(AppConfig.serType, "")) {
                sendRequest("<REQTYPE>NPWASC</REQTYPE>", "NPWA_SessionClose", this, new LogoutCallback(0, this));
                return;
            }
        }
        // NPHomePage is started before the inherited back handling runs.
        startActivity(new Intent(this, NPHomePage.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.npactivity_reportlist);
        ColorDrawable mDrawable = new ColorDrawable(Color.parseColor(AppConfig.themeColor));
        ActionBar supportActionBar = getSupportActionBar();
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setBackgroundDrawable(mDrawable);
        menuItems = new ArrayList();
        // The inherited helper field holds the row while it is filled in.
        NoticeInfo noticeInfo = new NoticeInfo();
        helper = noticeInfo;
        String string = getResources().getString(R.string.nprefresh);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.nprefresh)");
        noticeInfo.notice = string;
        NoticeInfo noticeInfo2 = helper;
        Intrinsics.checkNotNull(noticeInfo2);
        // level holds the row's drawable resource id.
        noticeInfo2.level = R.drawable.nprefresh;
        ArrayList arrayList = menuItems;
        Intrinsics.checkNotNull(arrayList);
        NoticeInfo noticeInfo3 = helper;
        Intrinsics.checkNotNull(noticeInfo3);
        arrayList.add(noticeInfo3);
        ArrayList arrayList2 = menuItems;
        MixedAdapter mixedAdapter = arrayList2 != null ? new MixedAdapter(this, arrayList2) : null;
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
     * Always returns R.id.other_recycler_view regardless of the argument. The first non-null hit
     * is cached; a missing view returns null and is looked up again next time.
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

    public NPSettingsList() {

        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Private, but still callable from the static finishWithResult, which is in the same class.
     */
    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }

}
