package stubs;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The server stand-in's state, in memory, seeded from stubs/server/data.json: members with their
 * passwords and balances. Each method of the three protocols that a screen of the build calls is
 * answered here; every request is recorded in {@link #calls}.
 */
public final class Bank {
    public final List<String> calls = new ArrayList<>();
    private final JSONArray members;
    private JSONObject session;

    private Bank(JSONObject data) throws Exception {
        this.members = data.getJSONArray("members");
    }

    static Bank load() throws Exception {
        return new Bank(new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), "UTF-8")));
    }

    /** The MR API: answers the body of MRRESP. */
    synchronized JSONObject mr(String method, StubServer.Xml in) throws Exception {
        calls.add(method + " " + in);
        switch (method) {
            case "DoLogin": {
                JSONObject member = member(in.get("USERID"));
                if (member == null || !member.getString("PWD").equals(in.get("PWD"))) {
                    return fail("Invalid user id or password");
                }
                session = member;
                JSONObject out = new JSONObject(member.toString()).put("STCODE", "0").put("STMSG", "Login successful");
                out.remove("PWD");
                out.remove("USERID");
                return out.put("LOGINLOGID", String.valueOf(System.nanoTime()));
            }
            default:
                return fail("Unknown method " + method);
        }
    }

    /** The NPWA methods of the live-services module: answers STCODE/STMSG with no wrapper. */
    synchronized JSONObject npwa(String method, StubServer.Xml in, StubServer.Xml header) throws Exception {
        calls.add(method + " " + in);
        return fail("Unknown method " + method);
    }

    /** AEPS1Service.ashx: answers {Success, Error}. */
    synchronized JSONObject aeps(String method, JSONObject in) throws Exception {
        calls.add("AEPS" + method + " " + in);
        return new JSONObject().put("Success", "").put("Error", "Unknown method " + method);
    }

    private JSONObject member(String userId) throws Exception {
        for (int i = 0; i < members.length(); i++) {
            JSONObject m = members.getJSONObject(i);
            if (m.getString("USERID").equals(userId) || m.getString("MOBNO").equals(userId)) {
                return m;
            }
        }
        return null;
    }

    private static JSONObject fail(String message) throws Exception {
        return new JSONObject().put("STCODE", "1").put("STMSG", message);
    }
}
