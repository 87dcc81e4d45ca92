package stubs;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stands in for the live-services ("NP") platform that the com.nornenix screens speak to: the
 * agents (the members who may use it, "npAgents" of data.json, with their menu rights MRIGHTS),
 * their sessions, the news ("npNews") and the billers ("npServices").
 *  - NWLA_GetAccessKey (MR API, the galvilix side): opens a new session for the signed-in member's
 *    agent and answers its SESSIONID and ACCESSKEY; a member with no agent is refused;
 *  - NPWA_GetAppMenu: the agent's MRIGHTS; NPWA_GetNewsList: the news; NPWA_SessionClose: ends the
 *    session, so its keys are refused afterwards (Bank.npAgent);
 *  - NPWA_GetServiceList (OU): the billers of the utility (OU 0) or other-utility (OU 1) list.
 */
final class LiveServices implements Area {
    private final Bank bank;
    private final JSONArray news;
    private final JSONArray services;
    private int sessions;

    LiveServices(Bank bank) {
        this.bank = bank;
        this.news = list(bank.data, "npNews");
        this.services = list(bank.data, "npServices");
    }

    private static JSONArray list(JSONObject data, String key) {
        JSONArray list = data.optJSONArray(key);
        return list == null ? new JSONArray() : list;
    }

    @Override
    public JSONObject mr(String method, StubServer.Xml in) throws Exception {
        if (!method.equals("NWLA_GetAccessKey")) {
            return null;
        }
        JSONObject member = bank.caller(in);
        if (member == null) {
            return Bank.fail("Invalid session");
        }
        JSONObject agent = agent(member.getString("MEMBERCODE"));
        if (agent == null) {
            return Bank.fail("Live services are not activated for " + member.getString("MEMBERCODE"));
        }
        sessions++;
        String sessionId = String.format("NPS-%s-%04d", member.getString("MEMBERCODE"), sessions + 1);
        String accessKey = "NPK-" + Integer.toHexString((sessionId + in.get("DID")).hashCode()).toUpperCase();
        agent.put("SESSIONID", sessionId).put("ACCESSKEY", accessKey).put("DID", in.get("DID"));
        return new JSONObject().put("STCODE", "0").put("STMSG", "Access key generated")
                .put("SESSIONID", sessionId).put("ACCESSKEY", accessKey).put("ACCESSTO", "NPWAPI");
    }

    @Override
    public JSONObject npwa(String method, StubServer.Xml in, JSONObject agent) throws Exception {
        switch (method) {
            case "NPWA_GetAppMenu":
                return new JSONObject().put("STCODE", 0).put("STMSG", "Success").put("MRIGHTS", agent.getString("MRIGHTS"));
            case "NPWA_GetNewsList":
                return news.length() == 0 ? Bank.fail("No news") : new JSONObject().put("STCODE", 0).put("STMSG", new JSONArray(news.toString()));
            case "NPWA_SessionClose":
                agent.put("SESSIONID", "").put("ACCESSKEY", "");
                return new JSONObject().put("STCODE", 0).put("STMSG", "Session closed");
            case "NPWA_GetServiceList": {
                JSONArray list = new JSONArray();
                for (int i = 0; i < services.length(); i++) {
                    JSONObject service = new JSONObject(services.getJSONObject(i).toString());
                    if (service.remove("OU").equals(in.get("OU"))) {
                        list.put(service);
                    }
                }
                return list.length() == 0 ? Bank.fail("No services found") : new JSONObject().put("STCODE", 0).put("STMSG", list);
            }
            default:
                return null;
        }
    }

    /** The agent of the member with this code, or null. */
    JSONObject agent(String memberCode) throws Exception {
        for (int i = 0; i < bank.npAgents.length(); i++) {
            if (bank.npAgents.getJSONObject(i).getString("MEMBERCODE").equals(memberCode)) {
                return bank.npAgents.getJSONObject(i);
            }
        }
        return null;
    }
}
