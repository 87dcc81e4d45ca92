package stubs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the recharge server's look-ups behind the prepaid, DTH and postpaid screens: the
 * service (operator) list that the home screen stores, the mobile operator and circle of a number
 * by its series, the circle list, simple plans and R-offers per operator, operator logos, the DTH
 * operator check and customer info, and postpaid bills. The payments themselves (Recharge,
 * DTHRecharge, PostPaidBillPay) are the bank's, whose transactions this reads back: a paid bill is
 * no longer due, and a DTH customer's balance grows by the recharges made.
 * State: data.json "services" (the operators of every service type, with a logo colour) and
 * "recharge" (circles, number series, plans, R-offers, DTH customers, postpaid bills).
 */
final class Recharges implements Area {
    private final Bank bank;
    private final JSONArray services;
    private final JSONObject state;

    Recharges(Bank bank) {
        this.bank = bank;
        this.services = bank.data.optJSONArray("services") == null ? new JSONArray() : bank.data.optJSONArray("services");
        this.state = bank.data.optJSONObject("recharge") == null ? new JSONObject() : bank.data.optJSONObject("recharge");
    }

    @Override
    public void services(JSONArray out) throws Exception {
        for (int i = 0; i < services.length(); i++) {
            JSONObject service = new JSONObject(services.getJSONObject(i).toString());
            service.remove("COLOR");
            out.put(service);
        }
    }

    @Override
    public JSONObject mr(String method, StubServer.Xml in) throws Exception {
        switch (method) {
            case "GetMplanCircleList":
            case "MobileOperatorCheck":
            case "GetSimplePlan":
            case "GetPrepaidROffer_Dynamic":
            case "GetServiceLogo":
            case "DTHOperatorCheck":
            case "GetDTHInfo_Dynamic":
            case "GetPostpaidBillInfo":
                return bank.caller(in) == null ? Bank.fail("Invalid session") : answer(method, in);
            default:
                return null;
        }
    }

