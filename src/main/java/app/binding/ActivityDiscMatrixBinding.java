package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

/**
 * Views of the discount matrix screen (activity_disc_matrix), in the order DiscMatrixActivity
 * finds them: P the root, Q the search field, R the list, S the pattern spinner, T the error text.
 * Its loader reads the spinner and the list under their own names.
 */
public final class ActivityDiscMatrixBinding {
    public final LinearLayout P;
    public final SmartInputField Q;
    public final RecyclerView R;
    public final CommonSpinnerView S;
    public final TextView T;
    public final RecyclerView recyclerView;
    public final CommonSpinnerView spinner;

    public ActivityDiscMatrixBinding(LinearLayout root, SmartInputField searchField, RecyclerView list,
                                     CommonSpinnerView patternSpinner, TextView errorText) {
        this.P = root;
        this.Q = searchField;
        this.R = list;
        this.S = patternSpinner;
        this.T = errorText;
        this.recyclerView = list;
        this.spinner = patternSpinner;
    }
}
