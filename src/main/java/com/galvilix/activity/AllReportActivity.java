/*
 * Shows a searchable list of report menus. onCreate inflates activity_all_report, binds the search
 * field and list into an ItemHolder, sets the title and attaches an InputTextWatcher tied to this
 * activity to the search field. It then loads REPORT items for the current role from
 * ServiceMenuHelper and shows them in an animated vertical list through a ReportListAdapter whose
 * clicks go to a ClickHandler.
 */
package com.galvilix.activity;

import app.callbacks2.ClickHandler;
import app.callbacks2.InputTextWatcher;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportListAdapter;

import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;

import f4.ItemHolder;

import java.util.ArrayList;

import app.menu.MemberSession;
import app.menu.MenuCategory;
import app.menu.ServiceMenuHelper;

import androidx.viewbinding.ViewBindings;

public final class AllReportActivity extends ParentActivity {
    public static final int DEFAULT_VALUE = 0;
    public ReportListAdapter menuAdapter;
    public ItemHolder allReportBinding;
    /**
     * Starts as an empty list from the constructor, so it is non-null before onCreate replaces it
     * with the report items.
     */
    public ArrayList menuItems;

    public AllReportActivity() {
        ArrayList emptyItems = new ArrayList();
        this.menuItems = emptyItems;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_all_report, null, false);
        // If etSearch is missing, missingId already names it; rvReportMenus is only recorded in
        // missingId after its own lookup fails.
        int missingId = R.id.etSearch;
        SmartInputField etSearch = (SmartInputField) ViewBindings.findChildViewById(view, R.id.etSearch);
        if (etSearch != null) {
            LinearLayout rootLayout = (LinearLayout) view;
            RecyclerView rvReportMenus = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvReportMenus);
            if (rvReportMenus != null) {
                allReportBinding = new ItemHolder(rootLayout, etSearch, rvReportMenus);
                setContentView(rootLayout);
                setTitleBar(getString(R.string.all_reports));

                ((SmartInputField) allReportBinding.etSearch).addTextWatcher(new InputTextWatcher(
                        0,
                        this));

                this.menuItems = ServiceMenuHelper.buildServiceList(
                        MenuCategory.REPORT,
                        MemberSession.instance.getUserRole2());

                // The adapter receives the same list object that menuItems holds.
                this.menuAdapter = new ReportListAdapter(this, this.menuItems, new ClickHandler(1, this));
                RecyclerView menuList = (RecyclerView) allReportBinding.rvReportMenus;
                menuList.setHasFixedSize(false);
                // Orientation 1 is RecyclerView's vertical constant, and the list is not reversed.
                menuList.setLayoutManager(new LinearLayoutManager(this, 1, false));
                menuList.setAdapter(menuAdapter);
                Animation animation = AnimationUtils.loadAnimation(menuList.getContext(), android.R.anim.fade_in);
                animation.setInterpolator(new DecelerateInterpolator());
                // Items fade in one after another, each starting 15% of the fade's duration after
                // the previous one.
                menuList.setLayoutAnimation(new LayoutAnimationController(animation, 0.15f));
                menuList.scheduleLayoutAnimation();
                return;
            }
            missingId = R.id.rvReportMenus;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
