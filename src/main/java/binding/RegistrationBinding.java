package binding;

import android.widget.Button;
import android.widget.LinearLayout;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

/**
 * Views of the member registration screen (activity_registration). The screen looks the views up itself and hands them to the constructor.
 */
public final class RegistrationBinding {
    public final LinearLayout rootView;

    public final Button btnRegister;

    public final SmartInputField etAadhaar;

    public final SmartInputField etAddress;

    public final SmartInputField etCity;

    public final SmartInputField etDate;

    public final SmartInputField etEmail;

    public final SmartInputField etFirmName;

    public final SmartInputField etFirstName;

    public final SmartInputField etLastName;

    public final SmartInputField etMiddleName;

    public final SmartInputField etMobileNo;

    public final SmartInputField etPan;

    public final SmartInputField etPinCode;

    public final CommonSpinnerView spGroup;

    public final CommonSpinnerView spPattern;

    public final CommonSpinnerView spScheme;

    public final CommonSpinnerView spState;

    /** State spinner under the name the state-list handler reads. */
    public final CommonSpinnerView stateSpinner;

    /** The same views under the names the registration handlers read them by. */
    public final SmartInputField firmName;

    public final SmartInputField firstName;

    public final SmartInputField middleName;

    public final SmartInputField lastName;

    public final SmartInputField mobile;

    public final SmartInputField etMobile;

    public final SmartInputField email;

    public final SmartInputField panNo;

    public final SmartInputField aadhaarNo;

    public final SmartInputField pinCode;

    public final SmartInputField etPincode;

    public final SmartInputField address;

    public final SmartInputField city;

    public final SmartInputField dob;

    public final SmartInputField etDob;

    public final CommonSpinnerView groupSpinner;

    public final CommonSpinnerView patternSpinner;

    public final CommonSpinnerView schemeSpinner;

    public RegistrationBinding(LinearLayout rootView, Button btnRegister, SmartInputField etAadhaar, SmartInputField etAddress, SmartInputField etCity, SmartInputField etDate, SmartInputField etEmail, SmartInputField etFirmName, SmartInputField etFirstName, SmartInputField etLastName, SmartInputField etMiddleName, SmartInputField etMobileNo, SmartInputField etPan, SmartInputField etPinCode, CommonSpinnerView spGroup, CommonSpinnerView spPattern, CommonSpinnerView spScheme, CommonSpinnerView spState) {
        this.rootView = rootView;
        this.btnRegister = btnRegister;
        this.etAadhaar = etAadhaar;
        this.etAddress = etAddress;
        this.etCity = etCity;
        this.etDate = etDate;
        this.etEmail = etEmail;
        this.etFirmName = etFirmName;
        this.etFirstName = etFirstName;
        this.etLastName = etLastName;
        this.etMiddleName = etMiddleName;
        this.etMobileNo = etMobileNo;
        this.etPan = etPan;
        this.etPinCode = etPinCode;
        this.spGroup = spGroup;
        this.spPattern = spPattern;
        this.spScheme = spScheme;
        this.spState = spState;
        this.stateSpinner = spState;
        this.firmName = etFirmName;
        this.firstName = etFirstName;
        this.middleName = etMiddleName;
        this.lastName = etLastName;
        this.mobile = etMobileNo;
        this.etMobile = etMobileNo;
        this.email = etEmail;
        this.panNo = etPan;
        this.aadhaarNo = etAadhaar;
        this.pinCode = etPinCode;
        this.etPincode = etPinCode;
        this.address = etAddress;
        this.city = etCity;
        this.dob = etDate;
        this.etDob = etDate;
        this.groupSpinner = spGroup;
        this.patternSpinner = spPattern;
        this.schemeSpinner = spScheme;
    }
}
