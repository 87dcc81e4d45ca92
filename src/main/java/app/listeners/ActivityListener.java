package app.listeners;

import java.util.Date;
import java.util.List;

import com.google.android.material.chip.ChipGroup;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.app.Dialog;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.data.ProgressDialogHelper;
import app.documents.DocumentRepository;
import kotlin.jvm.functions.Function1;
import scanner.BankSelectBinding;

import com.galvilix.R;

import app.report.FilterReportDialog;

/**
 * Listener whose behaviour is picked by kind. Kind 5 is the date-range chip group of the report
 * filter: the checked chip sets how many days the range spans, the to date becomes today and the
 * from date that many days earlier. With no chip checked the dates stay as they are.
 */
public final class ActivityListener implements ChipGroup.OnCheckedStateChangeListener, OnApplyWindowInsetsListener, Continuation, OnFailureListener {
    public final int kind;
    public final Object target;

    public ActivityListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(ChipGroup group, List<Integer> checkedIds) {
        FilterReportDialog dialog = (FilterReportDialog) target;
        int days = 0;
        if (!checkedIds.isEmpty()) {
            int id = checkedIds.get(0);
            if (id == R.id.chip1Day) {
                days = 1;
            } else if (id == R.id.chip7Days) {
                days = 7;
            } else if (id == R.id.chip1Month) {
                days = 30;
            } else if (id == R.id.chip6Months) {
                days = 180;
            } else if (id == R.id.chip9Months) {
                days = 270;
            } else if (id == R.id.chip1Year) {
                days = 365;
            }
        }
        dialog.setMaxDays(days);
        Date today = new Date();
        dialog.applyDateOffset(today, true, dialog.getDateFormat());
        dialog.applyDateOffset(today, false, dialog.getDateFormat());
    }

    /**
     * Kind 4: the content view of an NP screen takes the system bars' top and bottom insets as its
     * padding, so the screen is not drawn under them.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), bars.bottom);
        return insets;
    }

    /**
     * Kind 10: once text recognition has finished, the recognised text goes to the document parser
     * held in target; a failed recognition is passed on unchanged.
     */
    @Override
    public final Object then(Task task) {
        if (!task.isSuccessful()) {
            return Tasks.forException(task.getException());
        }
        return Tasks.forResult(((Function1) this.target).invoke(task.getResult()));
    }

    /**
     * Kind 11: text recognition failed; the progress dialog closes and the scanner's repository is
     * told, with the document type that was asked for.
     */
    @Override
    public final void onFailure(Exception e) {
        BankSelectBinding scanner = (BankSelectBinding) this.target;
        Dialog dialog = ProgressDialogHelper.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ProgressDialogHelper.progressDialog = null;
        DocumentRepository repository = scanner.documentRepository;
        repository.showError("Failed to read the document: " + e.getMessage(), scanner.documentType);
    }
}
