/* Stand-in for outside code (com.facebook.rendercore.RenderTreeNode): not available from a served package. */
package com.facebook.rendercore;

/** A node of the render tree; A07 is the render unit it mounts. */
public class RenderTreeNode {
    public final RenderUnit A07;

    public RenderTreeNode(RenderUnit renderUnit) {
        this.A07 = renderUnit;
    }
}
