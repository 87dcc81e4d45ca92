package stubs;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the server's session and home-screen methods (the login screen, the home
 * dashboard, the side menu and About Us): the login OTP, forgotten password and SMS PIN, logout,
 * device mapping, balance, commission redeem, news, notifications, the payment-mode
 * list and click-to-call. State: the members' balances, commission and devices in {@link Bank};
 * its own news, payment modes and notifications from the keys of the same names in data.json,
 * the SMS messages the server sends, the logouts, and the click-to-call requests of the day.
 */
final class Session implements Area {
    private static final String STAMP = "dd/MM/yyyy hh:mm:ss a";
    private final Bank bank;
    private final JSONArray news;
    private final JSONArray paymentModes;
    private final JSONArray notifications;
    private final int callsPerDay;
    /** The SMS messages the server sends: {MOBNO, TEXT}. */
    final List<JSONObject> sms = new ArrayList<>();
    final List<String> logouts = new ArrayList<>();
    /** Click-to-call requests by member code, with the day they were asked on. */
    final Map<String, List<String>> callRequests = new LinkedHashMap<>();

    Session(Bank bank) {
        this.bank = bank;
        this.news = array("news");
        this.paymentModes = array("paymentModes");
        this.notifications = array("notifications");
        this.callsPerDay = bank.data.optInt("clickToCallPerDay", 3);
    }

