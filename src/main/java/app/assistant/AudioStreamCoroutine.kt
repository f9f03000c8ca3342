/*
 * Fourteen separate coroutine bodies share one suspend-lambda class, and variant picks which one
 * runs: back-progress handoff, seekable-transition animation, an animation frame loop, drag event
 * handling, scroll capture, a mutex-guarded block, lifecycle repetition, assistant action
 * registration, microphone and synthesized-speech audio streaming, and starting a shared flow. The
 * constructors put captured values into four untyped state slots. Then create and invoke make a
 * fresh copy through createCopy, which also drops the call argument into the slot its variant
 * reads, and run invokeSuspend. Each body is a state machine: before a suspending call made
 * through callSuspend it saves its locals in the slots and sets label, returns COROUTINE_SUSPENDED
 * when that call suspends, and is re-entered with the call's result. Variants 4 and 13 build
 * variants 3 and 12 as the inner lambdas they hand to drag and collectLatest, and share state with
 * them through the slots.
 */
package app.assistant

import X.AssistantLog
import android.graphics.Rect
import android.media.AudioManager
import android.media.AudioRecord
import android.view.ScrollCaptureSession
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.withInfiniteAnimationFrameNanos
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.Velocity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.facebook.hyperthrift.HyperThriftBase
import com.facebook.assistant.sdk.apis.action.AppRegistry
import com.meta.air.audio.AudioInputCallbacks
import com.meta.air.audio.AudioInputStreamDesc
import com.meta.air.streams.OutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import shared.SuspendBody

// Coroutine body shared by several suspend lambdas; `variant` selects which one runs.
class AudioStreamCoroutine : SuspendBody, Function2<Any?, Any?, Any?> {
    /**
     * Resume point of the running body: 0 on first entry, set just before each suspending call. On
     * re-entry, a value the branch does not expect throws illegalResume; variant 4 instead treats
     * unknown labels like its handler-finished labels.
     */
    @JvmField
    var label: Int = 0

    /**
     * Fixed at construction and copied unchanged by createCopy, except that any value outside 0 to
     * 12 is copied as 13; the two typed constructors fix it at 4 and 6.
     */
    @JvmField
    val variant: Int

    /**
     * The four state slots have no fixed meaning. Per variant they hold captured values from the
     * constructor, the call argument placed by createCopy, and locals saved across a suspension so
     * the re-entered body can restore them.
     */
    @JvmField
    var stateSecond: Any? = null

    @JvmField
    var stateFirst: Any? = null

    @JvmField
    var stateFourth: Any? = null

    @JvmField
    var stateThird: Any? = null

    /**
     * Used for variants 2 and 3; the first parameter lands in stateFourth. Variant 4 builds its
     * variant 3 drag block with this constructor, putting the node in stateFourth and the shared
     * event ref in stateFirst.
     */
    constructor(stateFourth: Any?, stateFirst: Any?, completion: Continuation<*>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.stateFirst = stateFirst
        this.stateFourth = stateFourth
    }

    /**
     * Used for variants 1, 5 and 13; it fills all four slots with the parameters in their named
     * positions.
     */
    constructor(
        stateFirst: Any?,
        stateThird: Any?,
        stateFourth: Any?,
        stateSecond: Any?,
        completion: Continuation<*>?,
        variant: Int,
    ) : super(2, completion) {
        this.variant = variant
        this.stateFourth = stateFourth
        this.stateThird = stateThird
        this.stateFirst = stateFirst
        this.stateSecond = stateSecond
    }

    /**
     * Used for variants 7, 8 and 12, with the first parameter in stateThird and the third in
     * stateFirst; stateFourth is left for the call argument that createCopy adds.
     */
    constructor(stateThird: Any?, stateSecond: Any?, stateFirst: Any?, completion: Continuation<*>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.stateThird = stateThird
        this.stateFirst = stateFirst
        this.stateSecond = stateSecond
    }

    /**
     * Used for variants 0, 9, 10 and 11; stateThird stays null until createCopy (variant 10) or
     * the body itself fills it.
     */
    constructor(stateFirst: Any?, stateFourth: Any?, completion: Continuation<*>?, stateSecond: Any?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.stateFirst = stateFirst
        this.stateSecond = stateSecond
        this.stateFourth = stateFourth
    }

    /**
     * Variant 4, the drag event loop of node; the coroutine scope it runs in arrives later in
     * stateFirst through createCopy.
     */
    constructor(node: DragSource, completion: Continuation<*>?) : super(2, completion) {
        this.variant = 4
        this.stateFourth = node
    }

    /**
     * Variant 6: the block goes into stateFirst and the mutex into stateSecond, which the body
     * later copies to stateFourth and stateThird.
     */
    constructor(completion: Continuation<*>?, block: Function2<Any?, Any?, Any?>, mutex: Mutex) : super(2, completion) {
        this.variant = 6
        this.stateSecond = mutex
        this.stateFirst = block
    }

    /**
     * Each create call gets its own copy, so the label and slots of one run never leak into
     * another run of the same lambda.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return createCopy(value, completion) as Continuation<Unit>
    }

    /**
     * Rebuilds the receiver with the same captured slots and places value where the variant reads
     * it. That is stateSecond for 2 and 3 (the delta handler for 3), stateFirst for 4 and
     * stateThird for 10 (the scope), and stateFourth for 7, 8 and 12 (the scope or the sharing
     * command). Variants 0, 1, 5, 6, 9, 11 and 13 ignore value. For example, a variant 4 lambda
     * invoked with scope S yields a new variant 4 object with the same node and stateFirst = S.
     */
    private fun createCopy(value: Any?, completion: Continuation<*>): AudioStreamCoroutine {
        when (variant) {
            0, 9, 11 -> return AudioStreamCoroutine(stateFirst, stateFourth, completion, stateSecond, variant)
            1, 5 -> return AudioStreamCoroutine(stateFirst, stateThird, stateFourth, stateSecond, completion, variant)
            2, 3 -> {
                val created = AudioStreamCoroutine(stateFourth, stateFirst, completion, variant)
                created.stateSecond = value
                return created
            }
            4 -> {
                val created = AudioStreamCoroutine(stateFourth as DragSource, completion)
                created.stateFirst = value
                return created
            }
            6 -> return AudioStreamCoroutine(completion, stateFirst as Function2<Any?, Any?, Any?>, stateSecond as Mutex)
            7, 8, 12 -> {
                val created = AudioStreamCoroutine(stateThird, stateSecond, stateFirst, completion, variant)
                created.stateFourth = value
                return created
            }
            10 -> {
                val created = AudioStreamCoroutine(stateFirst, stateFourth, completion, stateSecond, 10)
                created.stateThird = value
                return created
            }
            else -> return AudioStreamCoroutine(stateFirst, stateThird, stateFourth, stateSecond, completion, 13)
        }
    }

