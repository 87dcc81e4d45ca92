/*
 * Runs three steps of the utility bill screen, and the int type chooses the step. Type 0 hides
 * both buttons and clears the field-detail container, and type 1 shows the shared progress dialog.
 * Any other type dismisses that dialog and then, if the activity already has operators, does one
 * of two things. It opens the operator dialog, or, when isGooglePlay is set, switches the screen
 * to voucher purchase for one fixed service id.
 */
package app.callbacks2;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galvilix.R;
import com.galvilix.activity.UtilityBillActivity;

import java.util.ArrayList;

import app.data.ProgressDialogHelper;
import app.model2.OperatorModel;

public final class UtilityBillCallback implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final UtilityBillActivity activity;

    public UtilityBillCallback(UtilityBillActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        UtilityBillActivity activity = this.activity;
        switch (type) {
            case 0:
                {
                    ((Button) activity.getBinding().btnPrimary).setVisibility(8);
                    ((Button) activity.getBinding().btnSecondary).setVisibility(8);
                    ViewGroup fieldDetails = (LinearLayout) activity.getBinding().llFieldDetails;
                    if (fieldDetails.getChildCount() != 0) {
                        ((LinearLayout) activity.getBinding().llFieldDetails).removeAllViews();
                    }
                    return unit;
                }
            case 1:
                ProgressDialogHelper.showProgress(activity);
                return unit;
            default:
                {
                    try {
                        // The dialog is dismissed only when showing, and then the static reference
                        // is cleared. Any exception is printed, and the operator setup below still
                        // runs.
                        Dialog dialog = ProgressDialogHelper.progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        ProgressDialogHelper.progressDialog = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ArrayList serviceList = activity.operatorList;
                    // With no operators loaded, this branch does nothing beyond closing the
                    // progress dialog.
                    if (!serviceList.isEmpty()) {
                        if (activity.isGooglePlay) {
                            ((Button) activity.getBinding().btnPrimary).setText("Purchase Voucher");
                            ((LinearLayout) activity.getBinding().llInputFields).setVisibility(8);
                            ArrayList<Object> matches = new ArrayList<>();
                            int size = serviceList.size();
                            int i = 0;
                            while (i < size) {
                                Object item = serviceList.get(i);
                                // The index is advanced before the check, and every element is
                                // cast to OperatorModel, so any other element type throws
                                // ClassCastException.
                                i++;
                                // Putting the constant first keeps a null serviceID from throwing.
                                if ("1000261".equals(((OperatorModel) item).serviceID)) {
                                    matches.add(item);
                                }
                            }
                            if (!matches.isEmpty()) {
                                // Only the first match is used; later operators with the same id
                                // are ignored.
                                activity.selectedOperator = (OperatorModel) matches.get(0);
                                activity.showOperatorDetails();
                                activity.fetchFieldList();
                            } else {
                                activity.updateFieldList(activity.getString(R.string.no_data_emoji) + " No Service Found", false);
                            }
                        } else {
                            activity.showOperatorDialog();
                        }
                    }
                    return unit;
                }
        }
    }
}
