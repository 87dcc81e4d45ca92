/*
 * Shows a bottom sheet of plans with tabs over a ViewPager, built from the tab list and grouped
 * plans given to the constructor. onStart opens the sheet fully and stops it from being dragged.
 * onViewCreated builds the pager adapter from the stored lists and links the tabs to the pager.
 * The binding exists only from onCreateView to onDestroyView.
 */
package app.report;

import app.callbacks2.PrepaidCallback;
import app.handlers.PlansSheetCallback;
import app.pager.PlansPagerAdapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.galvilix.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.viewbinding.ViewBindings;

public final class PlansBottomSheet extends BottomSheetDialogFragment {

    public d5.a_2 binding;
    public final PrepaidCallback listener;

    public final LinkedHashMap plansByTab;
    public final ArrayList fragments;
    /**
     * Keeps the three arguments as given, without copying; the first list is stored in fragments
     * and later passed to the pager adapter.
     */
    public PlansBottomSheet(ArrayList tabTitles, LinkedHashMap plansGroupedByTab, PrepaidCallback prepaidPlansListener) {
        this.fragments = tabTitles;
        this.plansByTab = plansGroupedByTab;
        this.listener = prepaidPlansListener;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_plans, container, false);

        // id tracks the view being looked up, so the exception reports whichever required view is
        // missing first.
        int id = R.id.tabLayout;

        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
        if (tabLayout != null) {
            id = R.id.vpPager;
            ViewPager vpPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.vpPager);
            if (vpPager != null) {
                LinearLayout root = (LinearLayout) view;
                this.binding = new d5.a_2(root, tabLayout, vpPager);
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onStart() {

        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // design_bottom_sheet is the Material library's id for the sheet container that
            // BottomSheetBehavior is attached to.
            View view_dialog = dialog.findViewById(R.id.design_bottom_sheet);
            if (view_dialog != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(view_dialog);
                // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens at full height
                // instead of the peek height.
                behavior.setState(3);
                // With dragging off, the sheet cannot be swiped down or collapsed by a drag.
                behavior.setDraggable(false);
            }
        }
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // The adapter uses the child fragment manager, so the page fragments belong to this sheet
        // and are removed with it. It receives the stored tab list, the grouped plans and a
        // callback bound to this sheet.
        PlansPagerAdapter adapter = new PlansPagerAdapter(getChildFragmentManager(), this.fragments, new PlansSheetCallback(6, this), this.plansByTab);

        ((ViewPager) this.binding.R).setAdapter(adapter);

        ((TabLayout) this.binding.Q).setupWithViewPager((ViewPager) this.binding.R);
    }
}
