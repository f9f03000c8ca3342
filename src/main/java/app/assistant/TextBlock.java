package app.assistant;

import androidx.compose.ui.text.style.TextDecoration;

import kotlin.jvm.functions.Function1;

/**
 * Single-line toolbar text (annotated or plain) drawn through {@link Text}, ellipsized at one line.
 * color is the theme colour attribute and textAlign the alignment, as Text takes them. The
 * interaction source of the toolbar item is accepted; its highlight is not drawn.
 */
public final class TextBlock {
    private TextBlock() {
    }

    public static void renderToolbarItem(InteractionSource interactionSource, Composer composer, Modifier2 modifier, AnnotatedText text, ComponentStyle style, FontWeight fontWeight, TextDecoration textDecoration, String contentDescription, Function1 onTextLayout, MutableMapStore inlineContent, int color, int textAlign, int changed, int changed1, int defaults) {
        composer.startRestartGroup(0x6f1c2a41);
        Text.annotatedText(composer, modifier, text, style, fontWeight, textDecoration, contentDescription, onTextLayout, inlineContent, color, textAlign, 2, 1, 0, 0, 0, false);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LabelButtonContent(interactionSource, modifier, text, style, fontWeight, textDecoration, contentDescription, onTextLayout, inlineContent, color, textAlign, changed, changed1, defaults);
        }
    }

    public static void renderToolbarLabel(InteractionSource interactionSource, Composer composer, Modifier2 modifier, ComponentStyle style, FontWeight fontWeight, TextDecoration textDecoration, String text, String contentDescription, Function1 onTextLayout, int color, int textAlign, int changed, int defaults) {
        composer.startRestartGroup(0x6f1c2a42);
        Text.text(composer, modifier, style, fontWeight, textDecoration, text, contentDescription, onTextLayout, color, textAlign, 2, 1, 0, 0, 0, false);
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TextButtonContent(interactionSource, modifier, style, fontWeight, textDecoration, text, contentDescription, onTextLayout, color, textAlign, changed, defaults);
        }
    }
}
