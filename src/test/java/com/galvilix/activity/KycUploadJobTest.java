package com.galvilix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import app.menu.MemberSession;
import app.model2.NavigationData;
import app.prefs.AppPrefsHolder;

import com.canhub.cropper.CropImageActivity;
import com.galvilix.Phone;
import com.galvilix.R;
import com.galvilix.customViews.CommonSpinnerView;
import com.galvilix.customViews.SmartInputField;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import host.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import rows.RelativeBannerBinding;
import stubs.StubServer;

/**
 * KYC upload: each document row opens the cropper, which asks for the source; the phone's camera
 * takes the photo, the cropped image is read (no text on it, so the member types the numbers) and
 * attached; the upload sends the images with the numbers, and the server keeps them for review.
 */
@RunWith(RobolectricTestRunner.class)
public class KycUploadJobTest {
    @Test
    public void photographedDocumentsAreUploaded() throws Exception {
        Phone.signedIn();
        // What ML Kit's start-up provider does when the app's process starts on a phone.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication());
        MemberSession.memberCodeProp.setValue("R1001", MemberSession.properties[2]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KYCActivity.class)
                .putExtra("NAV_DATA", new NavigationData("KYC", null, 6));
        KYCActivity kyc = Robolectric.buildActivity(KYCActivity.class, intent).setup().get();

        attach(kyc, kyc.getBinding().newsTextOrPanRow);
        ((SmartInputField) kyc.getBinding().panInput).setText("ABCDE1234F");
        attach(kyc, kyc.getBinding().balanceTextOrAadhaarFrontRow);
        ((SmartInputField) kyc.getBinding().aadhaarInput).setText("123412341234");
        attach(kyc, kyc.getBinding().menusOrAadhaarBackRow);
        Phone.tap(kyc.getBinding().button);
        Dialog done = Phone.dialogTitled("KYC Submitted");

        String call = StubServer.bank.calls.get(StubServer.bank.calls.size() - 1);
        assertTrue(call.startsWith("MemberKYCUpload") && call.contains("<MCODE>R1001</MCODE><PAN>ABCDE1234F</PAN><PANI>/9j/")
                && call.contains("<ACN>123412341234</ACN><ACI>/9j/") && call.contains("<ACBE>jpg</ACBE>"));
        assertEquals("KYC documents of R1001 received (3 images, PAN ABCDE1234F). They are under review.",
                ((TextView) done.findViewById(R.id.txtMessage)).getText().toString());
        assertEquals("KYC documents under review", StubServer.bank.memberByCode("R1001").getString("KYCM"));
    }

    @Test
    public void memberUploadWithoutImagesAsksForThem() throws Exception {
        Phone.start();
        AppPrefsHolder.config.putString("key_mob", "9811003300");
        AppPrefsHolder.config.putString("key_sms_pass", "2468");
        AppPrefsHolder.config.putString("userRole", "DISTRIBUTOR");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), KYCActivity.class)
                    .putExtra("NAV_DATA", new NavigationData("KYC", null, 6));
            KYCActivity kyc = Robolectric.buildActivity(KYCActivity.class, intent).setup().get();
            // The down-line the home screen loads for a distributor.
            Phone.pastChecks(kyc).fetchMemberList(false);
            Phone.tap(kyc.getBinding().memberRadio);
            CommonSpinnerView member = (CommonSpinnerView) kyc.getBinding().memberSpinner;
            Phone.until(() -> member.selectById("R1104"));
            Phone.tap(kyc.getBinding().button);
            Dialog error = Phone.dialogTitled("Document Error!");
            assertEquals("PAN or Aadhaar image not found, please upload again",
                    ((TextView) error.findViewById(R.id.txtMessage)).getText().toString());
        } finally {
            AppPrefsHolder.config.preferences.edit().remove("userRole").commit();
        }
    }

    /** The row's document from the camera, through the cropper. */
    private static void attach(KYCActivity kyc, Object row) throws Exception {
        Phone.tap((View) ((RelativeBannerBinding) row).container);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent toCropper = shadowOf(kyc).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, toCropper).setup().get();
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        sources.performItemClick(sources.getChildAt(0), 0, 0);
        Camera.answer(cropper, shadowOf(cropper).getNextStartedActivityForResult().intent);
        shadowOf(kyc).receiveResult(toCropper, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        ShadowLooper.idleMainLooper();
    }
}
