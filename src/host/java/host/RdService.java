package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;

/**
 * Stand-in for the RD-service app of a UIDAI-registered fingerprint device (a Mantra MFS110, whose
 * app com.mantra.mfs110.rdservice is on the phone) and for UIDAI's face RD app
 * (in.gov.uidai.facerd), programs that Robolectric doesn't have. The app starts them with intents
 * for a result; the host hands each such intent to {@link #answer} and gives the app the result:
 *  - in.gov.uidai.rdservice.fp.INFO: RD_SERVICE_INFO, the device's {@code <RDService status=...>};
 *  - in.gov.uidai.rdservice.fp.CAPTURE (PID_OPTIONS): PID_DATA, a {@code <PidData>} whose
 *    {@code <Resp errCode="0" .../>} reports the capture, with the device's DeviceInfo and the
 *    session key, HMAC and Data blocks (placeholders: what a real device encrypts for UIDAI can't
 *    be had here; Data is the {@code <Pid>}, with the OTP of the PID options in its Pv, only
 *    Base64-encoded, so that the server stand-in, in UIDAI's place, reads that OTP);
 *  - in.gov.uidai.rdservice.face.CAPTURE (request): response, the same PidData for a face.
 * What the person at the device does is set with {@link #set} (the steps word {@code rd}):
 * "place" (the default) captures; "away" makes the next captures time out as when no finger is
 * placed ({@code <Resp errCode="700" errInfo="Capture timed out"/>}); "unplugged" makes INFO
 * answer status NOTREADY.
 */
public final class RdService {
    public static final String FINGER_APP = "com.mantra.mfs110.rdservice";
    public static final String FACE_APP = "in.gov.uidai.facerd";
    private static String finger = "place";

    private RdService() {
    }

    /** What the person at the device does: place, away or unplugged. */
    public static void set(String what) {
        if (!what.equals("place") && !what.equals("away") && !what.equals("unplugged")) {
            throw new IllegalArgumentException("rd place|away|unplugged, not " + what);
        }
        finger = what;
    }

    /** The RD apps are installed on the phone. */
    public static void install() {
        for (String app : new String[]{FINGER_APP, FACE_APP}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    /** The result data an RD app gives for REQUEST, or null when no RD app on the phone takes it. */
    public static Intent answer(Intent request) {
        if (Intent.ACTION_CHOOSER.equals(request.getAction())) {
            // The user picks, from the apps the chooser lists, the RD app that takes the request.
            Intent inner = request.getParcelableExtra(Intent.EXTRA_INTENT);
            return inner == null ? null : answer(new Intent(inner).setPackage(inner.getPackage() != null ? inner.getPackage()
                    : "in.gov.uidai.rdservice.face.CAPTURE".equals(inner.getAction()) ? FACE_APP : FINGER_APP));
        }
        String action = request.getAction();
        String app = request.getPackage();
        if ("in.gov.uidai.rdservice.fp.INFO".equals(action) && FINGER_APP.equals(app)) {
            String status = finger.equals("unplugged") ? "NOTREADY" : "READY";
            return new Intent().putExtra("RD_SERVICE_INFO", "<RDService status=\"" + status
                    + "\" info=\"Mantra Authentication Vendor Device Manager\"><Interface id=\"CAPTURE\" path=\"in.gov.uidai.rdservice.fp.CAPTURE\"/>"
                    + "<Interface id=\"DEVICEINFO\" path=\"in.gov.uidai.rdservice.fp.INFO\"/></RDService>")
                    .putExtra("DEVICE_INFO", "<DeviceInfo dpId=\"MANTRA.MSIPL\" rdsId=\"MANTRA.AND.001\" rdsVer=\"1.0.4\" mi=\"MFS110\" mc=\"\""
                    + " dc=\"\"><additional_info><Param name=\"srno\" value=\"2891407\"/></additional_info></DeviceInfo>");
        }
        if ("in.gov.uidai.rdservice.fp.CAPTURE".equals(action) && FINGER_APP.equals(app)) {
            return new Intent().putExtra("PID_DATA", pid(request.getStringExtra("PID_OPTIONS"), "fCount=\"1\" fType=\"2\"",
                    "dpId=\"MANTRA.MSIPL\" rdsId=\"MANTRA.AND.001\" rdsVer=\"1.0.4\" mi=\"MFS110\""));
        }
        if ("in.gov.uidai.rdservice.face.CAPTURE".equals(action) && FACE_APP.equals(app)) {
            return new Intent().putExtra("response", pid(request.getStringExtra("request"), "fCount=\"0\" fType=\"0\"",
                    "dpId=\"UIDAI.UIDAI\" rdsId=\"FACE.ANDROID.001\" rdsVer=\"1.0.0\" mi=\"FACE\""));
        }
        return null;
    }

    private static String pid(String options, String counts, String device) {
        if (options == null || !options.contains("<PidOptions")) {
            return "<PidData><Resp errCode=\"710\" errInfo=\"Invalid PID options\" fCount=\"0\" fType=\"0\"/></PidData>";
        }
        if (finger.equals("away") || finger.equals("unplugged")) {
            return "<PidData><Resp errCode=\"700\" errInfo=\"Capture timed out\" fCount=\"0\" fType=\"0\"/></PidData>";
        }
        String block = block(options + System.nanoTime());
        Matcher otp = Pattern.compile("\\botp=\"([^\"]*)\"").matcher(options);
        String data = Base64.getEncoder().encodeToString(("<Pid ts=\"" + LocalDateTime.now() + "\" ver=\"2.0\"><Pv otp=\"" + (otp.find() ? otp.group(1) : "")
                + "\"/><Bios><Bio type=\"FMR\" posh=\"UNKNOWN\">" + block + "</Bio></Bios></Pid>").getBytes(StandardCharsets.UTF_8));
        return "<?xml version=\"1.0\"?><PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" " + counts
                + " nmPoints=\"38\" qScore=\"72\"/><DeviceInfo " + device + " mc=\"" + block.substring(0, 24) + "\" dc=\""
                + block.substring(24, 40) + "\"/><Skey ci=\"20291231\">" + block + "</Skey><Hmac>" + block.substring(0, 44)
                + "</Hmac><Data type=\"X\">" + data + "</Data></PidData>";
    }

    private static String block(String seed) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(hash) + Base64.getEncoder().encodeToString(hash);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
