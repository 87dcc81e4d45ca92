package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The layouts' field attributes reach the views: the login password is labelled and masked, and
 * its eye shows it; the enquiry form's mobile number, which the screen checks through the view,
 * is refused when it is not a mobile number, before the confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class FieldAttributesJobTest {
    @Test
    public void fieldsTakeTheirLabelAndKindFromTheLayout() throws Exception {
        Phone.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        SmartInputField password = (SmartInputField) login.getBinding().etPassword;
        password.setText("secret1");
        assertEquals("Password*:", password.labelView.getText().toString());
        assertTrue(password.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(View.VISIBLE, password.actionIcon.getVisibility());
        Phone.tap(password.actionIcon);
        assertFalse(password.getEditText().getTransformationMethod() instanceof PasswordTransformationMethod);

        EnquiryActivity enquiry = Robolectric.buildActivity(EnquiryActivity.class).setup().get();
        ((CommonSpinnerView) enquiry.findViewById(R.id.spMemType)).selectById("3");
        ((SmartInputField) enquiry.findViewById(R.id.etFirstName)).setText("Rakesh");
        ((SmartInputField) enquiry.findViewById(R.id.etLastName)).setText("Mehta");
        ((SmartInputField) enquiry.findViewById(R.id.etFirmName)).setText("Mehta Communication");
        SmartInputField mobile = enquiry.findViewById(R.id.etMobNo);
        mobile.setText("5866007700");
        ((SmartInputField) enquiry.findViewById(R.id.etEmail)).setText("rakesh@example.com");
        ((SmartInputField) enquiry.findViewById(R.id.etCity)).setText("Surat");
        Phone.tap(enquiry.findViewById(R.id.btnSubmit));
        ShadowLooper.idleMainLooper();

        assertEquals("Invalid mobile number (10-digit)", mobile.getError());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.isShowing()
                && dialog.findViewById(R.id.txtTitle) != null
                && ((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString().startsWith("Confirm")));
    }
}
