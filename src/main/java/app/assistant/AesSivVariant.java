/*
 * Three shared AES-SIV variant constants, each holding its name for toString.
 * AesSivVariantSelector compares them by reference, so a separately constructed variant matches
 * none of them.
 */
package app.assistant;

public final class AesSivVariant {
    public static final AesSivVariant TINK = new AesSivVariant("TINK");
    public static final AesSivVariant CRUNCHY = new AesSivVariant("CRUNCHY");
    public static final AesSivVariant NO_PREFIX = new AesSivVariant("NO_PREFIX");
    public final String name;

    public AesSivVariant(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
