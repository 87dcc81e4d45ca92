/*
 * Drives a RecyclerView in one of two modes fixed at construction. Mode 0 lists ReportItem
 * discount entries, and any other mode lists MemberModel entries. onCreateViewHolder inflates the
 * layout for the mode and builds a binding by finding each required child view, throwing if one is
 * absent. onBindViewHolder then casts both the holder and the list element to that mode's types
 * and fills in the text, so the list contents must match the mode or the casts fail. The activity
 * supplies the inflater context and the rupee string.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvilix.R;
import com.galvilix.customViews.SmartTextView;

import members.BankSelectBinding;

import matrix.DiscountMatrixBinding;

import java.util.ArrayList;
import java.util.Locale;

import app.model2.MemberModel;
import app.model2.ReportItem;

import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;

public final class ReportAdapter2 extends RecyclerView.Adapter {
    /**
     * This is the caller's own list object rather than a copy, so elements the caller changes are
     * what get bound.
     */
    public final ArrayList reportList;
    /**
     * A shallow snapshot of the elements at construction time; later changes to reportList do not
     * reach it.
     */
    public final ArrayList reportListCopy;
    public final androidx.appcompat.app.AppCompatActivity host;

    /**
     * viewType is stored first. Both branches then reject a null list and store the same fields,
     * so the mode does not affect construction.
     */
    public ReportAdapter2(androidx.appcompat.app.AppCompatActivity activity, ArrayList reportList, int viewType) {
        this.viewType = viewType;
        int viewType2 = viewType;
        switch (viewType2) {
            case 0 -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reportList, "reportList");
                this.host = activity;
                this.reportList = reportList;
                this.reportListCopy = new ArrayList(reportList);
            }
            default -> {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reportList, "reportList");
                this.host = activity;
                this.reportList = reportList;
                this.reportListCopy = new ArrayList(reportList);
            }
        }
    }

    // 0 shows discount matrix rows, any other value shows member rows
    public final int viewType;

    /**
     * Both modes report the size of reportList.
     */
    @Override
    public int getItemCount() {
        switch (this.viewType) {
            case 0 -> {
                return this.reportList.size();
            }
            default -> {
                return this.reportList.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0 -> {
                // The item is chosen by the holder's binding adapter position, not by the position
                // argument.
                Object obj = reportList.get(holder.getBindingAdapterPosition());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                ReportItem reportItem = (ReportItem) obj;
                // The discount stays as text: it is only prefixed or suffixed, never parsed.
                String comMargin = reportItem.discount;
                DiscountMatrixBinding binding = ((DiscountRowHolder) holder).binding;
                TextView tvSerName = (TextView) binding.tvSerName;
                TextView tvDiscount = (TextView) binding.tvDiscount;
                tvSerName.setText(reportItem.serviceName);
                String str = reportItem.discType;
                // discType picks the format. With discount "5", a type of "%" shows "5%", "Rs" in
                // any letter case shows the rupee string followed by "5", and any other type shows
                // "5" alone.
                if (str.equals("%")) {
                    tvDiscount.setText(comMargin.concat(str));
                } else {
                    // Locale.ROOT keeps the lowercase comparison independent of the device's
                    // language settings.
                    String lowerCase = str.toLowerCase(Locale.ROOT);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    if (lowerCase.equals("rs")) {
                        tvDiscount.setText(((DiscountRowHolder) holder).owner.host.getString(R.string.app_rupees) + comMargin);
                    } else {
                        tvDiscount.setText(comMargin);
                    }
                }
            }
            default -> {
                Object obj2 = reportList.get(holder.getBindingAdapterPosition());
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                // Any non-zero mode casts to MemberModel and MemberRowHolder, so a list of
                // ReportItem here throws ClassCastException.
                MemberModel member = (MemberModel) obj2;
                BankSelectBinding binding = ((MemberRowHolder) holder).binding;
                ((TextView) binding.tvFirmName).setText(member.firmName);
                // Only balance and commission get the rupee prefix; the other fields are shown as
                // stored.
                Context context = ((MemberRowHolder) holder).owner.host;
                ((SmartTextView) binding.tvBalance).setText(context.getString(R.string.app_rupees) + member.balance);
                ((SmartTextView) binding.tvCommission).setText(context.getString(R.string.app_rupees) + member.commission);
                ((TextView) binding.tvMemCode).setText(member.memberCode);
                ((SmartTextView) binding.tvMemName).setText(member.memberName);
                ((SmartTextView) binding.tvMobile).setText(member.mobileNo);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The type argument is ignored. The adapter-wide mode picks the layout, so every row in
        // one adapter uses the same holder class.
        switch (this.viewType) {
            case 0 -> {
                LayoutInflater layoutInflater = LayoutInflater.from(host);
                View inflate = layoutInflater.inflate(R.layout.adapter_discount_matrix, parent, false);
                // i always holds the id currently being looked up, so the exception below names
                // the first missing view.
                int i = R.id.tvDiscount;
                TextView tvDiscount = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvDiscount);
                if (tvDiscount != null) {
                    i = R.id.tvSerName;
                    TextView tvSerName = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvSerName);
                    if (tvSerName != null) {
                        DiscountMatrixBinding binding = new DiscountMatrixBinding((LinearLayout) inflate, tvDiscount, tvSerName, 10);
                        return new DiscountRowHolder(this, binding);
                    }
                }
                // Reached only when a required child is absent; getResourceName turns the id into
                // a readable name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }
            default -> {
                LayoutInflater layoutInflater2 = LayoutInflater.from(host);
                View inflate2 = layoutInflater2.inflate(R.layout.adapter_members, parent, false);
                int i2 = R.id.tvBalance;
                SmartTextView tvBalance = (SmartTextView) ViewBindings.findChildViewById(inflate2, R.id.tvBalance);
                if (tvBalance != null) {
                    i2 = R.id.tvCommission;
                    SmartTextView tvCommission = (SmartTextView) ViewBindings.findChildViewById(inflate2, R.id.tvCommission);
                    if (tvCommission != null) {
                        i2 = R.id.tvFirmName;
                        TextView tvFirmName = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tvFirmName);
                        if (tvFirmName != null) {
                            i2 = R.id.tvMemCode;
                            TextView tvMemCode = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tvMemCode);
                            if (tvMemCode != null) {
                                i2 = R.id.tvMemName;
                                SmartTextView tvMemName = (SmartTextView) ViewBindings.findChildViewById(inflate2, R.id.tvMemName);
                                if (tvMemName != null) {
                                    i2 = R.id.tvMobile;
                                    SmartTextView tvMobile = (SmartTextView) ViewBindings.findChildViewById(inflate2, R.id.tvMobile);
                                    if (tvMobile != null) {
                                        // tvTopupTrans is checked for presence but not passed to
                                        // the binding, so the layout must still contain it or
                                        // creation throws.
                                        i2 = R.id.tvTopupTrans;
                                        TextView tvTopupTrans = (TextView) ViewBindings.findChildViewById(inflate2, R.id.tvTopupTrans);
                                        if (tvTopupTrans != null) {
                                            BankSelectBinding binding2 = new BankSelectBinding((RelativeLayout) inflate2, tvBalance, tvCommission, tvFirmName, tvMemCode, tvMemName, tvMobile);
                                            return new MemberRowHolder(this, binding2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Same failure path as mode 0, naming the first member-row view that is missing.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
            }
        }
    }
}
