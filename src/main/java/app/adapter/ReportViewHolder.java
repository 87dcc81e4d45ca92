/*
 * Holds a RecyclerView row whose view fields start null and must be assigned after construction,
 * plus a dp-to-pixel helper.
 */
package app.adapter;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ReportViewHolder extends RecyclerView.ViewHolder {
    public TextView txtAmount;
    public RelativeLayout layoutPopularBanner;
    public androidx.appcompat.app.AppCompatActivity host;

    public TextView txtSpecialTag;
    public LinearLayout layoutTagChips;

    public TextView txtValidity;

    public TextView txtDesc;
    public TextView txtLastUpdate;


    /**
     * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the value is scaled by display density and
     * rounded; at density 2.0, dp(activity, 8f) gives 16.
     */
    public static int dp(Activity activity, float f10) {
        return Math.round(TypedValue.applyDimension(1, f10, activity.getResources().getDisplayMetrics()));
    }

    public ReportViewHolder(View view) {
        super(view);
    }
}
