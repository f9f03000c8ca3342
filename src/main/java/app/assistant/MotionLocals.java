package app.assistant;

/** Composition locals of popup motion. */
public abstract class MotionLocals {
    /** The MotionScheme in force; {@link MotionScheme#Default} where none is provided. */
    public static final CompositionLocal localMotionScheme = new CompositionLocal(MotionScheme.Default);
}
