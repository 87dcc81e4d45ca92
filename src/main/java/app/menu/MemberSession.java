/*
 * Keeps the logged-in member's session data as a process-wide singleton whose values live in
 * stored preferences, not in plain fields. Each static delegate is bound to one preference key. A
 * getter or setter takes the matching KProperty from the properties array by a fixed index and
 * hands it to that delegate, which does the actual read or write. The user role skips the
 * delegates and reads the shared config's preferences directly, and the balance is copied into a
 * state flow for observers. The static block needs AppPrefsHolder.config to be set before this
 * class is first touched.
 */
package app.menu;

import app.dispatch2.ActivityAction;
import app.config.AppConfig;
import app.database.IntSessionProperty;
import app.database.PreferenceBooleanDelegate;
import app.prefs.AppPrefsHolder;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Declares no instance fields; its methods pass this only as the receiver argument of the delegate
 * read calls.
 */
public final class MemberSession {
    /**
     * Mutable source of the balance string; writing a new value here is what observers of
     * balanceState see.
     */
    public static final MutableStateFlow balanceValue;
    /**
     * Read-only view over balanceValue, so collectors can watch the balance but cannot set it
     * through this field.
     */
    public static final StateFlow balanceState;

    public static final ReceiptItemHolder userRoleDelegate;

    /**
     * Boolean fields use PreferenceBooleanDelegate; the getters cast getValue's result to Boolean
     * and unbox it, and each key string equals its property's name in properties.
     */
    public static final PreferenceBooleanDelegate isSmsPinReqProp;

    public static final PreferenceBooleanDelegate isThemeReqProp;

    /**
     * Int fields use IntSessionProperty; getStateID2 casts the result to Number before taking
     * intValue, so any numeric box from the delegate works.
     */
    public static final IntSessionProperty stateIDProp;

    public static final PreferenceBooleanDelegate isATSStatusProp;

    public static final PreferenceBooleanDelegate isCtcStatusProp;

    public static final IntSessionProperty respLocationProp;

    public static final IntSessionProperty otpStatusProp;

    public static final IntSessionProperty channelIDProp;

    public static final PreferenceBooleanDelegate isConfirmFieldsProp;

    public static final  PreferenceBooleanDelegate isKycMandatoryProp;

    public static final PreferenceBooleanDelegate isPassExpiredProp;

    public static final PreferenceBooleanDelegate isDMRWalletProp;

    public static final PreferenceBooleanDelegate isMPlanProp;

    public static final PreferenceBooleanDelegate isEZTMPlanProp;

    public static final PreferenceBooleanDelegate isMobikwikProp;

    public static final  PreferenceBooleanDelegate isLoginBioProp;

    public static final PreferenceBooleanDelegate isTransactionBioProp;

    public static final PreferenceBooleanDelegate isOperatorCheckProp;

    /**
     * String fields use ActivityAction, each built with the same leading argument and a key equal
     * to its property's name in properties.
     */
    public static final ActivityAction menuNamesListProp;

    public static final ActivityAction memberCodeProp;

    public static final ActivityAction fNameProp;

    public static final ActivityAction lNameProp;

    public static final ActivityAction birthDateProp;

    public static final ActivityAction firmCityProp;

    public static final ActivityAction firmEmailProp;

    public static final ActivityAction patternProp;

    public static final ActivityAction firmNameProp;

    public static final ActivityAction firmAddressProp;

    public static final ActivityAction mobNoProp;

    public static final ActivityAction smsPassProp;

    public static final ActivityAction smsToProp;

    public static final ActivityAction memIDProp;

    public static final ActivityAction loginLogIdProp;

    public static final ActivityAction cuNoProp;

    public static final ActivityAction cuEmailProp;

    public static final ActivityAction cuSiteProp;

    public static final ActivityAction cuAdd1Prop;

    public static final ActivityAction cuAdd2Prop;

    public static final ActivityAction cuAdd3Prop;

    public static final ActivityAction cuCityProp;

