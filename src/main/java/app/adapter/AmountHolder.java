/*
 * Holds one row's check box and amount label. Both are looked up by id once, when the holder is
 * built, so binding code can use them directly.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galvilix.R;

import androidx.recyclerview.widget.RecyclerView;

public final class AmountHolder extends RecyclerView.ViewHolder {

    public final TextView amountText;
    public final CheckBox checkBox;

    public AmountHolder(View itemView) {
        super(itemView);
        View viewById = itemView.findViewById(R.id.cbAmount);
        // Throws a NullPointerException if the row layout has no cbAmount view, before the cast to
        // CheckBox runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.checkBox = (CheckBox) viewById;
        View viewById2 = itemView.findViewById(R.id.txtAmount);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        this.amountText = (TextView) viewById2;
    }
}
