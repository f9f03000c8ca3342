package app.assistant;

/** How the assistant client runs its OACR runtime: in native code. */
public enum NativeMode {
    NATIVE
}