    /**
     * Function2 entry point, where the second argument is the completion. The result is Unit when
     * the body finished without suspending, or COROUTINE_SUSPENDED when it is waiting on a nested
     * call.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? =
        createCopy(value, continuation as Continuation<*>).invokeSuspend(Result.success(Unit))

    /**
     * Each branch follows the same protocol: label 0 runs from the start, and any other label
     * restores locals from the slots and continues after the matching suspending call. There
     * outcome.getOrThrow rethrows that call's failure. A branch returns Unit when done; the values
     * it produces go out through callbacks, consumers, flows or refs instead of the return value.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        // The value this coroutine was resumed with; a failure is thrown where the branches check it.
        val resumed: Any? = outcome.getOrNull()
        when (variant) {
            // Hands the back-progress flow to the callback and checks that it was collected.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val completed: Ref.BooleanRef
                // Label 1: the callback has returned after suspending, and the completion flag
                // comes back from stateThird.
                if (label != 0) {
                    if (label != 1) throw Errors.illegalResume()
                    completed = stateThird as Ref.BooleanRef
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    // Without predictive back the callback is never called and the channel is left
                    // unconsumed.
                    if (!(stateFirst as BackInstanceState).predictiveBack) return Unit
                    // The onCompletion lambda and this body share one Ref, so the flag survives
                    // the suspension. onCompletion sets it whether collection ends normally, with
                    // an error or by cancellation.
                    completed = Ref.BooleanRef()
                    val onBack = stateSecond as Function2<Any?, Any?, Any?>
                    val channel = (stateFourth as BackChannelHolder).channel
                    // consumeAsFlow lets the channel be collected only once, so the callback gets
                    // a one-shot progress flow.
                    val flow = channel.consumeAsFlow()
                    val progress = flow.onCompletion { completed.element = true }
                    stateThird = completed
                    label = 1
                    if (onBack.invoke(progress, this) === suspended) return suspended
                }
                // Checked after the callback returns, on both paths: a callback that returns
                // without having run a collection to its end fails here with an
                // IllegalStateException.
                if (!completed.element) throw IllegalStateException("You must collect the progress flow")
                return Unit
            }

            // Animates to a new target and then reports the current value.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw Errors.illegalResume()
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    // stateSecond is the transition state and stateFourth the requested target.
                    val target = stateFourth
                    // When the target is unchanged, nothing animates and onFinished is not called.
                    if (RuntimeChecks.areEqual((stateSecond as SeekableTransitionState<Any?>).targetState, target)) return Unit
                    val holder = stateSecond as SeekableTransitionState<Any?>
                    val newTarget = stateFourth
                    // The spec is read from its State once, here, so a change to that State during
                    // the animation does not affect it.
                    val spec = (stateFirst as State<*>).value as FiniteAnimationSpec<Float>?
                    label = 1
                    if (callSuspend(this) { holder.animateTo(newTarget, spec) } === suspended) return suspended
                }
                // Read only after animateTo returns, so the callback held by the State at that
                // moment is the one used; a null callback skips the report.
                val onFinished = (stateThird as State<*>).value as ((Any?) -> Any?)?
                onFinished?.invoke((stateSecond as SeekableTransitionState<Any?>).currentState)
                return Unit
            }

            // Frame loop; when the remaining value reaches zero it waits on the snapshot flow.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val state: Any?
                val ref: Ref.FloatRef
                var afterFrame: Boolean
                // Label 1 resumes after a frame, label 2 after the wait for a non-zero scale; both
                // restore the scope and the scale ref from stateSecond and stateThird.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw Errors.illegalResume()
                        ref = stateThird as Ref.FloatRef
                        state = stateSecond
                        outcome.getOrThrow()
                        afterFrame = false
                    } else {
                        ref = stateThird as Ref.FloatRef
                        state = stateSecond
                        outcome.getOrThrow()
                        afterFrame = true
                    }
                } else {
                    outcome.getOrThrow()
                    state = stateSecond
                    ref = Ref.FloatRef()
                    ref.element = 1.0f
                    afterFrame = false
                }
                // The loop alternates between awaiting one frame and checking the scale that frame
                // read. A scale of 0 parks the loop until the scale is above 0 again, while any
                // other scale goes straight back to the next frame. There is no normal exit; the
                // loop stops only when the coroutine is cancelled or a call fails.
                while (true) {
                    if (afterFrame) {
                        if (ref.element == 0.0f) {
                            val scope = state as CoroutineScope
                            val cx = snapshotFlow { durationScale(scope) }
                            // Locals do not survive returning COROUTINE_SUSPENDED, so the scope
                            // and ref are stored in the slots before every suspension point.
                            stateSecond = state
                            stateThird = ref
                            label = 2
                            // snapshotFlow emits the current scale and again whenever snapshot
                            // state read in its block changes. first completes on the first
                            // emission above 0; a scale that goes 0, 0, 1 resumes the loop at 1.
                            if (callSuspend(this) { cx.first { it > 0.0f } } === suspended) return suspended
                            afterFrame = false
                            continue
                        }
                        afterFrame = false
                        continue
                    }
                    // The frame callback: reads the duration scale into ref and drives the
                    // target with the frame time, or the tooling override when one is set.
                    val target = this.stateFourth as FrameTarget
                    // When the override State holds a non-null Long, that value replaces the frame
                    // time passed to onFrame.
                    val override = this.stateFirst as State<*>?
                    val t: (Long) -> Unit = { frameTimeNanos ->
                        ref.element = durationScale(state as CoroutineScope)
                        target.onFrame((override?.value as Long?) ?: frameTimeNanos, ref.element)
                    }
                    stateSecond = state
                    stateThird = ref
                    label = 1
                    // Resumes with label 1 once the next frame's callback has run; the callback
                    // stores the scale that the afterFrame branch then inspects.
                    if (callSuspend(this) { withInfiniteAnimationFrameNanos(t) } === suspended) return suspended
                    afterFrame = true
                }
            }

            // Feeds drag deltas to the callback until the drag stops or is cancelled.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val function: (Any?) -> Any?
                var v: Ref.ObjectRef<Any?>? = null
                // Holds the event just received from the channel, either directly or as the
                // resumed value after label 1.
                var received: Any? = resumed
                var hasReceived: Boolean
                if (label != 0) {
                    if (label != 1) throw Errors.illegalResume()
                    v = stateThird as Ref.ObjectRef<Any?>
                    function = stateSecond as (Any?) -> Any?
                    outcome.getOrThrow()
                    hasReceived = true
                } else {
                    outcome.getOrThrow()
                    function = stateSecond as (Any?) -> Any?
                    hasReceived = false
                }
                // Each pass first stores any received event into the shared ref, then acts on the
                // ref's content. A stop or cancel event ends the block, a delta goes to function,
                // and anything else is skipped; then the next event is awaited.
                while (true) {
                    if (hasReceived) {
                        v!!.element = received
                        hasReceived = false
                        continue
                    }
                    // On the first pass the ref still holds the DragStartedEvent set by variant 4.
                    // It is neither an end nor a delta, so that pass only receives.
                    val element = (stateFirst as Ref.ObjectRef<Any?>).element
                    // The ending event stays in the ref, where variant 4 reads it after drag
                    // returns to choose onDragStopped or onDragCancelled.
                    if (element is DragStoppedEvent || element is DragCancelledEvent) {
                        return Unit
                    }
                    received = null
                    if (element is DragDeltaEvent) {
                        // The delta handler is called without suspending, and its result is
                        // dropped.
                        function.invoke(element)
                    }
                    // v is the same ref as stateFirst, so storing into it also updates what
                    // variant 4 reads.
                    v = stateFirst as Ref.ObjectRef<Any?>
                    val p = (stateFourth as DragSource).events
                    // receive suspends until an event arrives; on a closed channel it throws,
                    // which ends the block with that error.
                    if (p != null) {
                        stateSecond = function
                        stateThird = v
                        label = 1
                        received = callSuspend(this) { p.receive() }
                        if (received === suspended) return suspended
                        hasReceived = true
                        continue
                    }
                    hasReceived = true
                }
            }

            // Drag event loop of the gesture node.
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val scope: CoroutineScope
                var received: Ref.ObjectRef<Any?>? = null
                var event: Ref.ObjectRef<Any?>? = null
                var result: Any? = resumed
                var step: Int
                // Maps the resume label to a loop step. Labels 0 and 6 wait for the next event, 1
                // handles a received event, and 2 starts the drag. Label 3 handles the end of the
                // drag (step 4) or its cancellation (step 3), while labels 4, 5 and any other go
                // back to waiting. A CancellationException from a drag or an end handler becomes
                // step 3.
                when (label) {
                    0 -> {
                        outcome.getOrThrow()
                        scope = stateFirst as CoroutineScope
                        step = 0
                    }
                    1 -> {
                        received = stateThird as Ref.ObjectRef<Any?>
                        event = stateSecond as Ref.ObjectRef<Any?>
                        scope = stateFirst as CoroutineScope
                        outcome.getOrThrow()
                        step = 1
                    }
                    2 -> {
                        event = stateSecond as Ref.ObjectRef<Any?>
                        scope = stateFirst as CoroutineScope
                        outcome.getOrThrow()
                        step = 2
                    }
                    3 -> {
                        event = stateSecond as Ref.ObjectRef<Any?>
                        scope = stateFirst as CoroutineScope
                        step = try {
                            outcome.getOrThrow()
                            4
                        } catch (e: CancellationException) {
                            3
                        }
                    }
                    6 -> {
                        scope = stateFirst as CoroutineScope
                        outcome.getOrThrow()
                        step = 0
                    }
                    else -> {
                        scope = stateFirst as CoroutineScope
                        step = try {
                            outcome.getOrThrow()
                            0
                        } catch (e: CancellationException) {
                            3
                        }
                    }
                }
                // Steps: 0 receives an event, 1 reacts to a start event, 2 runs the drag block, 3
                // reports a cancellation and 4 reports how the drag ended; every path returns to
                // step 0.
                while (true) {
                    when (step) {
                        0 -> {
                            // The only normal exit. After the scope is cancelled, for example,
                            // step 3 calls onDragCancelled and this check then returns.
                            if (!scope.isActive) return Unit
                            // A new ref for each event; received and event point to the same
                            // object, which later becomes the variant 3 block's shared ref.
                            received = Ref.ObjectRef<Any?>()
                            event = received
                            val p = (stateFourth as DragSource).events
                            if (p != null) {
                                stateFirst = scope
                                stateSecond = event
                                stateThird = event
                                label = 1
                                result = callSuspend(this) { p.receive() }
                                if (result === suspended) return suspended
                                step = 1
                                continue
                            }
                            // With no channel the event is null; step 1 stores it, finds no start
                            // event and returns to step 0.
                            result = null
                            step = 1
                            continue
                        }
                        1 -> {
                            received!!.element = result
                            val element = event!!.element
                            // Only a start event begins a drag; deltas, stops and cancels that
                            // arrive here outside a drag are dropped.
                            if (element is DragStartedEvent) {
                                val node = stateFourth as DragSource
                                stateFirst = scope
                                stateSecond = event
                                // stateThird is not needed after this point, so it is cleared
                                // while onDragStarted runs.
                                stateThird = null
                                label = 2
                                if (callSuspend(this) { node.onDragStarted(element) } === suspended) return suspended
                                step = 2
                                continue
                            }
                            step = 0
                            continue
                        }
                        2 -> {
                            try {
                                val node = stateFourth as DragSource
                                // The block receives node in stateFourth and this event ref in
                                // stateFirst. It continues on the same ref that still holds the
                                // start event, and leaves the ending event there when it returns.
                                val drag = AudioStreamCoroutine(node, event, null, 3)
                                stateFirst = scope
                                stateSecond = event
                                label = 3
                                // drag hands its delta handler to the block as the call argument,
                                // which createCopy stores as stateSecond of the variant 3 copy.
                                if (callSuspend(this) { node.drag(drag as suspend (Any?) -> Unit) } === suspended) {
                                    return suspended
                                }
                                step = 4
                                continue
                            } catch (e: CancellationException) {
                                step = 3
                            }
                        }
                        // Reached on cancellation of the drag or of an end handler; after
                        // onDragCancelled the loop waits for the next event again.
                        3 -> {
                            val node = stateFourth as DragSource
                            stateFirst = scope
                            stateSecond = null
                            label = 6
                            if (callSuspend(this) { node.onDragCancelled() } === suspended) return suspended
                            step = 0
                            continue
                        }
                        else -> {
                            // Step 4: the ref holds the event that ended the block. A stop calls
                            // onDragStopped with it, a cancel calls onDragCancelled, and any other
                            // content goes straight back to waiting.
                            try {
                                val element = event!!.element
                                if (element is DragStoppedEvent) {
                                    val node = stateFourth as DragSource
                                    stateFirst = scope
                                    stateSecond = null
                                    label = 4
                                    if (callSuspend(this) { node.onDragStopped(element) } === suspended) return suspended
                                    step = 0
                                    continue
                                }
                                if (element is DragCancelledEvent) {
                                    val node = stateFourth as DragSource
                                    stateFirst = scope
                                    stateSecond = null
                                    label = 5
                                    if (callSuspend(this) { node.onDragCancelled() } === suspended) return suspended
                                    step = 0
                                    continue
                                }
                                step = 0
                                continue
                            } catch (e: CancellationException) {
                                // A CancellationException thrown here also leads to
                                // onDragCancelled.
                                step = 3
                            }
                        }
                    }
                }
            }

            // Scroll capture: computes the captured area and passes it to the consumer.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                var result: Any? = resumed
                if (label != 0) {
                    if (label != 1) throw Errors.illegalResume()
                    outcome.getOrThrow()
                } else {
                    outcome.getOrThrow()
                    val callback = stateFourth as ScrollCapturer
                    val session = stateThird as ScrollCaptureSession
                    // stateFourth is the capture callback, stateThird the session and stateFirst
                    // the requested area; stateSecond holds the consumer used after the call.
                    val rect = stateFirst as Rect
                    // Converted to IntRect for the capture call and back to Rect for the
                    // consumer.
                    val area = IntRect(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    result = callSuspend(this) { callback.onScrollCaptureImageRequest(session, area) }
                    if (result === suspended) return suspended
                }
                // Either the direct return value or the value resumed with after label 1. A
                // request of Rect(0, 0, 1080, 600) that the callback trims to IntRect(0, 0, 1080,
                // 400) reaches the consumer as Rect(0, 0, 1080, 400).
                val area = result as IntRect
                val consumer = stateSecond as Consumer<Rect>
                consumer.accept(Rect(area.left, area.top, area.right, area.bottom))
                return Unit
            }

            // Runs the block while holding the mutex.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val mutex: Mutex
                // Label 2 resumes after the block, label 1 after lock; a failure resumed at label
                // 2 unlocks before it is rethrown.
                if (label != 0 && label != 1) {
                    if (label != 2) throw Errors.illegalResume()
                    mutex = stateThird as Mutex
                    try {
                        outcome.getOrThrow()
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                } else {
                    val block: Any?
                    if (label != 0) {
                        block = stateFourth
                        mutex = stateThird as Mutex
                        outcome.getOrThrow()
                    } else {
                        outcome.getOrThrow()
                        mutex = stateSecond as Mutex
                        block = stateFirst
                        // Kept in stateThird and stateFourth so label 1 can restore them after
                        // lock suspends.
                        stateThird = mutex
                        stateFourth = block
                        label = 1
                        if (callSuspend(this) { mutex.lock(null) } === suspended) return suspended
                    }
                    // From here until the final unlock the mutex is held. A synchronous failure of
                    // the block unlocks and rethrows, a suspended one is handled at label 2, and
                    // success falls through to the unlock below.
                    val result = try {
                        // The block runs in its own coroutineScope, so the lock is held until
                        // its children finish too.
                        val scoped = block as suspend (CoroutineScope) -> Any?
                        stateThird = mutex
                        // The block is not needed once it has started, so its slot is cleared.
                        stateFourth = null
                        label = 2
                        callSuspend(this) { coroutineScope { scoped(this) } }
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                    // When the block suspended, the unlock happens when this body is re-entered
                    // with label 2.
                    if (result === suspended) return suspended
                }
                // Unlocks with a null owner, matching the null owner passed to lock.
                mutex.unlock(null)
                return Unit
            }

            7 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw Errors.illegalResume()
                    outcome.getOrThrow()
                    return Unit
                }
                outcome.getOrThrow()
                val scope = stateFourth as CoroutineScope
                // Runs the repeatOnLifecycle body; repeatOnLifecycle itself switches to the
                // immediate main dispatcher.
                val lifecycle = stateThird as Lifecycle
                val state = stateSecond as Lifecycle.State
                val block = stateFirst as suspend CoroutineScope.() -> Unit
                label = 1
                // repeatOnLifecycle starts block each time the lifecycle reaches state and cancels
                // it when the lifecycle drops below state. It returns only once the lifecycle is
                // destroyed, so this body normally stays suspended until then.
                val result = callSuspend(this) { lifecycle.repeatOnLifecycle(state, block) }
                if (result === suspended) return suspended
                return Unit
            }

            // Seekable transition: animates to a new target, or finishes the current seek.
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1 && label != 2) throw Errors.illegalResume()
                    outcome.getOrThrow()
                    return Unit
                }
                outcome.getOrThrow()
                val scope = stateFourth
                // stateThird is the seekable state and stateFirst the target. When the current
                // state differs from the target, the state is animated there with animateTo's own
                // spec; otherwise the seek fraction is played back to 0.
                if (!RuntimeChecks.areEqual((stateThird as SeekableTransitionState<Any?>).currentState, stateFirst)) {
                    val state = stateThird as SeekableTransitionState<Any?>
                    val target = stateFirst
                    label = 1
                    val result = callSuspend(this) { state.animateTo(target) }
                    if (result === suspended) return suspended
                    return Unit
                }
                // stateSecond holds a duration in nanoseconds, and dividing by 1,000,000 gives the
                // milliseconds TweenSpec takes, so 300,000,000 becomes 300. toInt below truncates:
                // a fraction of 0.333 over 300 gives a 99 ms tween.
                val l = ((stateSecond as State<*>).value as Number).toLong() / 1000000L
                val f = (stateThird as SeekableTransitionState<Any?>).fraction
                // Scales by the same fraction that is used as the start value. With the fraction
                // at 0.4 and 500 above, the tween lasts 200 and animates from 0.4 to 0.0.
                val duration = ((stateThird as SeekableTransitionState<Any?>).fraction * l).toInt()
                // FastOutSlowInEasing moves fast at first and slows near the end, so most of the
                // seek back happens early.
                val easing = FastOutSlowInEasing
                val spec = TweenSpec<Float>(duration, 0, easing)
                val state = stateThird as SeekableTransitionState<Any?>
                val target = stateFirst
                // Each animated fraction seeks the state towards the target, in the given scope.
                val update: (Float, Float) -> Unit = { value, _ ->
                    (scope as CoroutineScope).launch { state.seekTo(value, target) }
                }
                label = 2
                // animate runs from f to 0 with an initial velocity of 0 and calls update each
                // frame. update launches one seekTo per frame in the scope without waiting for it,
                // so a seek may still run after animate returns.
                val result = callSuspend(this) { animate(f, 0.0f, 0.0f, spec, update) }
                if (result === suspended) return suspended
                return Unit
            }

            // Registers an action handler and sends its description to the assistant.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                val actionName: String?
                lateinit var error: Exception
                // Label 1 resumes after the request send; its failure is kept in error and logged
                // below with the saved action name.
                if (label != 0) {
                    if (label != 1) throw Errors.illegalResume()
                    actionName = stateThird as String
                    try {
                        outcome.getOrThrow()
                        return Unit
                    } catch (e: Exception) {
                        error = e
                    }
                } else {
                    outcome.getOrThrow()
                    val base = stateSecond as HyperThriftBase
                    // Field 0 of the description is used as the action name; a null name skips
                    // both registration and the request and only logs a warning.
                    actionName = base.readField(0) as String?
                    try {
                        if (actionName != null) {
                            val registrar = stateFourth as AppRegistry
                            val handler = stateFirst as Function2<Any?, Any?, Any?>
                            // The handler is registered locally before the request is sent.
                            registrar.registerAction(base, handler)
                            val client = registrar.requester
                            val appName = registrar.appId
                            // Saved so the log message below still has the name after a
                            // suspension.
                            stateThird = actionName
                            label = 1
                            // Method 1 of the app registry service: argument 1 is the app id and
                            // argument 2 the ActionDesc.
                            val message = HyperThriftRequestBuilder(client.thriftHolder.hyperThrift, 1)
                            message.setArg(appName, 1)
                            message.setArg(base, 2)
                            // A send that completes at once finishes the body; one that suspends
                            // resumes at label 1.
                            if (callSuspend(this) { client.transport.send(message) } !== suspended) {
                                return Unit
                            }
                            return suspended
                        }
                        AssistantLog.warn("AppRegistry", "null client contract id")
                        return Unit
                    } catch (e: Exception) {
                        error = e
                    }
                }
                // Both failure paths end here. An Exception from registration, building or sending
                // the request is logged with the action name and app id and not rethrown, so the
                // coroutine completes normally. Throwables that are not Exceptions propagate.
                LoggerFacade.logErrorThrowable(
                    "AppRegistry",
                    "failed to register action " + actionName + ", app " + (stateFourth as AppRegistry).appId,
                    error
                )
                return Unit
            }

            // Records microphone audio and streams it until the scope is cancelled.
            10 -> {
                // The body never suspends: recording and writing block the calling thread, and
                // cancellation is seen only through scope.isActive between reads.
                if (label != 0) throw Errors.illegalResume()
                outcome.getOrThrow()
                val scope = stateThird as CoroutineScope
                // The gesture input's providers by role: permissionChecker gives the buffer
                // factory, assistantSettings the stream package name, audioSettings the wake word
                // audio, flagsProvider the flags and metaAiUi the UI state with the input level.
                val source = stateFourth as GestureAudioInput
                // The buffer is held for the whole run and released on each exit handled here:
                // after a build failure, at the normal end, and through clearStreamPackageName on
                // failure.
                val ttsBuffer = (ScopedProvider.getValue(source.permissionChecker) as TtsBufferFactory).acquire()
                val bufferSize: Int
                val record: AudioRecord
                try {
                    // A builder that rejects the settings with UnsupportedOperationException is
                    // reported to the callbacks instead of thrown.
                    val builder = AudioRecord.Builder().setAudioSource(1).setAudioFormat(source.audioFormat)
                    bufferSize = GestureAudioInput.BUFFER_SIZE
                    record = builder.setBufferSizeInBytes(bufferSize).build()
                } catch (e: UnsupportedOperationException) {
                    LoggerFacade.logErrorThrowable("AudioInput", "Failed to create AudioRecord", e)
                    (stateFirst as AudioInputCallbacks)
                        .onError("Cannot create AudioRecord: " + e.message)
                    // Only the buffer is released here, since the stream package name has not been
                    // set yet.
                    ttsBuffer.release()
                    return Unit
                }
                // finished is true when the read loop ended, and false when the wake word send or
                // startRecording failed. An exception from the body stops and releases the
                // recorder, clears the package name and buffer, and is rethrown.
                val finished = try {
                    run body@{
                        record.startRecording()
                        // For a wake-word invocation, the stored wake word audio is written to the
                        // stream before any live audio.
                        if (source.invocationType == InvocationType.WAKEWORD) {
                            try {
                                val stream = stateSecond as OutputStream
                                AssistantLog.info("AudioInput", "Fetching and sending wake word audio data")
                                val audio = (ScopedProvider.getValue(source.audioSettings) as WakeWordBuffer).readAudio()
                                val length = audio.size
                                // Empty wake word audio counts as a failure. It is reported through
                                // the IOException handler below.
                                if (length == 0) {
                                    throw IOException("No wake word audio data available")
                                }
                                // put moves the position to length, and flip sets the limit to
                                // length and the position to 0, so write sends exactly the wake
                                // word bytes; 3,200 bytes of audio go out as one 3,200-byte
                                // buffer.
                                val buffer = ByteBuffer.allocateDirect(length)
                                buffer.put(audio)
                                (buffer as Buffer).flip()
                                stream.write(buffer)
                                (buffer as Buffer).clear()
                                AssistantLog.info("AudioInput", "Wake word audio data sent")
                            } catch (e: IOException) {
                                (stateFirst as AudioInputCallbacks).onError(
                                    "Failed to read & send wake word audio data: " + e.message
                                )
                                return@body false
                            }
                        }
                        (ScopedProvider.getValue(source.audioManager) as AudioManager).setParameters(
                            "assistantStreamPackageName=" + ScopedProvider.getValue(source.assistantSettings) as String
                        )
                        // Checked after startRecording. Any state other than 3 reports that state
                        // to the callbacks and ends the run with finished false, before onResult
                        // is ever called.
                        if (record.recordingState != 3) {
                            val callbacks = stateFirst as AudioInputCallbacks
                            val recordingState = record.recordingState
                            callbacks.onError(
                                "Failed to start, recording state is " + recordingState
                            )
                            return@body false
                        }
                        // Each run creates a new random stream id, and onResult receives it only
                        // once recording is under way.
                        val streamId = UUID.randomUUID().toString()
                        LoggerFacade.logInfoMessage("AudioInput", "Created new stream " + streamId)
                        (stateFirst as AudioInputCallbacks).onResult(AudioInputStreamDesc(0, 16000, 1, streamId))
                        AssistantLog.info("AudioInput", "Started listening")
                        // One direct buffer of BUFFER_SIZE bytes is reused for every read and
                        // cleared after each write.
                        val buffer = ByteBuffer.allocateDirect(bufferSize)
                        while (true) {
                            // Cancellation does not interrupt a read in progress; it ends the loop
                            // at the next check.
                            if (!scope.isActive) {
                                break
                            }
                            val read = record.read(buffer, bufferSize)
                            // A read of 0 or a negative error code ends the loop with a warning,
                            // and the run still counts as finished.
                            if (read <= 0) {
                                AssistantLog.warn("AudioInput", "Error reading: " + read)
                                break
                            }
                            // The flag is read for every chunk, so turning it on or off takes
                            // effect mid-stream.
                            if (ScopedProvider.getLoggerProvider(source.flagsProvider).getBoolean("assistant_on_oculus:enable_new_meta_ai_ui")) {
                                // Root-mean-square level of the 16-bit samples, scaled to 0..1.
                                (buffer as Buffer).rewind()
                                // The rewind puts the position at 0, so the short view starts at
                                // the first sample of this chunk.
                                val samples = buffer.asShortBuffer()
                                // Two bytes per 16-bit sample: a read of 3,200 bytes gives 1,600
                                // samples. If every sample is 16,384 or -16,384, the mean square
                                // is 16,384 squared, its root is 16,384, and the level is 16,384 /
                                // 32,767, about 0.5.
                                val sampleCount = read / 2
                                var sum = 0.0
                                for (index in 0 until sampleCount) {
                                    val sample = samples.get(index).toDouble()
                                    sum += sample * sample
                                }
                                val level = (Math.sqrt(sum / sampleCount) / 32767.0).toFloat().coerceIn(0.0f, 1.0f)
                                (ScopedProvider.getFeatureProvider(source.metaAiUi) as MetaAiUiState).isDependencySatisfied
                                    .value = level.coerceIn(0.0f, 1.0f)
                                (buffer as Buffer).rewind()
                            }
                            val stream = stateSecond as OutputStream
                            stream.write(buffer)
                            (buffer as Buffer).clear()
                        }
                        AssistantLog.info("AudioInput", "Finished listening")
                        true
                    }
                } catch (e: Throwable) {
                    // Same recorder cleanup as the normal path, plus clearing the package name and
                    // releasing the buffer; then the exception goes on to the caller.
                    try {
                        record.stop()
                    } catch (stopError: IllegalStateException) {
                        LoggerFacade.logErrorThrowable("AudioInput", "Error stopping audio record", stopError)
                    } finally {
                        // release runs even when stop throws, so the recorder is freed on both
                        // paths.
                        record.release()
                    }
                    clearStreamPackageName(source.audioManager, ttsBuffer)
                    throw e
                }
                try {
                    record.stop()
                } catch (stopError: IllegalStateException) {
                    LoggerFacade.logErrorThrowable("AudioInput", "Error stopping audio record", stopError)
                } finally {
                    record.release()
                }
                // An early failure has already reported its error to the callbacks; here only the
                // package name and buffer are cleared.
                if (!finished) {
                    clearStreamPackageName(source.audioManager, ttsBuffer)
                    return Unit
                }
                (ScopedProvider.getValue(source.audioManager) as AudioManager).setParameters("assistantStreamPackageName=")
                // Normal end: the package name is cleared through the provider's getValue and the
                // buffer released, the same two steps clearStreamPackageName takes.
                ttsBuffer.release()
                return Unit
            }

            // Test input: synthesizes the configured utterance and streams it as audio.
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                // The test input's providers by role: permissionChecker gives the buffer factory,
                // assistantSettings the stream package name, interactionConfig the utterance holder
                // and testAudioSource the speech synthesizer.
                val source = stateFourth as TestAudioInput
                // The synthesis result: set directly when synthesize completes at once, or the
                // resumed value after label 1.
                var result: Any? = resumed
                lateinit var ttsBuffer: TtsBuffer
                // Leaving the finished block leads to the shared cleanup at the end, and leaving
                // the failed block first logs error. Any Throwable that is not an Exception clears
                // the package name and buffer and is rethrown at once.
                run finished@{
                    lateinit var error: Exception
                    run failed@{
                        if (label != 0) {
                            if (label != 1) throw Errors.illegalResume()
                            // Label 1: synthesis has ended; the buffer comes back from stateThird,
                            // and a failed synthesis becomes error.
                            ttsBuffer = stateThird as TtsBuffer
                            try {
                                outcome.getOrThrow()
                            } catch (e: Exception) {
                                error = e
                                return@failed
                            } catch (e: Throwable) {
                                clearStreamPackageName(source.audioManager, ttsBuffer)
                                throw e
                            }
                        } else {
                            outcome.getOrThrow()
                            // The buffer and package name are set up before the utterance is
                            // checked, so even an empty utterance goes through the cleanup.
                            ttsBuffer = (ScopedProvider.getValue(source.permissionChecker) as TtsBufferFactory).acquire()
                            (ScopedProvider.getValue(source.audioManager) as AudioManager).setParameters(
                                "assistantStreamPackageName=" + ScopedProvider.getValue(source.assistantSettings) as String
                            )
                            try {
                                val streamId = UUID.randomUUID().toString()
                                LoggerFacade.logInfoMessage("TestAudioInput", "Created new stream " + streamId)
                                (stateFirst as AudioInputCallbacks).onResult(AudioInputStreamDesc(0, 16000, 1, streamId))
                                // The stream is announced through onResult before the utterance is
                                // read, so the callbacks get a stream even when no audio follows.
                                var utterance: String? = (ScopedProvider.getValue(source.interactionConfig) as TextHolder).text
                                // A null utterance is treated as empty.
                                if (utterance == null) {
                                    utterance = ""
                                }
                                LoggerFacade.logInfoMessage("TestAudioInput", "Started listening, utterance = " + utterance)
                                // An empty utterance writes no audio: a warning is logged and the
                                // run ends in the common cleanup.
                                if (utterance.length == 0) {
                                    source.interactionConfig.delegate.get()
                                    AssistantLog.warn("TestAudioInput", "Utterance was empty")
                                    return@finished
                                }
                                try {
                                    val manager = ScopedProvider.getValue(source.testAudioSource) as TtsSynthesizer
                                    val text: String = utterance
                                    stateThird = ttsBuffer
                                    label = 1
                                    // The voice name is passed unchanged to the synthesizer, and
                                    // the buffer is saved so label 1 can restore it.
                                    result = callSuspend(this) { manager.synthesize(text, "nextgen_en_US.58") }
                                    if (result === suspended) return suspended
                                } catch (e: Exception) {
                                    error = e
                                    return@failed
                                }
                            } catch (e: Throwable) {
                                clearStreamPackageName(source.audioManager, ttsBuffer)
                                throw e
                            }
                        }
                        try {
                            val stream = (result as TtsResult).stream
                            // readBytes reads the synthesized stream to its end into one array.
                            val audio = stream.readBytes()
                            val length = audio.size
                            if (length == 0) {
                                source.interactionConfig.delegate.get()
                            }
                            // Pads the synthesized audio with silence up to a fixed size.
                            val padding = 3840000 - length
                            // For 1,000,000 bytes of speech the padding is 2,840,000 bytes, so the
                            // padded array and the direct buffer are 3,840,000 bytes long, with
                            // the zeros after the speech.
                            val silence = ByteArray(padding)
                            val padded = Arrays.copyOf(audio, length + padding)
                            System.arraycopy(silence, 0, padded, length, padding)
                            // After put and flip the buffer covers exactly the padded bytes, which
                            // are written in one call.
                            val buffer = ByteBuffer.allocateDirect(padded.size)
                            buffer.put(padded)
                            (buffer as Buffer).flip()
                            (stateSecond as OutputStream).write(buffer)
                            AssistantLog.info("TestAudioInput", "Finished listening")
                            return@finished
                        } catch (e: Exception) {
                            error = e
                        } catch (e: Throwable) {
                            clearStreamPackageName(source.audioManager, ttsBuffer)
                            throw e
                        }
                    }
                    // A failure of synthesis, or of reading and writing the audio, is logged here
                    // and not rethrown; cleanup still follows.
                    try {
                        source.interactionConfig.delegate.get()
                        LoggerFacade.logErrorThrowable("TestAudioInput", "Error during TTS: ", error)
                        return@finished
                    } catch (e: Throwable) {
                        clearStreamPackageName(source.audioManager, ttsBuffer)
                        throw e
                    }
                }
                // Shared cleanup for success, an empty utterance and a logged failure: clears the
                // package name and releases the buffer once.
                clearStreamPackageName(source.audioManager, ttsBuffer)
                return Unit
            }

            // Applies one sharing command to the shared flow.
            12 -> {
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw Errors.illegalResume()
                    outcome.getOrThrow()
                    return Unit
                }
                outcome.getOrThrow()
                // SharingCommand ordinals follow declaration order: 0 is START, 1 STOP and 2
                // STOP_AND_RESET_REPLAY_CACHE. STOP needs no work here, because collectLatest in
                // variant 13 has already cancelled the previous command's collection.
                val ordinal = (stateFourth as SharingCommand).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) throw Exceptions.noWhenBranchMatched()
                        val value = stateFirst
                        val noValue = NO_VALUE
                        val target = stateSecond as MutableSharedFlow<Any?>
                        // With no initial value the replay cache is emptied; otherwise the initial
                        // value is emitted again so later subscribers receive it.
                        if (value === noValue) {
                            target.resetReplayCache()
                        } else {
                            target.tryEmit(value)
                        }
                    }
                    return Unit
                }
                // START collects the upstream flow in stateThird into the shared flow; the
                // collection runs until upstream completes or the next command cancels it.
                val ao = stateThird as Flow<Any?>
                val bf = stateSecond as FlowCollector<Any?>
                label = 1
                val result = callSuspend(this) { ao.collect(bf) }
                if (result === suspended) return suspended
                return Unit
            }

            // Starts sharing the upstream flow according to the sharing strategy.
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val ao: Flow<Any?>
                val bf: FlowCollector<Any?>
                if (label == 0) {
                    outcome.getOrThrow()
                    // stateThird is the strategy, stateFourth the upstream flow, and stateSecond
                    // the shared flow, which also serves as the collector.
                    val strategy = stateThird as SharingStarted
                    // Eagerly starts collecting upstream at once, with no subscriber check.
                    if (strategy !== SharingStarted.Eagerly) {
                        // Lazily waits for the first subscriber and then keeps collecting
                        // upstream, even if the subscribers later leave.
                        val onDemand = SharingStarted.Lazily
                        val target = stateSecond as MutableSharedFlow<Any?>
                        // The shared flow's subscriber count, as a state flow that keeps only the
                        // latest count.
                        val counter = target.subscriptionCount
                        // ON_DEMAND waits until the count is above zero (a first subscriber) before it
                        // starts the upstream collection.
                        if (strategy === onDemand) {
                            label = 2
                            if (callSuspend(this) { counter.first { it > 0 } } === suspended) return suspended
                            // Reached when the subscriber count was already above zero; the same
                            // collection is set up on resuming at label 2.
                            ao = stateFourth as Flow<Any?>
                            bf = stateSecond as FlowCollector<Any?>
                            label = 3
                        } else {
                            // Consecutive equal commands are filtered out; distinctUntilChanged
                            // does not wrap a flow that already is distinct a second time.
                            val commands = strategy.command(counter).distinctUntilChanged()
                            // The variant 12 body gets upstream in stateThird, the shared flow in
                            // stateSecond and the initial value in stateFirst; each command is
                            // added in stateFourth by createCopy.
                            val onCommand = AudioStreamCoroutine(stateFourth, stateSecond, stateFirst, null, 12)
                            label = 4
                            // collectLatest cancels the body for one command when the next
                            // arrives: after START then STOP, the START collection is cancelled
                            // and the STOP body does nothing.
                            val result = callSuspend(this) { commands.collectLatest(onCommand as suspend (SharingCommand) -> Unit) }
                            if (result === suspended) return suspended
                            return Unit
                        }
                    } else {
                        // Eagerly collects at once, with label 1.
                        ao = stateFourth as Flow<Any?>
                        bf = stateSecond as FlowCollector<Any?>
                        label = 1
                    }
                } else {
                    if (label == 1) {
                        outcome.getOrThrow()
                        return Unit
                    }
                    if (label != 2) {
                        // Labels 3 and 4 resume after the upstream collection or the command
                        // collection, and both end the body.
                        if (label != 3 && label != 4) throw Errors.illegalResume()
                        outcome.getOrThrow()
                        return Unit
                    }
                    outcome.getOrThrow()
                    ao = stateFourth as Flow<Any?>
                    bf = stateSecond as FlowCollector<Any?>
                    label = 3
                }
                // The single upstream collection, shared by Eagerly, by Lazily when the count was
                // already positive, and by Lazily resumed at label 2.
                val result = callSuspend(this) { ao.collect(bf) }
                if (result === suspended) return suspended
                return Unit
            }
        }
    }

    /** The back handling of variant 0: whether the back gesture is predictive. */
    interface BackInstanceState {
        val predictiveBack: Boolean
    }

