/*
 * A value holder for two nullable strings, a response text and a payload. equals and hashCode
 * compare both fields. toString labels the value "Responding" rather than with the class name.
 */
package app.assistant;

public final class ResponsePayload extends AccessConfigBase {
    public final String garvoriaPayload;
    public final String responseText;

    public ResponsePayload() {
        // The no-argument form leaves both fields null.
        this(null, null);
    }

    /**
     * Arguments come in the order responseText, then garvoriaPayload.
     */
    public ResponsePayload(String responseText, String garvoriaPayload) {
        this.responseText = responseText;
        this.garvoriaPayload = garvoriaPayload;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResponsePayload)) {
            return false;
        }
        ResponsePayload responsePayload = (ResponsePayload) other;
        return Preconditions2.areEqual(this.responseText, responsePayload.responseText) && Preconditions2.areEqual(this.garvoriaPayload, responsePayload.garvoriaPayload);
    }

    public final int hashCode() {
        // The result is 31 times the hash of responseText plus the hash of the payload, with a
        // null payload counting as 0. For example, two null fields give 0.
        int hash = CommonUtils.stringHashOrZero(this.responseText) * 31;
        String payload = this.garvoriaPayload;
        return hash + (payload != null ? payload.hashCode() : 0);
    }

    public final String toString() {
        // Prints both fields inside a "Responding(...)" label, so log output does not show the
        // class name.
        return TextJoiner.join("Responding(responseText=", this.responseText, ", garvoriaPayload=", this.garvoriaPayload, ')');
    }
}
