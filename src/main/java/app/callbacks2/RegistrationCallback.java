/*
 * Handles the registration screen's events, and the int type chooses the step. Type 0 opens a date
 * picker whose result comes back to a type-5 instance; that instance lands in the default branch
 * and writes the date into the date-of-birth field. Type 1 validates the form and asks the user to
 * confirm a text summary. Types 2, 3 and 4 take a UiState from a server call: 2 manages the
 * progress dialog and routes the reply by the activity's currentAction, 3 fills the group spinner,
 * and 4 fills or hides the scheme spinner. Any throwable, including checked JSON errors, leaves
 * invoke unchecked through sneakyThrow.
 */
package app.callbacks2;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.galvilix.activity.RegistrationActivity;
import com.galvilix.customViews.CommonSpinnerView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import dialogs.AlertDialogs;
import app.data.ProgressDialogHelper;
import app.model2.UiState;
import app.menu.ActionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegistrationCallback implements Function1 {
    public final int type;
    public final RegistrationActivity activity;

    public RegistrationCallback(RegistrationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object o) {
        // The JSON getters below can throw the checked JSONException. Catching Throwable and
        // passing it to sneakyThrow lets invoke keep the Function1 signature while the original
        // exception still propagates unchanged.
        try {
            int type = this.type;
            RegistrationActivity activity = this.activity;
            Unit unit = Unit.INSTANCE;
            switch (type) {
                case 0:
                    {
                        // Type 5 is not a listed case, so the picked date reaches the default
                        // branch, which casts the argument to String.
                        activity.showDatePicker(true, new RegistrationCallback(activity, 5));
                        return unit;
                    }
                case 1:
                    {
                        // The conditions short-circuit left to right, so once one field fails, the
                        // fields after it are not validated in this pass. The middle name is never
                        // checked, and the scheme spinner is only required while it is visible.
                        if (activity.getBinding().etFirstName.validate(true) && activity.getBinding().etFirmName.validate(true)
                                && activity.getBinding().etLastName.validate(true)
                                && activity.getBinding().etMobile.validate(true) && activity.getBinding().etEmail.validate(true)
                                && activity.getBinding().etDob.validate(true)
                                && activity.getBinding().etAddress.validate(true) && activity.getBinding().etCity.validate(true)
                                && activity.getBinding().spState.getValidatedValue() != null
                                && activity.getBinding().etPincode.validate(true)
                                && activity.getBinding().etAadhaar.validate(true) && activity.getBinding().etPan.validate(true)
                                && activity.getBinding().spPattern.getValidatedValue() != null
                                && activity.getBinding().spGroup.getValidatedValue() != null
                                && (activity.getBinding().spScheme.getVisibility() != View.VISIBLE
                                        || activity.getBinding().spScheme.getValidatedValue() != null)) {
                            // The firm name value here is read from the firm name field.
                            String firmName = activity.getBinding().etFirmName.getText();
                            String firstName = activity.getBinding().etFirstName.getText();
                            String middleName = activity.getBinding().etMiddleName.getText();
                            String lastName = activity.getBinding().etLastName.getText();
                            String mobile = activity.getBinding().etMobile.getText();
                            String email = activity.getBinding().etEmail.getText();
                            String dob = activity.getBinding().etDob.getText();
                            String address = activity.getBinding().etAddress.getText();
                            String city = activity.getBinding().etCity.getText();
                            String state = activity.getBinding().spState.getSelectedItem();
                            String pincode = activity.getBinding().etPincode.getText();
                            String aadhaar = activity.getBinding().etAadhaar.getText();
                            String pan = activity.getBinding().etPan.getText();
                            String pattern = activity.getBinding().spPattern.getSelectedItem();
                            String group = activity.getBinding().spGroup.getSelectedItem();
                            // Builds one line per item. For first name A, an empty middle name and
                            // last name C, the name line reads Name : A  C, with two spaces where
                            // the middle name would be.
                            StringBuilder builder = new StringBuilder("Firm Name : ");
                            builder.append(firmName).append("\nName : ").append(firstName).append(" ");
                            builder.append(middleName).append(" ").append(lastName).append("\nMobile No. : ");
                            builder.append(mobile).append("\nEmail : ").append(email).append("\nDOB : ");
                            builder.append(dob).append("\nAddress : ").append(address).append(",  ");
                            builder.append(city).append(", ").append(state).append(" - ");
                            builder.append(pincode).append("\nAadhaar No. : ").append(aadhaar).append("\nPAN No. : ");
                            builder.append(pan).append("\nDisc. Pattern : ").append(pattern).append("\nGroup Name : ");
                            String message = builder.append(group).toString();
                            if (activity.getBinding().spScheme.getVisibility() == View.VISIBLE) {
                                activity.getBinding().spScheme.getSelectedItem();
                            }
                            // Nothing is sent here; submission is left to the
                            // RegistrationActionHandler of type 2 that is passed to the
                            // confirmation dialog.
                            AlertDialogs.showConfirmation(activity, message, true, new RegistrationActionHandler(activity, 2));
                        }
                        return unit;
                    }
                case 2:
                    {
                        // The argument must be a UiState; any other type throws
                        // ClassCastException, which the outer catch rethrows.
                        UiState response = (UiState) o;
                        boolean isLoading = response.isLoading;
                        RegistrationActivity activity1 = this.activity;
                        // While loading, the shared progress dialog is shown. Otherwise it is
                        // dismissed if showing and the static reference is cleared, and any
                        // exception from dismissing is only printed, so the response is still
                        // processed.
                        if (isLoading) {
                            ProgressDialogHelper.showProgress(activity1);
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
                        // Error and data are checked separately, so a state carrying both shows
                        // the error and then still handles the data.
                        String error = response.error;
                        if (error != null) {
                            Log.e("TAG", "Error: ".concat(error));
                            AlertDialogs.showMessage(2, activity1, "Error!", error);
                        }
                        JSONObject data = response.data;
                        if (data != null) {
                            // getJSONObject and getString throw if MRRESP or STCODE is missing.
                            // Only the string 0 counts as success; any other code shows STMSG as
                            // the error text.
                            JSONObject jsonObject = data.getJSONObject("MRRESP");
                            if (jsonObject.getString("STCODE").equals("0")) {
                                ActionType apiCallType = activity1.currentAction;
                                int ordinal = apiCallType.ordinal();
                                // Ordinal 8 is the registration submit and ordinal 27 is the
                                // pattern list. Because ordinals are compared, reordering the
                                // ActionType constants changes this routing.
                                if (ordinal != 8) {
                                    if (ordinal != 27) {
                                        AlertDialogs.showMessage(2, activity1, "Error!", "Unknown Type For API");
                                    } else {
                                        // STMSG must be a JSONArray here, or the cast throws.
                                        // Names and ids are added together, so both lists keep the
                                        // same length and index order.
                                        JSONArray array = (JSONArray) jsonObject.get("STMSG");
                                        ArrayList<String> names = new ArrayList<>();
                                        ArrayList<String> ids = new ArrayList<>();
                                        int length = array.length();
                                        for (int i = 0; i < length; i++) {
                                            JSONObject item = array.getJSONObject(i);
                                            if (item.length() != 0) {
                                                names.add(item.optString("PATTERNNAME"));
                                                ids.add(item.optString("PATTERNID"));
                                            } else {
                                                // An empty entry shows a message but does not stop
                                                // the loop, so one alert appears per empty entry and
                                                // the remaining entries are still added.
                                                AlertDialogs.showMessage(2, activity1, "Success!", "App : Pattern Unknown Response");
                                            }
                                        }
                                        // The spinner is filled even if every entry was empty, in
                                        // which case both lists are empty.
                                        CommonSpinnerView.setItemsWithDefaults(activity1.getBinding().spPattern, names, ids, 4);
                                    }
                                } else {
                                    // On the registration submit, STMSG is read with optString,
                                    // which returns an empty string when it is missing. The
                                    // success dialog's action goes to a RegistrationActionHandler
                                    // of type 1.
                                    String message = jsonObject.optString("STMSG");
                                    AlertDialogs.showMessageWithAction(activity1, 1, "Success!", message, false,
                                            new RegistrationActionHandler(activity1, 1));
                                }
                            } else {
                                String message = jsonObject.getString("STMSG");
                                AlertDialogs.showMessage(2, activity1, "Error!", message);
                            }
                        }
                        return unit;
                    }
                case 3:
                    {
                        int i = 0;
                        // Unlike type 2, this branch does not touch the progress dialog; otherwise
                        // it reads error and data the same way.
                        UiState response = (UiState) o;
                        String error = response.error;
                        if (error != null) {
                            Log.e("TAG", "Error: ".concat(error));
                            AlertDialogs.showMessage(2, activity, "Error!", error);
                        }
                        JSONObject data = response.data;
                        if (data != null) {
                            JSONObject jsonObject = data.getJSONObject("MRRESP");
                            if (jsonObject.getString("STCODE").equals("0")) {
                                // Each non-empty entry adds its GROUPNAME and GROUPID at matching
                                // positions; an empty entry shows a message and adds nothing.
                                JSONArray array = (JSONArray) jsonObject.get("STMSG");
                                ArrayList<String> names = new ArrayList<>();
                                ArrayList<String> ids = new ArrayList<>();
                                int length = array.length();
                                for (; i < length; i++) {
                                    JSONObject item = array.getJSONObject(i);
                                    if (item.length() != 0) {
                                        names.add(item.optString("GROUPNAME"));
                                        ids.add(item.optString("GROUPID"));
                                    } else {
                                        AlertDialogs.showMessage(2, activity, "Success!", "App : Group Unknown Response");
                                    }
                                }
                                CommonSpinnerView.setItemsWithDefaults(activity.getBinding().spGroup, names, ids, 4);
                            } else {
                                String message = jsonObject.getString("STMSG");
                                AlertDialogs.showMessage(2, activity, "Error!", message);
                            }
                        }
                        return unit;
                    }
                case 4:
                    {
                        // This branch ignores the error field and any non-zero STCODE, so a failed
                        // scheme request leaves the spinner as it was without telling the user.
                        UiState response = (UiState) o;
                        JSONObject data = response.data;
                        if (data != null) {
                            JSONObject jsonObject = data.getJSONObject("MRRESP");
                            if (jsonObject.getString("STCODE").equals("0")) {
                                JSONArray array = (JSONArray) jsonObject.get("STMSG");
                                ArrayList<String> names = new ArrayList<>();
                                ArrayList<String> ids = new ArrayList<>();
                                int length = array.length();
                                // Empty entries are skipped silently here, unlike in the pattern
                                // and group lists.
                                for (int i = 0; i < length; i++) {
                                    JSONObject item = array.getJSONObject(i);
                                    if (item.length() != 0) {
                                        names.add(item.optString("SCMNAME"));
                                        ids.add(item.optString("SCMID"));
                                    }
                                }
                                // The scheme spinner is only shown when schemes are available
                                if (!names.isEmpty() && !ids.isEmpty()) {
                                    activity.getBinding().spScheme.setVisibility(View.VISIBLE);
                                    CommonSpinnerView.setItemsWithDefaults(activity.getBinding().spScheme, names, ids, 4);
                                } else {
                                    // Hiding the spinner also removes it from the validation in
                                    // type 1, which only requires a scheme while the spinner is
                                    // visible.
                                    activity.getBinding().spScheme.setVisibility(View.GONE);
                                }
                            }
                        }
                        return unit;
                    }
                default:
                    {
                        // Reached by type 5 from the date picker and by any other type outside 0
                        // to 4; the argument must be a String.
                        String date = (String) o;
                        activity.getBinding().etDob.setText(date);
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Throws the given throwable as is: the cast to T is unchecked and erased, so the compiler
     * treats the throw as unchecked. It never returns; the RuntimeException return type only lets
     * callers write throw sneakyThrow(thrown).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
