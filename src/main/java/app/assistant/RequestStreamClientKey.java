/*
 * Identifies a cached DgwMnsRequestStreamClient by user id, access token and client options. The
 * constructor fixes authType and disableTigonRetry, so two keys can differ only in those three
 * values. equals and hashCode let it act as a value key in the realtime config's clients map.
 */
package app.assistant;

import com.lorletix.realtimeinfra.requeststream.dgw.RequestStreamClientOptions;

public final class RequestStreamClientKey extends BaseValue {
    public final String accessToken;
    public final boolean disableTigonRetry;
    public final RequestStreamClientOptions options;
    public final String userId;
    public final String authType;

    public RequestStreamClientKey(RequestStreamClientOptions options, String userId, String accessToken) {
        super(0);
        this.userId = userId;
        this.accessToken = accessToken;
        this.authType = "OCULUS";
        this.options = options;
        this.disableTigonRetry = true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestStreamClientKey)) {
            return false;
        }
        RequestStreamClientKey otherKey = (RequestStreamClientKey) other;
        return Preconditions2.areEqual(this.userId, otherKey.userId) && Preconditions2.areEqual(this.accessToken, otherKey.accessToken) && Preconditions2.areEqual(this.authType, otherKey.authType) && Preconditions2.areEqual(this.options, otherKey.options) && this.disableTigonRetry == otherKey.disableTigonRetry;
    }

    @Override
    public final int hashCode() {
        // Folds userId, accessToken and authType into one hash, adds the options hash, multiplies
        // by 31 and adds the flag's hash. It covers every field that equals compares, so equal
        // keys hash alike.
        int hash = BoolOps.combineHashOf(this.authType, BoolOps.combineHashOf(this.accessToken, HashUtils.hashString(this.userId)));
        return (hash + this.options.hashCode()) * 31 + BoolOps.hashInt(this.disableTigonRetry ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = ArrayLists.newStringBuilder();
        String userId = this.userId;
        builder.append("RequestStreamClientKey(userId=");
        builder.append(userId);
        builder.append(", accessToken=");
        builder.append(this.accessToken);
        builder.append(", authType=");
        builder.append(this.authType);
        builder.append(", options=");
        builder.append(this.options);
        builder.append(", disableTigonRetry=");
        boolean isNonZero = this.disableTigonRetry;
        return ComposerUtils.appendBoolParen(builder, isNonZero);
    }
}
