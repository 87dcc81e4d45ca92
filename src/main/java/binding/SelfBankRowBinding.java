package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galvilix.customViews.SmartTextView;

/**
 * Views of one row of the own-bank list (adapter_self_bank). Fields are typed View; readers cast
 * them to the widget the constructor received.
 */
public final class SelfBankRowBinding {
    public final View root;

    public final View editCard;

    public final View acNameView;

    public final View acNoView;

    public final View acTypeView;

    public final View bankNameView;

    public final View branchNameView;

    public final View defaultView;

    public final View ifscView;

    public SelfBankRowBinding(RelativeLayout root, CardView editCard, SmartTextView acNameView, SmartTextView acNoView, SmartTextView acTypeView, TextView bankNameView, TextView branchNameView, TextView defaultView, SmartTextView ifscView) {
        this.root = root;
        this.editCard = editCard;
        this.acNameView = acNameView;
        this.acNoView = acNoView;
        this.acTypeView = acTypeView;
        this.bankNameView = bankNameView;
        this.branchNameView = branchNameView;
        this.defaultView = defaultView;
        this.ifscView = ifscView;
    }
}
