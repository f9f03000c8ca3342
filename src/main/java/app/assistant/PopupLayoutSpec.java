/*
 * Supplies the four popup paddings in Dp; start and end take the layout direction so they can
 * differ between Ltr and Rtl.
 */
package app.assistant;

public interface PopupLayoutSpec {
    public static final PopupLayoutSpecDefaults Default = PopupLayoutSpecDefaults.Default;

    float getBottomPadding();

    float getStartPadding(LayoutDirection layoutDirection);

    float getEndPadding(LayoutDirection layoutDirection);

    float getTopPadding();
}
