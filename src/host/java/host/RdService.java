package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * Stand-in for the RD-service apps of the phone (a fingerprint scanner's, and UIDAI's face RD),
 * which the AEPS screens call through the chooser: "in.gov.uidai.rdservice.fp.INFO" is answered at
 * once with a device that is READY (RD_SERVICE_INFO, DEVICE_INFO); a capture
 * ("in.gov.uidai.rdservice.fp.CAPTURE", answered as PID_DATA, or
 * "in.gov.uidai.rdservice.face.CAPTURE", answered as "response") waits for the user: the step
 * "capture" gives a PID block with errCode 0 and encrypted-looking data, "capture refuse" the
 * block the device gives when no finger or face was captured (errCode 720).
 */
public final class RdService {
    private Activity waiting;
    private Intent request;
    private String extra;

    /** Takes an intent the app started for another app; false when it is not an RD service's. */
    public boolean started(Activity activity, Intent intent) {
        Intent inner = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        String action = inner == null ? null : inner.getAction();
        if ("in.gov.uidai.rdservice.fp.INFO".equals(action)) {
            Intent info = new Intent()
                    .putExtra("RD_SERVICE_INFO", "<RDService status=\"READY\" info=\"Host RD service\"><Interface id=\"CAPTURE\" path=\"in.gov.uidai.rdservice.fp.CAPTURE\"/></RDService>")
                    .putExtra("DEVICE_INFO", "<DeviceInfo dpId=\"HOST.STANDIN\" rdsId=\"HOST.RD.001\" rdsVer=\"1.0\" mi=\"HOSTFP\" mc=\"\" dc=\"host-fp-01\"><additional_info><Param name=\"srno\" value=\"HOST0001\"/></additional_info></DeviceInfo>");
            shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, info);
            return true;
        }
        if ("in.gov.uidai.rdservice.fp.CAPTURE".equals(action) || "in.gov.uidai.rdservice.face.CAPTURE".equals(action)) {
            waiting = activity;
            request = intent;
            extra = action.contains(".fp.") ? "PID_DATA" : "response";
            return true;
        }
        return false;
    }

    /** The user puts a finger on the scanner (or faces the camera), or the capture fails. */
    public void capture(boolean refuse) {
        if (waiting == null) {
            throw new IllegalStateException("no capture was asked for");
        }
        byte[] data = new byte[48];
        new SecureRandom().nextBytes(data);
        String pid = refuse
                ? "<PidData><Resp errCode=\"720\" errInfo=\"Capture timed out, no finger or face captured\" fCount=\"0\" fType=\"2\"/></PidData>"
                : "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\" fType=\"2\" nmPoints=\"38\" qScore=\"72\"/>"
                + "<DeviceInfo dpId=\"HOST.STANDIN\" rdsId=\"HOST.RD.001\" rdsVer=\"1.0\" mi=\"HOSTFP\" mc=\"\" dc=\"host-fp-01\"/>"
                + "<Skey ci=\"20291231\">" + Base64.encodeToString(data, 0, 16, Base64.NO_WRAP) + "</Skey>"
                + "<Hmac>" + Base64.encodeToString(data, 16, 16, Base64.NO_WRAP) + "</Hmac>"
                + "<Data type=\"X\">" + Base64.encodeToString(data, 32, 16, Base64.NO_WRAP) + "</Data></PidData>";
        Activity activity = waiting;
        waiting = null;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra(extra, pid));
    }
}