    /** The channel the back events of variant 0 arrive on. */
    interface BackChannelHolder {
        val channel: ReceiveChannel<Any?>
    }

    /** The infinite animation driven by variant 2: one call per frame with the duration scale. */
    interface FrameTarget {
        /**
         * Called once per frame by variant 2, with the override time in place of the frame time
         * when one is set.
         */
        fun onFrame(frameTimeNanos: Long, durationScale: Float)
    }

    /** The drag node of variants 3 and 4: its event channel and the handlers of each event. */
    interface DragSource {
        /** The drag events, or null when the node has none (yet). */
        val events: ReceiveChannel<Any?>?

        suspend fun onDragStarted(event: DragStartedEvent)

        /**
         * Called by variant 4 with the stop event that the drag block left in the shared ref.
         */
        suspend fun onDragStopped(event: DragStoppedEvent)

        /**
         * Called by variant 4 for a cancel event, and whenever a CancellationException ends drag
         * or one of the end handlers.
         */
        suspend fun onDragCancelled()

        /** Runs block under UserInput scroll priority; block gets the handler of each delta. */
        suspend fun drag(block: suspend (Any?) -> Unit)
    }

    /** The drag events of variants 3 and 4. */
    class DragStartedEvent(val startPoint: Offset)

    /**
     * The movement carried by one delta event, handed to the block's delta handler.
     */
    class DragDeltaEvent(val delta: Offset)

