package app.assistant;

/** Draws a text segment at a fraction of its transition, moved by offset (x and y packed). */
public interface SegmentDrawer {
    void draw(TextSegment segment, float fraction, long offset);
}
