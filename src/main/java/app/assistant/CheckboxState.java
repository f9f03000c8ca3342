package app.assistant;

/** The indication specs of the OCUI theme: for clickables, and for clickables over a scrim. */
public final class CheckboxState {
    public static final CheckboxState DEFAULT = new CheckboxState(CheckboxColors.DEFAULT, CheckboxColors.DEFAULT);

    public final CheckboxColors colors;
    public final CheckboxColors scrimColors;

    public CheckboxState(CheckboxColors colors, CheckboxColors scrimColors) {
        this.colors = colors;
        this.scrimColors = scrimColors;
    }
}
