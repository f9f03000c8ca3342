/*
 * Wraps an int as a value type whose equality and hash come from that int, and turns an int into a
 * long color during composition. resolveColor returns Colors.of(0) for 0 without reading anything
 * from the composition. Any other value is resolved against the context read from LocalContext.
 */
package app.assistant;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public final class OCColor {
    public final int privateColorRepresentation;

    @kotlin.Deprecated(message = "Do not use this constructor directly. Colors are available on the `OCColor` companion object")
    public OCColor(int n) {
        this.privateColorRepresentation = n;
    }

    public static final long resolveColor(Composer composer, int n) {
        // Zero short-circuits: its group is opened and skipped, and no context is read.
        if (n == 0) {
            composer.startReplaceableGroup(1944705125);
            ComposerImpl.skipCurrentGroup(composer);
            return Colors.of(0);
        }
        composer.startReplaceableGroup(1944706092);
        CompositionLocal local = AndroidCompositionLocals_androidKt.LocalContext;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The context comes from consuming LocalContext, and the group opened above is closed
        // before the color is returned.
        long l = ResourceResolver.resolve(ComposerImpl.consume(composerImpl, local), n);
        ComposerImpl.end(composerImpl, false);
        return l;
    }

    @Override
    public final boolean equals(Object object) {
        // Two OCColor values are equal only when their ints match, so a hashCode that returns the
        // int agrees with equals.
        int value = this.privateColorRepresentation;
        return object instanceof OCColor && value == ((OCColor) object).privateColorRepresentation;
    }

    @Override
    public final int hashCode() {
        return this.privateColorRepresentation;
    }

    @Override
    public final String toString() {
        int value = this.privateColorRepresentation;
        StringBuilder builder = ValueHelpers.newBuilder().append("OCColor(privateColorRepresentation=");
        // For 7 the inner text is OCColorInternal_DO_NOT_USE(resId=7), which is handed over with
        // the builder and a closing ')'.
        return MiscUtils.appendAndClose("OCColorInternal_DO_NOT_USE(resId=" + value + ')', builder, ')');
    }
}
