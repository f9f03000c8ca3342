/*
 * Builds the per-node state object for a render node by its integer type. createElement sorts the
 * type through the block, leaf and special sets of ElementTypes in turn, returning a fresh state
 * for recognized types and null for types that yield none. create wraps it, and when
 * LayoutInvalidator reports the context as tracked, it holds RenderCleanup.activeFlag at 1 for the
 * duration of the call and then restores the prior value.
 */
package app.assistant;

import android.util.Pair;
import android.view.ViewGroup;

import java.util.concurrent.atomic.AtomicInteger;

public final class ElementFactory implements ElementProvider {
    /**
     * Types with a state-producing case get a new object; 13326, types in none of the sets, block
     * and leaf cases that break, the five special types other than 24727, and 13337 with a missing
     * or empty first string all return null.
     */
    public static Object createElement(RenderContext renderContext, GarvoriaFunctionNode garvoriaFunctionNode) {
        RenderChecks.verify();
        Preconditions2.requireNotNull(CollectionLayoutUtils.INSTANCE);
        Preconditions2.requireBothNotNull(renderContext, garvoriaFunctionNode);
        int i = garvoriaFunctionNode.type;
        // Type 13326 skips the block checks and goes straight to the leaf and special checks,
        // where it matches neither and yields null.
        if (i != 13326) {
            if (i == 13336) {
                return new DefaultState();
            }
            if (ElementTypes.isBlockType(i)) {
                switch (i) {
                    case 13317:
                        ViewGroup.MarginLayoutParams layoutParams = ViewHostElement.DEFAULT_LAYOUT_PARAMS;
                        return new ViewHostElement(new ViewHostState(), new ViewHostConfig(0), renderContext, garvoriaFunctionNode, NodeIds.of(garvoriaFunctionNode));
                    case 13320:
                    case 13329:
                    case 13334:
                    case 13335:
                    case 13666:
                    case 16260:
                    case 16675:
                    case 17184:
                        // These block types break out; being in neither the leaf nor the special
                        // set, they end at the final null.
                        break;
                    case 13323:
                        return new ListElementState();
                    case 13327:
                        boolean flag = garvoriaFunctionNode.getBoolean(38, false);
                        FlagState flagState = new FlagState();
                        flagState.flag = flag;
                        return flagState;
                    case 13708:
                        return new BoundsHolder(renderContext);
                    case 13797:
                        AtomicInteger atomicInteger = ViewIds.COUNTER;
                        // Draws two ids from the shared atomic counter; with no other caller
                        // between them, a counter at 4 yields the pair (5, 6).
                        return new Pair(Integer.valueOf(atomicInteger.incrementAndGet()), Integer.valueOf(atomicInteger.incrementAndGet()));
                    case 16160:
                        return new FloatState(garvoriaFunctionNode.getFloat(49, 0.0f));
                    case 16444:
                        return new ContextNodeState(renderContext, garvoriaFunctionNode);
                    default:
                        throw CommonUtils.noBindingForKey(i);
                }
            }
        }
        RenderChecks.verify();
        if (ElementTypes.isLeafType(i)) {
            switch (i) {
                case 13313:
                    return new CounterState(0);
                case 13337:
                    String firstString = MiscUtils.getFirstString(garvoriaFunctionNode);
                    // A null or empty first string falls out of the switch and, since 13337 is not
                    // special, returns null.
                    if (firstString != null && firstString.length() > 0) {
                        return new TextState(firstString);
                    }
                    break;
                case 13538:
                    return new PairState(EmptyObjectA.INSTANCE, EmptyObjectB.INSTANCE);
                case 13566:
                case 13656:
                case 16515:
                case 16913:
                case 22519:
                case 23426:
                    break;
                case 13615:
                    return new SimpleState();
                case 13688:
                    AttributeState attributeState = new AttributeState(0);
                    attributeState.bind(garvoriaFunctionNode);
                    return attributeState;
                case 13768:
                    return new PositionState(0);
                case 13774:
                    return new EmptyState();
                case 13914:
                    return new LockedState();
                case 13981:
                    return new BooleanState();
                case 14001:
                    return new SlotState(0);
                case 15833:
                    return new BasicState();
                case 16310:
                    return new ContextNodeState(renderContext, garvoriaFunctionNode);
                case 16529:
                    return new StepState(0);
                default:
                    throw CommonUtils.noBindingForKey(i);
            }
        }
        RenderChecks.verify();
        Preconditions2.checkNotNull(LeafRegistry.INSTANCE);
        // Of the special set only 24727 produces a state; the other five fall through to null.
        if (ElementTypes.isSpecialType(i) && i != 13318 && i != 13322 && i != 13330 && i != 13332 && i != 13340) {
            if (i != 24727) {
                throw CommonUtils.noBindingForKey(i);
            }
            return new RangeState(5, 10);
        }
        return null;
    }

    /**
     * When tracked, the thread-local flag is set to 1 only if it is not already 1, and restored to
     * its earlier value, possibly null, on both normal return and throw; a nested call that finds
     * 1 leaves the flag for the outer call to restore.
     */
    @Override
    public Object create(RenderContext renderContext, GarvoriaFunctionNode garvoriaFunctionNode) {
        boolean needsReset;
        Object createElement;
        if (LayoutInvalidator.isTracked(renderContext)) {
            ThreadLocalCache threadLocalCache = RenderCleanup.activeFlag;
            Integer previous = (Integer) threadLocalCache.get();
            // A null earlier value also counts as needing the reset.
            needsReset = previous == null || previous.intValue() != 1;
            if (needsReset) {
                threadLocalCache.set(1);
            }
            try {
                createElement = createElement(renderContext, garvoriaFunctionNode);
                if (needsReset) {
                    threadLocalCache.set(previous);
                }
            } catch (Throwable t) {
                if (needsReset) {
                    threadLocalCache.set(previous);
                }
                throw t;
            }
        } else {
            createElement = createElement(renderContext, garvoriaFunctionNode);
        }
        return createElement;
    }
}
