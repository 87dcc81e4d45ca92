package com.galvilix.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.Members;

/**
 * Membership enquiry before login: the visitor fills in the form and confirms; the stand-in
 * records the enquiry and the screen shows the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public class EnquiryJobTest {
    @Test
    public void enquiryIsRecordedAndAnswered() throws Exception {
        Phone.start();
        EnquiryActivity screen = Robolectric.buildActivity(EnquiryActivity.class).setup().get();
        ((CommonSpinnerView) screen.findViewById(R.id.spMemType)).selectById("3");
        ((SmartInputField) screen.findViewById(R.id.etFirstName)).setText("Rakesh");
        ((SmartInputField) screen.findViewById(R.id.etLastName)).setText("Mehta");
        ((SmartInputField) screen.findViewById(R.id.etFirmName)).setText("Mehta Communication");
        ((SmartInputField) screen.findViewById(R.id.etMobNo)).setText("9866007700");
        ((SmartInputField) screen.findViewById(R.id.etEmail)).setText("rakesh@example.com");
        ((SmartInputField) screen.findViewById(R.id.etCity)).setText("Surat");
        Phone.tap(screen.findViewById(R.id.btnSubmit));
        Phone.tap(Phone.dialogTitled("Confirm Details").findViewById(R.id.btnOk));
        Dialog done = Phone.dialogTitled("Enquiry!");

        JSONObject enquiry = Members.recorded("enquiries").getJSONObject(0);
        assertEquals("3", enquiry.getString("MTYPE"));
        assertEquals("Mehta Communication", enquiry.getString("FIRM"));
        assertEquals("Thank you, Rakesh. Your enquiry ENQ301 is received; our team will call you on 9866007700.",
                ((TextView) done.findViewById(R.id.txtMessage)).getText().toString());
    }
}
