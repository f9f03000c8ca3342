package assistant;

/**
 * The assistant runtime as the SDK's static bridges (NetworkApi...) see it; the client that owns the
 * native OACR handle implements it.
 */
public interface AssistantHost {
}
