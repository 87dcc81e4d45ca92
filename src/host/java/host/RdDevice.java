package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.robolectric.RuntimeEnvironment;

/**
 * A fingerprint scanner with its RD (registered device) service app, as a phone with one plugged
 * in has: the app is installed, and it answers the UIDAI RD intents the screens start for a
 * result. INFO gives the device's status (READY); CAPTURE gives the PID data block of one finger
 * placed on the scanner (errCode 0), with placeholder encrypted parts. A small stand-in of its own
 * for the UPI-ATM and money-transfer eKYC.
 */
public final class RdDevice {
    /** The RD service app installed on the phone (Mantra MFS110 L1). */
    public static final String PACKAGE = "com.mantra.mfs110.rdservice";

    private RdDevice() {
    }

    public static void install() {
        PackageInfo app = new PackageInfo();
        app.packageName = PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /** Answers an RD intent that the screen started for a result; false for any other intent. */
    public static boolean answer(Intent intent, Activity screen) {
        String action = intent.getAction();
        if (action == null || !action.startsWith("in.gov.uidai.rdservice.fp.") || !PACKAGE.equals(intent.getPackage())) {
            return false;
        }
        Intent data = new Intent();
        if (action.endsWith(".INFO")) {
            data.putExtra("RD_SERVICE_INFO", "<RDService status=\"READY\" info=\"Mantra Authentication Vendor Device Manager\">"
                    + "<Interface id=\"CAPTURE\" path=\"in.gov.uidai.rdservice.fp.CAPTURE\"/>"
                    + "<Interface id=\"DEVICEINFO\" path=\"in.gov.uidai.rdservice.fp.INFO\"/></RDService>");
        } else if (action.endsWith(".CAPTURE")) {
            data.putExtra("PID_DATA", "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\" fType=\"2\" iCount=\"0\""
                    + " pCount=\"0\" nmPoints=\"38\" qScore=\"72\"/><DeviceInfo dpId=\"MANTRA.MSIPL\" rdsId=\"MANTRA.AND.001\""
                    + " rdsVer=\"1.0.8\" mi=\"MFS110\" mc=\"MC-PLACEHOLDER\" dc=\"DC-PLACEHOLDER\"/><Skey ci=\"20250929\">SKEY-PLACEHOLDER</Skey>"
                    + "<Hmac>HMAC-PLACEHOLDER</Hmac><Data type=\"X\">PID-BLOCK-PLACEHOLDER</Data></PidData>");
        } else {
            return false;
        }
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, data);
        return true;
    }
}
