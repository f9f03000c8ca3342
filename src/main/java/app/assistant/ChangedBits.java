package app.assistant;

/**
 * The $changed field of parameter slot N (ChangedFlags' layout): "different" when the composer
 * reports the value changed, else "same"; by equality, or by identity for the Instance forms.
 */
public final class ChangedBits {
    private ChangedBits() {
    }

    public static int changedAt0(Composer composer, Object value) {
        return ChangedFlags.slotFlags(0, composer.changed(value));
    }

    public static int changedAt1(Composer composer, Object value) {
        return ChangedFlags.slotFlags(1, composer.changed(value));
    }

    public static int changedAt2(Composer composer, Object value) {
        return ChangedFlags.slotFlags(2, composer.changed(value));
    }

    public static int changedAt3(Composer composer, Object value) {
        return ChangedFlags.slotFlags(3, composer.changed(value));
    }

    public static int changedAt4(Composer composer, Object value) {
        return ChangedFlags.slotFlags(4, composer.changed(value));
    }

    public static int changedAt5(Composer composer, Object value) {
        return ChangedFlags.slotFlags(5, composer.changed(value));
    }

    public static int changedInstanceAt0(Composer composer, Object value) {
        return ChangedFlags.slotFlags(0, composer.changedInstance(value));
    }

    public static int changedInstanceAt3(Composer composer, Object value) {
        return ChangedFlags.slotFlags(3, composer.changedInstance(value));
    }
}
