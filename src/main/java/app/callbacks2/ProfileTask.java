/*
 * No-argument profile-screen actions chosen by id, each returning Unit. Id 0 copies the activity's
 * edited fields into MemberSession's delegated properties, calls populateProfile, and then blanks
 * a set of the activity's cached strings. Id 1 navigates to the logout screen. Id 2 unchecks the
 * biometric lock switch, and any other id unchecks the biometric transaction switch.
 */
package app.callbacks2;

import android.widget.Switch;

import com.galvilix.activity.ParentActivity;
import com.galvilix.activity.ProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import app.menu.MemberSession;
import app.menu.ScreenType;

public final class ProfileTask implements Function0 {
    public final int id;
    public final ProfileActivity activity;

    public ProfileTask(ProfileActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        ProfileActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        // 0: store the edited profile, 1: logout, otherwise: turn the biometric switch back off
        switch (id) {
            case 0:
                {
                    // Each setValue receives the KProperty at a fixed index of
                    // MemberSession.properties, for example index 3 alongside fNameProp and index
                    // 38 alongside aadhaarNoProp. These pairings have to stay aligned with that
                    // array.
                    KProperty[] properties = MemberSession.properties;
                    MemberSession.fNameProp.setValue(activity.firstName, properties[3]);
                    MemberSession.lNameProp.setValue(activity.lastName, properties[4]);
                    MemberSession.aadhaarNoProp.setValue(activity.aadharNo, properties[38]);
                    MemberSession.panCarNoProp.setValue(activity.panNo, properties[39]);
                    MemberSession.firmAddressProp.setValue(activity.address, properties[10]);
                    MemberSession.firmCityProp.setValue(activity.city, properties[6]);
                    // The state id is parsed as an int; an empty or non-numeric value throws
                    // NumberFormatException before the state and the PIN code are stored.
                    int stateId = Integer.parseInt(activity.stateId);
                    // Because parsing happens first, a bad state id leaves the names, ids, address
                    // and city already stored but the state and PIN code unchanged.
                    MemberSession.stateIDProp.setValue(stateId, properties[40]);
                    MemberSession.pinCodeProp.setValue(activity.pinCode, properties[41]);

                    // populateProfile runs only after the session values are written. Only then
                    // are the email, phone, location, member id and code, balance and firm name
                    // strings set to empty.
                    activity.populateProfile();
                    activity.email = "";
                    activity.phone = "";
                    activity.location = "";
                    activity.memberId = "";
                    activity.memberCode = "";
                    activity.balance = "";
                    activity.firmName = "";
                    return unit;
                }
            case 1:
                {
                    ParentActivity.navigate(activity, activity, "Logout", ScreenType.LOGOUT, null, null, 24);
                    return unit;
                }
            // Case 2 unchecks the biometric lock switch, the default the biometric transaction switch.
            case 2:
                ((Switch) activity.getBinding().rowBiometricLock.toggleSwitch).setChecked(false);
                return unit;
            default:
                ((Switch) activity.getBinding().rowBiometricTransaction.toggleSwitch).setChecked(false);
                return unit;
        }
    }
}
