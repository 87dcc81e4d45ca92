package app.core;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.customViews.SmartInputField;

/**
 * Views of activity_member_list that MemberListActivity looks up: the search field (etSearch) and
 * the member list (rvReport) under the LinearLayout root.
 */
public final class MemberListBinding {
    public final LinearLayout root;

    public final SmartInputField searchField;

    public final RecyclerView recyclerView;

    public MemberListBinding(LinearLayout root, SmartInputField searchField, RecyclerView recyclerView) {
        this.root = root;
        this.searchField = searchField;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
