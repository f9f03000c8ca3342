package app.assistant;

/**
 * Where a popup sits against its anchor. Top and bottom placements (ordinals 0, 1 and 8 to 11) keep
 * their gap above or below the anchor, left and right ones (2 to 7) beside it (TooltipPopupLambda).
 */
public enum PopupAlignment {
    Top(0, -1),
    Bottom(0, 1),
    Left(-1, 0),
    LeftTop(-1, -1),
    LeftBottom(-1, 1),
    Right(1, 0),
    RightTop(1, -1),
    RightBottom(1, 1),
    TopStart(-1, -1),
    TopEnd(1, -1),
    BottomStart(-1, 1),
    BottomEnd(1, 1);

    private final float horizontalBias;
    private final float verticalBias;

    PopupAlignment(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    /** This placement as biases on each axis: -1 wholly before the anchor, 0 centred, 1 wholly after. */
    public final PopupBiasAlignment getBiasAlignment$arvr_libraries_ocui_java_com_lorletix_ocui_compose_popup_popup() {
        return new PopupBiasAlignment(horizontalBias, verticalBias);
    }
}
