/*
 * Implements a Kotlin Function1 whose behavior depends on tag, and its four Object fields are read
 * as different types in each mode. A non-zero tag draws one or two text segments on a
 * SegmentDrawer and uses a TextLayoutCache to place the second. Tag 0 takes an ActionQueue and
 * posts a long, fixed sequence of callbacks built from a TextFieldHolder and a TextFieldState.
 * Both modes return Unit.INSTANCE. Each field cast throws ClassCastException if the constructor
 * was given the objects of the other mode.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextRenderLambda extends FunctionBase implements Function1<Object, Object> {
    /**
     * In draw mode this is the TextLayoutCache. In registration mode it is passed on to two of the
     * posted lambdas.
     */
    public final Object density;
    /**
     * In draw mode this is the optional second TextSegment; in registration mode it is the
     * TextFieldHolder.
     */
    public final Object endBounds;
    /**
     * In draw mode this is the LayoutDirectionScope used for the offset; in registration mode it
     * goes to the second options lambda.
     */
    public final Object layoutDirectionSource;
    /**
     * In draw mode this is the first TextSegment, which is always drawn; in registration mode it
     * is the TextFieldState.
     */
    public final Object startBounds;
    /**
     * 0 selects registration, and any other value selects drawing.
     */
    public final int tag;

    /**
     * Arguments come in the order density, endBounds, startBounds, layoutDirectionSource, which
     * differs from the field declaration order.
     */
    public TextRenderLambda(Object density, Object endBounds, Object startBounds, Object layoutDirectionSource, int tag) {
        super(1);
        this.tag = tag;
        this.startBounds = startBounds;
        this.endBounds = endBounds;
        this.density = density;
        this.layoutDirectionSource = layoutDirectionSource;
    }

    /**
     * Posts a TextFieldLambda for the holder, state and index, with args as the queue's second
     * argument.
     */
    public static void initRenderCallback(TextFieldHolder holder, TextFieldState state, ActionQueue queue, Object[] args, int index) {
        queue.post(new TextFieldLambda(holder, state, index), args);
    }

    /**
     * Posts a ClearCallbackLambda over o and index, with args.
     */
    public static void initClearCallback(ActionQueue queue, Object o, Object[] args, int index) {
        queue.post(new ClearCallbackLambda(o, index), args);
    }

    @Override
    public final Object invoke(Object obj) {
        if (tag != 0) {
            SegmentDrawer drawScope = (SegmentDrawer) obj;
            Preconditions2.checkNotNull(drawScope, 0);
            TextSegment textSegment = (TextSegment) startBounds;
            // Packs both ints of the segment into one long
            long segmentIdRange = (long) textSegment.left << 32 | textSegment.right & 0xffffffffL;
            TextLayoutCache cache = (TextLayoutCache) density;
            // The cache's current pair is read before the first draw and passed unchanged to
            // computeOffset for the second segment.
            LongPair cachedPair = cache.currentPair();
            drawScope.draw(textSegment, 0.0f, 0L);
            TextSegment otherTextSegment = (TextSegment) endBounds;
            if (otherTextSegment != null) {
                // The second segment's range is packed by BoxedFlags.packIntPair, while the first
                // segment's used the inline shift above.
                long segmentIdRange2 = BoxedFlags.packIntPair(otherTextSegment.left, otherTextSegment.right);
                LayoutDirectionScope cacheScope = (LayoutDirectionScope) layoutDirectionSource;
                // computeOffset receives the second segment's packed range before the first
                // segment's.
                drawScope.draw(otherTextSegment, 1.0f, cache.computeOffset(cacheScope, cacheScope.getLayoutDirection(), cachedPair, segmentIdRange2, segmentIdRange));
            }
            return Unit.INSTANCE;
        }
        // Registers one callback per group of state values, each keyed by those values
        ActionQueue regScope = (ActionQueue) obj;
        Preconditions2.checkNotNull(regScope, 0);
        Unit unit = Unit.INSTANCE;
        Object[] wrapperArgs = {unit};
        Object[] unitArgs = {unit};
        TextFieldHolder wrapper = (TextFieldHolder) endBounds;
        TextFieldState state = (TextFieldState) startBounds;
        // The first render callback gets unitArgs, an array holding only Unit, so none of its
        // arguments comes from the state.
        initRenderCallback(wrapper, state, regScope, unitArgs, 12);
        // Render and clear indices overlap: 13, 15, 16 and 18 to 20 each appear with both helpers,
        // which post different lambda classes.
        initRenderCallback(wrapper, state, regScope, new Object[]{state.placeholder}, 18);
        initRenderCallback(wrapper, state, regScope, new Object[]{state.placeholderColor}, 19);
        // Some callbacks are posted with a single null argument, so no state value is passed to
        // them.
        initRenderCallback(wrapper, state, regScope, new Object[]{null}, 20);
        initRenderCallback(wrapper, state, regScope, new Object[]{state.gravity}, 21);
        initRenderCallback(wrapper, state, regScope, new Object[]{state.padding}, 22);
        initClearCallback(regScope, state, new Object[]{state.cursorColor}, 20);
        initRenderCallback(wrapper, state, regScope, new Object[]{state.textSize}, 23);
        initRenderCallback(wrapper, state, regScope, new Object[]{state.textColor}, 24);
        initClearCallback(regScope, state, new Object[]{state.onValueChange}, 13);
        initRenderCallback(wrapper, state, regScope, new Object[]{null}, 7);
        // This callback takes two values: lineHeight and null.
        initRenderCallback(wrapper, state, regScope, new Object[]{state.lineHeight, null}, 8);
        initRenderCallback(wrapper, state, regScope, new Object[]{state.tint}, 9);
        initRenderCallback(wrapper, state, regScope, new Object[]{state.background}, 10);
        initRenderCallback(wrapper, state, regScope, new Object[]{state.imeAction}, 11);
        // The seven platform options share one array, so a single OptionsCallbackLambda is posted
        // for all of them.
        Object[] platformOptions = {state.visualTransformation, state.keyboardType, state.autoCorrect, state.label, state.enabled, state.showCursor, state.typeface};
        Object density2 = density;
        // This options lambda uses mode 1 with density, holder and state; the later one uses mode
        // 2 with holder, state and layoutDirectionSource.
        regScope.post(new OptionsCallbackLambda(density2, wrapper, state, 1), platformOptions);
        initClearCallback(regScope, state, new Object[]{state.onImeAction, state.keyboardActions}, 14);
        initClearCallback(regScope, state, new Object[]{state.selection}, 15);
        initClearCallback(regScope, state, new Object[]{state.scrollState}, 16);
        initRenderCallback(wrapper, state, regScope, new Object[]{null}, 13);
        Object[] placeholderArr4 = {state.compositionStyle};
        regScope.post(new OptionsCallbackLambda(wrapper, state, layoutDirectionSource, 2), placeholderArr4);
        initRenderCallback(wrapper, state, regScope, new Object[]{state.testTag}, 15);
        initRenderCallback(wrapper, state, regScope, new Object[]{state.onFocus}, 16);
        initClearCallback(regScope, state, new Object[]{null}, 17);
        Object[] placeholderArr6 = {state.contentDescription};
        // Posted directly with this constructor, using density rather than the holder, keyed by
        // contentDescription.
        regScope.post(new TextFieldLambda(density2, 17, state), placeholderArr6);
        // The last two clear callbacks are built over the holder rather than the state. The first
        // reuses wrapperArgs, and the second gets an object from ClassRefs.newObject().
        initClearCallback(regScope, wrapper, wrapperArgs, 18);
        initClearCallback(regScope, wrapper, new Object[]{ClassRefs.newObject()}, 19);
        return unit;
    }
}
