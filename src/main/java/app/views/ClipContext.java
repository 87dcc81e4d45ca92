package app.views;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.galvilix.chartView.view.AnimatedTransactionChartView;

/**
 * Views of the mini statement screen (activity_mini_statement): the statement list, its chart and the message shown when there is nothing to list. The screen looks the views up itself and hands them to the constructor.
 */
public final class ClipContext {
    public final LinearLayout root;

    public final RecyclerView recyclerView;

    public final AnimatedTransactionChartView chartView;

    public final TextView errorText;

    public ClipContext(LinearLayout root, RecyclerView recyclerView, AnimatedTransactionChartView chartView, TextView errorText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.chartView = chartView;
        this.errorText = errorText;
    }
}
