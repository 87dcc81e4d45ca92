package com.galvilix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.galvilix.R;

/**
 * Views of the ledger screen (R.layout.activity_my_ledger): the filter button, the ledger list
 * and the message shown when there is nothing to list.
 */
public final class ActivityMyLedgerBinding {
    public final LinearLayout root;

    public final Button btnFilter;

    public final RecyclerView rvReport;

    /** Ledger list under the name the ledger handler reads. */
    public final RecyclerView rvLedger;

    public final TextView tvError;

    private ActivityMyLedgerBinding(LinearLayout root, Button btnFilter, RecyclerView rvReport, TextView tvError) {
        this.root = root;
        this.btnFilter = btnFilter;
        this.rvReport = rvReport;
        this.rvLedger = rvReport;
        this.tvError = tvError;
    }

    // Looks up every required child in turn; the id of the first missing one is reported.
    public static ActivityMyLedgerBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_my_ledger, null, false);
        int id = R.id.btnFilter;
        Button btnFilter = ViewBindings.findChildViewById(root, id);
        if (btnFilter != null) {
            id = R.id.rvReport;
            RecyclerView rvReport = ViewBindings.findChildViewById(root, id);
            if (rvReport != null) {
                id = R.id.tvError;
                TextView tvError = ViewBindings.findChildViewById(root, id);
                if (tvError != null) {
                    return new ActivityMyLedgerBinding((LinearLayout) root, btnFilter, rvReport, tvError);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
