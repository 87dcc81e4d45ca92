package app.data;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OperatorAdapter;
import app.callbacks2.SearchTextWatcher;
import app.report.DismissClickListener;

import com.galvilix.R;

import java.util.ArrayList;

/**
 * The operator (or circle) picker of the recharge and bill screens: a searchable list in a dialog.
 * The dialog is kept in dialog so that the row handlers can close it once a pick is made.
 */
public final class OperatorDialogs {
    public static AppCompatDialog dialog;

    private OperatorDialogs() {
    }

    /**
     * Shows operators through adapter. Typing in the search field narrows the adapter's list
     * (SearchTextWatcher kind 5); the close button dismisses the dialog.
     */
    public static void show(Activity activity, ArrayList<?> operators, OperatorAdapter adapter) {
        AppCompatDialog current = dialog;
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        AppCompatDialog picker = new AppCompatDialog(activity);
        picker.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        picker.setContentView(R.layout.dialog_operator_list);
        Window window = picker.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(-1, -2);
        }
        RecyclerView list = picker.findViewById(R.id.rvList);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        list.setAdapter(adapter);
        EditText search = picker.findViewById(R.id.etSearch);
        search.addTextChangedListener(new SearchTextWatcher(5, operators, adapter));
        View close = picker.findViewById(R.id.btnClose);
        close.setOnClickListener(new DismissClickListener());
        dialog = picker;
        picker.show();
    }
}
