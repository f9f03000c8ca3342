package app.assistant;

/** The change checks and slot read of {@link Composer} that plain helpers take; every Composer is one. */
public interface ComposerContext {
    boolean changed(Object value);

    boolean changedIdentity(Object value);

    Object rememberedValue();
}
