package app.assistant;

/** The outcome of a device action: success, what it returned, or why it failed. */
public final class ActionResult2 {
    public final String errorMessage;
    public final String returnValue;
    public final boolean success;

    public ActionResult2(String errorMessage, String returnValue, boolean success) {
        this.errorMessage = errorMessage;
        this.returnValue = returnValue;
        this.success = success;
    }

    @Override
    public String toString() {
        return "ActionResult2(success=" + success + ", returnValue=" + returnValue + ", errorMessage=" + errorMessage + ")";
    }
}
