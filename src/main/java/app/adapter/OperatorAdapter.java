/*
 * Shows operator models in a RecyclerView, one row per entry in operators, each row holding a
 * service name and an icon. onCreateViewHolder inflates the row layout and wraps its icon and
 * title in a DiscountMatrixBinding held by an OperatorViewHolder. onBindViewHolder fills that
 * binding from the model at the position. The icon goes through ImageLoader together with an
 * OperatorClickHandler that forwards a service ID and the row position to callback. The row's own
 * click runs a BillParserTask built from this adapter and the model.
 */
package app.adapter;

import app.callbacks2.BillParserTask;
import app.discount.DiscountMatrixBinding;
import app.image.ImageLoader;
import app.listeners.ClickDispatcher;
import app.model2.OperatorModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.galvilix.R;
import com.galvilix.activity.ParentActivity;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;

public final class OperatorAdapter extends RecyclerView.Adapter {
    public final ParentActivity activity;
    public final Function2 callback;
    /**
     * Not final: size and rows are read from whatever list this holds, so replacing or changing it
     * without notifying the adapter leaves the shown rows out of step.
     */
    public ArrayList operators;
    public final Function1 selectionListener;
    public final String token;

    /**
     * Only operatorList is null-checked; the activity, token and both functions are stored as
     * given.
     */
    public OperatorAdapter(ParentActivity parentActivity, String str, ArrayList arrayList, Function1 function, Function2 biFunction) {
        Intrinsics.checkNotNullParameter(arrayList, "operatorList");
        this.activity = parentActivity;
        this.token = str;
        this.operators = arrayList;
        this.selectionListener = function;
        this.callback = biFunction;
    }

    @Override
    public final int getItemCount() {
        return this.operators.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OperatorViewHolder operatorViewHolder = (OperatorViewHolder) viewHolder;
        Object obj = this.operators.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        OperatorModel operatorModel = (OperatorModel) obj;
        DiscountMatrixBinding discountMatrixBinding = operatorViewHolder.binding;
        ((TextView) discountMatrixBinding.title).setText(operatorModel.serviceName);
        String str = operatorModel.serviceID;
        // serviceID and oprImage must be non-null; a null one makes checkNotNull throw a
        // NullPointerException before the icon is loaded, after the title is already set.
        Intrinsics.checkNotNull(str);
        String str2 = operatorModel.oprImage;
        Intrinsics.checkNotNull(str2);
        ImageView imageView = (ImageView) discountMatrixBinding.icon;
        // The handler captures i, the position at bind time, not a live adapter position.
        ImageLoader.load(this.activity, this.token, str2, str, imageView, new OperatorClickHandler(this, i));
        View view = operatorViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        BillParserTask billParserTask = new BillParserTask(10, this, operatorModel);
        view.setOnClickListener(new ClickDispatcher(4, billParserTask));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.adapter_operator_view, viewGroup, false);
        // missingId starts at the icon's ID and moves to txtMenu only once the icon is found, so
        // the thrown message names the first absent view.
        int missingId = R.id.imgIcon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgIcon);
        if (icon != null) {
            LinearLayout layout = (LinearLayout) view;
            TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.txtMenu);
            if (title != null) {
                DiscountMatrixBinding discountMatrixBinding = new DiscountMatrixBinding(layout, icon, title, 11);
                return new OperatorViewHolder(discountMatrixBinding);
            }
            missingId = R.id.txtMenu;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
