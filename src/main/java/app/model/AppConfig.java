package app.model;

import java.util.ArrayList;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONObject;

/**
 * Session of the NP half, held for all its screens: NPHomePage fills it from the launch extras
 * (session id, access key, app name, location, base URL, colour, service type), and the replies
 * fill the menu rights, the report rows handed to the list screens and the settlement amount.
 * Strings start empty, as NPHomePage treats an empty value as "not provided".
 */
public final class AppConfig {
    /** Launch extra "sesionkey"; SessionID of the SOAP header and SSNID of the AEPS requests. */
    public static String sessionId = "";
    /** Launch extra "accesskey"; AccessKey of the SOAP header and ASKEY of the AEPS requests. */
    public static String accessKey = "";
    /** Launch extra "app_name": alert titles, the local database name and the picture folder. */
    public static String appName = "";
    /** Launch extra "Latitude", or the device fix when none was given. */
    public static String latitude = "";
    /** Launch extra "Longitude", or the device fix when none was given. */
    public static String longitude = "";
    /** Launch extra "Accuracy"; sent as GA with the bill requests. */
    public static String accuracy = "";
    /** Launch extra "URL": the NPWA service root that AppService.asmx is appended to. */
    public static String baseUrl = "";
    /** Launch extra "Colour": the home background and the action bars. */
    public static String themeColor = "";
    /** Launch extra "Sertype": the service to open, returned to the caller as "Sertype". */
    public static String serType = "";
    /** Launch extra "ATstatus": the page opens one service and closes the session on leaving it. */
    public static boolean atStatus;
    /** Launch extra "IsBackDialog": back on the home page asks before closing the session. */
    public static boolean isBackDialog;
    /** Version of the local service database, set by NPHomePage at launch. */
    public static int dbVersion;
    /** Service ids of the agent's menu rights (MRIGHTS of NPWA_GetAppMenu). */
    public static String[] NPRights = new String[0];
    /** AEPS and Aadhaar Pay report rows (NPWA_AEPSTransactionRep) for the list screens. */
    public static ArrayList<?> aepsrnrpt = new ArrayList<>();
    /** Wallet and settlement report rows for the list screens. */
    public static ArrayList<?> walletrpt = new ArrayList<>();
    /** Utility and other-utility transaction rows (NPWA_UBTransactionRep) for the list screens. */
    public static ArrayList<?> utilitytrnrpt = new ArrayList<>();
    /** Credit-card bill payment rows (NPWA_IPCCBPTransactionRep) for the list screen. */
    public static ArrayList<?> npcreditcardlist = new ArrayList<>();
    /** Paytm UPI report rows (NPWA_PayTMUPITransactionRep) for the list screen. */
    public static ArrayList<?> paytmrptlist = new ArrayList<>();
    /** Settlement amount (EAMT of NPWA_GetAEPSFundSettlementInfo), shown by the settlement screen. */
    public static final MutableStateFlow<String> holder = StateFlowKt.MutableStateFlow("");
    /** Highest AEPS and Aadhaar Pay amount without the customer's OTP (ALMT of the 2FA status reply); no limit until one is set. */
    public static String amountLimit = String.valueOf(Double.POSITIVE_INFINITY);
    /** Last NPWA_AEPSAgent2FAStatus reply (TFAS, AANO, AMNO, ALMT). */
    public static JSONObject agentStatus;

    private AppConfig() {
    }

    /** Keeps the agent's two-factor status reply and its amount limit before the AEPS screens open. */
    public static void applyConfig(JSONObject reply) {
        agentStatus = reply;
        String limit = reply.optString("ALMT");
        amountLimit = limit.isEmpty() ? String.valueOf(Double.POSITIVE_INFINITY) : limit;
    }
}
