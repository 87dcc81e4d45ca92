package d5;

import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Views of the recharge plans bottom sheet (bottomsheet_plans): the category tabs (Q) over the
 * pager of plan lists (R). The sheet looks the views up itself and hands them to the constructor.
 */
public final class a_2 {
    public final LinearLayout root;

    public final TabLayout Q;

    public final ViewPager R;

    public a_2(LinearLayout root, TabLayout tabLayout, ViewPager vpPager) {
        this.root = root;
        this.Q = tabLayout;
        this.R = vpPager;
    }
}
