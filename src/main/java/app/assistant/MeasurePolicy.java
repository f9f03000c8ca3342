package app.assistant;

/**
 * The measure policy of a row, a column or a box, made from the app's arrangement and alignment
 * objects: a row or column is a {@link LayoutPolicy} whose placement and alignment are given as
 * the host view understands them ({@link PlacementOptions}, {@link AlignmentOptions}); a box
 * stacks its children. The factories remember the policy in the composer's next slot and make it
 * again only when the arrangement or the alignment changed.
 */
public class MeasurePolicy extends LayoutPolicy {
    /** True for a box: the children are stacked, not laid out one after another. */
    public final boolean box;

    public MeasurePolicy(Object placement, Object alignment, boolean box) {
        super(placement, alignment);
        this.box = box;
    }

    /** The policy of a row: children placed by arrangement, aligned across by alignment. */
    public static MeasurePolicy row(Object arrangement, ChangeTracker composer, Object alignment) {
        return remember(composer, arrangement, alignment, false, false);
    }

    /** The policy of a column: children placed by arrangement, aligned across by alignment. */
    public static MeasurePolicy column(Object arrangement, ChangeTracker composer, Object alignment) {
        return remember(composer, arrangement, alignment, true, false);
    }

    /** The policy of a box: children stacked, placed in it by alignment. */
    public static MeasurePolicy box(ChangeTracker composer, Object alignment) {
        return remember(composer, null, alignment, true, true);
    }

    private static MeasurePolicy remember(ChangeTracker composer, Object arrangement, Object alignment, boolean vertical, boolean box) {
        boolean changed = composer.isChanged(arrangement) | composer.isChanged(alignment);
        Object policy = composer.rememberedValue();
        if (changed || policy == EmptyMarker.EMPTY) {
            policy = new MeasurePolicy(placement(arrangement, vertical), alignment(alignment, !vertical), box);
            composer.updateRememberedValue(policy);
        }
        return (MeasurePolicy) policy;
    }

    /** An arrangement as the host view places children: along a column when vertical, else a row. */
    public static PlacementOptions placement(Object arrangement, boolean vertical) {
        if (arrangement instanceof PlacementOptions) {
            return (PlacementOptions) arrangement;
        }
        int mode = PlacementOptions.START;
        float spacing = 0.0F;
        if (arrangement instanceof SpacedArrangement) {
            spacing = ((SpacedArrangement) arrangement).space;
            mode = ((SpacedArrangement) arrangement).packing();
        } else if (arrangement instanceof RowAlignment) {
            mode = ((RowAlignment) arrangement).end ? PlacementOptions.END : PlacementOptions.START;
        } else if (arrangement instanceof AlignmentDefaults) {
            mode = ((AlignmentDefaults) arrangement).bottom ? PlacementOptions.END : PlacementOptions.START;
        } else if (arrangement instanceof CenterArrangement) {
            mode = PlacementOptions.CENTER;
        } else if (arrangement instanceof SpaceBetweenArrangement) {
            mode = PlacementOptions.SPACE_BETWEEN;
        }
        return new PlacementOptions(vertical, mode, spacing);
    }

    /**
     * An alignment as the host view aligns children across a row (vertical) or a column: the
     * alignment enums become an {@link AlignmentOptions}.
     */
    public static Object alignment(Object alignment, boolean vertical) {
        if (alignment instanceof AlignmentOptions) {
            return alignment;
        } else if (alignment instanceof VerticalAlignment) {
            return new AlignmentOptions(((VerticalAlignment) alignment).ordinal() - 1.0F, true);
        } else if (alignment instanceof HorizontalAlignment) {
            return new AlignmentOptions(((HorizontalAlignment) alignment).ordinal() - 1.0F, false);
        }
        return alignment;
    }
}
