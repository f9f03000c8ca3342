package app.assistant;

import java.util.Locale;

/**
 * Points of the interaction marker; each point name is the constant's name in lower case.
 */
public enum AcpEvent implements PointKey {
    ACP_START_TRANSCRIPTION,
    FINAL_TRANSCRIPTION;

    @Override
    public String getPointName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
