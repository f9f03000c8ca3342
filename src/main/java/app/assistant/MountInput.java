/*
 * Wraps a render tree with a continuation policy and records the root's width and height at
 * construction. Equality and hashing use only the tree and the policy, so width and height are not
 * compared.
 */
package app.assistant;

import android.graphics.Rect;

public final class MountInput {
    public final RenderTree renderTree;
    public final EmptyMarker continuationPolicy;
    public final int width;
    public final int height;

    public MountInput(EmptyMarker policy, RenderTree renderTree) {
        this.renderTree = renderTree;
        this.continuationPolicy = policy;
        // renderTree and its root must be non-null here, since their bounds are read at once.
        Rect rect = renderTree.root.bounds;
        this.width = rect.width();
        this.height = rect.height();
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof MountInput) {
                MountInput mountPlaceholder = (MountInput) object;
                if (Preconditions2.areEqual(renderTree, mountPlaceholder.renderTree) && Preconditions2.areEqual(continuationPolicy, mountPlaceholder.continuationPolicy)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The tree's hash is multiplied by 31 before the policy is combined in, which uses the
        // same two fields as equals.
        return CommonHelpers.combineHash(continuationPolicy, renderTree.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder builder = ValueHelpers.newStringBuilder();
        builder.append("MountInput(renderTree=");
        builder.append(renderTree);
        builder.append(", continuationApplicationPolicy=");
        return CommonUtils.appendParenCloseChar(continuationPolicy, builder);
    }
}
