/*
 * Holds the settings for one GarvoriaRecyclerView and connects each setting to the shared
 * RenderUnit that applies it. The constructor fixes the layout spec, adapter and stable id and
 * sets defaults. It registers thirteen units through addBinding and one through
 * ModifierBinding.bind, and each unit later reads back this object's public fields. createView
 * makes a GarvoriaRecyclerView, the type several units cast their view to. addScrollListener fills
 * the list that the scroll-listener unit walks.
 */
package app.assistant;

import android.content.Context;
import android.graphics.Rect;

import java.util.List;

/**
 * Props for a GarvoriaRecyclerView. Each RenderUnit is a single shared instance that holds no state
 * and reads its values from the props object passed to it.
 */
public final class RecyclerViewProps extends ViewRef implements PropsHolder {
    public static final RenderUnit backgroundColorModifier = new BackgroundColorModifier();
    public static final RenderUnit clipModifier = new ClipModifier();
    public static final RenderUnit fadingEdgeModifier = new FadingEdgeModifier();
    public static final RenderUnit itemDecorationModifier = new ItemDecorationModifier();
    public static final RenderUnit layoutManagerModifier = new LayoutManagerModifier();
    public static final RenderUnit nestedScrollModifier = new NestedScrollModifier();
    public static final RenderUnit overScrollModeModifier = new OverScrollModeModifier();
    public static final RenderUnit overflowModifier = new OverflowModifier();
    public static final RenderUnit paddingModifier = new PaddingModifier();
    public static final RenderUnit recyclerAttachModifier = new RecyclerAttachModifier();
    public static final RenderUnit scrollBarVisibilityModifier = new ScrollBarVisibilityModifier();
    public static final RenderUnit scrollEnabledModifier = new ScrollEnabledModifier();
    public static final RenderUnit scrollListenerModifier = new ScrollListenerModifier();
    public static final RenderUnit touchModifier = new TouchModifier();
    public AttachHelper attachHelper;
    public int backgroundColor;
    public int cacheSize;
    public boolean clipToPadding;
    public final DiffingAdapter context;
    public int fadingEdgeLength;
    /**
     * Raw list; ItemDecorationModifier reads its elements as BaseLayoutHelper.
     */
    public List itemDecorations;
    public ItemAnimatorSpec itemAnimator;
    public final LayoutSpec layoutSpec;
    public int overScrollMode;
    public Rect padding;
    public boolean scrollBarsEnabled;
    public boolean scrollEnabled;
    /**
     * Raw list whose elements ScrollListenerModifier casts to BaseObjectWrapper.
     */
    public List scrollListeners;
    public final long stableId;
    public TouchHelper touchHelper;

    @Override
    public final Class getPropsClass() {
        return super.getClass();
    }

    @Override
    public final Object createView(Context context2) {
        return new GarvoriaRecyclerView(context2);
    }

    @Override
    public final DiffStrategy getDiffStrategy() {
        return DefaultStrategy.INSTANCE;
    }

    public final void addScrollListener(BaseObjectWrapper listener) {
        List list = this.scrollListeners;
        // The list is created on first use, so props with no listeners keep a null list, which the
        // scroll-listener unit skips.
        if (list == null) {
            list = CommonHelpers.newArrayList();
            this.scrollListeners = list;
        }
        list.add(listener);
    }

    /**
     * Fields not set here keep Java defaults: null for the lists, helpers and padding, and 0 for
     * cacheSize and fadingEdgeLength.
     */
    public RecyclerViewProps(LayoutSpec layoutSpec2, DiffingAdapter diffAdapter, long j) {
        this.layoutSpec = layoutSpec2;
        // Defaults are clipping to padding, scrolling and scroll bars on, and 0 for both
        // over-scroll mode and background color.
        this.clipToPadding = true;
        this.overScrollMode = 0;
        this.backgroundColor = 0;
        this.stableId = j;
        this.context = diffAdapter;
        this.scrollEnabled = true;
        this.scrollBarsEnabled = true;
        // The first batch registers layoutManagerModifier ahead of the other units. The do-while
        // bound of 6 must equal this array's length.
        ModifierBinding[] bindings = {new ModifierBinding(layoutManagerModifier, this), new ModifierBinding(overflowModifier, this), new ModifierBinding(scrollListenerModifier, this), new ModifierBinding(recyclerAttachModifier, this), new ModifierBinding(itemDecorationModifier, this), new ModifierBinding(clipModifier, this)};
        int i = 0;
        do {
            addBinding(bindings[i]);
            i++;
        } while (i < 6);
        // touchModifier is registered through ModifierBinding.bind rather than addBinding, between
        // the two batches.
        ModifierBinding.bind(touchModifier, this);
        // The second batch holds seven bindings, and the do-while bound below must match that
        // count.
        ModifierBinding[] bindings2 = {new ModifierBinding(backgroundColorModifier, this), new ModifierBinding(overScrollModeModifier, this), new ModifierBinding(fadingEdgeModifier, this), new ModifierBinding(paddingModifier, this), new ModifierBinding(scrollEnabledModifier, this), new ModifierBinding(nestedScrollModifier, this), new ModifierBinding(scrollBarVisibilityModifier, this)};
        int i2 = 0;
        do {
            addBinding(bindings2[i2]);
            i2++;
        } while (i2 < 7);
    }
}
