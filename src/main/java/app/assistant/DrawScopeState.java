package app.assistant;

/**
 * What a cached drawing is built in (Compose's CacheDrawScope): the area drawn in, the density
 * its caller gives, and the brush built for it.
 */
public final class DrawScopeState {
    public final BrushScope scope;
    private final float density;
    public ShaderHolder shaderHolder;

    public DrawScopeState(BrushScope scope, float density) {
        this.scope = scope;
        this.density = density;
    }

    /** Pixels per dp. */
    public float density() {
        return density;
    }
}
