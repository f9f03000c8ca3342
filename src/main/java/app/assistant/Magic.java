/*
 * Holds two fixed integer constants, assigned once at class load.
 */
package app.assistant;

public abstract class Magic {
    public static final int PRIMARY_MAGIC;
    public static final int SECONDARY_MAGIC;

    static {
        PRIMARY_MAGIC = 341900352;
        SECONDARY_MAGIC = 947582404;
    }
}
