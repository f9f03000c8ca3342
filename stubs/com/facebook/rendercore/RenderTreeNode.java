/* Stand-in for outside code (com.facebook.rendercore.RenderTreeNode): not available from a served package. */
package com.facebook.rendercore;

/** A node of the render tree; renderUnit is the render unit it mounts. */
public class RenderTreeNode {
    public final RenderUnit renderUnit;

    public RenderTreeNode(RenderUnit renderUnit) {
        this.renderUnit = renderUnit;
    }
}
