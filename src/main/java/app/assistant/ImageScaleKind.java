package app.assistant;

/** How an image is scaled into its bounds, one per ImageView.ScaleType that ScaleTypeMapping maps. */
public enum ImageScaleKind {
    CENTER_CROP,
    FIT_CENTER,
    FIT_XY
}