    class DragStoppedEvent(val velocity: Velocity)

    /**
     * Carries no data; only its type matters to variants 3 and 4.
     */
    class DragCancelledEvent

    /** The scroll-capture callback of variant 5: captures area of the session, returns what it captured. */
    interface ScrollCapturer {
        /**
         * The returned area may differ from the requested one, and variant 5 passes the returned
         * one on.
         */
        suspend fun onScrollCaptureImageRequest(session: ScrollCaptureSession, captureArea: IntRect): IntRect
    }

    /** Hands out the buffer an audio input holds while it streams (variants 10 and 11). */
    interface TtsBufferFactory {
        /**
         * Each audio run of variants 10 and 11 acquires one buffer before it streams.
         */
        fun acquire(): TtsBuffer
    }

    /** A buffer from TtsBufferFactory; released exactly once, when streaming ends. */
    interface TtsBuffer {
        fun release()
    }

    /** The audio of the wake word that started the interaction (variant 10). */
    interface WakeWordBuffer {
        /**
         * An empty array makes variant 10 report an error and stop before the stream is announced.
         */
        fun readAudio(): ByteArray
    }

    /** Text to speech of the test input (variant 11): the audio of text in the given voice. */
    interface TtsSynthesizer {
        /**
         * May suspend; variant 11 then resumes at label 1 with the result.
         */
        suspend fun synthesize(text: String, voice: String): TtsResult
    }

