package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galvilix.R;

import androidx.viewbinding.ViewBindings;

/**
 * Views of one beneficiary row: the money-transfer list (adapter_bene_list) and the NPP lists
 * (adapter_npp_bene_list) have the same views under the same ids.
 */
public final class ItemBinding {
    public final LinearLayout root;

    public final TextView bankName;

    public final TextView accountNo;

    public final TextView name;

    public final ImageView statusIcon;

    public final CardView errorBadge;

    public final ImageView editButton;

    public final LinearLayout actionRow;

    public final ImageView deleteButton;

    public final ImageView callButton;

    public final ImageView shareButton;

    public ItemBinding(LinearLayout root, TextView bankName, TextView accountNo, TextView name, ImageView statusIcon, CardView errorBadge, ImageView editButton, LinearLayout actionRow, ImageView deleteButton, ImageView callButton, ImageView shareButton) {
        this.root = root;
        this.bankName = bankName;
        this.accountNo = accountNo;
        this.name = name;
        this.statusIcon = statusIcon;
        this.errorBadge = errorBadge;
        this.editButton = editButton;
        this.actionRow = actionRow;
        this.deleteButton = deleteButton;
        this.callButton = callButton;
        this.shareButton = shareButton;
    }

    // Inflated into parent's layout parameters but not attached; the RecyclerView attaches it.
    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.adapter_bene_list, parent, false));
    }

    public static ItemBinding inflateList(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.adapter_npp_bene_list, parent, false));
    }

    // Looks up every required child in turn; the id of the first missing one is reported.
    public static ItemBinding bind(View root) {
        int i = R.id.tvBankName;
        TextView bankName = ViewBindings.findChildViewById(root, i);
        if (bankName != null) {
            i = R.id.tvAccountNo;
            TextView accountNo = ViewBindings.findChildViewById(root, i);
            if (accountNo != null) {
                i = R.id.tvName;
                TextView name = ViewBindings.findChildViewById(root, i);
                if (name != null) {
                    i = R.id.ivStatus;
                    ImageView statusIcon = ViewBindings.findChildViewById(root, i);
                    if (statusIcon != null) {
                        i = R.id.cvVerify;
                        CardView errorBadge = ViewBindings.findChildViewById(root, i);
                        if (errorBadge != null) {
                            i = R.id.ivCopy;
                            ImageView editButton = ViewBindings.findChildViewById(root, i);
                            if (editButton != null) {
                                i = R.id.llAction;
                                LinearLayout actionRow = ViewBindings.findChildViewById(root, i);
                                if (actionRow != null) {
                                    i = R.id.ivDelete;
                                    ImageView deleteButton = ViewBindings.findChildViewById(root, i);
                                    if (deleteButton != null) {
                                        i = R.id.ivCall;
                                        ImageView callButton = ViewBindings.findChildViewById(root, i);
                                        if (callButton != null) {
                                            i = R.id.ivShare;
                                            ImageView shareButton = ViewBindings.findChildViewById(root, i);
                                            if (shareButton != null) {
                                                return new ItemBinding((LinearLayout) root, bankName, accountNo, name, statusIcon, errorBadge, editButton, actionRow, deleteButton, callButton, shareButton);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
