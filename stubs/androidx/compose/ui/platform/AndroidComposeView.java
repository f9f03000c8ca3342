/* Stand-in for outside code (androidx.compose.ui.platform.AndroidComposeView): not available from a served package. */
package androidx.compose.ui.platform;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.assistant.AlignmentOptions;
import app.assistant.ComponentStyle;
import app.assistant.Composer;
import app.assistant.ComposerImpl;
import app.assistant.Dimensions;
import app.assistant.ElementNode;
import app.assistant.IconPainter;
import app.assistant.LayoutDirection;
import app.assistant.LayoutPolicy;
import app.assistant.ObserverRegistry;
import app.assistant.PlacementOptions;
import app.assistant.Text;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A view that hosts composed content: {@link #setContent} composes it into a tree of
 * {@link ElementNode}s (with the Android composition locals provided), and after every pass the
 * tree is shown as plain views: a node with text as a TextView, a node with an icon as an
 * ImageView, any other node as a container that lays its children out as a column, a row (by its
 * {@link LayoutPolicy}) or a box, honouring the size, fill, padding and weight elements of
 * {@link Dimensions}. State read by the content recomposes it when written.
 */
public class AndroidComposeView extends FrameLayout {
    /** The root of the composed tree. */
    public final ElementNode root = new ElementNode();
    /** Holder of embedded Android views. */
    public final AndroidViewsHandler androidViewsHandler;
    /** Accessibility delegate. */
    public final AndroidComposeViewAccessibilityDelegateCompat composeAccessibilityDelegate;
    /** Content capture. */
    public final AndroidContentCaptureManager contentCaptureManager;
    /** Records the states that node drawing and layout read; a change is reported on the main thread. */
    public final ObserverRegistry registry;
    private ComposerImpl composition;
    private View shown;
    private boolean recomposePosted;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public AndroidComposeView(Context context) {
        super(context);
        androidViewsHandler = new AndroidViewsHandler(context);
        composeAccessibilityDelegate = new AndroidComposeViewAccessibilityDelegateCompat(this);
        contentCaptureManager = new AndroidContentCaptureManager(this);
        registry = new ObserverRegistry(command -> {
            mainHandler.post(command::invoke);
            return Unit.INSTANCE;
        });
        addView(androidViewsHandler, new LayoutParams(0, 0));
        root.attach(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registry.startObserving();
    }

    @Override
    protected void onDetachedFromWindow() {
        registry.stopObserving();
        super.onDetachedFromWindow();
    }

    /** Composes content, a function (composer, changed), in place of what was composed before. */
    public void setContent(Object content) {
        ElementNode.install();
        if (composition == null) {
            composition = new ComposerImpl(new ElementNode.Applier(root));
            composition.setInvalidationListener(() -> {
                if (!recomposePosted) {
                    recomposePosted = true;
                    mainHandler.post(this::recompose);
                }
            });
        }
        composition.setContent((Function2<Object, Object, Object>) (composer, changed) -> {
            AndroidCompositionLocals_androidKt.ProvideAndroidCompositionLocals((Composer) composer, this, content, 0);
            return Unit.INSTANCE;
        });
        show();
    }

    /** Composes the parts whose state changed and shows the result. */
    public void recompose() {
        recomposePosted = false;
        if (composition != null && !composition.isDisposed() && composition.recompose()) {
            show();
        }
    }

    /** Drops the composition and its views. */
    public void disposeComposition() {
        if (composition != null) {
            composition.dispose();
            composition = null;
        }
        show();
    }

    private void show() {
        if (shown != null) {
            removeView(shown);
        }
        shown = root.children.isEmpty() ? null : viewFor(root);
        if (shown != null) {
            addView(shown, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    private View viewFor(ElementNode node) {
        Context context = getContext();
        Text.TextElement text = node.findElement(Text.TextElement.class);
        IconPainter.IconElement icon = node.findElement(IconPainter.IconElement.class);
        View view;
        if (text != null) {
            view = textView(context, text);
        } else if (icon != null) {
            view = iconView(context, icon);
        } else {
            NodeLayout layout = new NodeLayout(context, node);
            for (ElementNode child : node.children) {
                View childView = viewFor(child);
                layout.addView(childView, new NodeParams(child, icon(child)));
            }
            view = layout;
        }
        int[] padding = padding(node);
        view.setPadding(padding[0], padding[1], padding[2], padding[3]);
        app.assistant.RippleModifierNode background = node.findElement(app.assistant.RippleModifierNode.class);
        // A background of an sRGB colour: Compose keeps its ARGB in the upper 32 bits (colour space 0 below).
        if (background != null && (background.color & 0x3f) == 0 && (background.color >>> 32) != 0) {
            view.setBackgroundColor((int) (background.color >>> 32));
        }
        return view;
    }

    private static boolean icon(ElementNode node) {
        return node.findElement(IconPainter.IconElement.class) != null;
    }

    private TextView textView(Context context, Text.TextElement element) {
        TextView view = new TextView(context);
        view.setText(element.text.toString());
        ComponentStyle style = element.style;
        if (style != null && !Float.isNaN(ComponentStyle.spOf(style.fontSize))) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, ComponentStyle.spOf(style.fontSize));
        }
        if (element.color != 0) {
            view.setTextColor(element.color);
        }
        if (element.fontWeight != null && element.fontWeight.weight >= 600) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (element.maxLines > 0) {
            view.setMaxLines(element.maxLines);
            view.setEllipsize(TextUtils.TruncateAt.END);
        }
        // TextAlign: 1 left, 2 right, 3 center, 4 justify, 5 start, 6 end.
        switch (element.textAlign) {
            case 1:
                view.setGravity(Gravity.LEFT);
                break;
            case 2:
                view.setGravity(Gravity.RIGHT);
                break;
            case 3:
                view.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            case 6:
                view.setGravity(Gravity.END);
                break;
            default:
                view.setGravity(Gravity.START);
                break;
        }
        if (element.contentDescription != null) {
            view.setContentDescription(element.contentDescription);
        }
        List<app.assistant.AnnotatedText.Range> links = links(element.text);
        if (!links.isEmpty()) {
            // Its links (Compose's LinkAnnotation.Clickable) drawn as links that run their click.
            android.text.SpannableString linked = new android.text.SpannableString(element.text.toString());
            for (app.assistant.AnnotatedText.Range range : links) {
                linked.setSpan(new android.text.style.ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ((app.assistant.TextSpan) range.item).click();
                    }
                }, range.start, range.end, 0);
            }
            view.setText(linked);
            view.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        }
        return view;
    }

    /** The ranges of text that are links (none unless it is an AnnotatedText). */
    private static List<app.assistant.AnnotatedText.Range> links(CharSequence text) {
        List<app.assistant.AnnotatedText.Range> links = new java.util.ArrayList<>();
        for (Object item : text instanceof app.assistant.AnnotatedText ? ((app.assistant.AnnotatedText) text).annotations : java.util.Collections.emptyList()) {
            if (item instanceof app.assistant.AnnotatedText.Range && ((app.assistant.AnnotatedText.Range) item).item instanceof app.assistant.TextSpan) {
                links.add((app.assistant.AnnotatedText.Range) item);
            }
        }
        return links;
    }

    private ImageView iconView(Context context, IconPainter.IconElement element) {
        ImageView view = new ImageView(context);
        if (element.icon instanceof IconPainter) {
            view.setImageResource(((IconPainter) element.icon).resId);
        }
        if (element.icon instanceof app.assistant.ImageComposables.BitmapModel) {
            view.setImageBitmap(((app.assistant.ImageComposables.BitmapModel) element.icon).bitmap);
        }
        if (element.tint != 0) {
            view.setColorFilter(element.tint, PorterDuff.Mode.SRC_IN);
        }
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setContentDescription(element.contentDescription);
        return view;
    }

    private int px(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    private int[] padding(ElementNode node) {
        float start = 0f;
        float top = 0f;
        float end = 0f;
        float bottom = 0f;
        for (Dimensions.PaddingElement p : node.findElements(Dimensions.PaddingElement.class)) {
            start += p.start;
            top += p.top;
            end += p.end;
            bottom += p.bottom;
        }
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        return new int[] {px(rtl ? end : start), px(top), px(rtl ? start : end), px(bottom)};
    }

    /** What a child's modifier asks of its size and place. */
    private final class NodeParams extends ViewGroup.LayoutParams {
        final float fillWidth;
        final float fillHeight;
        final int minWidth;
        final int maxWidth;
        final int minHeight;
        final int maxHeight;
        final float weight;
        final boolean weightFill;
        final Object alignment;

        NodeParams(ElementNode node, boolean icon) {
            super(WRAP_CONTENT, WRAP_CONTENT);
            float fw = 0f;
            float fh = 0f;
            for (Dimensions.FillElement f : node.findElements(Dimensions.FillElement.class)) {
                if (f.fillsWidth()) {
                    fw = f.fraction;
                }
                if (f.fillsHeight()) {
                    fh = f.fraction;
                }
            }
            fillWidth = fw;
            fillHeight = fh;
            int minW = 0;
            int maxW = Integer.MAX_VALUE;
            int minH = 0;
            int maxH = Integer.MAX_VALUE;
            List<Dimensions.SizeElement> sizes = node.findElements(Dimensions.SizeElement.class);
            for (Dimensions.SizeElement s : sizes) {
                if (!Float.isNaN(s.minWidth)) {
                    minW = px(s.minWidth);
                }
                if (!Float.isNaN(s.maxWidth)) {
                    maxW = px(s.maxWidth);
                }
                if (!Float.isNaN(s.minHeight)) {
                    minH = px(s.minHeight);
                }
                if (!Float.isNaN(s.maxHeight)) {
                    maxH = px(s.maxHeight);
                }
            }
            if (icon && sizes.isEmpty()) {
                minW = maxW = minH = maxH = px(24f);
            }
            minWidth = minW;
            maxWidth = maxW;
            minHeight = minH;
            maxHeight = maxH;
            Dimensions.WeightElement w = node.findElement(Dimensions.WeightElement.class);
            weight = w != null ? w.weight : 0f;
            weightFill = w == null || w.fill;
            Dimensions.AlignElement a = node.findElement(Dimensions.AlignElement.class);
            alignment = a != null ? a.alignment : null;
        }

        /** The measure spec for this child along one axis, in available pixels. */
        int spec(boolean horizontal, int available, boolean bounded) {
            float fill = horizontal ? fillWidth : fillHeight;
            int min = horizontal ? minWidth : minHeight;
            int max = horizontal ? maxWidth : maxHeight;
            if (fill > 0f && bounded) {
                int size = Math.max(min, Math.min(max, Math.round(available * fill)));
                return MeasureSpec.makeMeasureSpec(Math.min(size, available), MeasureSpec.EXACTLY);
            }
            if (min == max) {
                int size = bounded ? Math.min(min, available) : min;
                return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
            }
            int limit = bounded ? Math.min(available, max) : max;
            return limit == Integer.MAX_VALUE
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }

        int atLeast(boolean horizontal, int measured) {
            return Math.max(measured, horizontal ? minWidth : minHeight);
        }
    }

    /** A node with children: a column, a row or a box. */
    private final class NodeLayout extends ViewGroup {
        final ElementNode node;
        final boolean linear;
        final boolean vertical;

        NodeLayout(Context context, ElementNode node) {
            super(context);
            this.node = node;
            this.linear = node.measurePolicy instanceof LayoutPolicy;
            this.vertical = !linear || ((LayoutPolicy) node.measurePolicy).vertical;
        }

        private int gap() {
            Object placement = linear ? ((LayoutPolicy) node.measurePolicy).placement : null;
            return placement instanceof PlacementOptions ? px(((PlacementOptions) placement).spacing) : 0;
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            int padH = getPaddingLeft() + getPaddingRight();
            int padV = getPaddingTop() + getPaddingBottom();
            boolean boundedW = MeasureSpec.getMode(widthSpec) != MeasureSpec.UNSPECIFIED;
            boolean boundedH = MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED;
            int availW = Math.max(0, MeasureSpec.getSize(widthSpec) - padH);
            int availH = Math.max(0, MeasureSpec.getSize(heightSpec) - padV);
            int count = getChildCount();
            int mainUsed = 0;
            int cross = 0;
            float totalWeight = 0f;
            int gap = gap();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                NodeParams p = (NodeParams) child.getLayoutParams();
                if (linear && p.weight > 0f) {
                    totalWeight += p.weight;
                    continue;
                }
                int remainW = vertical || !linear ? availW : Math.max(0, availW - mainUsed);
                int remainH = !vertical || !linear ? availH : Math.max(0, availH - mainUsed);
                child.measure(p.spec(true, remainW, boundedW), p.spec(false, remainH, boundedH));
                int w = p.atLeast(true, child.getMeasuredWidth());
                int h = p.atLeast(false, child.getMeasuredHeight());
                if (linear) {
                    mainUsed += vertical ? h : w;
                    cross = Math.max(cross, vertical ? w : h);
                } else {
                    mainUsed = Math.max(mainUsed, h);
                    cross = Math.max(cross, w);
                }
            }
            if (linear) {
                mainUsed += gap * Math.max(0, count - 1);
                int mainAvail = vertical ? availH : availW;
                boolean mainBounded = vertical ? boundedH : boundedW;
                int left = mainBounded ? Math.max(0, mainAvail - mainUsed) : 0;
                for (int i = 0; i < count && totalWeight > 0f; i++) {
                    View child = getChildAt(i);
                    NodeParams p = (NodeParams) child.getLayoutParams();
                    if (p.weight <= 0f) {
                        continue;
                    }
                    int share = Math.round(left * p.weight / totalWeight);
                    int mainSpec = MeasureSpec.makeMeasureSpec(share, p.weightFill ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
                    int crossSpec = p.spec(!vertical, vertical ? availW : availH, vertical ? boundedW : boundedH);
                    child.measure(vertical ? crossSpec : mainSpec, vertical ? mainSpec : crossSpec);
                    mainUsed += vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
                    cross = Math.max(cross, vertical ? child.getMeasuredWidth() : child.getMeasuredHeight());
                }
            }
            int contentW = linear && !vertical ? mainUsed : cross;
            int contentH = linear && !vertical ? cross : mainUsed;
            setMeasuredDimension(resolveSize(contentW + padH, widthSpec), resolveSize(contentH + padV, heightSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int innerW = r - l - getPaddingLeft() - getPaddingRight();
            int innerH = b - t - getPaddingTop() - getPaddingBottom();
            boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            LayoutDirection direction = rtl ? LayoutDirection.Rtl : LayoutDirection.Ltr;
            int count = getChildCount();
            int[] sizes = new int[count];
            int[] positions = new int[count];
            if (linear) {
                for (int i = 0; i < count; i++) {
                    sizes[i] = vertical ? getChildAt(i).getMeasuredHeight() : getChildAt(i).getMeasuredWidth();
                }
                Object placement = ((LayoutPolicy) node.measurePolicy).placement;
                PlacementOptions arrangement = placement instanceof PlacementOptions
                        ? (PlacementOptions) placement : PlacementOptions.DEFAULT;
                arrangement.arrange(vertical ? innerH : innerW, sizes, gap(), !vertical && rtl, positions);
            }
            Object alignment = linear ? ((LayoutPolicy) node.measurePolicy).alignment : null;
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int x;
                int y;
                if (linear && vertical) {
                    y = positions[i];
                    x = crossOffset(alignment, w, innerW, direction, true);
                } else if (linear) {
                    x = positions[i];
                    y = crossOffset(alignment, h, innerH, direction, false);
                } else {
                    Object align = ((NodeParams) child.getLayoutParams()).alignment;
                    x = crossOffset(align instanceof AlignmentOptions && !((AlignmentOptions) align).vertical ? align : null, w, innerW, direction, true);
                    y = crossOffset(align instanceof AlignmentOptions && ((AlignmentOptions) align).vertical ? align : null, h, innerH, direction, false);
                }
                x += getPaddingLeft();
                y += getPaddingTop();
                child.layout(x, y, x + w, y + h);
            }
            node.width = r - l;
            node.height = b - t;
            node.placed = true;
        }

        /** Offset on one axis: by alignment, else at the start (the right edge when RTL). */
        private int crossOffset(Object alignment, int size, int space, LayoutDirection direction, boolean horizontal) {
            if (alignment instanceof AlignmentOptions) {
                return ((AlignmentOptions) alignment).align(size, space, direction);
            }
            return horizontal && direction == LayoutDirection.Rtl ? space - size : 0;
        }
    }

    /**
     * Taps the composed node labelled label (Compose's performClick on a node found by text or
     * content description): the nearest node at or above it whose modifier has an enabled click
     * element runs its click. Returns false when no such node is shown.
     */
    public boolean performClick(String label) {
        return performClick(label, 1);
    }

    /** As {@link #performClick(String)}, on the nth (from 1) of the nodes so labelled, in drawing order. */
    public boolean performClick(String label, int nth) {
        List<app.assistant.ClickElement> clicks = new ArrayList<>();
        findClicks(root, label, null, clicks);
        if (clicks.size() < nth) {
            return false;
        }
        clicks.get(nth - 1).click();
        return true;
    }

    /** The click of a node whose semantics is a clickable's (its onClick action, as Compose's performClick runs it), or null. */
    private static app.assistant.ClickElement semanticsClick(ElementNode node) {
        for (app.assistant.ModifierFactory.SemanticsElement semantics : node.findElements(app.assistant.ModifierFactory.SemanticsElement.class)) {
            if (semantics.properties instanceof app.assistant.ClickableFunction) {
                app.assistant.ClickableFunction clickable = (app.assistant.ClickableFunction) semantics.properties;
                return new app.assistant.ClickElement() {
                    @Override
                    public boolean isClickEnabled() {
                        return clickable.enabled;
                    }

                    @Override
                    public void click() {
                        clickable.onClick.invoke();
                    }
                };
            }
        }
        return null;
    }

    /** The content descriptions that a node's semantics give it (an icon button's label). */
    private static List<String> semanticsLabels(ElementNode node) {
        List<String> labels = new ArrayList<>();
        for (app.assistant.ModifierFactory.SemanticsElement semantics : node.findElements(app.assistant.ModifierFactory.SemanticsElement.class)) {
            if (!(semantics.properties instanceof app.assistant.ClickableFunction)) {
                androidx.compose.ui.semantics.SemanticsConfiguration config = new androidx.compose.ui.semantics.SemanticsConfiguration();
                try {
                    semantics.properties.invoke(config);
                } catch (ClassCastException e) {
                    continue; // semantics written for another receiver (a map of properties) give no label
                }
                List<String> described = androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(
                        config, androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getContentDescription());
                if (described != null) {
                    labels.addAll(described);
                }
            }
        }
        return labels;
    }

    private static void findClicks(ElementNode node, String label, app.assistant.ClickElement above, List<app.assistant.ClickElement> clicks) {
        app.assistant.ClickElement own = node.findElement(app.assistant.ClickElement.class);
        if (own == null) {
            own = semanticsClick(node);
        }
        app.assistant.ClickElement nearest = own != null && own.isClickEnabled() ? own : above;
        Text.TextElement text = node.findElement(Text.TextElement.class);
        IconPainter.IconElement icon = node.findElement(IconPainter.IconElement.class);
        boolean labelled = text != null && (label.equals(String.valueOf(text.text)) || label.equals(text.contentDescription))
                || icon != null && label.equals(icon.contentDescription) || semanticsLabels(node).contains(label);
        if (labelled && nearest != null) {
            clicks.add(nearest);
            return;
        }
        for (app.assistant.AnnotatedText.Range link : links(text != null ? text.text : null)) {
            if (label.equals(text.text.subSequence(link.start, link.end).toString())) {
                // A link labelled label: the click of its text (Compose makes a clickable node of each link).
                clicks.add(new app.assistant.ClickElement() {
                    @Override
                    public boolean isClickEnabled() {
                        return true;
                    }

                    @Override
                    public void click() {
                        ((app.assistant.TextSpan) link.item).click();
                    }
                });
            }
        }
        for (ElementNode child : node.children) {
            findClicks(child, label, nearest, clicks);
        }
    }
}
