package stubs;

import org.json.JSONObject;

/**
 * One part of the server stand-in (the methods of a group of screens), beside {@link Bank}: it
 * answers the methods it knows from its state and the bank's, and null for any other.
 */
interface Area {
    /** An MR API method: the body of MRRESP. */
    default JSONObject mr(String method, StubServer.Xml in) throws Exception {
        return null;
    }

    /** Adds the rows of this area's services to GetServiceList's answer (the home's operators table). */
    default void services(org.json.JSONArray out) throws Exception {
    }

    /** An NPWA method of the agent whose session the request's header names. */
    default JSONObject npwa(String method, StubServer.Xml in, JSONObject agent) throws Exception {
        return null;
    }

    /** A payment that {@link Bank#payment} has just debited from the member and recorded. */
    default void paid(JSONObject member, JSONObject transaction) throws Exception {
    }

    /** AEPS1Service.ashx?Method=N: {Success, Error}. */
    default JSONObject aeps(String method, JSONObject in) throws Exception {
        return null;
    }
}
