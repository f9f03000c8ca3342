package app.assistant;

/** The change checks and slot access of {@link Composer} that plain helpers take; every Composer is one. */
public interface ChangeTracker {
    boolean changed(Object value);

    boolean isChanged(Object value);

    boolean isInstanceChanged(Object value);

    boolean isBooleanChanged(boolean value);

    Object rememberedValue();

    void updateRememberedValue(Object value);
}
