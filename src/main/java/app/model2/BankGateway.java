/*
 * Serializable record of one bank gateway: its id, display name and the name used for the API. The
 * constructor copies gatewayId into id and code too, so all three always hold the same value.
 */
package app.model2;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**data class for bank Gateway
 */
public final class BankGateway implements Serializable {

    public final String gatewayId;
    public final String gatewayName;
    public final String apiGatewayName;
    /** The gateway id (GTID) under the names the send-screen handlers read. */
    public final String id;
    public final String code;

    public BankGateway(String gatewayId, String gatewayName, String apiGatewayName) {
        this.gatewayId = gatewayId;
        this.gatewayName = gatewayName;
        this.apiGatewayName = apiGatewayName;
        // id and code are set from gatewayId, never from their own arguments, so they cannot drift
        // apart.
        this.id = gatewayId;
        this.code = gatewayId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BankGateway)) return false;

        BankGateway other = (BankGateway) o;

        // Equality and hashing use only the three constructor arguments; id and code need no check
        // since they always equal gatewayId.
        if (!Intrinsics.areEqual(gatewayId, other.gatewayId)) return false;
        if (!Intrinsics.areEqual(gatewayName, other.gatewayName)) return false;
        return Intrinsics.areEqual(apiGatewayName, other.apiGatewayName);
    }

    @Override
    public final int hashCode() {
        int result = gatewayId.hashCode();
        result = 31 * result + gatewayName.hashCode();
        result = 31 * result + apiGatewayName.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "BankGatewayModel(gatewayID=" + gatewayId + ", gatewayName=" + gatewayName + ", apiGatewayName=" + apiGatewayName + ")";
    }
}
