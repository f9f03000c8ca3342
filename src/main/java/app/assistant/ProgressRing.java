package app.assistant;

/** The ring a ProgressDrawable draws: its scale (1 full size), arc and stroke. */
public final class ProgressRing {
    public float scale = 1.0f;
    public float startTrim;
    public float endTrim = 0.75f;
    public float strokeWidth = 5.0f;
    public int color = 0xFF000000;
}
