package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galvilix.R;

import java.util.ArrayList;

import app.listeners.ClickDispatcher;
import app.menu.ServiceMenuHelper;
import binding.ItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import remittance.model.BeneficiaryModel;

/**
 * Rows of the money-transfer beneficiary list (adapter_bene_list). Each row action goes to the
 * screen's dispatcher as (verify, delete, transfer, row): the verify badge asks to verify the
 * beneficiary, the delete icon to delete it, the share icon and a tap on the row open the transfer.
 * The copy icon puts the account number on the clipboard.
 */
public final class BeneListAdapter extends RecyclerView.Adapter<BeneListAdapter.BeneViewHolder> {

    public final AppCompatActivity activity;
    public final ArrayList<BeneficiaryModel> beneList;
    public final String sptp;
    public final Function4 dispatcher;

    public BeneListAdapter(AppCompatActivity activity, ArrayList<BeneficiaryModel> beneList, String sptp, Function4 dispatcher) {
        this.activity = activity;
        this.beneList = beneList;
        this.sptp = sptp;
        this.dispatcher = dispatcher;
    }

    @Override
    public int getItemCount() {
        return beneList.size();
    }

    @Override
    public BeneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BeneViewHolder(ItemBinding.inflate(LayoutInflater.from(activity), parent));
    }

    @Override
    public void onBindViewHolder(BeneViewHolder holder, int position) {
        final BeneficiaryModel model = beneList.get(holder.getBindingAdapterPosition());
        ItemBinding rowBinding = holder.viewBinding;
        rowBinding.name.setText(model.rName);
        rowBinding.bankName.setText(model.rBankName);
        rowBinding.accountNo.setText(model.rAcNo);
        // A verified beneficiary shows the success icon and no verify badge; an unverified one
        // shows the error icon and the badge that starts the verification.
        if (model.verified) {
            rowBinding.errorBadge.setVisibility(View.GONE);
            rowBinding.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_success));
        } else {
            rowBinding.errorBadge.setVisibility(View.VISIBLE);
            rowBinding.statusIcon.setImageDrawable(activity.getDrawable(R.drawable.ic_error));
        }
        rowBinding.errorBadge.setOnClickListener(new ClickDispatcher(4, new RowAction(0, model)));
        rowBinding.deleteButton.setOnClickListener(new ClickDispatcher(4, new RowAction(1, model)));
        rowBinding.shareButton.setOnClickListener(new ClickDispatcher(4, new RowAction(2, model)));
        rowBinding.root.setOnClickListener(new ClickDispatcher(4, new RowAction(2, model)));
        rowBinding.editButton.setOnClickListener(new ClickDispatcher(4, new RowAction(3, model)));
    }

    /** Action 0 verify, 1 delete, 2 transfer, 3 copy the account number. */
    final class RowAction implements Function1<Object, Unit> {
        final int action;
        final BeneficiaryModel model;

        RowAction(int action, BeneficiaryModel model) {
            this.action = action;
            this.model = model;
        }

        @Override
        public Unit invoke(Object view) {
            if (action == 3) {
                ServiceMenuHelper.copyToClipboard(activity, model.rAcNo);
            } else {
                dispatcher.invoke(action == 0, action == 1, action == 2, model);
            }
            return Unit.INSTANCE;
        }
    }

    public static final class BeneViewHolder extends RecyclerView.ViewHolder {
        public final ItemBinding viewBinding;

        public BeneViewHolder(ItemBinding viewBinding) {
            super(viewBinding.root);
            this.viewBinding = viewBinding;
        }
    }
}