    public static final ActivityAction cuStateProp;

    public static final ActivityAction parentIDProp;

    public static final ActivityAction parentFirmProp;

    public static final ActivityAction memberTypeProp;

    public static final ActivityAction rtLevelProp;

    public static final ActivityAction chatTitleProp;

    public static final ActivityAction chatIntervalProp;

    public static final ActivityAction versionProp;

    public static final ActivityAction setMVersionProp;

    public static final ActivityAction playStoreUrlProp;

    public static final ActivityAction pgAvailableProp;

    public static final ActivityAction outstandingProp;

    public static final ActivityAction aadhaarNoProp;

    public static final ActivityAction panCarNoProp;

    public static final ActivityAction pinCodeProp;

    public static final ActivityAction kycStatusProp;

    public static final ActivityAction kycMessageProp;

    public static final ActivityAction cuccnProp;

    public static final ActivityAction deviceIDProp;

    public static final ActivityAction passExpireMsgProp;

    public static final ActivityAction commissionProp;

    /**
     * Declared near the end of the field list, yet its property sits at index 0; field position
     * does not matter because lookups go by array index.
     */
    public static final ActivityAction menuRightsProp;

    public static final ActivityAction newsTicketProp;


    // Property references handed to the delegates, indexed in declaration order.
    public static final KProperty[] properties = {new MutablePropertyReference1Impl(MemberSession.class, "menuRights", "getMenuRights()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "menuNamesList", "getMenuNamesList()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "memberCode", "getMemberCode()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "fName", "getFName()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "lName", "getLName()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "birthDate", "getBirthDate()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "firmCity", "getFirmCity()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "firmEmail", "getFirmEmail()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "pattern", "getPattern()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "firmName", "getFirmName()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "firmAddress", "getFirmAddress()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "mobNo", "getMobNo()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "smsPass", "getSmsPass()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "smsTo", "getSmsTo()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "userRole", "getUserRole()Lcom/galvilix/utils/EnumUtils$UserRole;", 0), new MutablePropertyReference1Impl(MemberSession.class, "memID", "getMemID()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "loginLogId", "getLoginLogId()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "isSmsPinReq", "isSmsPinReq()Z", 0), new MutablePropertyReference1Impl(MemberSession.class, "isThemeReq", "isThemeReq()Z", 0), new MutablePropertyReference1Impl(MemberSession.class, "cuNo", "getCuNo()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "cuEmail", "getCuEmail()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "cuSite", "getCuSite()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "cuAdd1", "getCuAdd1()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "cuAdd2", "getCuAdd2()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "cuAdd3", "getCuAdd3()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "cuCity", "getCuCity()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "cuState", "getCuState()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "parentID", "getParentID()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "parentFirm", "getParentFirm()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "memberType", "getMemberType()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "rtLevel", "getRtLevel()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "chatTitle", "getChatTitle()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "chatInterval", "getChatInterval()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "version", "getVersion()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "setMVersion", "getSetMVersion()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "playStoreUrl", "getPlayStoreUrl()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "pgAvailable", "getPgAvailable()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "outstanding", "getOutstanding()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "aadhaarNo", "getAadhaarNo()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "panCarNo", "getPanCarNo()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "stateID", "getStateID()I", 0), new MutablePropertyReference1Impl(MemberSession.class, "pinCode", "getPinCode()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "kycStatus", "getKycStatus()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "kycMessage", "getKycMessage()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "cuccn", "getCuccn()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "isATSStatus", "isATSStatus()Z", 0), new MutablePropertyReference1Impl(MemberSession.class, "isCtcStatus", "isCtcStatus()Z", 0), new MutablePropertyReference1Impl(MemberSession.class, "respLocation", "getRespLocation()I", 0), new MutablePropertyReference1Impl(MemberSession.class, "otpStatus", "getOtpStatus()I", 0), new MutablePropertyReference1Impl(MemberSession.class, "channelID", "getChannelID()I", 0), new MutablePropertyReference1Impl(MemberSession.class, "deviceID", "getDeviceID()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "isConfirmFields", "isConfirmFields()Z", 0), new MutablePropertyReference1Impl(MemberSession.class, "isKycMandatory", "isKycMandatory()Z", 0), new MutablePropertyReference1Impl(MemberSession.class, "isPassExpired", "isPassExpired()Z", 0), new MutablePropertyReference1Impl(MemberSession.class, "passExpireMsg", "getPassExpireMsg()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "isDMRWallet", "isDMRWallet()Z", 0), new MutablePropertyReference1Impl(MemberSession.class, "isMPlan", "isMPlan()Z", 0), new MutablePropertyReference1Impl(MemberSession.class, "isEZTMPlan", "isEZTMPlan()Z", 0), new MutablePropertyReference1Impl(MemberSession.class, "isMobikwik", "isMobikwik()Z", 0), new MutablePropertyReference1Impl(MemberSession.class, "isLoginBio", "isLoginBio()Z", 0), new MutablePropertyReference1Impl(MemberSession.class, "isTransactionBio", "isTransactionBio()Z", 0), new MutablePropertyReference1Impl(MemberSession.class, "isOperatorCheck", "isOperatorCheck()Z", 0), new MutablePropertyReference1Impl(MemberSession.class, "commission", "getCommission()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(MemberSession.class, "newsTicket", "getNewsTicket()Ljava/lang/String;", 0)};
    /**
     * Both singleton fields are assigned in the static block, INSTANCE straight from instance, so
     * they always refer to the same object.
     */
    public static final MemberSession instance;

    public static final MemberSession INSTANCE;

    static {

        // The implicit constructor sets no state, so creating the singleton before any delegate
        // exists has no effect on them.
        instance = new MemberSession();
        INSTANCE = instance;
        // Each delegate's key matches one entry in properties, e.g. menuRights at index 0 and
        // commission at 62, and the getters hard-code those positions.
        menuRightsProp = new ActivityAction(5, "menuRights");
        menuNamesListProp = new ActivityAction(5,"menuNamesList");
        memberCodeProp = new ActivityAction(5, "memberCode");
        fNameProp = new ActivityAction(5, "fName");
        lNameProp = new ActivityAction(5, "lName");
        birthDateProp = new ActivityAction(5, "birthDate");
        firmCityProp = new ActivityAction(5, "firmCity");
        firmEmailProp = new ActivityAction(5, "firmEmail");
        patternProp = new ActivityAction(5, "pattern");
        firmNameProp = new ActivityAction(5, "firmName");
        firmAddressProp = new ActivityAction(5, "firmAddress");
        mobNoProp = new ActivityAction(5, "mobNo");
        smsPassProp = new ActivityAction(5, "smsPass");
        smsToProp = new ActivityAction(5, "smsTo");
        userRoleDelegate = new ReceiptItemHolder();
        memIDProp = new ActivityAction(5, "memID");
        loginLogIdProp = new ActivityAction(5, "loginLogId");
        // Boolean delegates take the key plus a second flag; the flag varies by field, true here
        // and false for isConfirmFields and several later flags.
        isSmsPinReqProp = new PreferenceBooleanDelegate("isSmsPinReq", true);
        isThemeReqProp = new PreferenceBooleanDelegate("isThemeReq", true);
        cuNoProp = new ActivityAction(5, "cuNo");
        cuEmailProp = new ActivityAction(5, "cuEmail");
        cuSiteProp = new ActivityAction(5, "cuSite");
        cuAdd1Prop = new ActivityAction(5, "cuAdd1");
        cuAdd2Prop = new ActivityAction(5, "cuAdd2");
        cuAdd3Prop = new ActivityAction(5, "cuAdd3");
        cuCityProp = new ActivityAction(5, "cuCity");
        cuStateProp = new ActivityAction(5, "cuState");
        parentIDProp = new ActivityAction(5, "parentID");
        parentFirmProp = new ActivityAction(5, "parentFirm");
        memberTypeProp = new ActivityAction(5, "memberType");
        rtLevelProp = new ActivityAction(5, "rtLevel");
        chatTitleProp = new ActivityAction(5, "chatTitle");
        chatIntervalProp = new ActivityAction(5, "chatInterval");
        versionProp = new ActivityAction(5, "version");
        setMVersionProp = new ActivityAction(5, "setMVersion");
        playStoreUrlProp = new ActivityAction(5, "playStoreUrl");
        pgAvailableProp = new ActivityAction(5, "pgAvailable");
        outstandingProp = new ActivityAction(5, "outstanding");
        aadhaarNoProp = new ActivityAction(5, "aadhaarNo");
        panCarNoProp = new ActivityAction(5, "panCarNo");
        // stateID, respLocation, otpStatus and channelID are the int-backed fields; all four are
        // built with 0 as first argument.
        stateIDProp = new IntSessionProperty(0, "stateID");
        pinCodeProp = new ActivityAction(5, "pinCode");
        kycStatusProp = new ActivityAction(5, "kycStatus");
        kycMessageProp = new ActivityAction(5,"kycMessage");
        cuccnProp = new ActivityAction(5, "cuccn");
        isATSStatusProp = new PreferenceBooleanDelegate("isATSStatus", true);
        isCtcStatusProp = new PreferenceBooleanDelegate("isCtcStatus", true);
        respLocationProp = new IntSessionProperty(0, "respLocation");
        otpStatusProp = new IntSessionProperty(0, "otpStatus");
        channelIDProp = new IntSessionProperty(0, "channelID");
        deviceIDProp = new ActivityAction(5, "deviceID");
        isConfirmFieldsProp = new PreferenceBooleanDelegate("isConfirmFields", false);
        isKycMandatoryProp = new PreferenceBooleanDelegate("isKycMandatory", false);
        isPassExpiredProp = new PreferenceBooleanDelegate("isPassExpired", false);
        passExpireMsgProp = new ActivityAction(5,"passExpireMsg");
        isDMRWalletProp = new PreferenceBooleanDelegate("isDMRWallet", true);
        isMPlanProp = new PreferenceBooleanDelegate("isMPlan", false);
        isEZTMPlanProp = new PreferenceBooleanDelegate("isEZTMPlan", false);
        isMobikwikProp = new PreferenceBooleanDelegate("isMobikwik", false);
        isLoginBioProp = new PreferenceBooleanDelegate("isLoginBio",false);
        isTransactionBioProp = new PreferenceBooleanDelegate("isTransactionBio",false);
        isOperatorCheckProp = new PreferenceBooleanDelegate("isOperatorCheck",false);
        // Everything above only constructs delegates; the balance read below needs the shared
        // config, so this check must come before it.
        AppConfig config = AppPrefsHolder.config;
        if (config == null) {
            // An exception thrown from a static initializer reaches the first caller as
            // ExceptionInInitializerError, and later uses of the class fail with
            // NoClassDefFoundError, so the whole session class stays unusable once this fires.
            throw new IllegalStateException("Call init() first");
        }
        // Seeded once at class load from the stored balance, with an empty string when nothing is
        // stored; afterwards the flow holds the value itself.
        balanceValue = StateFlowKt.MutableStateFlow(config.preferences.getString("balance", ""));
        balanceState = FlowKt.asStateFlow(balanceValue);
        // These two delegates are built after the config check, so if that check throws they are
        // never assigned; class initialisation fails as a whole in that case.
        commissionProp = new ActivityAction(5,"commission");
        newsTicketProp = new ActivityAction(5,"newsTicket");



    }

    /**
     * Reads the commission string through commissionProp with index 62, the same lookup
     * getCommission makes, so the two always agree.
     */
    public final String getCommission2() {
        KProperty property = properties[62];
        return (String) commissionProp.readStringPreference(this, property);
    }

    /**
     * Reads firmAddress at index 10; getMobileNumber returns this value unchanged.
     */
    public final String getFirmAddress2() {
        KProperty property = properties[10];
        return (String) firmAddressProp.readStringPreference(this, property);
    }

    /**
     * Reads firmCity at index 6; getName forwards to this getter.
     */
    public final String getFirmCity2() {
        KProperty property = properties[6];
        return (String) firmCityProp.readStringPreference(this, property);
    }

    /**
     * The index must name the same property the delegate was built for; inserting an entry earlier
     * in properties shifts every later index, so each literal in these getters would have to move
     * with it.
     */
    public final String getFName() {
        KProperty property = properties[3];
        return (String) fNameProp.readStringPreference(this, property);
    }

    /**
     * lName sits at index 4, right after fName at 3.
     */
    public final String getLName() {
        KProperty property = properties[4];
        return (String) lNameProp.readStringPreference(this, property);
    }

    /**
     * firmEmail is index 7; the String cast throws ClassCastException if the delegate ever returns
     * another type.
     */
    public final String getFirmEmail() {
        KProperty property = properties[7];
        return (String) firmEmailProp.readStringPreference(this, property);
    }

    /**
     * aadhaarNo uses index 38, adjacent to panCarNo at 39 in properties.
     */
    public final String getAadhaarNo() {
        KProperty property = properties[38];
        return (String) aadhaarNoProp.readStringPreference(this, property);
    }

    public final String getPanCarNo() {
        KProperty property = properties[39];
        return (String) panCarNoProp.readStringPreference(this, property);
    }

    /**
     * outstanding at index 37 is also the index setOutstanding writes, so a set value is what this
     * read returns.
     */
    public final String getOutstanding() {
        KProperty property = properties[37];
        return (String) outstandingProp.readStringPreference(this, property);
    }

    /**
     * Uses the last entry, index 63; an index beyond the array would throw
     * ArrayIndexOutOfBoundsException only when the getter runs, not at class load.
     */
    public final String getNewsTicket() {
        KProperty property = properties[63];
        return (String) newsTicketProp.readStringPreference(this, property);
    }

    /**
     * Same lookup as getFirmName, index 9 through firmNameProp.
     */
    public final String getFirmName2() {
        KProperty property = properties[9];
        return (String) firmNameProp.readStringPreference(this, property);
    }

    /**
     * Same lookup as getMemberCode, index 2 through memberCodeProp.
     */
    public final String getMemberCode2() {
        KProperty property = properties[2];
        return (String) memberCodeProp.readStringPreference(this, property);
    }

    /**
     * mobNo is index 11 in properties.
     */
    public final String getMobNo2() {
        KProperty property = properties[11];
        return (String) mobNoProp.readStringPreference(this, property);
    }

    /**
     * Reads pinCode at index 41; getAddress forwards to this getter.
     */
    public final String getPinCode2() {
        KProperty property = properties[41];
        return (String) pinCodeProp.readStringPreference(this, property);
    }

    /** The firm address, under the name NPPSendActivity's enrolment sheet reads it. */
    public final String getMobileNumber() {
        return getFirmAddress2();
    }

    /** The firm city, under the name NPPSendActivity's enrolment sheet reads it. */
    public final String getName() {
        return getFirmCity2();
    }

    /** The pin code, under the name NPPSendActivity's enrolment sheet reads it. */
    public final String getAddress() {
        return getPinCode2();
    }

    /**
     * smsPass is index 12.
     */
    public final String getSmsPass2() {
        KProperty property = properties[12];
        return (String) smsPassProp.readStringPreference(this, property);
    }

    public final int getStateID2() {
        KProperty property = properties[40];
        // Cast to Number rather than Integer, so the delegate may return any boxed numeric type; a
        // null result would throw NullPointerException at intValue.
        return ((Number) stateIDProp.getValue(this, property)).intValue();
    }

    /**
     * Builds the role fresh from preferences on every call instead of going through a delegate, so
     * it reflects whatever role string is stored at that moment.
     */
    public final UserRole getUserRole2() {
        // Checks the shared config again here, since this method reads it directly rather than
        // through an object built during class load.
        AppConfig config = AppPrefsHolder.config;
        if (config == null) {
            throw new IllegalStateException("Call init() first");
        }
        // A missing key gives the empty default; a non-empty value is passed verbatim to
        // UserRole.valueOf, so the stored text must match a constant name exactly as written.
        String string = config.preferences.getString("userRole", "");
        // No stored role means a retailer account.
        return (string.length() == 0) ? UserRole.RETAILER : UserRole.valueOf(string);


    }

    public final boolean isConfirmFields2() {
        KProperty property = properties[51];

        // Unboxing the delegate's Boolean throws NullPointerException if getValue ever returns
        // null.
        return (Boolean) isConfirmFieldsProp.getValue(this, property);
    }

    public final boolean isDMRWallet2() {
        // isDMRWallet is index 55, one before isMPlan at 56.
        KProperty property = properties[55];

        return (Boolean) isDMRWalletProp.getValue(this, property);
    }

    public final boolean isEZTMPlan2() {
        KProperty property = properties[57];

        // isEZTMPlan reads index 57 through its own delegate.
        return (Boolean) isEZTMPlanProp.getValue(this, property);
    }

    public final boolean isMPlan2() {
        KProperty property = properties[56];

        // Same read as isMPlan below: index 56 through isMPlanProp.
        return (Boolean) isMPlanProp.getValue(this, property);
    }

    public final boolean isMobikwik2() {
        KProperty property = properties[58];

        // Same read as isMobikwik below: index 58 through isMobikwikProp.
        return (Boolean) isMobikwikProp.getValue(this, property);
    }
    public final boolean isOperatorCheck2() {
        KProperty property = properties[61];
        // Same read as isOperatorCheck: index 61 through isOperatorCheckProp.
        return (Boolean) isOperatorCheckProp.getValue(this, property);
    }

    public final boolean isPassExpired2() {
        // isPassExpired is index 53, just before passExpireMsg at 54.
        KProperty property = properties[53];
        return (Boolean) isPassExpiredProp.getValue(this, property);
    }

    /**
     * Identical lookup to getCommission2, so both return the same stored value.
     */
    public final String getCommission() {
        KProperty property = properties[62];
        return (String) commissionProp.readStringPreference(this, property);
    }

    public final String getFirmName() {
        KProperty property = properties[9];
        return (String) firmNameProp.readStringPreference(this, property);
    }

    public final String getMemberCode() {
        KProperty property = properties[2];
        return (String) memberCodeProp.readStringPreference(this, property);
    }

    /**
     * Forwards to getUserRole2, including its empty-means-RETAILER rule.
     */
    public final UserRole getUserRole() {
        return getUserRole2();
    }

    public final boolean isMPlan() {
        KProperty property = properties[56];
        return (Boolean) isMPlanProp.getValue(this, property);
    }

    public final boolean isMobikwik() {
        KProperty property = properties[58];
        return (Boolean) isMobikwikProp.getValue(this, property);
    }

    public final boolean isOperatorCheck() {
        KProperty property = properties[61];
        return (Boolean) isOperatorCheckProp.getValue(this, property);
    }

    /**
     * Uses the same index and delegate as getCommission, so a value written here is what the
     * getters read back.
     */
    public final void setCommission(String value) {
        KProperty property = properties[62];
        // Unlike the reads, the write call passes no receiver, only the new value and the
        // property.
        commissionProp.writeStringPreference(value,property);
    }
    public final void setDeviceID(String value) {
        // deviceID is index 50; this class exposes a setter for it but no getter.
        KProperty property = properties[50];
        deviceIDProp.writeStringPreference(value,property);
    }

    public final void setOutstanding(String value) {
        // Writes through the same delegate and index 37 that getOutstanding reads, keeping read
        // and write on one preference key.
        KProperty property = properties[37];
        outstandingProp.writeStringPreference(value,property);
    }

}
