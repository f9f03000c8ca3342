package app.assistant;

/**
 * Intrinsic sizes of a layout modifier node worked out by measuring it (Compose's
 * NodeMeasuringIntrinsics): the node measures a stand-in child that is as wide or tall as the
 * wrapped child's intrinsic size, and the node's result size is the answer.
 */
public final class IntrinsicsKt {
    private IntrinsicsKt() {
    }

    public static int minIntrinsicWidth(OrderedItem measurable, IntrinsicMeasureScope scope, LayoutModifier node, int height) {
        return node.measure(new IntrinsicChild(measurable, false, true), IntrinsicMeasureScope.createIntrinsicScope(scope), Constraints.create(0, Constraints.INFINITY, 0, height)).getWidth();
    }

    public static int maxIntrinsicWidth(OrderedItem measurable, IntrinsicMeasureScope scope, LayoutModifier node, int height) {
        return node.measure(new IntrinsicChild(measurable, true, true), IntrinsicMeasureScope.createIntrinsicScope(scope), Constraints.create(0, Constraints.INFINITY, 0, height)).getWidth();
    }

    public static int minIntrinsicHeight(OrderedItem measurable, IntrinsicMeasureScope scope, LayoutModifier node, int width) {
        return node.measure(new IntrinsicChild(measurable, false, false), IntrinsicMeasureScope.createIntrinsicScope(scope), Constraints.create(0, width, 0, Constraints.INFINITY)).getHeight();
    }

    public static int maxIntrinsicHeight(OrderedItem measurable, IntrinsicMeasureScope scope, LayoutModifier node, int width) {
        return node.measure(new IntrinsicChild(measurable, true, false), IntrinsicMeasureScope.createIntrinsicScope(scope), Constraints.create(0, width, 0, Constraints.INFINITY)).getHeight();
    }

    /** The wrapped child seen through one intrinsic size: measuring it gives that size. */
    private static final class IntrinsicChild implements Measurable {
        private final OrderedItem child;
        private final boolean max;
        private final boolean width;

        IntrinsicChild(OrderedItem child, boolean max, boolean width) {
            this.child = child;
            this.max = max;
            this.width = width;
        }

        @Override
        public Source measure(long constraints) {
            Source placeable = new Source() {
                @Override
                protected void placeAt(long position, float zIndex) {
                    throw new IllegalStateException("A child measured for its intrinsic size cannot be placed");
                }
            };
            if (width) {
                int height = Constraints.maxHeight(constraints);
                placeable.width = max ? child.maxIntrinsicWidth(height) : child.minIntrinsicWidth(height);
                placeable.height = height == Constraints.INFINITY ? 0 : height;
            } else {
                int w = Constraints.maxWidth(constraints);
                placeable.height = max ? child.maxIntrinsicHeight(w) : child.minIntrinsicHeight(w);
                placeable.width = w == Constraints.INFINITY ? 0 : w;
            }
            return placeable;
        }

        @Override
        public int minIntrinsicWidth(int height) {
            return child.minIntrinsicWidth(height);
        }

        @Override
        public int minIntrinsicHeight(int width) {
            return child.minIntrinsicHeight(width);
        }

        @Override
        public int maxIntrinsicWidth(int height) {
            return child.maxIntrinsicWidth(height);
        }

        @Override
        public int maxIntrinsicHeight(int width) {
            return child.maxIntrinsicHeight(width);
        }
    }
}
