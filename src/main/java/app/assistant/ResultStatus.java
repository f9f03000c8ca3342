/*
 * Maps two outcome states to lowercase text codes and back.
 */
package app.assistant;

public enum ResultStatus {
    SUCCESS("success"),
    FAILURE("failure");

    public String value;

    ResultStatus(String value) {
        this.value = value;
    }

    /**
     * The lookup is exact and case-sensitive. "success" gives SUCCESS, while "Success", null or
     * any unknown text throws what Exceptions.illegalArgument builds.
     */
    public static ResultStatus fromValue(String str) {
        for (ResultStatus resultStatus : values()) {
            if (resultStatus.value.equals(str)) {
                return resultStatus;
            }
        }
        throw Exceptions.illegalArgument("Invalid value: ", str);
    }

    public String value() {
        return value;
    }
}
