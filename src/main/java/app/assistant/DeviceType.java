package app.assistant;

/** The device types of the assistant's Thrift messages; value() is what a message carries. */
public enum DeviceType {
    OCULUS;

    public int value() {
        return ordinal();
    }
}
