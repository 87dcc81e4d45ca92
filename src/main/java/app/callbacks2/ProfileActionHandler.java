/*
 * Handles the profile screen's events through one Function1, with the selector picking the
 * behaviour. Selector 0 inflates the edit-profile bottom sheet, binds its views and prefills them
 * from MemberSession. It then starts the state-list load that ActivityCallback2 selector 1
 * completes, and wires Cancel to dismiss and Save to an ActionDispatcher. Selectors 1 to 5 open
 * settings dialogs, navigate to the self-bank or KYC screens, or show a stay-or-leave
 * confirmation. Any higher selector observes UiState responses and uses the activity's listType to
 * pick the success dialog after a STCODE of "0".
 */
package app.callbacks2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import binding.ProfileEditViews;
import com.galvilix.R;
import com.galvilix.activity.ParentActivity;
import com.galvilix.activity.ProfileActivity;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import app.data.ProgressDialogHelper;
import androidx.viewbinding.ViewBindings;
import app.dispatch2.ActivityAction;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.holder.ItemHolder;
import kotlin.Unit;
import app.listeners.ClickDispatcher;
import app.menu.ActionType;
import app.menu.MemberSession;
import app.menu.ScreenType;
import app.model2.UiState;
import kotlin.reflect.KProperty;
import app.report.DialogHelper;

public final class ProfileActionHandler implements Function1 {
    /**
     * 0 opens the edit sheet; 1 and 2 open settings dialogs; 3 and 5 navigate; 4 shows the leave
     * confirmation; any other value handles UiState.
     */
    public final int selector;
    public final ProfileActivity activity;

    public ProfileActionHandler(ProfileActivity profileActivity, int i10) {
        this.selector = i10;
        this.activity = profileActivity;
    }

