/*
 * One task class whose invoke chooses a job by switchId and casts its three untyped arguments per
 * case. Case 0 resumes bring-into-view requests that are already visible and updates the scroll
 * animation target. Case 1 builds a LazyItemsProvider for a lazy list. Case 2 computes a
 * rectangle's position after the needed scroll. Case 3 handles a click on an annotated text range.
 * Any other id clears a list node and decrements a tagged counter.
 */
package app.assistant;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.foundation.gestures.UpdatableAnimationState;
import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap;
import androidx.compose.ui.geometry.Rect;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.Unit;

public final class SwitchTask implements Callback, FloatSupplier {
    public final int switchId;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Arguments are rotated: obj becomes thirdArg, obj2 becomes firstArg and obj3 becomes
     * secondArg.
     */
    public SwitchTask(Object obj, Object obj2, Object obj3, int i) {
        this.switchId = i;
        this.firstArg = obj2;
        this.secondArg = obj3;
        this.thirdArg = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0: {
                ScrollCore viewState = (ScrollCore) this.firstArg;
                UpdatableAnimationState animationState = (UpdatableAnimationState) this.secondArg;
                DefaultEasing scrollSpec = (DefaultEasing) this.thirdArg;
                RequestQueue queue = viewState.requests;
                // Resume the newest pending requests as long as their bounds are already in view
                while (true) {
                    RequestList pending = queue.list;
                    int size = pending.size;
                    if (size == 0) {
                        break;
                    }
                    // The newest request is checked first. A null currentBounds counts as already
                    // in view, so that request is resumed.
                    Rect bounds = (Rect) ((BoundsRequest) pending.items[size - 1]).currentBounds.invoke();
                    if (bounds != null && !ScrollCore.isInView(viewState, bounds, viewState.containerSize, 0L)) {
                        break;
                    }
                    // Removes the request before resuming its continuation with Unit, so it cannot
                    // be resumed twice.
                    ContinuationFrame.resumeUnit(((BoundsRequest) pending.removeAt(pending.size - 1)).continuation);
                }
                // Focus tracking stops once the focused bounds fit fully in view.
                if (viewState.trackingFocus) {
                    Rect focused = (Rect) viewState.focusedBounds.invoke();
                    if (focused != null && ScrollCore.isInView(viewState, focused, viewState.containerSize, 0L)) {
                        viewState.trackingFocus = false;
                    }
                }
                // The animation target becomes the scroll delta still needed for the remaining
                // requests.
                animationState.setValue(ScrollCore.scrollDeltaFor(scrollSpec, viewState, 0L));
                break;
            }
            case 1: {
                StateHolder stateHolder = (StateHolder) this.firstArg;
                LazyListState state = (LazyListState) this.secondArg;
                LazyItemScopeImpl itemFactory = (LazyItemScopeImpl) this.thirdArg;
                LazyListIntervalContent listState = (LazyListIntervalContent) stateHolder.getValue();
                IntRange spanProvider = state.getNearestRange$foundation();
                // The key index map covers only the list state's nearest range of the current
                // content.
                return new LazyItemsProvider(itemFactory, listState, state, new NearestRangeKeyIndexMap(spanProvider, listState));
            }
            case 2: {
                ViewRequester bringIntoViewResponder = (ViewRequester) this.firstArg;
                Rect findBounds = (Rect) new BoundsProvider(bringIntoViewResponder, (SeekableScope) this.secondArg, (FloatSupplier) this.thirdArg).invoke();
                if (findBounds != null) {
                    ScrollCore bringIntoViewState = (ScrollCore) bringIntoViewResponder.responder;
                    long j = bringIntoViewState.containerSize;
                    // A containerSize of 0 means the container has not been placed yet, so no
                    // delta can be computed.
                    if (j == 0) {
                        throw ValueHelpers.illegalStateWith("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // Flips the sign of both packed 32-bit float components
                    long shift = ScrollCore.computeScrollDelta(bringIntoViewState, findBounds, j, 0L) ^ 0x8000000080000000L;
                    // The high 32 bits hold x and the low 32 bits hold y. For example, a delta of
                    // (10f, -4f) turns into (-10f, 4f), moving the rectangle opposite to the
                    // scroll.
                    return findBounds.translate(Float.intBitsToFloat((int) (shift >>> 32)), Float.intBitsToFloat((int) shift));
                }
                return null;
            }
            case 3: {
                AnnotatedText.Range item = (AnnotatedText.Range) this.secondArg;
                Object handler = this.thirdArg;
                Object action = item.item;
                if (action instanceof UrlAction) {
                    UrlAction urlAction = (UrlAction) action;
                    // An ActivityNotFoundException is rewrapped as IllegalArgumentException, and
                    // the outer catch drops it, so a link that cannot be opened does nothing.
                    try {
                        String str = urlAction.url;
                        ContextHolder contextHolder = (ContextHolder) handler;
                        try {
                            Context context = contextHolder.context;
                            Uri parse = Uri.parse(str);
                            context.startActivity(new Intent("android.intent.action.VIEW", parse));
                        } catch (ActivityNotFoundException e) {
                            throw new IllegalArgumentException(StringUtil.appendTerminated(str, StringUtil.builderOf("Can't open "), '.'), e);
                        }
                    } catch (IllegalArgumentException unused) {
                    }
                } else if (action instanceof TextSpan) {
                    // A TextSpan without a listener ignores the click.
                    ClickHandler listener = ((TextSpan) action).listener;
                    if (listener != null) {
                        listener.onClick(action);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // Default case: the node's value is dropped, and for a PairNode its owner is
                // dropped too.
                Object listNode = this.firstArg;
                Bucket bucket = (Bucket) this.secondArg;
                Ref.IntRef ref = (Ref.IntRef) this.thirdArg;
                if (listNode instanceof SingleNode) {
                    ((SingleNode) listNode).value = null;
                } else {
                    PairNode pairNode = (PairNode) listNode;
                    pairNode.value = null;
                    pairNode.owner = null;
                }
                AtomicInteger atomicCounter = bucket.counter;
                int i = ref.element;
                // Decrement only while bits 27..30 still hold the expected tag
                while (true) {
                    int i2 = atomicCounter.get();
                    int i3 = i2;
                    // For example, with tag 3 the counter 0x18000005 has bits 27..30 equal to 3,
                    // so it becomes 0x18000004. A different tag writes back the same value. A
                    // failed compareAndSet retries with a fresh read.
                    if (((i2 >>> 27) & 15) == i) {
                        i3 = i2 - 1;
                    }
                    if (atomicCounter.compareAndSet(i2, i3)) {
                        break;
                    }
                }
                break;
            }
        }
        // Cases 0 and default return Unit.
        return Unit.INSTANCE;
    }
}