    /** Synthesized speech: the audio as a stream. */
    interface TtsResult {
        /**
         * Read to its end by variant 11 in a single readBytes call.
         */
        val stream: InputStream
    }

    /**
     * NO_VALUE is compared by identity, so only this exact object means no initial value.
     * durationScale gives 0.5 for a context whose MotionDurationScale has scaleFactor 0.5.
     * callSuspend runs the block on the current thread without dispatching, so the caller must
     * save its slots and label before calling, because a block that suspends resumes that
     * continuation later.
     */
    companion object {
        /** Marks "no initial value" for variant 12: the replay cache is reset instead of emitted to. */
        @JvmField
        val NO_VALUE: Any = Any()

        /** The scope's animation duration scale: 1 unless a MotionDurationScale is in its context. */
        @JvmStatic
        fun durationScale(scope: CoroutineScope): Float =
            scope.coroutineContext[MotionDurationScale]?.scaleFactor ?: 1.0f

        /**
         * Calls a suspend block with this coroutine as its continuation: the block's value, or
         * COROUTINE_SUSPENDED when it suspended (it resumes the coroutine once it completes).
         */
        @JvmStatic
        fun callSuspend(continuation: Continuation<Any?>, block: suspend () -> Any?): Any? =
            block.startCoroutineUninterceptedOrReturn(continuation)

        /**
         * Used on the failure paths of variants 10 and 11 and at the end of variant 11: it resets
         * the package name parameter to empty through the provider's delegate, then releases the
         * buffer.
         */
        @JvmStatic
        fun clearStreamPackageName(provider: ScopedProvider, buffer: TtsBuffer) {
            (provider.delegate.get() as AudioManager).setParameters("assistantStreamPackageName=")
            buffer.release()
        }
    }
}
