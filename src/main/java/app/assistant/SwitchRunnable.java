/*
 * Packs many small no-argument actions into one class: each instance keeps an integer tag and two
 * untyped slots, target and payload, and invoke() switches on the tag to cast those slots and run
 * one action. Instances come from the plain constructor, from the cache constructor that orders
 * its two arguments by tag, or from create(), which also stores the new instance in a Composer's
 * remembered slot. The actions include node traversal, focus and accessibility updates, listener
 * and callback removal, value dispatch from function nodes, building disk caches, activity-log
 * feedback and playback, and voice-persona selection. Most cases return Unit, a few return a
 * computed value, and any exception leaves through sneakyThrow unchanged.
 */
package app.assistant;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;

import com.facebook.auth.viewercontext.ViewerContext;
import com.lorletix.assistant.R;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

// Holds the bodies of several no-argument lambdas; the tag picks which one invoke() runs.
public final class SwitchRunnable extends FunctionBase implements FloatSupplier {
    /**
     * Picks the case in invoke() and is fixed at construction; tags 27 and 28, negative values and
     * values above 41 all fall to the default case.
     */
    public final int tag;
    /**
     * First untyped slot. Its runtime type is checked only by the cast inside the matching case,
     * so a wrong type shows up as a ClassCastException when invoke() runs, not when the instance
     * is built.
     */
    public final Object target;
    /**
     * Second untyped slot, cast by tag in the same way. In case 6 it is the View and target is the
     * listener, while in cases 7, 33 and 41 payload is the value passed or removed and target is
     * the object acted on.
     */
    public final Object payload;

    /**
     * The tag sits between the two slots, so callers pass target, tag, payload in that order;
     * create() forwards its arguments into this order.
     */
    public SwitchRunnable(Object target, int tag, Object payload) {
        super(0);
        this.tag = tag;
        this.payload = payload;
        this.target = target;
    }

    /**
     * For tags 20, 22 and 23 the store becomes the target and the config the payload. Every other
     * tag swaps them. invoke() casts by tag, so the tag passed here must match the case that will
     * read the fields.
     */
    public SwitchRunnable(DiskCacheStore providerBundle, DiskCacheConfig configHolder, int tag) {
        super(0);
        this.tag = tag;
        // Example: tag 22 puts the store in target so case 22 can read its firstState; passing the
        // same two objects with tag 24 would swap them and leave the config in target.
        switch (tag) {
            case 20:
            case 22:
            case 23:
                target = providerBundle;
                payload = configHolder;
                return;
            // Tag 21 also lands here; its case reads neither slot, so the swap makes no difference
            // for it.
            default:
                target = configHolder;
                payload = providerBundle;
        }
    }

    /**
     * The runnable is remembered by the composer at its position (the callers' remember blocks),
     * and the same instance is returned to the caller.
     */
    public static SwitchRunnable create(Composer composer, Object target, Object payload, int tag) {
        SwitchRunnable sideEffect = new SwitchRunnable(target, tag, payload);
        // Runs on every create() call with a fresh instance, so whatever the slot held before is
        // replaced each time this method is reached.
        composer.updateRememberedValue(sideEffect);
        return sideEffect;
    }

