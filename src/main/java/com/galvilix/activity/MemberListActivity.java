/*
 * Shows a searchable member list. onCreate binds the search field and RecyclerView, reads the
 * NavigationData from the NAV_DATA extra for the title, installs DthStepCallback(2, this) as
 * alertHelper, starts fetchMemberList(true) and then attaches an InputTextWatcher to the search
 * field. binding is set only after all three required views are found; otherwise onCreate throws a
 * NullPointerException naming the missing view.
 */
package com.galvilix.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ReportAdapter2;
import app.callbacks2.InputTextWatcher;
import intents.IntentExtras;
import app.core.MemberListBinding;
import androidx.viewbinding.ViewBindings;
import app.model2.NavigationData;
import app.dispatch.DthStepCallback;

import com.galvilix.R;
import com.galvilix.customViews.SmartInputField;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

public final class MemberListActivity extends ParentActivity {
    public MemberListBinding binding;
    public ReportAdapter2 memberAdapter;
    public final ArrayList memberList = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = this.getLayoutInflater().inflate(R.layout.activity_member_list, null, false);
        // Bind the views; a missing one is reported by the id checked last
        int missingId = R.id.etSearch;
        SmartInputField searchField = (SmartInputField) ViewBindings.findChildViewById(root, R.id.etSearch);
        if (searchField != null) {
            // The root is the LinearLayout passed to the binding and to setContentView; tvError is
            // checked for presence but not kept in the binding.
            LinearLayout content = (LinearLayout) root;
            missingId = R.id.rvReport;
            RecyclerView reportList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvReport);
            if (reportList != null) {
                missingId = R.id.tvError;
                if ((TextView) ViewBindings.findChildViewById(root, R.id.tvError) != null) {
                    this.binding = new MemberListBinding(content, searchField, reportList);
                    this.setContentView(content);

                    Intent intent = this.getIntent();
                    Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");

                    Serializable serializable;
                    // From API level 33 the extra is read through IntentExtras.getNavData; below
                    // that the untyped getSerializableExtra is used, and any value that is not a
                    // NavigationData becomes null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        serializable = IntentExtras.getNavData(intent);
                    } else {
                        Serializable serializableExtra = intent.getSerializableExtra("NAV_DATA");
                        serializable = (NavigationData) (!(serializableExtra instanceof NavigationData) ? null : serializableExtra);
                    }
                    NavigationData navigationData = (NavigationData) serializable;
                    // A missing or mistyped NAV_DATA extra ends in a NullPointerException here,
                    // while a null title still displays, as the text null, through string
                    // concatenation.
                    Intrinsics.checkNotNull(navigationData);
                    setTitleBar("" + navigationData.title);
                    alertHelper = new DthStepCallback(2, this);
                    fetchMemberList(true);

                    MemberListBinding memberBinding = this.binding;
                    if (memberBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SmartInputField) memberBinding.searchField).addTextWatcher(new InputTextWatcher(2, this));
                    return;
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
