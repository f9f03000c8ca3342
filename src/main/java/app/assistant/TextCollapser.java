package app.assistant;

import android.view.View;

/**
 * Collapses a text field's hint into its label (Material's CollapsingTextHelper): expansion is 1
 * when the hint is shown in the field, 0 when it is collapsed; view shows it.
 */
public final class TextCollapser {
    public final View view;
    public float expansion;

    public TextCollapser(View view) {
        this.view = view;
    }

    /** The hint is drawn anew at expansion. */
    public static void applyExpansion(TextCollapser collapser, float expansion) {
        collapser.expansion = expansion;
        collapser.view.postInvalidateOnAnimation();
    }
}
