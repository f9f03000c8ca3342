package app.assistant;

/**
 * A unit of analytics data handed to the logger (AcsLockClaim, PayloadBatch, BufferedPayload). It
 * declares no members; the name Payload is the Compose placeable (AlignedLayoutNode, Layout2).
 */
public interface AnalyticsPayload {
}
