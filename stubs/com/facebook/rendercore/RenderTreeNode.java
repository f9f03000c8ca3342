/* Stand-in for outside code (com.facebook.rendercore.RenderTreeNode): not available from a served package. */
package com.facebook.rendercore;

public class RenderTreeNode {
}
