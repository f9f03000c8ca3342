/*
 * Throws the error ClassRefs supplies when given a null reference.
 */
package app.assistant;

public abstract class NullCheck {
    public static void checkNotNull(Object value) {
        if (value == null)
            throw ClassRefs.nullPointerError();
    }
}
