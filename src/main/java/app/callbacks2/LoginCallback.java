package app.callbacks2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.SecurePinPrefs;
import com.galvilix.MyApp;
import com.galvilix.R;
import com.galvilix.activity.LoginActivity;
import com.galvilix.activity.ParentActivity;
import com.galvilix.customViews.SmartInputField;

import java.security.MessageDigest;

import org.json.JSONObject;

import app.callbacks.CallbackDispatcher;
import app.config.AppConfig;
import app.data.ActivityTaskRunner;
import app.data.ProgressDialogHelper;
import app.menu.ActionType;
import app.menu.MemberSession;
import app.menu.ScreenType;
import app.menu.ServiceMenuHelper;
import app.menu.UserRole;
import app.model2.UiState;
import app.prefs.AppPrefsHolder;
import app.report.AppConstants;
import app.report.DialogHelper;
import kotlin.collections.ArraysKt;
import kotlin.reflect.KProperty;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.jvm.functions.Function1;

public final class LoginCallback implements Function1 {
    public final int index;
    public final LoginActivity activity;

    public LoginCallback(LoginActivity loginActivity, int i) {
        this.index = i;
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Unit unit = Unit.INSTANCE;
            final LoginActivity loginActivity = this.activity;
            switch (this.index) {
                case 0:
                    View it = (View) obj;
                    int i = LoginActivity.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(it, "it");
                    loginActivity.attemptLogin();
                    return unit;
                case 1:
                    View it2 = (View) obj;
                    int i2 = LoginActivity.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(it2, "it");
                    String string = loginActivity.getString(R.string.enquiry);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ParentActivity.navigate(loginActivity, loginActivity, string, ScreenType.ENQUIRY, null, null, 24);
                    return unit;
                case 2:
                    View it3 = (View) obj;
                    int i3 = LoginActivity.DEFAULT_MODE;
                    Intrinsics.checkNotNullParameter(it3, "it");
                    loginActivity.authState = ActionType.FORGET_PASS;
                    if (((SmartInputField) loginActivity.getBinding().imgRmnOrMobile).validate(true)) {
                        int mode = AppConstants.DEFAULT_MODE;
                        ActivityTaskRunner.showPinDialog(loginActivity, true, new CallbackDispatcher(1, loginActivity));
                    }
                    return unit;
                default:
                    UiState status = (UiState) obj;
                    int i4 = LoginActivity.DEFAULT_MODE;
                    if (status.isLoading) {
                        ProgressDialogHelper.showProgress(loginActivity);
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
                    String error = status.error;
                    if (error != null) {
                        Log.e("TAG", "Error: ".concat(error));
                        DialogHelper.showStatusDialog(2, loginActivity, "Error!", error);
                    }
                    JSONObject data = status.data;
                    if (data != null) {
                        JSONObject jSONObject = data.getJSONObject("MRRESP");
                        if (jSONObject.getString("STCODE").equals("0")) {
                            int iOrdinal = loginActivity.authState.ordinal();
                            if (iOrdinal == 8) {
                                AppConfig config = AppPrefsHolder.config;
                                if (config == null) {
                                    throw new IllegalStateException("Call init() first");
                                }
                                String text = ((SmartInputField) loginActivity.getBinding().imgRmnOrMobile).getText();
                                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                                config.putString(text, "0");
                                loginActivity.checkPasswordChange();
                            } else if (iOrdinal != 16) {
                                AppConfig config = AppPrefsHolder.config;
                                if (config == null) {
                                    throw new IllegalStateException("Call init() first");
                                }
                                SharedPreferences.Editor prefsEditor = (SharedPreferences.Editor) config.preferences.edit();
                                prefsEditor.clear();
                                prefsEditor.apply();
                                MyApp.readyFlag.setValue(Boolean.FALSE);
                                MemberSession memberSession = MemberSession.instance;
                                String string3 = jSONObject.getString("MRIGHTS");
                                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                                memberSession.getClass();
                                MemberSession.menuRightsProp.setValue(string3, MemberSession.properties[0]);
                                String strOptString = jSONObject.optString("AMNAMES");
                                Intrinsics.checkNotNullExpressionValue(strOptString, "optString(...)");
                                MemberSession.menuNamesListProp.setValue(strOptString, MemberSession.properties[1]);
                                MemberSession.balanceValue.setValue(jSONObject.getString("BAL"));
                                String string4 = jSONObject.getString("COMM");
                                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                                memberSession.setCommission(string4);
                                String string5 = jSONObject.getString("OS");
                                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                                memberSession.setOutstanding(string5);
                                String string6 = jSONObject.getString("MEMBERCODE");
                                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                                MemberSession.memberCodeProp.setValue(string6, MemberSession.properties[2]);
                                String string7 = jSONObject.getString("FNAME");
                                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                                MemberSession.fNameProp.setValue(string7, MemberSession.properties[3]);
                                String string8 = jSONObject.getString("LNAME");
                                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                                MemberSession.lNameProp.setValue(string8, MemberSession.properties[4]);
                                String string9 = jSONObject.getString("BDATE");
                                Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                                MemberSession.birthDateProp.setValue(string9, MemberSession.properties[5]);
                                String string10 = jSONObject.getString("CITY");
                                Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                                MemberSession.firmCityProp.setValue(string10, MemberSession.properties[6]);
                                String string11 = jSONObject.getString("EMAIL");
                                Intrinsics.checkNotNullExpressionValue(string11, "getString(...)");
                                MemberSession.firmEmailProp.setValue(string11, MemberSession.properties[7]);
                                String string12 = jSONObject.getString("PATTERN");
                                Intrinsics.checkNotNullExpressionValue(string12, "getString(...)");
                                MemberSession.patternProp.setValue(string12, MemberSession.properties[8]);
                                String string13 = jSONObject.getString("FIRM");
                                Intrinsics.checkNotNullExpressionValue(string13, "getString(...)");
                                MemberSession.firmNameProp.setValue(string13, MemberSession.properties[9]);
                                String string14 = jSONObject.getString("FIRM");
                                Intrinsics.checkNotNullExpressionValue(string14, "getString(...)");
                                MemberSession.firmNameProp.setValue(string14, MemberSession.properties[9]);
                                String string15 = jSONObject.getString("ADD");
                                Intrinsics.checkNotNullExpressionValue(string15, "getString(...)");
                                MemberSession.firmAddressProp.setValue(string15, MemberSession.properties[10]);
                                String string16 = jSONObject.getString("MOBNO");
                                Intrinsics.checkNotNullExpressionValue(string16, "getString(...)");
                                MemberSession.mobNoProp.setValue(string16, MemberSession.properties[11]);
                                String string17 = jSONObject.getString("SMSPWD");
                                Intrinsics.checkNotNullExpressionValue(string17, "getString(...)");
                                MemberSession.smsPassProp.setValue(string17, MemberSession.properties[12]);
                                String string18 = jSONObject.getString("SMSTO");
                                Intrinsics.checkNotNullExpressionValue(string18, "getString(...)");
                                MemberSession.smsToProp.setValue(string18, MemberSession.properties[13]);
                                String smsPass2 = memberSession.getSmsPass2();
                                boolean z = true;
                                if (smsPass2.length() == 4) {
                                    int length = 0;
                                    while (true) {
                                        if (length >= smsPass2.length()) {
                                            break;
                                        }
                                        if (!Character.isDigit(smsPass2.charAt(length))) {
                                            z = false;
                                            break;
                                        }
                                        length++;
                                    }
                                } else {
                                    z = false;
                                }
                                if (!z) {
                                    throw new IllegalArgumentException("PIN must be exactly 4 digits");
                                }
                                SharedPreferences sharedPreferences = SecurePinPrefs.prefs;
                                if (sharedPreferences == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                    throw null;
                                }
                                SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                                byte[] bytes = smsPass2.getBytes(Charsets.UTF_8);
                                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                byte[] bArrDigest = messageDigest.digest(bytes);
                                Intrinsics.checkNotNull(bArrDigest);
                                editorEdit.putString("pin_hash", ArraysKt.joinToString(bArrDigest, "", "", "", -1, "...", new TaskFunction1(9)));
                                editorEdit.apply();
                                String string19 = jSONObject.getString("MEMBERID");
                                Intrinsics.checkNotNullExpressionValue(string19, "getString(...)");
                                memberSession.getClass();
                                MemberSession.memIDProp.setValue(string19, MemberSession.properties[15]);
                                String string20 = jSONObject.getString("LOGINLOGID");
                                Intrinsics.checkNotNullExpressionValue(string20, "getString(...)");
                                MemberSession.loginLogIdProp.setValue(string20, MemberSession.properties[16]);
                                boolean pinRequired = jSONObject.getBoolean("SMSPINREQ");
                                MemberSession.isSmsPinReqProp.setValue(pinRequired, MemberSession.properties[17]);
                                if (((Boolean) MemberSession.isSmsPinReqProp.getValue(memberSession, MemberSession.properties[17])).booleanValue()) {
                                    SharedPreferences pinPrefs = SecurePinPrefs.prefs;
                                    if (pinPrefs == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                        throw null;
                                    }
                                    if (pinPrefs.getString("pin_hash", null) == null) {
                                        throw new IllegalStateException("No PIN set. Call setPin() before enablePin().");
                                    }
                                    SharedPreferences pinPrefs2 = SecurePinPrefs.prefs;
                                    if (pinPrefs2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                        throw null;
                                    }
                                    SharedPreferences.Editor pinEditor = pinPrefs2.edit();
                                    pinEditor.putBoolean("pin_enabled", true);
                                    pinEditor.apply();
                                } else {
                                    SharedPreferences pinPrefs = SecurePinPrefs.prefs;
                                    if (pinPrefs == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                        throw null;
                                    }
                                    SharedPreferences.Editor pinEditor = pinPrefs.edit();
                                    pinEditor.putBoolean("pin_enabled", false);
                                    pinEditor.apply();
                                }
                                String string21 = jSONObject.getString("CUNO");
                                Intrinsics.checkNotNullExpressionValue(string21, "getString(...)");
                                MemberSession.cuNoProp.setValue(string21, MemberSession.properties[19]);
                                String string22 = jSONObject.getString("CUEMAIL");
                                Intrinsics.checkNotNullExpressionValue(string22, "getString(...)");
                                MemberSession.cuEmailProp.setValue(string22, MemberSession.properties[20]);
                                String string23 = jSONObject.getString("CUSITE");
                                Intrinsics.checkNotNullExpressionValue(string23, "getString(...)");
                                MemberSession.cuSiteProp.setValue(string23, MemberSession.properties[21]);
                                String string24 = jSONObject.getString("CUADD1");
                                Intrinsics.checkNotNullExpressionValue(string24, "getString(...)");
                                MemberSession.cuAdd1Prop.setValue(string24, MemberSession.properties[22]);
                                String string25 = jSONObject.getString("CUADD2");
                                Intrinsics.checkNotNullExpressionValue(string25, "getString(...)");
                                MemberSession.cuAdd2Prop.setValue(string25, MemberSession.properties[23]);
                                String string26 = jSONObject.getString("CUADD3");
                                Intrinsics.checkNotNullExpressionValue(string26, "getString(...)");
                                MemberSession.cuAdd3Prop.setValue(string26, MemberSession.properties[24]);
                                String string27 = jSONObject.getString("CUCITY");
                                Intrinsics.checkNotNullExpressionValue(string27, "getString(...)");
                                MemberSession.cuCityProp.setValue(string27, MemberSession.properties[25]);
                                String string28 = jSONObject.getString("CUSTATE");
                                Intrinsics.checkNotNullExpressionValue(string28, "getString(...)");
                                MemberSession.cuStateProp.setValue(string28, MemberSession.properties[26]);
                                String string29 = jSONObject.getString("PARENTID");
                                Intrinsics.checkNotNullExpressionValue(string29, "getString(...)");
                                MemberSession.parentIDProp.setValue(string29, MemberSession.properties[27]);
                                String string30 = jSONObject.getString("PARENTFIRM");
                                Intrinsics.checkNotNullExpressionValue(string30, "getString(...)");
                                MemberSession.parentFirmProp.setValue(string30, MemberSession.properties[28]);
                                String string31 = jSONObject.getString("MEMBERTYPE");
                                Intrinsics.checkNotNullExpressionValue(string31, "getString(...)");
                                MemberSession.memberTypeProp.setValue(string31, MemberSession.properties[29]);
                                String string32 = jSONObject.getString("RTLEVEL");
                                Intrinsics.checkNotNullExpressionValue(string32, "getString(...)");
                                MemberSession.rtLevelProp.setValue(string32, MemberSession.properties[30]);
                                int i7 = Integer.parseInt((String) MemberSession.rtLevelProp.getValue(memberSession, MemberSession.properties[30]));
                                int i8 = Integer.parseInt((String) MemberSession.memberTypeProp.getValue(memberSession, MemberSession.properties[29]));
                                UserRole role = i8 == i7 - 2 ? UserRole.SUPER_DISTRIBUTOR : i8 == i7 + (-1) ? UserRole.DISTRIBUTOR : i8 >= i7 ? UserRole.RETAILER : UserRole.UNKNOWN;
                                Object roleDelegate = MemberSession.userRoleDelegate;
                                KProperty property = MemberSession.properties[14];
                                roleDelegate.getClass();
                                Intrinsics.checkNotNullParameter(property, "property");
                                AppConfig roleConfig = AppPrefsHolder.config;
                                if (roleConfig == null) {
                                    throw new IllegalStateException("Call init() first");
                                }
                                String roleName = role.name();
                                SharedPreferences.Editor roleEditor = (SharedPreferences.Editor) roleConfig.preferences.edit();
                                roleEditor.putString("userRole", roleName);
                                roleEditor.apply();
                                String string33 = jSONObject.getString("CWT");
                                Intrinsics.checkNotNullExpressionValue(string33, "getString(...)");
                                MemberSession.chatTitleProp.setValue(string33, MemberSession.properties[31]);
                                String string34 = jSONObject.getString("CTI");
                                Intrinsics.checkNotNullExpressionValue(string34, "getString(...)");
                                MemberSession.chatIntervalProp.setValue(string34, MemberSession.properties[32]);
                                String string35 = jSONObject.getString("VER");
                                Intrinsics.checkNotNullExpressionValue(string35, "getString(...)");
                                MemberSession.versionProp.setValue(string35, MemberSession.properties[33]);
                                String string36 = jSONObject.getString("MVER");
                                Intrinsics.checkNotNullExpressionValue(string36, "getString(...)");
                                MemberSession.setMVersionProp.setValue(string36, MemberSession.properties[34]);
                                String string37 = jSONObject.getString("PATH");
                                Intrinsics.checkNotNullExpressionValue(string37, "getString(...)");
                                MemberSession.playStoreUrlProp.setValue(string37, MemberSession.properties[35]);
                                String string38 = jSONObject.getString("PGS");
                                Intrinsics.checkNotNullExpressionValue(string38, "getString(...)");
                                MemberSession.pgAvailableProp.setValue(string38, MemberSession.properties[36]);
                                MemberSession.isThemeReqProp.setValue(Boolean.FALSE, MemberSession.properties[18]);
                                String string39 = jSONObject.getString("AN");
                                Intrinsics.checkNotNullExpressionValue(string39, "getString(...)");
                                MemberSession.aadhaarNoProp.setValue(string39, MemberSession.properties[38]);
                                String string40 = jSONObject.getString("PCN");
                                Intrinsics.checkNotNullExpressionValue(string40, "getString(...)");
                                MemberSession.panCarNoProp.setValue(string40, MemberSession.properties[39]);
                                int iOptInt = jSONObject.optInt("STID", 0);
                                MemberSession.stateIDProp.setValue(iOptInt, MemberSession.properties[40]);
                                String string41 = jSONObject.getString("PC");
                                Intrinsics.checkNotNullExpressionValue(string41, "getString(...)");
                                MemberSession.pinCodeProp.setValue(string41, MemberSession.properties[41]);
                                MemberSession.isDMRWalletProp.setValue(jSONObject.getInt("WT") == 2, MemberSession.properties[55]);
                                MemberSession.isMPlanProp.setValue(Boolean.TRUE, MemberSession.properties[56]);
                                MemberSession.isEZTMPlanProp.setValue(Boolean.FALSE, MemberSession.properties[57]);
                                MemberSession.isMobikwikProp.setValue(Boolean.FALSE, MemberSession.properties[58]);
                                MemberSession.isOperatorCheckProp.setValue(Boolean.TRUE, MemberSession.properties[61]);
                                MemberSession.isTransactionBioProp.setValue(Boolean.FALSE, MemberSession.properties[60]);
                                MemberSession.isLoginBioProp.setValue(Boolean.TRUE, MemberSession.properties[59]);
                                if (!((Boolean) MemberSession.isTransactionBioProp.getValue(memberSession, MemberSession.properties[60])).booleanValue()) {
                                    AppConfig bioConfig = AppPrefsHolder.config;
                                    if (bioConfig == null) {
                                        throw new IllegalStateException("Call init() first");
                                    }
                                    bioConfig.putBoolean("key_bio_trn", false);
                                }
                                if (!((Boolean) MemberSession.isLoginBioProp.getValue(memberSession, MemberSession.properties[59])).booleanValue()) {
                                    AppConfig bioConfig = AppPrefsHolder.config;
                                    if (bioConfig == null) {
                                        throw new IllegalStateException("Call init() first");
                                    }
                                    bioConfig.putBoolean("key_bio_lock", false);
                                }
                                int iOptInt2 = jSONObject.optInt("CHN");
                                MemberSession.channelIDProp.setValue(iOptInt2, MemberSession.properties[49]);
                                String string42 = jSONObject.getString("KYCS");
                                Intrinsics.checkNotNullExpressionValue(string42, "getString(...)");
                                MemberSession.kycStatusProp.setValue(string42, MemberSession.properties[42]);
                                String string43 = jSONObject.getString("KYCM");
                                Intrinsics.checkNotNullExpressionValue(string43, "getString(...)");
                                MemberSession.kycMessageProp.setValue(string43, MemberSession.properties[43]);
                                String string44 = jSONObject.getString("CCN");
                                Intrinsics.checkNotNullExpressionValue(string44, "getString(...)");
                                MemberSession.cuccnProp.setValue(string44, MemberSession.properties[44]);
                                boolean z2 = jSONObject.getInt("ATS") != 1;
                                MemberSession.isATSStatusProp.setValue(z2, MemberSession.properties[45]);
                                MemberSession.isCtcStatusProp.setValue(jSONObject.getInt("CTCS") != 1, MemberSession.properties[46]);
                                MemberSession.respLocationProp.setValue(jSONObject.optInt("GLE", 0), MemberSession.properties[47]);
                                MemberSession.otpStatusProp.setValue(jSONObject.optInt("OTP", 0), MemberSession.properties[48]);
                                String strOptString2 = jSONObject.optString("DEVID", "");
                                Intrinsics.checkNotNullExpressionValue(strOptString2, "optString(...)");
                                memberSession.setDeviceID(strOptString2);
                                MemberSession.isConfirmFieldsProp.setValue(jSONObject.optInt("MRR", 0) == 1, MemberSession.properties[51]);
                                MemberSession.isKycMandatoryProp.setValue(jSONObject.optInt("ISKYCM", 0) == 1, MemberSession.properties[52]);
                                MemberSession.isPassExpiredProp.setValue(jSONObject.optInt("CPWD", 0) == 1, MemberSession.properties[53]);
                                String strOptString3 = jSONObject.optString("CPWDM");
                                Intrinsics.checkNotNullExpressionValue(strOptString3, "optString(...)");
                                MemberSession.passExpireMsgProp.setValue(strOptString3, MemberSession.properties[54]);
                                AppConfig mobConfig = AppPrefsHolder.config;
                                if (mobConfig == null) {
                                    throw new IllegalStateException("Call init() first");
                                }
                                mobConfig.putString("key_mob", memberSession.getMobNo2());
                                AppConfig passConfig = AppPrefsHolder.config;
                                if (passConfig == null) {
                                    throw new IllegalStateException("Call init() first");
                                }
                                passConfig.putString("key_sms_pass", memberSession.getSmsPass2());
                                AppConfig sessionConfig = AppPrefsHolder.config;
                                if (sessionConfig == null) {
                                    throw new IllegalStateException("Call init() first");
                                }
                                sessionConfig.putString("key_session_id", (String) MemberSession.loginLogIdProp.getValue(memberSession, MemberSession.properties[16]));
                                if (((Number) MemberSession.otpStatusProp.getValue(memberSession, MemberSession.properties[48])).intValue() == 1) {
                                    loginActivity.showOtpDialog();
                                    return unit;
                                }
                                loginActivity.checkPasswordChange();
                                return unit;
                            } else {
                                String string45 = jSONObject.getString("STMSG");
                                Intrinsics.checkNotNullExpressionValue(string45, "getString(...)");
                                DialogHelper.showStatusDialog(1, loginActivity, "Forgot Password!", string45);
                            }
                        } else {
                            switch (RequestTypeSwitchMap.$SwitchMap$mf$ActionType[loginActivity.authState.ordinal()]) {
                                case 2:
                                    String string46 = jSONObject.getString("STMSG");
                                    Intrinsics.checkNotNullExpressionValue(string46, "getString(...)");
                                    DialogHelper.showIconDialog(loginActivity, 2, "Error!", string46, false, new LoginActions(loginActivity, 2));
                                    break;
                                default:
                                    String string47 = jSONObject.getString("STMSG");
                                    Intrinsics.checkNotNullExpressionValue(string47, "getString(...)");
                                    DialogHelper.showStatusDialog(2, loginActivity, "Error!", string47);
                                    break;
                            }
                        }
                    }
                    return unit;
            }
        } catch (Throwable throwable) {
            throw throwUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions (JSON parsing, hashing) without declaring them.
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
