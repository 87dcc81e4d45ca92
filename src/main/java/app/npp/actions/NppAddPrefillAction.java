/*
 * Deferred action that uses a server JSON reply on the add-beneficiary screen. The constructor's
 * argument order sets the kind: activity first gives 0, which puts the RNM value into the
 * recipient name field, and JSON first gives 1, which opens the activity's default OTP dialog
 * carrying the reply's OTPREF.
 */
package app.npp.actions;

import com.galvilix.nppDMR.activities.NPPAddActivity;

import app.npp.otp.OtpRequestAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class NppAddPrefillAction implements Function0 {
  public final int kind;
  public final NPPAddActivity activity;
  public final JSONObject response;

  /**
   * Activity-then-JSON order selects kind 0 (name prefill).
   */
  public NppAddPrefillAction(NPPAddActivity serializable, JSONObject jSONObject) {
    this.kind = 0;
    this.activity = serializable;
    this.response = jSONObject;
  }

  /**
   * JSON-then-activity order selects kind 1 (OTP dialog).
   */
  public NppAddPrefillAction(JSONObject jSONObject, NPPAddActivity serializable) {
    this.kind = 1;
    this.response = jSONObject;
    this.activity = serializable;
  }

  @Override
  public final Object invoke() {
    int i = this.kind;
    Unit unit = Unit.INSTANCE;
    NPPAddActivity activity = this.activity;
    JSONObject jSONObject = this.response;
    switch (i) {
      case 0:
        int i2 = NPPAddActivity.DEFAULT_REQUEST_CODE;
        // A missing RNM key leaves the field empty instead of throwing.
        activity.getBinding().recipientNameInput.setText(jSONObject.optString("RNM", ""));
        return unit;
      default:
        int i3 = NPPAddActivity.DEFAULT_REQUEST_CODE;
        // With no OTPREF in the reply, optString yields an empty string and the dialog still
        // opens.
        String optString = jSONObject.optString("OTPREF");
        activity.showDefaultOtpDialog(new OtpRequestAction(28, activity, optString));
        return unit;
    }
  }
}
