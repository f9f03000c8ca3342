package app.assistant;

/**
 * The box a popup is laid out in: its one child is placed by the popup's placement. A
 * PopupAlignment places it in the host (its bias alignment taken as a box alignment); a
 * PositionProvider places it against its anchor and is kept as the alignment.
 */
public final class PopupMeasurePolicy extends MeasurePolicy {
    public final Object placement;

    public PopupMeasurePolicy(Object placement) {
        super(null, alignmentOf(placement), true);
        this.placement = placement;
    }

    private static Object alignmentOf(Object placement) {
        if (placement instanceof PopupAlignment) {
            PopupBiasAlignment bias = ((PopupAlignment) placement).getBiasAlignment$arvr_libraries_ocui_java_com_lorletix_ocui_compose_popup_popup();
            return new androidx.compose.ui.BiasAlignment(bias.horizontalBias, bias.verticalBias);
        }
        return placement;
    }
}
