package app.assistant;

/**
 * Decides where the message-queue doctor may run: from the app's manifest flag
 * ({@link ManifestDoctorSwitch}) or always ({@link SystemServerDoctorSwitch}).
 */
public interface DoctorSwitch {
}
