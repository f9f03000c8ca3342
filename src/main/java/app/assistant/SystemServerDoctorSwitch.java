package app.assistant;

/** The system server's switch: the doctor is always on. */
public final class SystemServerDoctorSwitch implements DoctorSwitch {
    public final MessageQueueDoctorInitializer initializer;

    public SystemServerDoctorSwitch(MessageQueueDoctorInitializer initializer) {
        this.initializer = initializer;
    }
}
