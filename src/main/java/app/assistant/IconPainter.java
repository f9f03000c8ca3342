package app.assistant;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * An icon drawn from a drawable resource (a vector or a bitmap). {@link #paint} is the Icon
 * composable: it emits a layout node whose modifier ends with an {@link IconElement}.
 */
public final class IconPainter implements IconModel {
    private static final int KEY = 0x1a2b3c4d;

    public final int resId;

    public IconPainter(int resId) {
        this.resId = resId;
    }

    public static IconPainter create(int resId) {
        return new IconPainter(resId);
    }

    public static IconPainter of(int resId) {
        return new IconPainter(resId);
    }

    public static IconPainter fromResId(int resId) {
        return new IconPainter(resId);
    }

    public static IconPainter fromResource(int resId) {
        return new IconPainter(resId);
    }

    public static IconPainter painterOf(int resId) {
        return new IconPainter(resId);
    }

    /**
     * Draws icon, tinted with tint (a Compose colour long; unspecified leaves the icon's colours).
     * Without a size modifier the icon is 24 dp square.
     */
    public static void paint(Composer composer, Modifier2 modifier, IconModel icon, String contentDescription, float alpha, int changed, int defaults, long tint) {
        composer.startRestartGroup(KEY);
        IconElement element = new IconElement(icon, contentDescription, ComponentStyle.argbOf(tint));
        ElementNode.emit(composer, null, (modifier != null ? modifier : Modifier2.Companion).then(element));
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                paint((Composer) c, modifier, icon, contentDescription, alpha, changed | 1, defaults, tint);
                return Unit.INSTANCE;
            };
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof IconPainter && ((IconPainter) other).resId == resId;
    }

    @Override
    public int hashCode() {
        return resId;
    }

    @Override
    public String toString() {
        return "IconPainter(0x" + Integer.toHexString(resId) + ")";
    }

    /** The icon of a node: what to draw, its description and its ARGB tint (0: none). */
    public static final class IconElement extends ModifierFactory {
        public final IconModel icon;
        public final String contentDescription;
        public final int tint;

        public IconElement(IconModel icon, String contentDescription, int tint) {
            this.icon = icon;
            this.contentDescription = contentDescription;
            this.tint = tint;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof IconElement)) {
                return false;
            }
            IconElement that = (IconElement) other;
            return tint == that.tint && Objects.equals(icon, that.icon) && Objects.equals(contentDescription, that.contentDescription);
        }

        @Override
        public int hashCode() {
            return Objects.hash(icon, contentDescription, tint);
        }

        @Override
        public String toString() {
            return "IconElement(" + icon + ")";
        }
    }
}
