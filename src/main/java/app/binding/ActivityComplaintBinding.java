package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;

import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

/**
 * Views of the complaint screen (activity_complaint), in the order ComplaintActivity finds them:
 * P the root, Q the submit button, R the details field, S the reason spinner, T the type spinner.
 * The screen's handlers read the same views under their own names.
 */
public final class ActivityComplaintBinding {
    public final LinearLayout P;
    public final Button Q;
    public final SmartInputField R;
    public final CommonSpinnerView S;
    public final CommonSpinnerView T;
    public final SmartInputField descriptionInput;
    public final SmartInputField inputComplaintDetail;
    public final SmartInputField remarksField;
    public final CommonSpinnerView subTypeSpinner;
    public final CommonSpinnerView spinnerComplaintSubject;
    public final CommonSpinnerView typeSpinner;
    public final CommonSpinnerView complaintTypeSpinner;
    public final CommonSpinnerView spinnerComplaintType;

    public ActivityComplaintBinding(LinearLayout root, Button submitButton, SmartInputField detailsField,
                                    CommonSpinnerView reasonSpinner, CommonSpinnerView typeSpinner) {
        this.P = root;
        this.Q = submitButton;
        this.R = detailsField;
        this.S = reasonSpinner;
        this.T = typeSpinner;
        this.descriptionInput = detailsField;
        this.inputComplaintDetail = detailsField;
        this.remarksField = detailsField;
        this.subTypeSpinner = reasonSpinner;
        this.spinnerComplaintSubject = reasonSpinner;
        this.typeSpinner = typeSpinner;
        this.complaintTypeSpinner = typeSpinner;
        this.spinnerComplaintType = typeSpinner;
    }
}