    private JSONObject answer(String method, StubServer.Xml in) throws Exception {
        switch (method) {
            case "GetMplanCircleList":
                return Bank.ok(new JSONArray(list("circles").toString()));
            case "MobileOperatorCheck": {
                String number = in.get("MOBNO");
                JSONObject series = number.matches("[0-9]{10}") ? longestPrefix(number) : null;
                if (series == null) {
                    return Bank.fail("Operator not found for " + number);
                }
                JSONObject circle = Bank.find(list("circles"), "CRID", series.getString("CRID"));
                return Bank.ok(new JSONObject().put("OPER", series.getString("OPER")).put("CIRC", circle.getString("CIRNM")));
            }
            case "GetSimplePlan": {
                JSONObject circle = Bank.find(list("circles"), "CIRNM", in.get("CIRCLE"));
                circle = circle != null ? circle : Bank.find(list("circles"), "CRID", in.get("CIRCLE"));
                JSONObject records = new JSONObject();
                JSONArray plans = list("plans");
                for (int i = 0; circle != null && i < plans.length(); i++) {
                    JSONObject plan = plans.getJSONObject(i);
                    if (plan.getString("SERID").equals(in.get("SERID"))
                            && plan.optString("CRID", circle.getString("CRID")).equals(circle.getString("CRID"))) {
                        if (!records.has(plan.getString("CAT"))) {
                            records.put(plan.getString("CAT"), new JSONArray());
                        }
                        records.getJSONArray(plan.getString("CAT")).put(new JSONObject().put("rs", plan.getString("rs"))
                                .put("desc", plan.getString("desc")).put("validity", plan.getString("validity"))
                                .put("last_update", plan.optString("last_update")));
                    }
                }
                if (records.length() == 0) {
                    return Bank.fail("No plans found for this operator and circle");
                }
                String json = new JSONObject().put("records", records).toString();
                return Bank.ok(Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8)));
            }
            case "GetPrepaidROffer_Dynamic": {
                JSONArray offers = new JSONArray();
                JSONArray all = list("rOffers");
                for (int i = 0; i < all.length(); i++) {
                    JSONObject offer = all.getJSONObject(i);
                    if (offer.getString("MOBILE").equals(in.get("MOBILE")) && offer.getString("SERID").equals(in.get("SERID"))) {
                        offers.put(new JSONObject().put("RS", offer.getString("RS")).put("DESC", offer.getString("DESC")));
                    }
                }
                return offers.length() == 0 ? Bank.fail("No R-Offer for " + in.get("MOBILE")) : Bank.ok(offers);
            }
            case "GetServiceLogo": {
                JSONObject service = Bank.find(services, "SERVICEID", in.get("SID"));
                return service == null ? Bank.fail("Unknown service") : Bank.ok(new JSONObject().put("LOGO", logo(service.getString("COLOR"))));
            }
            case "DTHOperatorCheck": {
                JSONObject customer = Bank.find(list("dthCustomers"), "CID", in.get("MOBNO"));
                if (customer == null) {
                    return Bank.fail("Customer ID " + in.get("MOBNO") + " not found");
                }
                return Bank.ok(new JSONObject().put("OPER", Bank.find(services, "SERVICEID", customer.getString("SERID")).getString("SERVICENAME")));
            }
            case "GetDTHInfo_Dynamic": {
                JSONObject customer = Bank.find(list("dthCustomers"), "CID", in.get("MOBILE"));
                JSONObject service = Bank.find(services, "SERVICEID", in.get("SERID"));
                if (customer == null || service == null || !customer.getString("SERID").equals(in.get("SERID"))) {
                    return Bank.fail("Customer ID " + in.get("MOBILE") + " not found"
                            + (service == null ? "" : " on " + service.getString("SERVICENAME")));
                }
                BigDecimal balance = new BigDecimal(customer.getString("BAL")).add(paid("DTH", service, in.get("MOBILE")));
                return Bank.ok(new JSONObject().put("F1", "Name : " + customer.getString("NAME"))
                        .put("F2", "Plan : " + customer.getString("PLAN"))
                        .put("F3", "Monthly Recharge : " + customer.getString("AMT"))
                        .put("F4", "Balance : " + balance.setScale(2).toPlainString())
                        .put("F5", "Next Recharge Date : " + customer.getString("NEXT"))
                        .put("F6", "Status : " + customer.getString("STATUS"))
                        .put("AMT", customer.getString("AMT")));
            }
            case "GetPostpaidBillInfo": {
                JSONObject service = Bank.find(services, "SERVICEID", in.get("SERID"));
                JSONObject bill = null;
                JSONArray bills = list("postpaidBills");
                for (int i = 0; service != null && i < bills.length(); i++) {
                    JSONObject b = bills.getJSONObject(i);
                    if (b.getString("MOBILE").equals(in.get("MOBILE")) && b.getString("SERID").equals(in.get("SERID"))) {
                        bill = b;
                    }
                }
                if (bill == null) {
                    return Bank.fail("No bill found for " + in.get("MOBILE"));
                }
                BigDecimal due = new BigDecimal(bill.getString("AMT")).subtract(paid("POSTPAID", service, in.get("MOBILE")));
                if (due.signum() <= 0) {
                    return Bank.fail("No bill due for " + in.get("MOBILE") + ": bill " + bill.getString("BILLNO") + " is paid");
                }
                return Bank.ok(new JSONObject().put("CNM", bill.getString("CNM")).put("BILLNO", bill.getString("BILLNO"))
                        .put("BILLDATE", bill.getString("BILLDATE")).put("DUEDATE", bill.getString("DUEDATE"))
                        .put("AMT", due.setScale(2).toPlainString()));
            }
            default:
                return null;
        }
    }

    /** The series that matches most of the number's first digits. */
    private JSONObject longestPrefix(String number) throws Exception {
        JSONObject best = null;
        JSONArray series = list("series");
        for (int i = 0; i < series.length(); i++) {
            JSONObject s = series.getJSONObject(i);
            if (number.startsWith(s.getString("PREFIX")) && (best == null || s.getString("PREFIX").length() > best.getString("PREFIX").length())) {
                best = s;
            }
        }
        return best;
    }

    /** What the bank's transactions of that type have paid to the customer on the service. */
    private BigDecimal paid(String type, JSONObject service, String customer) throws Exception {
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < bank.transactions.length(); i++) {
            JSONObject t = bank.transactions.getJSONObject(i);
            if (t.getString("SERTYPE").equals(type) && t.getString("CUSTNO").equals(customer)
                    && t.getString("OPCODE").equals(service.getString("SMSCODE"))) {
                sum = sum.add(new BigDecimal(t.getString("AMT")));
            }
        }
        return sum;
    }

    /** The operator's logo: a disc of its colour, as a Base64 PNG. */
    private static String logo(String color) throws Exception {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.decode(color));
        g.fillOval(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private JSONArray list(String key) {
        return state.optJSONArray(key) == null ? new JSONArray() : state.optJSONArray(key);
    }
}
