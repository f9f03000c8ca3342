package app.assistant;

import android.content.Context;
import android.util.TypedValue;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The text composables: each emits a layout node whose modifier ends with a {@link TextElement}
 * holding the text and how to draw it. color is a theme colour attribute (0: the style's colour);
 * maxLines 0 means no limit; textAlign is Compose's TextAlign value (0: start). The changed and
 * default flag words are accepted for the restart block; the text decoration, layout callback,
 * overflow and soft-wrap arguments are accepted but not drawn (the host view ellipsizes when
 * maxLines is set).
 */
public final class Text {
    private static final int KEY = 0x2c5c5fb2;

    private Text() {
    }

    public static void text(Composer composer, Modifier2 modifier, ComponentStyle style, FontWeight fontWeight, Object textDecoration, String text, String contentDescription, Function1 onTextLayout, int color, int textAlign, int overflow, int maxLines, int changed, int changed1, int defaults, boolean softWrap) {
        composer.startRestartGroup(KEY);
        emitText(composer, modifier, text, style, fontWeight, contentDescription, color, textAlign, maxLines);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                text((Composer) c, modifier, style, fontWeight, textDecoration, text, contentDescription, onTextLayout, color, textAlign, overflow, maxLines, changed | 1, changed1, defaults, softWrap);
                return Unit.INSTANCE;
            };
        }
    }

    /** Same as {@link #text}. */
    public static void render(Composer composer, Modifier2 modifier, ComponentStyle style, FontWeight fontWeight, Object textDecoration, String text, String contentDescription, Function1 onTextLayout, int color, int textAlign, int overflow, int maxLines, int changed, int changed1, int defaults, boolean softWrap) {
        text(composer, modifier, style, fontWeight, textDecoration, text, contentDescription, onTextLayout, color, textAlign, overflow, maxLines, changed, changed1, defaults, softWrap);
    }

    /** Same as {@link #text}. */
    public static void Text(Composer composer, Modifier2 modifier, ComponentStyle style, FontWeight fontWeight, Object textDecoration, String text, String contentDescription, Function1 onTextLayout, int color, int textAlign, int overflow, int maxLines, int changed, int changed1, int defaults, boolean softWrap) {
        text(composer, modifier, style, fontWeight, textDecoration, text, contentDescription, onTextLayout, color, textAlign, overflow, maxLines, changed, changed1, defaults, softWrap);
    }

    /** Annotated text; inlineContent (placeholders for inline composables) is not drawn. */
    public static void annotatedText(Composer composer, Modifier2 modifier, AnnotatedText text, ComponentStyle style, FontWeight fontWeight, Object textDecoration, String contentDescription, Function1 onTextLayout, Object inlineContent, int color, int textAlign, int overflow, int maxLines, int changed, int changed1, int defaults, boolean softWrap) {
        composer.startRestartGroup(KEY + 1);
        emitText(composer, modifier, text, style, fontWeight, contentDescription, color, textAlign, maxLines);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (Function2<Object, Object, Object>) (c, ignored) -> {
                annotatedText((Composer) c, modifier, text, style, fontWeight, textDecoration, contentDescription, onTextLayout, inlineContent, color, textAlign, overflow, maxLines, changed | 1, changed1, defaults, softWrap);
                return Unit.INSTANCE;
            };
        }
    }

    /** Same as {@link #annotatedText}. */
    public static void draw(Composer composer, Modifier2 modifier, AnnotatedText text, ComponentStyle style, FontWeight fontWeight, Object textDecoration, String contentDescription, Function1 onTextLayout, Object inlineContent, int color, int textAlign, int overflow, int maxLines, int changed, int changed1, int defaults, boolean softWrap) {
        annotatedText(composer, modifier, text, style, fontWeight, textDecoration, contentDescription, onTextLayout, inlineContent, color, textAlign, overflow, maxLines, changed, changed1, defaults, softWrap);
    }

    private static void emitText(Composer composer, Modifier2 modifier, CharSequence text, ComponentStyle style, FontWeight fontWeight, String contentDescription, int colorAttr, int textAlign, int maxLines) {
        int argb = 0;
        if (colorAttr != 0) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.LocalContext);
            argb = resolveColor(context, colorAttr);
        } else if (style != null) {
            argb = ComponentStyle.argbOf(style.color);
        }
        FontWeight weight = fontWeight != null ? fontWeight : style != null ? style.fontWeight : null;
        TextElement element = new TextElement(text, style, weight, argb, textAlign, maxLines, contentDescription);
        ElementNode.emit(composer, null, (modifier != null ? modifier : Modifier2.Companion).then(element));
    }

    /** The ARGB colour a theme attribute resolves to in context; 0 when it resolves to none. */
    public static int resolveColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return value.resourceId != 0 ? context.getColor(value.resourceId) : 0;
    }

    /** The text of a node and how to draw it. */
    public static final class TextElement extends ModifierFactory {
        public final CharSequence text;
        public final ComponentStyle style;
        public final FontWeight fontWeight;
        /** ARGB; 0 leaves the default colour. */
        public final int color;
        public final int textAlign;
        /** 0 for no limit. */
        public final int maxLines;
        public final String contentDescription;

        public TextElement(CharSequence text, ComponentStyle style, FontWeight fontWeight, int color, int textAlign, int maxLines, String contentDescription) {
            this.text = text;
            this.style = style;
            this.fontWeight = fontWeight;
            this.color = color;
            this.textAlign = textAlign;
            this.maxLines = maxLines;
            this.contentDescription = contentDescription;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof TextElement)) {
                return false;
            }
            TextElement that = (TextElement) other;
            return color == that.color && textAlign == that.textAlign && maxLines == that.maxLines
                    && Objects.equals(text, that.text) && Objects.equals(style, that.style)
                    && Objects.equals(fontWeight, that.fontWeight) && Objects.equals(contentDescription, that.contentDescription);
        }

        @Override
        public int hashCode() {
            return Objects.hash(text, style, fontWeight, color, textAlign, maxLines, contentDescription);
        }

        @Override
        public String toString() {
            return "TextElement(" + text + ")";
        }
    }
}
