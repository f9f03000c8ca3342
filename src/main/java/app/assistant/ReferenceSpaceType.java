package app.assistant;

/**
 * OpenXR reference spaces: VIEW follows the head, RAW_OCULUS is the tracking origin used as the
 * world.
 */
public enum ReferenceSpaceType {
    VIEW,
    RAW_OCULUS
}
