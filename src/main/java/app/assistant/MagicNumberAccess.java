/*
 * Static accessors returning the two constants held in Magic.
 */
package app.assistant;

public abstract class MagicNumberAccess {
    public static final int getPrimaryMagic() {
        return Magic.PRIMARY_MAGIC;
    }

    public static final int getSecondaryMagic() {
        return Magic.SECONDARY_MAGIC;
    }
}
