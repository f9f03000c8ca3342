package app.assistant;

/** How a scaffold sizes its popup layer: at its content's size, or filling the scaffold, centred. */
public enum Sizing {
    WrapContent,
    FillParent
}
