package binding;

import android.widget.Button;
import android.widget.LinearLayout;

import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

/** Views of the edit-profile dialog (dialog_edit_profile), looked up by the code that shows it. */
public final class ProfileEditViews {
    public final LinearLayout root;
    public final Button btnCancel;
    public final Button btnSave;
    public final SmartInputField etAadhaar;
    public final SmartInputField etAddress;
    public final SmartInputField etCity;
    public final SmartInputField etFirstName;
    public final SmartInputField etLastName;
    public final SmartInputField etPan;
    public final SmartInputField etPinCode;
    public final CommonSpinnerView spState;

    public ProfileEditViews(LinearLayout root, Button btnCancel, Button btnSave, SmartInputField etAadhaar, SmartInputField etAddress,
            SmartInputField etCity, SmartInputField etFirstName, SmartInputField etLastName, SmartInputField etPan,
            SmartInputField etPinCode, CommonSpinnerView spState) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.etAadhaar = etAadhaar;
        this.etAddress = etAddress;
        this.etCity = etCity;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etPan = etPan;
        this.etPinCode = etPinCode;
        this.spState = spState;
    }
}
