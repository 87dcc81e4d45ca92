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
 * Views of the complaint status screen (R.layout.activity_complaint_status): the filter button,
 * the complaint list and the message shown when there is nothing to list.
 */
public final class ActivityComplaintStatusBinding {
    public final LinearLayout root;

    public final Button btnFilter;

    public final RecyclerView rvReport;

    public final TextView tvError;

    /** The complaint list under the name the status handler reads it by. */
    public final RecyclerView complaintList;

    private ActivityComplaintStatusBinding(LinearLayout root, Button btnFilter, RecyclerView rvReport, TextView tvError) {
        this.root = root;
        this.btnFilter = btnFilter;
        this.rvReport = rvReport;
        this.tvError = tvError;
        this.complaintList = rvReport;
    }

    // Looks up every required child in turn; the id of the first missing one is reported.
    public static ActivityComplaintStatusBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_complaint_status, null, false);
        int id = R.id.btnFilter;
        Button btnFilter = ViewBindings.findChildViewById(root, id);
        if (btnFilter != null) {
            id = R.id.rvReport;
            RecyclerView rvReport = ViewBindings.findChildViewById(root, id);
            if (rvReport != null) {
                id = R.id.tvError;
                TextView tvError = ViewBindings.findChildViewById(root, id);
                if (tvError != null) {
                    return new ActivityComplaintStatusBinding((LinearLayout) root, btnFilter, rvReport, tvError);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
