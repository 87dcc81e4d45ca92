package selection;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import com.galvilix.R;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAepsFAAuthentication;
import com.nornenix.NPAepsFundsettlemnt;

import java.util.ArrayList;

import app.model.MessageInfo;

/**
 * Spinner selection listener whose work is picked by kind: 2 (NPAdharpay) and 3
 * (NPAepsFAAuthentication) follow the KYC type, where position 0 is fingerprint capture, which needs
 * the RD device spinner, and any other position is face capture, which does not; 4
 * (NPAepsFundsettlemnt) keeps the id of the bank picked for the settlement, 0 for the "Select"
 * entry.
 */
public final class SpinnerItemSelectListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public SpinnerItemSelectListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (this.kind) {
            case 2: {
                NPAdharpay activity = (NPAdharpay) this.target;
                ((Spinner) activity.findCachedView(R.id.npserviceOption)).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                ((TextView) activity.findCachedView(R.id.buttoncustcap)).setText(activity.getResources().getString(position == 0 ? R.string.npbtn_cust : R.string.npbtn_cust_face));
                return;
            }
            case 3: {
                NPAepsFAAuthentication activity = (NPAepsFAAuthentication) this.target;
                if (activity.serviceOptionSpinner != null) {
                    activity.serviceOptionSpinner.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
                }
                return;
            }
            default: {
                NPAepsFundsettlemnt activity = (NPAepsFundsettlemnt) this.target;
                ArrayList banks = activity.bankList;
                if (banks != null && position < banks.size()) {
                    activity.selectedBankIndex = ((MessageInfo) banks.get(position)).code;
                } else {
                    activity.selectedBankIndex = 0;
                }
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