    /**
     * Returns Unit.INSTANCE unless the case returns its own value, as cases 8, 19 to 23 and
     * 40 do. Any throwable, checked or not, propagates unchanged.
     */
    @Override
    public final Object invoke() {
        // The whole switch sits in one try, so checked exceptions from the JSON puts (cases 30,
        // 31, 34) and from the package lookup (case 40) can leave invoke() through sneakyThrow.
        try {
            // Only case 32 assigns this. It stays null when no item is playing and is then passed
            // to the log message builder as null.
            String str = null;
            switch (this.tag) {
                case 0:
                    ((CallbackHolder) this.payload).callback.invoke(this.target);
                    break;
                case 1:
                    ((Ref.ObjectRef) this.target).element = ((ValueNode) this.payload).readValue();
                    break;
                case 2:
                    SlotTreeUpdater.updateNode((Handle) this.target, (SlotTreeUpdater) this.payload);
                    break;
                case 3:
                    // The ref's element is the ModifierState that every matching interaction node
                    // writes into during the walk below.
                    NodeTree nodeTree = ((ComposeHost) this.payload).nodeTree;
                    Ref.ObjectRef ref = (Ref.ObjectRef) this.target;
                    // Visits every node of kind 8, descending into delegating nodes.
                    if ((((Handle) nodeTree.root).aggregateMask & 8) != 0) {
                        // The root's aggregate mask lets the whole walk be skipped when no node
                        // has bit 8. Otherwise the list from head is scanned, and each node whose
                        // own mask has bit 8 starts a depth-first walk.
                        for (Handle head = nodeTree.head; head != null; head = head.next) {
                            if ((head.kindMask & 8) != 0) {
                                // A stack of delegate nodes still to visit. It is created on
                                // demand and stays null until a delegating node has two or more
                                // matching delegates.
                                Owner pending = null;
                                Handle node = head;
                                do {
                                    if (node instanceof InteractionNode) {
                                        InteractionNode interactionNode = (InteractionNode) node;
                                        // A node that needs a refresh marks the shared state as
                                        // changed before writing its own data into it.
                                        if (interactionNode.needsRefresh()) {
                                            ((ModifierState) ref.element).changed = true;
                                        }
                                        interactionNode.collectInteractionData((ModifierState) ref.element);
                                    } else if ((node.kindMask & 8) != 0 && node instanceof DelegatingHandle) {
                                        Handle delegate = ((DelegatingHandle) node).delegate;
                                        int count = 0;
                                        for (; delegate != null; delegate = delegate.sibling) {
                                            if ((delegate.kindMask & 8) != 0) {
                                                // The first matching delegate becomes the next node
                                                // directly. From the second one on, the stack is
                                                // created if needed, the current node goes through
                                                // pushIfPresent, and the new delegate is added to
                                                // the stack.
                                                if (++count == 1) {
                                                    node = delegate;
                                                } else {
                                                    pending = CommonUtils.ensureVector(pending);
                                                    node = ObjectFactories.pushIfPresent(pending, node);
                                                    pending.add(delegate);
                                                }
                                            }
                                        }
                                        // With exactly one matching delegate the walk moves
                                        // straight into it without using the stack. With zero or
                                        // several, the next node comes from the stack.
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    // The walk for this head ends when the stack yields no further
                                    // node.
                                    node = FocusManagerRegistry.nextHandle(pending);
                                } while (node != null);
                            }
                        }
                    }
                    break;
                case 4:
                    // The target function fills the shared EMPTY scope. Its shape and focusable
                    // values are then compared with the values stored on the payload holder.
                    FocusStateScope focusStateHolder = FocusStateHolder.EMPTY;
                    ((Function1) this.target).invoke(focusStateHolder);
                    FocusStateHolder focusStateHolder2 = (FocusStateHolder) this.payload;
                    OutlineShape shape = focusStateHolder2.shape;
                    OutlineShape shape2 = focusStateHolder.shape;
                    boolean z = StringUtil.differs(shape, shape2);
                    boolean z2 = focusStateHolder2.focusable != focusStateHolder.focusable;
                    if (z || z2) {
                        focusStateHolder2.shape = shape2;
                        focusStateHolder2.focusable = focusStateHolder.focusable;
                        // Invalidation happens only after the first run, and only if focusable
                        // changed, or if the shape changed while the node is focusable. The first
                        // run just copies the values and sets initialized.
                        if (focusStateHolder2.initialized && (z2 || (focusStateHolder.focusable && z))) {
                            focusStateHolder2.owner.invalidate();
                        }
                    }
                    focusStateHolder2.initialized = true;
                    OutlineShape shape3 = focusStateHolder.shape;
                    long timestamp = focusStateHolder.timestamp;
                    LayoutDirection hint = focusStateHolder.hint;
                    // The output is recomputed from the current shape, input, direction hint and
                    // timestamp on every run, whether or not anything changed above.
                    focusStateHolder.output = shape3.resolve(focusStateHolder.input, hint, timestamp);
                    break;
                case 5:
                    BoundsUpdate boundsUpdate = (BoundsUpdate) this.target;
                    OffsetGetter offsetGetter = boundsUpdate.startNode;
                    OffsetGetter offsetGetter2 = boundsUpdate.endNode;
                    Float f = boundsUpdate.startOffset;
                    Float f2 = boundsUpdate.endOffset;
                    // Each delta is the getter's current value minus the offset recorded on the
                    // last run, or 0 when the getter or its recorded offset is missing. Example: a
                    // start offset of 10.0 read now as 14.5 gives 4.5, so the update path below
                    // runs.
                    float invokeAsFloat = (offsetGetter == null || f == null) ? 0.0f : FloatSupplier.invokeAsFloat(offsetGetter.getter) - f.floatValue();
                    float invokeAsFloat2 = (offsetGetter2 == null || f2 == null) ? 0.0f : FloatSupplier.invokeAsFloat(offsetGetter2.getter) - f2.floatValue();
                    if (invokeAsFloat != 0.0f || invokeAsFloat2 != 0.0f) {
                        AndroidComposeViewAccessibilityDelegateCompat androidComposeViewAccessibilityDelegateCompat = (AndroidComposeViewAccessibilityDelegateCompat) this.payload;
                        int i2 = AndroidComposeViewAccessibilityDelegateCompat.semanticsNodeIdToAccessibilityVirtualNodeId(androidComposeViewAccessibilityDelegateCompat, boundsUpdate.nodeId);
                        SemanticsEntry semanticsEntry = (SemanticsEntry) AndroidComposeViewAccessibilityDelegateCompat.getCurrentSemanticsNodes(androidComposeViewAccessibilityDelegateCompat).get(androidComposeViewAccessibilityDelegateCompat.accessibilityFocusedVirtualViewId);
                        if (semanticsEntry != null) {
                            // Bounds are refreshed for both the accessibility-focused node and the
                            // input-focused node. An IllegalStateException from either refresh is
                            // swallowed so the remaining steps still run.
                            try {
                                NodeInfoCompat nodeInfoCompat = androidComposeViewAccessibilityDelegateCompat.currentlyAccessibilityFocusedANI;
                                if (nodeInfoCompat != null) {
                                    nodeInfoCompat.info.setBoundsInScreen(AndroidComposeViewAccessibilityDelegateCompat.boundsInScreen(androidComposeViewAccessibilityDelegateCompat, semanticsEntry));
                                }
                            } catch (IllegalStateException unused) {
                            }
                        }
                        SemanticsEntry semanticsEntry2 = (SemanticsEntry) AndroidComposeViewAccessibilityDelegateCompat.getCurrentSemanticsNodes(androidComposeViewAccessibilityDelegateCompat).get(androidComposeViewAccessibilityDelegateCompat.focusedVirtualViewId);
                        if (semanticsEntry2 != null) {
                            try {
                                NodeInfoCompat nodeInfoCompat2 = androidComposeViewAccessibilityDelegateCompat.currentlyFocusedANI;
                                if (nodeInfoCompat2 != null) {
                                    nodeInfoCompat2.info.setBoundsInScreen(AndroidComposeViewAccessibilityDelegateCompat.boundsInScreen(androidComposeViewAccessibilityDelegateCompat, semanticsEntry2));
                                }
                            } catch (IllegalStateException unused2) {
                            }
                        }
                        // The view is invalidated once per run with a nonzero delta, after the
                        // bounds refresh and before scroll events are queued.
                        androidComposeViewAccessibilityDelegateCompat.view.invalidate();
                        SemanticsEntry semanticsEntry3 = (SemanticsEntry) AndroidComposeViewAccessibilityDelegateCompat.getCurrentSemanticsNodes(androidComposeViewAccessibilityDelegateCompat).get(i2);
                        if (semanticsEntry3 != null) {
                            ComposeHost host = semanticsEntry3.node.host;
                            if (host != null) {
                                // Scroll events are queued under the node's virtual id only while
                                // the node is still present and attached to a host; otherwise
                                // nothing is queued for it.
                                if (offsetGetter != null) {
                                    androidComposeViewAccessibilityDelegateCompat.pendingHorizontalScrollEvents.put(i2, offsetGetter);
                                }
                                if (offsetGetter2 != null) {
                                    androidComposeViewAccessibilityDelegateCompat.pendingVerticalScrollEvents.put(i2, offsetGetter2);
                                }
                                AndroidComposeViewAccessibilityDelegateCompat.notifySubtreeAccessibilityStateChangedIfNeeded(host, androidComposeViewAccessibilityDelegateCompat);
                            }
                        }
                    }
                    // The offsets are re-read at the end of every run, even when both deltas were
                    // zero, so the next run measures its delta from this point.
                    if (offsetGetter != null) {
                        boundsUpdate.startOffset = (Float) offsetGetter.getter.invoke();
                    }
                    if (offsetGetter2 != null) {
                        boundsUpdate.endOffset = (Float) offsetGetter2.getter.invoke();
                        break;
                    }
                    break;
                case 6:
                    ((View) this.payload).removeOnAttachStateChangeListener((View.OnAttachStateChangeListener) this.target);
                    break;
                case 7:
                    ((Lifecycle) this.target).removeObserver((LifecycleObserver) this.payload);
                    break;
                case 8:
                    // A non-null result from the target supplier wins. A null target or a null
                    // result falls back to building a key from the payload, and a payload that is
                    // not focusable makes invoke() return null instead of Unit.
                    FloatSupplier floatSupplier3 = (FloatSupplier) this.target;
                    if (floatSupplier3 != null) {
                        Object invoke = floatSupplier3.invoke();
                        if (invoke != null) {
                            return invoke;
                        }
                    }
                    FocusKeySource focusKeySource = (FocusKeySource) this.payload;
                    if (focusKeySource.isFocusable()) {
                        return FocusKeyHolder.of(0L, FocusKeyUtil.keyOf(focusKeySource.getFocusKey()));
                    }
                    return null;
                case 9:
                    ((Ref.ObjectRef) this.target).element = CompositionLocals.read(FocusLocalKeys.KEY, (FocusTarget) this.payload);
                    break;
                case 10:
                    NetworkRegistry networkRegistry = ((RegistryWrapper) this.payload).registry;
                    Object obj = this.target;
                    // Target is the listener to remove. The platform callback or receiver is
                    // unregistered only once this removal leaves the listener set empty.
                    Preconditions2.checkParameter(obj, 0);
                    // Holding the registry lock makes the removal and the emptiness check one step
                    // for any other code that takes the same lock.
                    synchronized (networkRegistry.lock) {
                        // When the listener was not registered, remove() returns false and
                        // unregistration is skipped, so a repeated call after the set is already
                        // empty does nothing.
                        if (networkRegistry.listeners.remove(obj) && networkRegistry.listeners.isEmpty()) {
                            if (networkRegistry instanceof ConnectivityRegistry) {
                                ConnectivityRegistry connectivityRegistry = (ConnectivityRegistry) networkRegistry;
                                try {
                                    ValidationReporter.getInstance().debug(NetworkStateReader.TAG, "Unregistering network callback");
                                    ConnectivityManager connectivityManager = connectivityRegistry.connectivityManager;
                                    NetworkCallbackImpl networkCallbackImpl = connectivityRegistry.callback;
                                    Preconditions2.checkNotNullArguments(connectivityManager, networkCallbackImpl);
                                    connectivityManager.unregisterNetworkCallback(networkCallbackImpl);
                                } catch (IllegalArgumentException | SecurityException e) {
                                    ValidationReporter.getInstance();
                                    Log.e(NetworkStateReader.TAG, "Received exception while unregistering network callback", e);
                                }
                            } else {
                                ReceiverRegistry receiverRegistry = (ReceiverRegistry) networkRegistry;
                                ValidationReporter logger = ValidationReporter.getInstance();
                                String str2 = ReceiverRegistry.TAG;
                                StringUtils.logFormatted(logger, StringUtil.classNameOf(receiverRegistry), ": unregistering receiver", str2);
                                receiverRegistry.context.unregisterReceiver(receiverRegistry.receiver);
                            }
                        }
                    }
                    break;
                case 11:
                    GarvoriaFunctionNode garvoriaFunctionNode = (GarvoriaFunctionNode) this.payload;
                    Preconditions2.checkParameter(garvoriaFunctionNode, 0);
                    // Value 41 is looked up on the node. When it is absent nothing is dispatched;
                    // when present it is dispatched with an empty argument list. Case 12 is the
                    // same with value 40.
                    ProviderValue value41 = garvoriaFunctionNode.findValue(41);
                    if (value41 != null) {
                        ActionDispatcher.dispatch((RenderContext) this.target, garvoriaFunctionNode, ListHolder.EMPTY, value41);
                        break;
                    }
                    break;
                case 12:
                    GarvoriaFunctionNode garvoriaFunctionNode2 = (GarvoriaFunctionNode) this.payload;
                    Preconditions2.checkParameter(garvoriaFunctionNode2, 0);
                    ProviderValue value40 = garvoriaFunctionNode2.findValue(40);
                    if (value40 != null) {
                        ActionDispatcher.dispatch((RenderContext) this.target, garvoriaFunctionNode2, ListHolder.EMPTY, value40);
                        break;
                    }
                    break;
                case 13:
                    // Unlike cases 11 and 12, the dispatch runs even when findValue returns null,
                    // and its arguments come from the runtime for this context rather than an
                    // empty list; recordStatus runs first. Cases 14 and 15 repeat this with values
                    // 45 and 48.
                    GarvoriaRuntime current = GarvoriaRuntime.current();
                    GarvoriaFunctionNode garvoriaFunctionNode3 = (GarvoriaFunctionNode) this.payload;
                    current.recordStatus(garvoriaFunctionNode3, 0);
                    RenderContext renderContext = (RenderContext) this.target;
                    ListHolder arguments = GarvoriaRuntime.argumentsForContext(current, renderContext, 1);
                    Preconditions2.checkParameter(garvoriaFunctionNode3, 0);
                    ActionDispatcher.dispatch(renderContext, garvoriaFunctionNode3, arguments, garvoriaFunctionNode3.findValue(42));
                    break;
                case 14:
                    GarvoriaRuntime current2 = GarvoriaRuntime.current();
                    GarvoriaFunctionNode garvoriaFunctionNode4 = (GarvoriaFunctionNode) this.payload;
                    current2.recordStatus(garvoriaFunctionNode4, 0);
                    RenderContext renderContext2 = (RenderContext) this.target;
                    ListHolder arguments2 = GarvoriaRuntime.argumentsForContext(current2, renderContext2, 1);
                    Preconditions2.checkParameter(garvoriaFunctionNode4, 0);
                    ActionDispatcher.dispatch(renderContext2, garvoriaFunctionNode4, arguments2, garvoriaFunctionNode4.findValue(45));
                    break;
                case 15:
                    GarvoriaRuntime current3 = GarvoriaRuntime.current();
                    GarvoriaFunctionNode garvoriaFunctionNode5 = (GarvoriaFunctionNode) this.payload;
                    current3.recordStatus(garvoriaFunctionNode5, 0);
                    RenderContext renderContext3 = (RenderContext) this.target;
                    ListHolder arguments3 = GarvoriaRuntime.argumentsForContext(current3, renderContext3, 1);
                    Preconditions2.checkParameter(garvoriaFunctionNode5, 0);
                    ActionDispatcher.dispatch(renderContext3, garvoriaFunctionNode5, arguments3, garvoriaFunctionNode5.findValue(48));
                    break;
                case 16:
                    GarvoriaValueSource valueSource = (GarvoriaValueSource) this.payload;
                    GarvoriaFunctionNode garvoriaFunctionNode6 = (GarvoriaFunctionNode) this.target;
                    MutableState valueState = valueSource.state;
                    // The state is read twice, and the dispatch uses the second read, taken after
                    // the null check on the first.
                    if (valueState.getValue() != null) {
                        ProviderValue providerValue = (ProviderValue) valueState.getValue();
                        ListHolder nodeArguments = GarvoriaRuntime.argumentsForNode(GarvoriaRuntime.current(), garvoriaFunctionNode6, 0);
                        ActionDispatcher.dispatch(valueSource.renderContext, garvoriaFunctionNode6, nodeArguments, providerValue);
                        break;
                    }
                    break;
                case 17:
                    // Cases 17 and 18 both call applyValue and differ only in the last flag, true
                    // here and false in case 18.
                    GarvoriaValueSource.applyValue((GarvoriaValueSource) this.payload, (GarvoriaFunctionNode) this.target, false, true);
                    break;
                case 18:
                    GarvoriaValueSource.applyValue((GarvoriaValueSource) this.payload, (GarvoriaFunctionNode) this.target, false, false);
                    break;
                case 19:
                    RenderContext renderContext4 = ((GarvoriaValueSource) this.payload).renderContext;
                    // A missing child 43 throws IllegalStateException instead of returning a
                    // value.
                    GarvoriaFunctionNode childNode = ((GarvoriaFunctionNode) this.target).findChild(43);
                    if (childNode == null) {
                        throw Factories.newIllegalState("Required value was null.");
                    }
                    Object required = GarvoriaEvaluator.evaluate(renderContext4, childNode);
                    ResultValidator.validate(required);
                    // The evaluated result must be non-null; it is returned in place of Unit.
                    Preconditions2.checkNotNullValue(required);
                    return required;
                case 20:
                    Map map = (Map) ((DiskCacheStore) this.target).mapState.getValue();
                    DiskCacheConfig configHolder = (DiskCacheConfig) this.payload;
                    // The new map starts from the current one and every entry is overwritten with
                    // a BufferedDiskCache. The keys are kept and the values replaced.
                    Map newMapFrom = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
                    Iterator iterator = ValueHelpers.entryIterator(map);
                    while (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        Object key = entry.getKey();
                        ProviderResult result = (ProviderResult) entry.getValue();
                        // The source, listener, value, executor and policy are re-read for each
                        // entry, so every cache gets its own listener from createListener() and
                        // the same executor in both executor slots.
                        ByteBufferSource source = configHolder.source;
                        ResultListener createListener = source.createListener();
                        SourceValue sourceValue = (SourceValue) source.valueState.getValue();
                        Executor executor = configHolder.executorHolder.executor;
                        Policy policy = configHolder.policy;
                        newMapFrom.put(key, new BufferedDiskCache(result, sourceValue, policy, createListener, executor, executor));
                    }
                    // The new map is wrapped as unmodifiable; an empty current map gives an empty
                    // unmodifiable map.
                    return Collections.unmodifiableMap(newMapFrom);
                case 21:
                    // Returns an empty map and reads neither slot.
                    return MapsKt.emptyMap();
                case 22:
                    DiskCacheStore providerBundle = (DiskCacheStore) this.target;
                    // Builds one cache from the store's firstState with the same recipe used for
                    // each entry in case 20; case 23 repeats this with secondState.
                    ProviderResult result2 = (ProviderResult) providerBundle.firstState.getValue();
                    DiskCacheConfig configHolder2 = (DiskCacheConfig) this.payload;
                    ByteBufferSource source2 = configHolder2.source;
                    ResultListener createListener2 = source2.createListener();
                    SourceValue sourceValue2 = (SourceValue) source2.valueState.getValue();
                    Executor executor2 = configHolder2.executorHolder.executor;
                    Policy policy2 = configHolder2.policy;
                    return new BufferedDiskCache(result2, sourceValue2, policy2, createListener2, executor2, executor2);
                case 23:
                    DiskCacheStore providerBundle2 = (DiskCacheStore) this.target;
                    ProviderResult result3 = (ProviderResult) providerBundle2.secondState.getValue();
                    DiskCacheConfig configHolder3 = (DiskCacheConfig) this.payload;
                    ByteBufferSource source3 = configHolder3.source;
                    ResultListener createListener3 = source3.createListener();
                    SourceValue sourceValue3 = (SourceValue) source3.valueState.getValue();
                    Executor executor3 = configHolder3.executorHolder.executor;
                    Policy policy3 = configHolder3.policy;
                    return new BufferedDiskCache(result3, sourceValue3, policy3, createListener3, executor3, executor3);
                case 24:
                case 26:
                    // The ref holds the filter to drop, and a null element changes nothing.
                    // Otherwise each filter identical to it by reference is removed and the rest
                    // keep their order. Example: filters [A, F, B] with F in the ref become [A,
                    // B].
                    Ref.ObjectRef ref2 = (Ref.ObjectRef) this.target;
                    if (ref2.element != null) {
                        EditText editTextView = (EditText) this.payload;
                        InputFilter[] filters = editTextView.getFilters();
                        Preconditions2.checkNotNullValue(filters);
                        Collection newArrayList = ValueHelpers.newArrayList();
                        for (InputFilter inputFilter : filters) {
                            if (inputFilter != ref2.element) {
                                newArrayList.add(inputFilter);
                            }
                        }
                        editTextView.setFilters((InputFilter[]) newArrayList.toArray(new InputFilter[0]));
                        break;
                    }
                    break;
                case 25:
                    // Removes the ref's listener from the wrapper; a null ref element or a null
                    // wrapper makes this a no-op.
                    Object obj5 = ((Ref.ObjectRef) this.target).element;
                    if (obj5 != null) {
                        FocusChangeWrapper focusChangeWrapper = (FocusChangeWrapper) this.payload;
                        if (focusChangeWrapper != null) {
                            focusChangeWrapper.listeners.remove(obj5);
                            break;
                        }
                    }
                    break;
                case 29:
                    TextFieldHolder textFieldHolder = (TextFieldHolder) this.target;
                    EditText editTextView2 = (EditText) this.payload;
                    // The selection is stored before the style is checked, so a null style throws
                    // only after the selection has already been updated.
                    textFieldHolder.selection = ActionItem.of(editTextView2.getSelectionStart(), editTextView2.getSelectionEnd());
                    TextStyle textStyle = textFieldHolder.style;
                    if (textStyle != null) {
                        textFieldHolder.cachedStyle = textStyle.typeface;
                        break;
                    } else {
                        throw CommonUtils.missingValue();
                    }
                case 30:
                case 31:
                    ActivityLogActions activityLogActions = (ActivityLogActions) this.payload;
                    InteractionLogItem interactionLogItem = (InteractionLogItem) this.target;
                    // Tags 30 and 31 share this code: 30 means thumbs up and 31 thumbs down, which
                    // picks the log text, the survey response string and the icon.
                    boolean z3 = this.tag == 30;
                    Preconditions2.checkParameter(interactionLogItem, 0);
                    LoggerFacade.logDebugMessage("ActivityLogItemActionsViewModel", z3 ? "onClickThumbsUp" : "onClickThumbsDown");
                    JSONObject newJsonObject = ObjectFactories.newJsonObject();
                    // The JSON carries the item id, the interaction id and the survey response,
                    // and is attached to the result intent only when one exists.
                    newJsonObject.put("activity_log_id", interactionLogItem.id);
                    newJsonObject.put("activity_log_interaction_id", interactionLogItem.interactionId);
                    newJsonObject.put("assistant_survey_response", z3 ? "assistant_survey_positive_response" : "assistant_survey_negative_response");
                    Intent intent = activityLogActions.resultIntent;
                    if (intent != null) {
                        intent.putExtra("SURVEY_CONTEXT_DATA", newJsonObject.toString());
                    }
                    Context context = activityLogActions.context;
                    NotificationBuilder notificationBuilder = new NotificationBuilder(context);
                    // A single space is set as the content text, and the notification is marked
                    // ongoing and auto-cancelling before show().
                    notificationBuilder.contentText = " ";
                    notificationBuilder.iconRes = z3 ? R.drawable.oc_icon_thumbs_up_filled_24 : R.drawable.oc_icon_thumbs_down_filled_24;
                    notificationBuilder.title = context.getString(R.string.survey_notification_title);
                    notificationBuilder.body = context.getString(R.string.survey_notification_body);
                    notificationBuilder.priority = NotificationPriority.SHORT;
                    notificationBuilder.style = "ICONABLE_PRIMARY";
                    notificationBuilder.ongoing = true;
                    notificationBuilder.autoCancel = true;
                    notificationBuilder.show();
                    // The broadcast is sent after the notification is shown, and only when a
                    // result intent exists.
                    if (intent != null) {
                        context.sendBroadcast(intent);
                        break;
                    }
                    break;
                case 32:
                    ActivityLogActions activityLogActions2 = (ActivityLogActions) this.payload;
                    InteractionLogItem interactionLogItem2 = (InteractionLogItem) this.target;
                    Preconditions2.checkParameter(interactionLogItem2, 0);
                    LoggerFacade.logDebugMessage("ActivityLogItemActionsViewModel", "onClickPlay");
                    // The id of the item now playing is logged next to the clicked item's id.
                    InteractionLogItem interactionLogItem3 = activityLogActions2.playingItem;
                    if (interactionLogItem3 != null) {
                        str = interactionLogItem3.interactionId;
                    }
                    LoggerFacade.logDebugMessage("ActivityLogItemActionsViewModel", StringUtils.concatFour("ATTEMPT TO PLAY ", str, " === ", interactionLogItem2.interactionId));
                    try {
                        MutableState2 mutableState2 = activityLogActions2.playingState;
                        LoggerFacade.logDebugMessage("ActivityLogItemActionsViewModel", StringUtils.concatBoolean("Checking isPlaying: ", MiscUtils.toBoolean(mutableState2.getValue())));
                        // There are three outcomes. Playing the same item launches coroutine
                        // variant 40 on the main dispatcher and 41 on IO. The same item while not
                        // playing launches variant 42 on IO. Any other case, including playing a
                        // different item, falls through to variant 44 on IO.
                        if (MiscUtils.toBoolean(mutableState2.getValue())) {
                            if (Preconditions2.areEqual(activityLogActions2.playingItem, interactionLogItem2)) {
                                LoggerFacade.logDebugMessage("ActivityLogItemActionsViewModel", "PAUSING");
                                ScopeHandle pauseScope = ListenerScopes.scopeOf(activityLogActions2);
                                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                                CoroutineDispatcher mainDispatcher = MainLooperDispatcher.INSTANCE;
                                MultiStepCoroutine pauseStep = MultiStepCoroutine.create(activityLogActions2, null, 40);
                                CoroutineStart launchMode = CoroutineStart.DEFAULT;
                                CoroutineLauncher.launch(mainDispatcher, pauseStep, pauseScope, launchMode);
                                ScopeHandle releaseScope = ListenerScopes.scopeOf(activityLogActions2);
                                CoroutineLauncher.launch(Dispatchers.getIO(), MultiStepCoroutine.create(activityLogActions2, null, 41), releaseScope, launchMode);
                                break;
                            }
                        } else if (Preconditions2.areEqual(activityLogActions2.playingItem, interactionLogItem2)) {
                            ScopeHandle resumeScope = ListenerScopes.scopeOf(activityLogActions2);
                            CoroutineDispatcher defaultDispatcher2 = Dispatchers.getDefault();
                            CoroutineLauncher.launchIn(Dispatchers.getIO(), new AssistantTaskLambda(activityLogActions2, interactionLogItem2, null, 42), resumeScope);
                            break;
                        }
                        ScopeHandle playScope = ListenerScopes.scopeOf(activityLogActions2);
                        CoroutineDispatcher defaultDispatcher3 = Dispatchers.getDefault();
                        CoroutineLauncher.launchIn(Dispatchers.getIO(), new AssistantTaskLambda(activityLogActions2, interactionLogItem2, null, 44), playScope);
                    } catch (IllegalStateException e2) {
                        LoggerFacade.logErrorThrowable("ActivityLogItemActionsViewModel", "Error playing audio", e2);
                        break;
                    }
                    break;
                case 33:
                    ((Function1) this.target).invoke(this.payload);
                    break;
                case 34:
                    ((MutableState) this.target).setValue(false);
                    ActivityLogListScreenViewModel activityLogState = (ActivityLogListScreenViewModel) this.payload;
                    MutableState2.update(null, true, activityLogState.loadingState);
                    MutableState2 mutableState22 = activityLogState.itemsState;
                    Iterable<InteractionLogItem> iterable = (Iterable) mutableState22.getValue();
                    Collection copyList = ListFactory.newSizedList(iterable);
                    // Every item is copied with all its fields kept and the final constructor flag
                    // set to true, and the copy replaces the state value in one update. An empty
                    // list gives an empty copy, and the request still runs.
                    for (InteractionLogItem interactionLogItem4 : iterable) {
                        String str3 = interactionLogItem4.id;
                        String str4 = interactionLogItem4.interactionId;
                        String str5 = interactionLogItem4.requestText;
                        String str6 = interactionLogItem4.responseText;
                        String str7 = interactionLogItem4.title;
                        String str8 = interactionLogItem4.subtitle;
                        String str9 = interactionLogItem4.audioUrl;
                        String str10 = interactionLogItem4.audioId;
                        String str11 = interactionLogItem4.timestamp;
                        String str12 = interactionLogItem4.label;
                        String str13 = interactionLogItem4.status;
                        String str14 = interactionLogItem4.captureId;
                        List list = interactionLogItem4.references;
                        ActivityResponseSource activityResponseSource = interactionLogItem4.source;
                        Boolean bool = interactionLogItem4.liked;
                        String str15 = interactionLogItem4.caption;
                        boolean z4 = interactionLogItem4.hidden;
                        Preconditions2.checkParameter(str3, 0);
                        Preconditions2.checkNotNullArguments(str5, 2, str6);
                        Preconditions2.checkParameter(str8, 5);
                        copyList.add(new InteractionLogItem(activityResponseSource, bool, str3, str4, str5, str6, str7, str8, str9, str10, str11, str12, str13, str14, str15, list, z4, true));
                    }
                    MutableState2.update(null, copyList, mutableState22);
                    GraphQlClient graphQlClient = activityLogState.graphQl;
                    String str16 = activityLogState.requestTag;
                    ViewerContextProvider providerViewer = activityLogState.viewerProvider;
                    DispatchLambda2 newInstance = DispatchLambda2.newInstance(activityLogState, 39);
                    JSONObject buildInput = GraphQlClient.buildInput(graphQlClient);
                    JSONObject newJsonObject2 = ObjectFactories.newJsonObject();
                    ViewerContext viewerContext = providerViewer.getViewerContext();
                    String actorId;
                    // A missing viewer context, a null user id, or the id "0" all send an empty
                    // actor_id.
                    if (viewerContext == null || (actorId = viewerContext.userId) == null || actorId.equals("0")) {
                        actorId = "";
                    }
                    newJsonObject2.put("actor_id", actorId);
                    buildInput.put("input", newJsonObject2);
                    try {
                        // The calls below may throw JSONException without declaring it.
                        if (false) {
                            throw (JSONException) null;
                        }
                        HttpClient httpClient = (HttpClient) ScopedProvider.getValue(graphQlClient.httpClientProvider);
                        // The callback wraps dispatch lambda 39 on the view model; the request tag
                        // and HTTP client come from the view model and the GraphQL client.
                        GraphQlClient.execute(new GraphQlCallback(newInstance), "8997616760316238", str16, httpClient, buildInput);
                        break;
                    } catch (JSONException e3) {
                        LoggerFacade.logErrorThrowable("ActivityLogGraphQLUtil", "assistant_interaction_logs_graphql_fail", e3);
                        break;
                    }
                case 35:
                    MutableState mutableState3 = (MutableState) this.target;
                    // Flips the boolean state and passes the new value to the payload function.
                    // Example: false becomes true and the function receives true.
                    mutableState3.setValue(!MiscUtils.toBoolean(mutableState3.getValue()));
                    ((Function1) this.payload).invoke(mutableState3.getValue());
                    break;
                case 36:
                    MutableState mutableState4 = (MutableState) this.target;
                    // Moves the index forward by one only while it is below the last position.
                    // Example: with 3 items the index goes 0, 1, 2 and then stays at 2; an empty
                    // list never moves, since the limit is -1.
                    if (MiscUtils.toInt(mutableState4.getValue()) < ((ItemList) this.payload).size() - 1) {
                        mutableState4.setValue(MiscUtils.toInt(mutableState4.getValue()) + 1);
                        break;
                    }
                    break;
                case 37:
                    VoicePersonaLoader voicePersonaLoader = (VoicePersonaLoader) this.payload;
                    VoicePersona voicePersona = (VoicePersona) this.target;
                    Preconditions2.checkParameter(voicePersona, 0);
                    // While its preview is playing, the persona is re-put into state with its
                    // fields kept and the last flag set to false.
                    if (voicePersona.playing) {
                        voicePersonaLoader.ensureInitialized();
                        String str17 = voicePersona.id;
                        String str18 = voicePersona.baseId;
                        String str19 = voicePersona.name;
                        String str20 = voicePersona.description;
                        String str21 = voicePersona.previewUrl;
                        boolean z5 = voicePersona.selected;
                        Preconditions2.checkParameters(str17, str18);
                        VoicePersonaLoader.updatePersonaInState(new VoicePersona(str17, str18, str19, str20, str21, z5, false), voicePersonaLoader);
                        break;
                    }
                    // Otherwise the clicked persona is rebuilt with both trailing flags true, and
                    // every other persona with both flags false.
                    voicePersonaLoader.ensureInitialized();
                    // The load id is read before the state update and is passed to the coroutine
                    // launched below.
                    long j = voicePersonaLoader.loadId;
                    MutableStateFlow mutableState23 = voicePersonaLoader.personasState;
                    Object value;
                    Collection copyList2;
                    // Compare-and-set loop: the list is rebuilt from the value just read, and if
                    // another writer changed the state in between, the rebuild repeats from the
                    // new value.
                    do {
                        value = mutableState23.getValue();
                        Iterable personas = (Iterable) value;
                        copyList2 = ListFactory.newSizedList(personas);
                        for (VoicePersona voicePersona3 : (Iterable<VoicePersona>) personas) {
                            String str22 = voicePersona3.id;
                            VoicePersona updatedPersona;
                            if (Preconditions2.areEqual(str22, voicePersona.id)) {
                                String str23 = voicePersona3.baseId;
                                String str24 = voicePersona3.name;
                                String str25 = voicePersona3.description;
                                String str26 = voicePersona3.previewUrl;
                                Preconditions2.checkParameter(str22, 0);
                                Preconditions2.checkParameter(str23, 1);
                                updatedPersona = new VoicePersona(str22, str23, str24, str25, str26, true, true);
                            } else {
                                String str27 = voicePersona3.baseId;
                                String str28 = voicePersona3.name;
                                String str29 = voicePersona3.description;
                                String str30 = voicePersona3.previewUrl;
                                Preconditions2.checkParameters(str22, str27);
                                updatedPersona = new VoicePersona(str22, str27, str28, str29, str30, false, false);
                            }
                            copyList2.add(updatedPersona);
                        }
                    } while (!mutableState23.compareAndSet(value, copyList2));
                    ScopeHandle personaScope = ListenerScopes.scopeOf(voicePersonaLoader);
                    CoroutineDispatcher defaultDispatcher4 = Dispatchers.getDefault();
                    // The launched job is stored on the loader and replaces any job stored there
                    // before.
                    voicePersonaLoader.job = CoroutineLauncher.launch(Dispatchers.getIO(), new PersonaSelectionCoroutine(voicePersonaLoader, voicePersona, null, 3, j), personaScope, CoroutineStart.DEFAULT);
                    break;
                case 38:
                    VoicePersonaLoader voicePersonaLoader2 = (VoicePersonaLoader) this.payload;
                    voicePersonaLoader2.ensureInitialized();
                    // Copies the persona list and saves the id of the first selected persona to
                    // shared preferences, where apply() writes asynchronously. With no selected
                    // persona nothing is saved, and in both cases the target supplier runs
                    // afterwards.
                    ArrayList copyToArrayList = new ArrayList((Collection) voicePersonaLoader2.personasState.getValue());
                    int size = copyToArrayList.size();
                    for (int i3 = 0; i3 < size; i3++) {
                        if (((VoicePersona) copyToArrayList.get(i3)).selected) {
                            String str40 = ((VoicePersona) copyToArrayList.get(i3)).id;
                            LoggerFacade.logDebugMessage("VoiceSelectionScreenViewModel", CommonUtils.concatTwoToString("Saving selected voice id: ", str40, ValueHelpers.newStringBuilder()));
                            AssistantPrefsReader assistantPrefsReader = (AssistantPrefsReader) ScopedProvider.getValue(voicePersonaLoader2.prefsProvider);
                            Preconditions2.checkParameter(str40, 0);
                            ((SharedPreferences) ScopedProvider.getValue(assistantPrefsReader.prefs)).edit().putString("assistant_voice_selection_persona", str40).apply();
                            break;
                        }
                    }
                    ((FloatSupplier) this.target).invoke();
                    break;
                case 39:
                    VoicePersonaLoader voicePersonaLoader3 = (VoicePersonaLoader) this.payload;
                    // Only initializes the loader and then runs the target supplier.
                    voicePersonaLoader3.ensureInitialized();
                    ((FloatSupplier) this.target).invoke();
                    break;
                case 40:
                    // Looks up package info for the target context's package name through the
                    // payload's app context; a NameNotFoundException leaves through sneakyThrow.
                    return ((AppInfo2) this.payload).appContext.getPackageManager().getPackageInfo(((Context) this.target).getPackageName(), 0);
                case 41:
                    PopupHostState popupHostState = (PopupHostState) this.target;
                    Object obj6 = this.payload;
                    Preconditions2.checkParameter(obj6, 0);
                    // Removes the payload from the host's popups after a non-null check on it.
                    popupHostState.popups.remove(obj6);
                    break;
                // Every tag without its own case lands here, so the payload must be an ObjectRef
                // and the target a TextFieldHolder.
                default:
                    // A null element leaves the watchers untouched.
                    Object obj7 = ((Ref.ObjectRef) this.payload).element;
                    if (obj7 != null) {
                        TextFieldHolder textFieldHolder2 = (TextFieldHolder) this.target;
                        textFieldHolder2.watcher.watchers.remove(obj7);
                        break;
                    }
                    break;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // sneakyThrow never returns. The throw keyword here only lets the statement end the
            // block under Java's definite-return rules, and the original throwable is what
            // actually propagates.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (JSONException, NameNotFoundException) that invoke() cannot declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T do nothing at run time, so the throwable is thrown as it is,
        // even when it is a checked exception.
        throw (T) thrown;
    }
}