    @Override // app.core2.Function
    public final Object invoke(Object obj) {
        try {
            ProfileActivity profileActivity = this.activity;
            Unit unit = Unit.INSTANCE;
            switch (this.selector) {
                case 0: {
                    View view = (View) obj;
                    int i10 = ProfileActivity.DEFAULT_FLAG;
                    // Inflated with a null parent and not attached; its root is later cast to
                    // LinearLayout and becomes the sheet's content.
                    View inflate = profileActivity.getLayoutInflater().inflate(R.layout.dialog_edit_profile, null, false);
                    // Every view of the dialog is required; the last id tried names the missing one
                    int missingId = R.id.btnCancel;
                    // Each lookup runs only if the one before found its view, so the first missing
                    // view ends the chain and falls through to the exception after the nest.
                    Button btnCancel = (Button) ViewBindings.findChildViewById(inflate, R.id.btnCancel);
                    if (btnCancel != null) {
                        missingId = R.id.btnSave;
                        Button btnSave = (Button) ViewBindings.findChildViewById(inflate, R.id.btnSave);
                        if (btnSave != null) {
                            missingId = R.id.etAadhaar;
                            SmartInputField etAadhaar = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etAadhaar);
                            if (etAadhaar != null) {
                                missingId = R.id.etAddress;
                                SmartInputField etAddress = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etAddress);
                                if (etAddress != null) {
                                    missingId = R.id.etCity;
                                    SmartInputField etCity = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etCity);
                                    if (etCity != null) {
                                        missingId = R.id.etFirstName;
                                        SmartInputField etFirstName = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etFirstName);
                                        if (etFirstName != null) {
                                            missingId = R.id.etLastName;
                                            SmartInputField etLastName = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etLastName);
                                            if (etLastName != null) {
                                                missingId = R.id.etPan;
                                                SmartInputField etPan = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etPan);
                                                if (etPan != null) {
                                                    missingId = R.id.etPinCode;
                                                    SmartInputField etPinCode = (SmartInputField) ViewBindings.findChildViewById(inflate, R.id.etPinCode);
                                                    if (etPinCode != null) {
                                                        missingId = R.id.llEdit;
                                                        // llEdit is only checked for presence; it is not
                                                        // passed to ProfileEditViews.
                                                        if ((LinearLayout) ViewBindings.findChildViewById(inflate, R.id.llEdit) != null) {
                                                            missingId = R.id.spState;
                                                            CommonSpinnerView spState = (CommonSpinnerView) ViewBindings.findChildViewById(inflate, R.id.spState);
                                                            if (spState != null) {
                                                                // The cast requires the dialog layout's root to be a
                                                                // LinearLayout; any other root type throws
                                                                // ClassCastException.
                                                                LinearLayout layout = (LinearLayout) inflate;
                                                                ProfileEditViews editViews = new ProfileEditViews(layout, btnCancel, btnSave, etAadhaar, etAddress, etCity, etFirstName, etLastName, etPan, etPinCode, spState);
                                                                BottomSheetDialog actionDialog = new BottomSheetDialog(profileActivity);
                                                                // Feature 1 is Window.FEATURE_NO_TITLE; Android
                                                                // requires feature requests before setContentView,
                                                                // which is why this comes first.
                                                                actionDialog.requestWindowFeature(1);
                                                                Window window = actionDialog.getWindow();
                                                                if (window != null) {
                                                                    // A ColorDrawable of 0 is fully transparent, so only
                                                                    // the inflated layout's own background shows.
                                                                    window.setBackgroundDrawable(new ColorDrawable(0));
                                                                }
                                                                actionDialog.setContentView(layout);
                                                                MemberSession memberSession = MemberSession.instance;
                                                                ActivityAction fNameProp = MemberSession.fNameProp;
                                                                KProperty[] properties = MemberSession.properties;
                                                                // Each delegate is read with the KProperty at its
                                                                // index in MemberSession.properties: 3 for first
                                                                // name, 4 for last name, 38 for Aadhaar, 39 for PAN.
                                                                etFirstName.setText((String) fNameProp.getValue(memberSession, properties[3]));
                                                                etLastName.setText((String) MemberSession.lNameProp.getValue(memberSession, properties[4]));
                                                                ActivityAction aadhaarNoProp = MemberSession.aadhaarNoProp;
                                                                // Aadhaar is editable only when none is stored (0 is
                                                                // View.VISIBLE); a stored number hides the field (8
                                                                // is View.GONE) but still fills it, so its text
                                                                // carries the saved value.
                                                                if (((String) aadhaarNoProp.getValue(memberSession, properties[38])).length() == 0) {
                                                                    etAadhaar.setVisibility(0);
                                                                } else {
                                                                    etAadhaar.setVisibility(8);
                                                                    etAadhaar.setText((String) aadhaarNoProp.getValue(memberSession, properties[38]));
                                                                }
                                                                ActivityAction panCarNoProp = MemberSession.panCarNoProp;
                                                                // PAN follows the same rule: shown empty when
                                                                // nothing is stored, hidden but filled otherwise.
                                                                if (((String) panCarNoProp.getValue(memberSession, properties[39])).length() == 0) {
                                                                    etPan.setVisibility(0);
                                                                } else {
                                                                    etPan.setVisibility(8);
                                                                    etPan.setText((String) panCarNoProp.getValue(memberSession, properties[39]));
                                                                }
                                                                etAddress.setText(memberSession.getFirmAddress2());
                                                                etCity.setText(memberSession.getFirmCity2());
                                                                // The activity keeps an ItemHolder built from these
                                                                // editViews in alertHelper, tying the open sheet's
                                                                // views to the activity.
                                                                profileActivity.alertHelper = new ItemHolder(2, profileActivity, editViews);
                                                                // ActivityCallback2 with selector 1 fills this
                                                                // sheet's spState from the two lists it is given, or
                                                                // calls fetchStateList when either is empty.
                                                                profileActivity.launchInScope(new ParentLoadTask(profileActivity, new ActivityCallback2(profileActivity, editViews, 1), null, 1));
                                                                etPinCode.setText(memberSession.getPinCode2());
                                                                // Cancel closes the sheet through
                                                                // DismissClickHandler; Save hands the edit views,
                                                                // the sheet and the activity to ActionDispatcher
                                                                // with selector 1.
                                                                DismissClickHandler dismissClickHandler = new DismissClickHandler(actionDialog, 2);
                                                                btnCancel.setOnClickListener(new ClickDispatcher(4, dismissClickHandler));
                                                                ActionDispatcher actionDispatcher = new ActionDispatcher(editViews, actionDialog, profileActivity, 1);
                                                                btnSave.setOnClickListener(new ClickDispatcher(4, actionDispatcher));
                                                                actionDialog.show();
                                                                return unit;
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
                    }
                    // missingId still holds the id that failed; for example, if etCity is absent
                    // it is R.id.etCity, and that resource name goes into the message.
                    String resourceName = inflate.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                case 1: {
                    View view2 = (View) obj;
                    int i11 = ProfileActivity.DEFAULT_FLAG;
                    // Selectors 1 and 2 open the same settings dialog, differing only in the
                    // action type passed.
                    profileActivity.showSettingDialog(ActionType.CHANGE_PASS);
                    return unit;
                }
                case 2: {
                    View view3 = (View) obj;
                    int i12 = ProfileActivity.DEFAULT_FLAG;
                    profileActivity.showSettingDialog(ActionType.CHANGE_SMS);
                    return unit;
                }
                case 3: {
                    View view4 = (View) obj;
                    int i13 = ProfileActivity.DEFAULT_FLAG;
                    ProfileActivity profileActivity2 = this.activity;
                    String string = profileActivity2.getString(R.string.self_bank);
                    // Opens the SELF_BANK screen titled with the self_bank string; selector 5 does
                    // the same for KYC.
                    ParentActivity.navigate(profileActivity2, profileActivity2, string, ScreenType.SELF_BANK, null, null, 24);
                    return unit;
                }
                case 4: {
                    View view5 = (View) obj;
                    int i14 = ProfileActivity.DEFAULT_FLAG;
                    // The confirmation's action is a ParentActionCallback with selector 3 on this
                    // activity.
                    DialogHelper.showConfirmDialog(profileActivity, "\ud83d\ude14 Wait! Before you go...\n\nWe're sad to see you leave.\nWould you like to stay and continue using the app?", false, new ParentActionCallback(profileActivity, 3));
                    return unit;
                }
                case 5: {
                    View view6 = (View) obj;
                    int i15 = ProfileActivity.DEFAULT_FLAG;
                    ProfileActivity profileActivity3 = this.activity;
                    String string2 = profileActivity3.getString(R.string.kyc_upload);
                    ParentActivity.navigate(profileActivity3, profileActivity3, string2, ScreenType.KYC, null, null, 24);
                    return unit;
                }
                default: {
                    UiState uiState = (UiState) obj;
                    int i16 = ProfileActivity.DEFAULT_FLAG;
                    ProfileActivity profileActivity4 = this.activity;
                    // Same progress handling as the enquiry observer: shown while loading,
                    // otherwise dismissed with the static reference cleared.
                    if (uiState.isLoading) {
                        ProgressDialogHelper.showProgress(profileActivity4);
                    } else {
                        try {
                            Dialog dialog = ProgressDialogHelper.progressDialog;
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            ProgressDialogHelper.progressDialog = null;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    String str = uiState.error;
                    // An error is logged and shown, yet any data below is still processed.
                    if (str != null) {
                        Log.e("TAG", "Error: " + str);
                        DialogHelper.showStatusDialog(2, profileActivity4, "Error!", str);
                    }
                    JSONObject jSONObject = uiState.data;
                    if (jSONObject != null) {
                        JSONObject jSONObject2 = jSONObject.getJSONObject("MRRESP");
                        if (jSONObject2.getString("STCODE").equals("0")) {
                            // The success text depends on which request the activity last recorded
                            // in listType, not on the response itself.
                            ActionType actionType = profileActivity4.listType;
                            // Ordinals 2 and 5 show "Setting Changed!" with ProfileTask 1, and
                            // ordinal 34 shows "Profile Change!" with ProfileTask 0. Ordinals 3, 4
                            // and all others report an unknown type even though STCODE was "0".
                            switch (actionType.ordinal()) {
                                case 2:
                                case 5:
                                    String string3 = jSONObject2.getString("STMSG");
                                    DialogHelper.showIconDialog(profileActivity4, 1, "Setting Changed!", string3, false, new ProfileTask(profileActivity4, 1));
                                    break;
                                case 3:
                                case 4:
                                default:
                                    DialogHelper.showStatusDialog(2, profileActivity4, "Error!", "Unknown Type For API");
                                    break;
                                case 34:
                                    String string4 = jSONObject2.getString("STMSG");
                                    DialogHelper.showIconDialog(profileActivity4, 1, "Profile Change!", string4, false, new ProfileTask(profileActivity4, 0));
                                    break;
                            }
                        } else {
                            // Any STCODE other than "0" shows STMSG as the error text.
                            String string5 = jSONObject2.getString("STMSG");
                            DialogHelper.showStatusDialog(2, profileActivity4, "Error!", string5);
                        }
                    }
                    return unit;
                }
            }
        } catch (Throwable throwable) {
            // Checked JSON exceptions leave through sneakyThrow without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
