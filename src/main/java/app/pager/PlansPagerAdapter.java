package app.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportListAdapter;
import app.handlers.PlansSheetCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * One page per plan category of the plans sheet, in the order of the tab titles; each page lists
 * that category's plans, and a picked plan goes to the sheet's callback.
 */
public final class PlansPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList tabTitles;
    public final PlansSheetCallback callback;
    public final LinkedHashMap plansByTab;

    public PlansPagerAdapter(FragmentManager fragmentManager, ArrayList tabTitles, PlansSheetCallback callback, LinkedHashMap plansByTab) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabTitles = tabTitles;
        this.callback = callback;
        this.plansByTab = plansByTab;
    }

    @Override
    public final int getCount() {
        return this.tabTitles.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) this.tabTitles.get(position);
    }

    @Override
    public final Fragment getItem(int position) {
        PlanListFragment page = new PlanListFragment();
        ArrayList plans = (ArrayList) this.plansByTab.get(this.tabTitles.get(position));
        page.plans = plans != null ? plans : new ArrayList();
        page.callback = this.callback;
        return page;
    }

    /** The plans of one category as a vertical list of plan rows. */
    public static final class PlanListFragment extends Fragment {
        public ArrayList plans = new ArrayList();
        public PlansSheetCallback callback;

        public PlanListFragment() {
        }

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            RecyclerView recyclerView = new RecyclerView(requireContext());
            recyclerView.setId(com.galvilix.R.id.rvList);
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            recyclerView.setAdapter(new ReportListAdapter((AppCompatActivity) requireActivity(), this.plans, this.callback, 0));
            return recyclerView;
        }
    }
}
