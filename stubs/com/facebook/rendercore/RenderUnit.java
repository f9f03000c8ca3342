/* Stand-in for outside code (com.facebook.rendercore.RenderUnit): not available from a served package. */
package com.facebook.rendercore;

/** What a render tree node mounts; getId() is its id. */
public class RenderUnit {
    private final long id;

    public RenderUnit(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