    private JSONArray array(String key) {
        JSONArray a = bank.data.optJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    @Override
    public JSONObject mr(String method, StubServer.Xml in) throws Exception {
        switch (method) {
            case "ValidateOTP":
            case "ForgotPassword":
            case "DoLogout":
            case "ForgotSMSPin":
            case "MapDeviceID":
            case "GetBalance":
            case "RedeemDiscount":
            case "GetNewsList":
            case "GetNotificationsList":
            case "GetPaymentMode":
            case "GetClickToCallCounter":
            case "ClickToCallRequest":
                break;
            default:
                return null;
        }
        if (method.equals("ForgotPassword")) {
            return forgotPassword(in);
        }
        JSONObject me = bank.caller(in);
        if (me == null) {
            return Bank.fail("Invalid session, please login again");
        }
        switch (method) {
            case "ValidateOTP":
                // The OTP the server sent by SMS when this member logged in on a new device.
                if (in.get("OTP").isEmpty() || !in.get("OTP").equals(me.optString("LOGINOTP"))) {
                    return Bank.fail("Invalid OTP, please enter the OTP sent to your mobile number");
                }
                return Bank.ok("OTP verified successfully");
            case "DoLogout":
                logouts.add(me.getString("MEMBERCODE") + " " + in.get("LOGINLOGID"));
                return Bank.ok("Logout successfully");
            case "ForgotSMSPin":
                send(me, "Your SMS PIN is " + me.getString("SMSPWD"));
                return Bank.ok("Your SMS PIN has been sent to your registered mobile number " + masked(me));
            case "MapDeviceID":
                if (in.get("DEVID").isEmpty()) {
                    return Bank.fail("Invalid device id");
                }
                me.put("DEVID", in.get("DEVID"));
                return Bank.ok("Device mapped successfully");
            case "GetBalance":
                return Bank.ok(new JSONObject().put("BALANCE", me.getString("BAL")).put("DISCOUNT", me.getString("COMM"))
                        .put("OS", me.getString("OS")));
            case "RedeemDiscount":
                return redeem(me, in);
            case "GetNewsList": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < news.length(); i++) {
                    list.put(new JSONObject().put("NEWSID", news.getJSONObject(i).getString("NEWSID"))
                            .put("NEWS", news.getJSONObject(i).getString("NEWS")));
                }
                return list.length() == 0 ? Bank.fail("No news found") : Bank.ok(list);
            }
            case "GetNotificationsList": {
                // Newest first: those addressed to this member and those to every member.
                JSONArray list = new JSONArray();
                for (int i = notifications.length() - 1; i >= 0; i--) {
                    JSONObject n = notifications.getJSONObject(i);
                    String to = n.optString("MEMBERCODE");
                    if (to.isEmpty() || to.equals(me.getString("MEMBERCODE"))) {
                        list.put(new JSONObject().put("TEXT", n.getString("TEXT")));
                    }
                }
                return list.length() == 0 ? Bank.fail("No notifications found") : Bank.ok(list);
            }
            case "GetPaymentMode":
                return paymentModes.length() == 0 ? Bank.fail("No payment modes found") : Bank.ok(new JSONArray(paymentModes.toString()));
            case "GetClickToCallCounter": {
                int left = callsPerDay - callsToday(me).size();
                if (left <= 0) {
                    return Bank.fail("You have used all " + callsPerDay + " call requests of today, please try tomorrow");
                }
                return Bank.ok("You have " + left + " call request(s) left today.\n\nAre you sure, you want our support team to call you on "
                        + me.getString("MOBNO") + "?");
            }
            default: {
                List<String> today = callsToday(me);
                if (today.size() >= callsPerDay) {
                    return Bank.fail("You have used all " + callsPerDay + " call requests of today, please try tomorrow");
                }
                today.add(day(new Date()));
                return Bank.ok("Your call request is registered. Our support team will call you on " + me.getString("MOBNO") + " shortly.");
            }
        }
    }

    /** ForgotPassword: MOBILENO is the user id typed on the login screen, SMSPWD the SMS PIN. */
    private JSONObject forgotPassword(StubServer.Xml in) throws Exception {
        JSONObject member = bank.member(in.get("MOBILENO"));
        if (member == null || !member.getString("SMSPWD").equals(in.get("SMSPWD"))) {
            return Bank.fail("Invalid mobile number or SMS PIN");
        }
        send(member, "Your login password is " + member.getString("PWD"));
        return Bank.ok("Your password has been sent to your registered mobile number " + masked(member));
    }

    /** RedeemDiscount: moves AMT of the commission to the regular wallet, with a ledger entry. */
    private JSONObject redeem(JSONObject me, StubServer.Xml in) throws Exception {
        BigDecimal amount;
        try {
            amount = new BigDecimal(in.get("AMT"));
        } catch (NumberFormatException e) {
            return Bank.fail("Invalid amount");
        }
        BigDecimal commission = new BigDecimal(me.getString("COMM"));
        if (amount.signum() <= 0 || amount.scale() > 2) {
            return Bank.fail("Invalid amount");
        }
        if (amount.compareTo(commission) > 0) {
            return Bank.fail("Redeem amount is more than your commission of Rs " + commission.setScale(2).toPlainString());
        }
        String value = amount.setScale(2).toPlainString();
        me.put("COMM", commission.subtract(amount).setScale(2).toPlainString());
        me.put("BAL", new BigDecimal(me.getString("BAL")).add(amount).setScale(2).toPlainString());
        bank.ledger.put(new JSONObject().put("MEMBERCODE", me.getString("MEMBERCODE")).put("WT", "1")
                .put("TRNDATE", new SimpleDateFormat(STAMP, Locale.ENGLISH).format(new Date()))
                .put("PARTICULARS", "Commission redeemed").put("CRAMT", value).put("DRAMT", "0.00"));
        notifications.put(new JSONObject().put("MEMBERCODE", me.getString("MEMBERCODE"))
                .put("TEXT", "Commission of Rs " + value + " redeemed to your balance"));
        return Bank.ok("Commission of Rs " + value + " redeemed").put("BALANCE", me.getString("BAL"))
                .put("DISCOUNT", me.getString("COMM")).put("OS", me.getString("OS"));
    }

    private List<String> callsToday(JSONObject me) throws Exception {
        List<String> asked = callRequests.computeIfAbsent(me.getString("MEMBERCODE"), k -> new ArrayList<>());
        asked.removeIf(d -> !d.equals(day(new Date())));
        return asked;
    }

    private static String day(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date);
    }

    private void send(JSONObject member, String text) throws Exception {
        sms.add(new JSONObject().put("MOBNO", member.getString("MOBNO")).put("TEXT", text));
    }

    private static String masked(JSONObject member) throws Exception {
        String mobile = member.getString("MOBNO");
        return mobile.substring(0, 2) + "XXXXX" + mobile.substring(mobile.length() - 3);
    }
}
