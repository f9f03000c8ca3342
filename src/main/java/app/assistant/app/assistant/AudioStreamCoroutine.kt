package app.assistant

import android.graphics.Rect
import android.media.AudioManager
import android.media.AudioRecord
import android.view.ScrollCaptureSession
import androidx.activity.compose.`OnBackInstance$job$1$1`
import androidx.compose.animation.core.`InfiniteTransition$run$1$1$3`
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.`SeekableTransitionState$animateTo$2`
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.`SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1`
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.lifecycle.`RepeatOnLifecycleKt$repeatOnLifecycle$3$1`
import com.facebook.hyperthrift.HyperThriftBase
import com.facebook.hyperthrift.`HyperThriftBase$Builder`
import com.facebook.messenger.assistant.thrift.Param
import com.meta.air.audio.AudioInputCallbacks
import com.meta.air.audio.AudioInputStreamDesc
import com.meta.air.streams.OutputStream
import com.lorletix.assistant.metaai.audio.ServerTtsManager
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.function.Consumer

// Coroutine body shared by several suspend lambdas; `variant` selects which one runs.
class AudioStreamCoroutine : SuspendLambdaBase, ContentSlot {
    /**
     * The suspension point to resume at, where 0 means not started. Every branch rejects labels it
     * never sets.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val variant: Int

    @JvmField
    var stateSecond: Any? = null

    @JvmField
    var stateFirst: Any? = null

    @JvmField
    var stateFourth: Any? = null

    @JvmField
    var stateThird: Any? = null

    /**
     * Arity 2 matches invoke(value, continuation).
     */
    constructor(stateFourth: Any?, stateFirst: Any?, completion: CoroutineContinuation?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.stateFirst = stateFirst
        this.stateFourth = stateFourth
    }

    constructor(
        stateFirst: Any?,
        stateThird: Any?,
        stateFourth: Any?,
        stateSecond: Any?,
        completion: CoroutineContinuation?,
        variant: Int,
    ) : super(2, completion) {
        this.variant = variant
        this.stateFourth = stateFourth
        this.stateThird = stateThird
        this.stateFirst = stateFirst
        this.stateSecond = stateSecond
    }

    constructor(stateThird: Any?, stateSecond: Any?, stateFirst: Any?, completion: CoroutineContinuation?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.stateThird = stateThird
        this.stateFirst = stateFirst
        this.stateSecond = stateSecond
    }

    constructor(stateFirst: Any?, stateFourth: Any?, completion: CoroutineContinuation?, stateSecond: Any?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.stateFirst = stateFirst
        this.stateSecond = stateSecond
        this.stateFourth = stateFourth
    }

    constructor(node: DragGestureNode, completion: CoroutineContinuation?) : super(2, completion) {
        this.variant = 4
        this.stateFourth = node
    }

    constructor(completion: CoroutineContinuation?, block: ContentSlot, mutex: MutexLock) : super(2, completion) {
        this.variant = 6
        this.stateSecond = mutex
        this.stateFirst = block
    }

    /**
     * Copies the captured state into a new instance with label 0. The argument goes to stateSecond
     * for variants 2 and 3, stateFirst for 4, stateFourth for 7, 8 and 12, and stateThird for 10.
     * It is dropped for the rest.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        when (variant) {
            0, 9, 11 -> return AudioStreamCoroutine(stateFirst, stateFourth, completion, stateSecond, variant)
            1, 5 -> return AudioStreamCoroutine(stateFirst, stateThird, stateFourth, stateSecond, completion, variant)
            2, 3 -> {
                val created = AudioStreamCoroutine(stateFourth, stateFirst, completion, variant)
                created.stateSecond = value
                return created
            }
            4 -> {
                val created = AudioStreamCoroutine(stateFourth as DragGestureNode, completion)
                created.stateFirst = value
                return created
            }
            6 -> return AudioStreamCoroutine(completion, stateFirst as ContentSlot, stateSecond as MutexLock)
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
     * Each invocation runs on its own copy, so label and saved state are never shared between
     * calls.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? =
        (LambdaSupport.createFor(continuation, value, this) as AudioStreamCoroutine).invokeSuspend(Unit)

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(resumed: Any?): Any? {
        when (variant) {
            // Hands the back-progress flow to the callback and checks that it was collected.
            0 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val completed: BooleanRef
                if (label != 0) {
                    if (label != 1) throw OutlinedErrors.resumeBeforeInvoke()
                    completed = stateThird as BooleanRef
                    ResultChecks.throwOnFailure(resumed)
                } else {
                    ResultChecks.throwOnFailure(resumed)
                    // Without predictive back the callback is not run at all.
                    if (!(stateFirst as BackInstanceState).predictiveBack) return Unit
                    // Set by the progress flow's completion handler. The check after onBack
                    // returns depends on it.
                    completed = BooleanRef(0)
                    val onBack = stateSecond as ContentSlot
                    val channel = (stateFourth as BackChannelHolder).channel
                    val flow = ChannelFlow(EmptyContext.INSTANCE, OverflowPolicy.SUSPEND, channel, -3, true)
                    val progress = CompletionFlow(`OnBackInstance$job$1$1`(null, completed), 0, flow)
                    stateThird = completed
                    label = 1
                    if (onBack.invoke(progress, this) === suspended) return suspended
                }
                // onBack returning without collecting progress to completion is treated as a usage
                // error.
                if (!completed.element) throw OutlinedCalls.illegalState("You must collect the progress flow")
                return Unit
            }

            // Animates to a new target and then reports the current value.
            1 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw OutlinedErrors.resumeBeforeInvoke()
                    ResultChecks.throwOnFailure(resumed)
                } else {
                    ResultChecks.throwOnFailure(resumed)
                    val target = stateFourth
                    // When A08 reports the target as unchanged, nothing animates and onFinished is
                    // not called.
                    if (MutableState.A08((stateSecond as TransitionHolder).target, target)) return Unit
                    val holder = stateSecond as TransitionHolder
                    val newTarget = stateFourth
                    val spec = (stateFirst as ObservableValue).getValue() as TransitionSpec
                    label = 1
                    if (TransitionAnimations.animateTo(holder, spec, newTarget, this) === suspended) return suspended
                }
                // onFinished receives the transition's current state after animateTo has
                // completed.
                val onFinished = (stateThird as ObservableValue).getValue() as ((Any?) -> Any?)?
                onFinished?.invoke((stateSecond as TransitionHolder).transition.currentState.getValue())
                return Unit
            }

            // Frame loop; when the remaining value reaches zero it waits on the snapshot flow.
            2 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val state: Any?
                val ref: FloatRef
                var afterFrame: Boolean
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) throw OutlinedErrors.resumeBeforeInvoke()
                        ref = stateThird as FloatRef
                        state = stateSecond
                        ResultChecks.throwOnFailure(resumed)
                        afterFrame = false
                    } else {
                        ref = stateThird as FloatRef
                        state = stateSecond
                        ResultChecks.throwOnFailure(resumed)
                        afterFrame = true
                    }
                } else {
                    ResultChecks.throwOnFailure(resumed)
                    state = stateSecond
                    ref = FloatRef(0)
                    // Starts at 1 so the first pass runs a frame before it ever waits.
                    ref.element = 1.0f
                    afterFrame = false
                }
                while (true) {
                    if (afterFrame) {
                        // Once the frame callback has driven the value to zero, the loop stops
                        // requesting frames. It waits for the first matching snapshot emission and
                        // then resumes frame work.
                        if (ref.element == 0.0f) {
                            val e = StateFactory.create(state, 3)
                            val o5 = `SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1`(null, e)
                            val cx = TransitionFlow(o5)
                            val o6 = `InfiniteTransition$run$1$1$3`(null)
                            // State is stored before each suspension so that a resume at label 1
                            // or 2 can rebuild the locals.
                            stateSecond = state
                            stateThird = ref
                            label = 2
                            if (FlowUtils.first(this, o6, cx) === suspended) return suspended
                            afterFrame = false
                            continue
                        }
                        afterFrame = false
                        continue
                    }
                    val t = ScopeCallback(state, ref, this.stateFourth, this.stateFirst, 1)
                    stateSecond = state
                    stateThird = ref
                    label = 1
                    getContext().get(FrameClockKey.INSTANCE)
                    if (MonotonicFrameUtils.withMonotonicFrame(this, t) === suspended) return suspended
                    afterFrame = true
                }
            }

            // Feeds drag deltas to the callback until the drag stops or is cancelled.
            3 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val function: (Any?) -> Any?
                var v: Ref? = null
                var received: Any? = resumed
                var hasReceived: Boolean
                if (label != 0) {
                    if (label != 1) throw OutlinedErrors.resumeBeforeInvoke()
                    v = stateThird as Ref
                    function = stateSecond as (Any?) -> Any?
                    ResultChecks.throwOnFailure(resumed)
                    hasReceived = true
                } else {
                    ResultChecks.throwOnFailure(resumed)
                    function = stateSecond as (Any?) -> Any?
                    hasReceived = false
                }
                while (true) {
                    // A value returned by await is stored into the shared event Ref. The loop
                    // re-reads it on the next pass.
                    if (hasReceived) {
                        v!!.element = received
                        hasReceived = false
                        continue
                    }
                    val element = (stateFirst as Ref).element
                    // Stop and cancel end this loop. The drag loop that started it reads the same
                    // Ref afterwards and handles them.
                    if (element is DragStoppedEvent || element is DragCancelledEvent) {
                        return Unit
                    }
                    // Events other than delta, stop and cancel are skipped.
                    received = null
                    if (element is DragDeltaEvent) {
                        function.invoke(element)
                    }
                    v = stateFirst as Ref
                    val p = (stateFourth as DragGestureNode).A0C
                    if (p != null) {
                        stateSecond = function
                        stateThird = v
                        label = 1
                        received = p.await(this)
                        if (received === suspended) return suspended
                        hasReceived = true
                        continue
                    }
                    hasReceived = true
                }
            }

            // Drag event loop of the gesture node.
            4 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val scope: CoroutineScope
                var received: Ref? = null
                var event: Ref? = null
                var result: Any? = resumed
                var step: Int
                // Each resume label maps to the step that continues it: 1 to 1, 2 to 2, 6 to 0.
                // Label 3 goes to 4, and labels 4 and 5 go to 0; on cancellation, all three go to
                // step 3 instead.
                when (label) {
                    0 -> {
                        ResultChecks.throwOnFailure(resumed)
                        scope = stateFirst as CoroutineScope
                        step = 0
                    }
                    1 -> {
                        received = stateThird as Ref
                        event = stateSecond as Ref
                        scope = stateFirst as CoroutineScope
                        ResultChecks.throwOnFailure(resumed)
                        step = 1
                    }
                    2 -> {
                        event = stateSecond as Ref
                        scope = stateFirst as CoroutineScope
                        ResultChecks.throwOnFailure(resumed)
                        step = 2
                    }
                    3 -> {
                        event = stateSecond as Ref
                        scope = stateFirst as CoroutineScope
                        step = try {
                            ResultChecks.throwOnFailure(resumed)
                            4
                        } catch (e: CancellationException) {
                            3
                        }
                    }
                    6 -> {
                        scope = stateFirst as CoroutineScope
                        ResultChecks.throwOnFailure(resumed)
                        step = 0
                    }
                    else -> {
                        scope = stateFirst as CoroutineScope
                        step = try {
                            ResultChecks.throwOnFailure(resumed)
                            0
                        } catch (e: CancellationException) {
                            3
                        }
                    }
                }
                while (true) {
                    when (step) {
                        0 -> {
                            // The loop ends only when the scope is no longer active.
                            if (!ContinuationHelper.isActive(scope)) return Unit
                            // A fresh Ref is made per gesture. received and event are the same
                            // object, so the awaited value becomes the current event.
                            received = Ref(0)
                            event = received
                            val p = (stateFourth as DragGestureNode).A0C
                            if (p != null) {
                                stateFirst = scope
                                stateSecond = event
                                stateThird = event
                                label = 1
                                result = p.await(this)
                                if (result === suspended) return suspended
                                step = 1
                                continue
                            }
                            result = null
                            step = 1
                            continue
                        }
                        1 -> {
                            received!!.element = result
                            val element = event!!.element
                            // Only a start event begins a drag. Anything else is dropped and the
                            // loop waits again.
                            if (element is DragStartedEvent) {
                                val node = stateFourth as DragGestureNode
                                stateFirst = scope
                                stateSecond = event
                                stateThird = null
                                label = 2
                                if (DragGestureNode.A03(element, node, this) === suspended) return suspended
                                step = 2
                                continue
                            }
                            step = 0
                            continue
                        }
                        2 -> {
                            try {
                                val node = stateFourth as DragGestureNode
                                // The inner coroutine reads and updates the same event Ref. When
                                // it returns, the Ref holds the stop or cancel event that ended
                                // it.
                                val drag = AudioStreamCoroutine(node, event, null, 3)
                                stateFirst = scope
                                stateSecond = event
                                label = 3
                                val logic = (node as ScrollableDragNode).scrollingLogic
                                // Runs the drag through the scrolling logic under UserInput
                                // priority. Cancellation of this call falls through to step 3.
                                if (logic.A06(ScrollPriority.UserInput, this, ScrollLambda(logic, null, drag, 8)) === suspended) {
                                    return suspended
                                }
                                step = 4
                                continue
                            } catch (e: CancellationException) {
                                step = 3
                            }
                        }
                        // Cancellation path: makes the same call as for DragCancelledEvent, then
                        // goes back to waiting.
                        3 -> {
                            val node = stateFourth as DragGestureNode
                            stateFirst = scope
                            stateSecond = null
                            label = 6
                            if (DragGestureNode.A06(node, this) === suspended) return suspended
                            step = 0
                            continue
                        }
                        else -> {
                            try {
                                val element = event!!.element
                                if (element is DragStoppedEvent) {
                                    val node = stateFourth as DragGestureNode
                                    stateFirst = scope
                                    stateSecond = null
                                    label = 4
                                    if (DragGestureNode.A04(element, node, this) === suspended) return suspended
                                    step = 0
                                    continue
                                }
                                if (element is DragCancelledEvent) {
                                    val node = stateFourth as DragGestureNode
                                    stateFirst = scope
                                    stateSecond = null
                                    label = 5
                                    if (DragGestureNode.A06(node, this) === suspended) return suspended
                                    step = 0
                                    continue
                                }
                                step = 0
                                continue
                            } catch (e: CancellationException) {
                                step = 3
                            }
                        }
                    }
                }
            }

            // Scroll capture: computes the captured area and passes it to the consumer.
            5 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                var result: Any? = resumed
                if (label != 0) {
                    if (label != 1) throw OutlinedErrors.resumeBeforeInvoke()
                    ResultChecks.throwOnFailure(resumed)
                } else {
                    ResultChecks.throwOnFailure(resumed)
                    val callback = stateFourth as ComposeScrollCaptureCallback
                    val session = stateThird as ScrollCaptureSession
                    val rect = stateFirst as Rect
                    // Converted to IntRectangle for the capture call and back to Rect for the
                    // consumer.
                    val area = IntRectangle(rect.left, rect.top, rect.right, rect.bottom)
                    label = 1
                    result = ComposeScrollCaptureCallback.A00(session, callback, area, this)
                    if (result === suspended) return suspended
                }
                val area = result as IntRectangle
                val consumer = stateSecond as Consumer<Rect>
                consumer.accept(Rect(area.left, area.top, area.right, area.bottom))
                return Unit
            }

            // Runs the block while holding the mutex.
            6 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val mutex: MutexLock
                // Labels 0 and 1 run the block, and label 2 means the block itself suspended. Once
                // the mutex is acquired it is unlocked on every exit, including a failure of the
                // block.
                if (label != 0 && label != 1) {
                    if (label != 2) throw OutlinedErrors.resumeBeforeInvoke()
                    mutex = stateThird as MutexLock
                    try {
                        ResultChecks.throwOnFailure(resumed)
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                } else {
                    val block: Any?
                    if (label != 0) {
                        block = stateFourth
                        mutex = stateThird as MutexLock
                        ResultChecks.throwOnFailure(resumed)
                    } else {
                        ResultChecks.throwOnFailure(resumed)
                        mutex = stateSecond as MutexLock
                        block = stateFirst
                        // Kept in fields so they survive a suspension inside lock.
                        stateThird = mutex
                        stateFourth = block
                        label = 1
                        if (mutex.lock(null, this) === suspended) return suspended
                    }
                    val result = try {
                        val scoped = ScopedBlockLambda(null, block, 22)
                        stateThird = mutex
                        // Drops the block reference once it is running. Only the mutex is needed
                        // afterwards, to unlock it.
                        stateFourth = null
                        label = 2
                        ContinuationHelper.runScope(this, scoped)
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                    if (result === suspended) return suspended
                }
                mutex.unlock(null)
                return Unit
            }

            7 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw OutlinedErrors.resumeBeforeInvoke()
                    ResultChecks.throwOnFailure(resumed)
                    return Unit
                }
                ResultChecks.throwOnFailure(resumed)
                val scope = stateFourth as CoroutineScope
                // Runs the repeatOnLifecycle body on the immediate main dispatcher.
                val dispatcher = (MainDispatcherHolder.dispatcher as MainDispatcher).immediate
                val owner = stateThird as LifecycleOwner
                val holder = stateSecond as StateFlowHolder
                val block = stateFirst as ContentSlot
                val repeat = `RepeatOnLifecycleKt$repeatOnLifecycle$3$1`(holder, owner, null, block, scope)
                label = 1
                val result = CoroutineLauncher.launch(this, dispatcher, repeat)
                if (result === suspended) return suspended
                return Unit
            }

            // Seekable transition: animates to a new target, or finishes the current seek.
            8 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1 && label != 2) throw OutlinedErrors.resumeBeforeInvoke()
                    ResultChecks.throwOnFailure(resumed)
                    return Unit
                }
                ResultChecks.throwOnFailure(resumed)
                val scope = stateFourth
                // Only a different target is animated to. When the state is already at the target,
                // the current seek is finished with a tween instead.
                if (!RuntimeChecks.areEqual((stateThird as TransitionStateFlow).currentState(), stateFirst)) {
                    val state = stateThird as SeekableTransitionState<Any?>
                    val target = stateFirst
                    label = 1
                    val animation = state.A04
                    // When A04 is null nothing animates and the coroutine returns at once.
                    if (animation != null) {
                        val result = MutexCalls.runLocked(
                            state.A08,
                            this,
                            `SeekableTransitionState$animateTo$2`(null, state, animation, target, null)
                        )
                        if (result === suspended) return suspended
                    }
                    return Unit
                }
                // Divides by 1,000,000: a value of 500,000,000 gives 500.
                val l = OutlinedValues.toLong((stateSecond as TransitionStateHolder).current.getValue()) / 1000000L
                val f = (stateThird as SeekableTransitionState<Any?>).A09.A7F()
                // Scales by the same A7F factor that is used as the start value. With A7F at 0.4
                // and 500 above, the tween lasts 200 and animates from 0.4 to 0.0.
                val duration = ((stateThird as SeekableTransitionState<Any?>).A09.A7F() * l).toInt()
                val easing = Easings.DEFAULT
                val spec = TweenSpec(easing, duration, 0)
                val update = AnimationUpdateLambda(stateThird, stateFirst, scope, 1)
                label = 2
                val result = SuspendAnimationKt.A02(spec, this, update, f, 0.0f)
                if (result === suspended) return suspended
                return Unit
            }

            // Registers an action handler and sends its description to the assistant.
            9 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val actionName: String?
                lateinit var error: Exception
                if (label != 0) {
                    if (label != 1) throw OutlinedErrors.resumeBeforeInvoke()
                    actionName = stateThird as String
                    try {
                        ResultChecks.throwOnFailure(resumed)
                        return Unit
                    } catch (e: Exception) {
                        error = e
                    }
                } else {
                    ResultChecks.throwOnFailure(resumed)
                    val base = stateSecond as HyperThriftBase
                    actionName = OutlinedValues.getStringField(base, 0)
                    try {
                        if (actionName != null) {
                            val args = arrayOfNulls<Any>(2)
                            val registrar = stateFourth as ActionRegistrar
                            val handler = stateFirst as ContentSlot
                            // The handler is registered before the message is sent. A failed send
                            // is only logged and does not remove it.
                            registrar.handlers.put(actionName, handler)
                            val client = registrar.client
                            val appName = registrar.appName
                            stateThird = actionName
                            label = 1
                            val writerConfig = client.session.writerConfig
                            val message = ActionMessage(writerConfig, 1)
                            message.writeHeader(appName, 1)
                            val output = message.output
                            // Marks the buffer position so the number of bytes added by the
                            // ActionDesc write can be recorded in the Param.
                            val position = output.byteBuffer.position()
                            val limits = message.limits
                            val transport = BufferTransport(output)
                            val stringLengthLimit = limits.stringLengthLimit_
                            val containerLengthLimit = limits.containerLengthLimit_
                            val protocol = ThriftProtocol(transport, stringLengthLimit, containerLengthLimit)
                            val registry = message.schema.registry
                            ThriftWriter.write(base, ThriftWriter(registry, protocol), "com.facebook.assistant.sdk.thrift.ActionDesc")
                            val params = message.params
                            args[0] = 2
                            // Bytes written by ThriftWriter since the mark: moving from position
                            // 40 to 160 gives 120.
                            args[1] = OutlinedBoxing.box(output.byteBuffer.position() - position)
                            val fields = `HyperThriftBase$Builder`.packFields(args)
                            val param: HyperThriftBase = Param(0)
                            param.initFields("com.facebook.messenger.assistant.thrift.Param", fields)
                            params.add(param)
                            if (client.sender.send(message, this) !== suspended) {
                                return Unit
                            }
                            return suspended
                        }
                        // A null action name registers nothing and sends nothing.
                        AssistantLog.warn("AppRegistry", "null client contract id")
                        return Unit
                    } catch (e: Exception) {
                        error = e
                    }
                }
                // Exceptions from building or sending the message end up here. They are logged and
                // never rethrown.
                AssistantLog.failure(
                    "AppRegistry",
                    LogStrings.concat4("failed to register action ", actionName, ", app ", (stateFourth as ActionRegistrar).appName),
                    error
                )
                return Unit
            }

            // Records microphone audio and streams it until the scope is cancelled.
            10 -> {
                if (label != 0) throw OutlinedErrors.resumeBeforeInvoke()
                ResultChecks.throwOnFailure(resumed)
                val scope = stateThird as CoroutineScope
                val source = stateFourth as AudioInputSource
                val ttsBuffer = (ScopedProvider.resolve(source.bufferFactory) as TtsBufferFactory).acquire()
                val bufferSize: Int
                val record: AudioRecord
                try {
                    // Audio source 1 is MediaRecorder.AudioSource.MIC. If the builder rejects the
                    // format, onError is called and the buffer is released. No AudioRecord exists
                    // yet, so there is nothing to stop.
                    val builder = AudioRecord.Builder().setAudioSource(1).setAudioFormat(source.audioFormat)
                    bufferSize = AudioInputSource.BUFFER_SIZE
                    record = builder.setBufferSizeInBytes(bufferSize).build()
                } catch (e: UnsupportedOperationException) {
                    AssistantLog.error("AudioInput", "Failed to create AudioRecord", e)
                    (stateFirst as AudioInputCallbacks)
                        .onError(OutlinedCalls.concat("Cannot create AudioRecord: ", e.message, OutlinedValues.newBuilder()))
                    ttsBuffer.release()
                    return Unit
                }
                // finished is false when an error was already reported through onError, and true
                // only after the read loop ends normally. Either way the recorder is stopped and
                // released below.
                val finished = try {
                    run body@{
                        record.startRecording()
                        // Wake word audio is written before any live microphone data, so the
                        // stream begins with it.
                        if (source.mode == ActivationMode.WAKEWORD) {
                            try {
                                val stream = stateSecond as OutputStream
                                AssistantLog.info("AudioInput", "Fetching and sending wake word audio data")
                                val audio = (ScopedProvider.resolve(source.wakeWordAudio) as WakeWordBuffer).readAudio()
                                val length = audio.size
                                // Empty wake word audio counts as a failure. The exception reaches
                                // the IOException handler below only if it is one. Otherwise it
                                // leaves through the outer handler, which cleans up and rethrows.
                                if (length == 0) {
                                    throw OutlinedBoxing.newException("No wake word audio data available")
                                }
                                val buffer = ByteBuffer.allocateDirect(length)
                                buffer.put(audio)
                                (buffer as Buffer).flip()
                                stream.write(buffer)
                                (buffer as Buffer).clear()
                                AssistantLog.info("AudioInput", "Wake word audio data sent")
                            } catch (e: IOException) {
                                (stateFirst as AudioInputCallbacks).onError(
                                    OutlinedCalls.concat("Failed to read & send wake word audio data: ", e.message, OutlinedValues.newBuilder())
                                )
                                return@body false
                            }
                        }
                        (ScopedProvider.resolve(source.audioManager) as AudioManager).setParameters(
                            OutlinedCalls.concat(
                                "assistantStreamPackageName=",
                                ScopedProvider.resolve(source.packageName) as String,
                                OutlinedValues.newBuilder()
                            )
                        )
                        // 3 is AudioRecord.RECORDSTATE_RECORDING. Any other state after
                        // startRecording is reported through onError, and the stream ends without
                        // reading any audio.
                        if (record.recordingState != 3) {
                            val callbacks = stateFirst as AudioInputCallbacks
                            val recordingState = record.recordingState
                            callbacks.onError(
                                OutlinedErrors.concatInt("Failed to start, recording state is ", OutlinedValues.newBuilder(), recordingState)
                            )
                            return@body false
                        }
                        // The stream descriptor is reported only after recording has actually
                        // started.
                        val streamId = RuntimeChecks.randomId()
                        LogStrings.logInfo("Created new stream ", streamId, "AudioInput")
                        (stateFirst as AudioInputCallbacks).onResult(AudioInputStreamDesc(0, 16000, 1, streamId))
                        AssistantLog.info("AudioInput", "Started listening")
                        val buffer = ByteBuffer.allocateDirect(bufferSize)
                        // Ends when the scope is cancelled, or when read returns 0 or a negative
                        // error code. Neither case throws.
                        while (true) {
                            if (!ContinuationHelper.isActive(scope)) {
                                break
                            }
                            val read = record.read(buffer, bufferSize)
                            if (read <= 0) {
                                AssistantLog.warn("AudioInput", OutlinedErrors.concatInt("Error reading: ", OutlinedValues.newBuilder(), read))
                                break
                            }
                            // The input level is computed only behind this flag. The bytes written
                            // to the stream are the same either way.
                            if (ScopedProvider.resolveFlags(source.flags).isEnabled("assistant_on_oculus:enable_new_meta_ai_ui")) {
                                // Root-mean-square level of the 16-bit samples, scaled to 0..1.
                                (buffer as Buffer).rewind()
                                // The rewind above makes this short view start at byte 0 of the
                                // buffer.
                                val samples = buffer.asShortBuffer()
                                // Each sample is 16 bits, so the byte count halves: 3200 bytes
                                // read give 1600 samples. A constant amplitude of 16384 gives an
                                // RMS of 16384 and a level of about 0.5.
                                val sampleCount = read / 2
                                var sum = 0.0
                                for (index in 0 until sampleCount) {
                                    val sample = samples.get(index).toDouble()
                                    sum += sample * sample
                                }
                                val level = MathUtils.clamp((Math.sqrt(sum / sampleCount) / 32767.0).toFloat(), 0.0f, 1.0f)
                                (ScopedProvider.resolve(source.uiModel) as AssistantUiModel).inputLevel
                                    .update(MathUtils.clamp(level, 0.0f, 1.0f))
                                (buffer as Buffer).rewind()
                            }
                            // The buffer is cleared after every write, so the next read and write
                            // start from position 0 again.
                            val stream = stateSecond as OutputStream
                            stream.write(buffer)
                            (buffer as Buffer).clear()
                        }
                        AssistantLog.info("AudioInput", "Finished listening")
                        true
                    }
                } catch (e: Throwable) {
                    try {
                        record.stop()
                    } catch (stopError: IllegalStateException) {
                        AssistantLog.error("AudioInput", "Error stopping audio record", stopError)
                    } finally {
                        record.release()
                    }
                    clearStreamPackageName(source.audioManager, ttsBuffer)
                    throw e
                }
                // stop throws IllegalStateException on a recorder that is not initialized. That is
                // only logged, and release still runs.
                try {
                    record.stop()
                } catch (stopError: IllegalStateException) {
                    AssistantLog.error("AudioInput", "Error stopping audio record", stopError)
                } finally {
                    record.release()
                }
                // Both branches clear the parameter and release the buffer exactly once.
                if (!finished) {
                    clearStreamPackageName(source.audioManager, ttsBuffer)
                    return Unit
                }
                (ScopedProvider.resolve(source.audioManager) as AudioManager).setParameters("assistantStreamPackageName=")
                ttsBuffer.release()
                return Unit
            }

            // Test input: synthesizes the configured utterance and streams it as audio.
            11 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val source = stateFourth as TestAudioSource
                var result: Any? = resumed
                lateinit var ttsBuffer: TtsBuffer
                run finished@{
                    lateinit var error: Exception
                    run failed@{
                        if (label != 0) {
                            if (label != 1) throw OutlinedErrors.resumeBeforeInvoke()
                            ttsBuffer = stateThird as TtsBuffer
                            try {
                                ResultChecks.throwOnFailure(resumed)
                            } catch (e: Exception) {
                                error = e
                                return@failed
                            } catch (e: Throwable) {
                                clearStreamPackageName(source.audioManager, ttsBuffer)
                                throw e
                            }
                        } else {
                            ResultChecks.throwOnFailure(resumed)
                            ttsBuffer = (ScopedProvider.resolve(source.bufferFactory) as TtsBufferFactory).acquire()
                            (ScopedProvider.resolve(source.audioManager) as AudioManager).setParameters(
                                OutlinedCalls.concat(
                                    "assistantStreamPackageName=",
                                    ScopedProvider.resolve(source.packageName) as String,
                                    OutlinedValues.newBuilder()
                                )
                            )
                            try {
                                val streamId = RuntimeChecks.randomId()
                                LogStrings.logInfo("Created new stream ", streamId, "TestAudioInput")
                                (stateFirst as AudioInputCallbacks).onResult(AudioInputStreamDesc(0, 16000, 1, streamId))
                                var utterance: String? = (ScopedProvider.resolve(source.utterance) as TestUtterance).text
                                // A null utterance is treated as empty, which ends the stream with
                                // only a warning.
                                if (utterance == null) {
                                    utterance = ""
                                }
                                LogStrings.logInfo("Started listening, utterance = ", utterance, "TestAudioInput")
                                if (utterance.length == 0) {
                                    source.utterance.delegate.get()
                                    AssistantLog.warn("TestAudioInput", "Utterance was empty")
                                    return@finished
                                }
                                try {
                                    val manager = ScopedProvider.resolve(source.ttsManager) as ServerTtsManager
                                    // Saved so that a resume at label 1 can still release it.
                                    stateThird = ttsBuffer
                                    label = 1
                                    result = manager.synthesize(utterance, "nextgen_en_US.58", this)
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
                            val stream = (result as TtsResult).stream as InputStream
                            val audio = StreamUtils.readBytes(stream)
                            val length = audio.size
                            // Empty synthesized audio is not an error. It is padded to silence
                            // below.
                            if (length == 0) {
                                source.utterance.delegate.get()
                            }
                            // Pads the synthesized audio with silence up to a fixed size.
                            val padding = 3840000 - length
                            // Pads with zero bytes so exactly 3840000 bytes are written: a
                            // 1,000,000-byte clip gets 2,840,000 bytes of silence. A clip longer
                            // than 3840000 bytes gives a negative size, ByteArray throws, and the
                            // Exception handler below logs it as a TTS error.
                            val silence = ByteArray(padding)
                            val padded = Arrays.copyOf(audio, length + padding)
                            System.arraycopy(silence, 0, padded, length, padding)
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
                    try {
                        source.utterance.delegate.get()
                        AssistantLog.error("TestAudioInput", "Error during TTS: ", error)
                        return@finished
                    } catch (e: Throwable) {
                        clearStreamPackageName(source.audioManager, ttsBuffer)
                        throw e
                    }
                }
                // Every path that returns normally, logged errors included, clears the stream
                // package name and releases the buffer here. Other Throwables do the same before
                // rethrowing.
                clearStreamPackageName(source.audioManager, ttsBuffer)
                return Unit
            }

            // Applies one sharing command to the shared flow.
            12 -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) throw OutlinedErrors.resumeBeforeInvoke()
                    ResultChecks.throwOnFailure(resumed)
                    return Unit
                }
                ResultChecks.throwOnFailure(resumed)
                // Ordinal 0 runs the upstream collection, and 1 does nothing here. Ordinal 2
                // resets the replay cache when the value is NO_VALUE and offers the value
                // otherwise. Any other ordinal throws.
                val ordinal = (stateFourth as ShareCommand).ordinal
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) throw WhenErrors.noBranch()
                        val value = stateFirst
                        val noValue = Sentinels.NO_VALUE
                        val target = stateSecond as ReplayTarget
                        if (value === noValue) {
                            target.resetCache()
                        } else {
                            target.offer(value)
                        }
                    }
                    return Unit
                }
                val ao = stateThird as SuspendFunction
                val bf = stateSecond as Continuation2
                label = 1
                val result = ao.invokeSuspend(this, bf)
                if (result === suspended) return suspended
                return Unit
            }

            // Starts sharing the upstream flow according to the sharing strategy.
            else -> {
                val suspended = CoroutineMarker.COROUTINE_SUSPENDED
                val ao: SuspendFunction
                val bf: Continuation2
                if (label == 0) {
                    ResultChecks.throwOnFailure(resumed)
                    val strategy = stateThird as SharingStrategy
                    // IMMEDIATE starts collecting upstream at once, with no subscriber check.
                    if (strategy !== SharingStrategies.IMMEDIATE) {
                        val onDemand = SharingStrategies.ON_DEMAND
                        val target = stateSecond as ReplayTarget
                        val sharedState = target as SharedFlowState
                        val counter: CounterFlow
                        // The counter is created once under the target's lock so that concurrent
                        // starters share it. DROP_OLDEST with capacity 1 keeps only the latest
                        // subscriber count, and the counter is seeded with the current count.
                        synchronized(target) {
                            var current = sharedState.subscriptionCounter
                            if (current == null) {
                                val count = sharedState.subscriberCount
                                current = CounterFlow(OverflowPolicy.DROP_OLDEST, 1, Int.MAX_VALUE)
                                current.offer(count)
                                sharedState.subscriptionCounter = current
                            }
                            counter = current
                        }
                        // ON_DEMAND waits until FirstSubscriberPredicate accepts a count before it
                        // starts the upstream collection.
                        if (strategy === onDemand) {
                            val predicate = FirstSubscriberPredicate(null)
                            label = 2
                            if (FlowUtils.first(this, predicate, counter) === suspended) return suspended
                            ao = stateFourth as SuspendFunction
                            bf = stateSecond as Continuation2
                            label = 3
                        } else {
                            var commands: SuspendFunction = strategy.commandFlow(counter)
                            // Consecutive equal commands are filtered out. An existing wrapper
                            // with the default selector and equivalence is reused rather than
                            // wrapped a second time.
                            if (commands !is DistinctFlow) {
                                val keySelector = DistinctDefaults.KEY_SELECTOR
                                val equivalence = DistinctDefaults.EQUIVALENCE
                                if (commands !is DistinctFlowWrapper ||
                                    commands.keySelector !== keySelector ||
                                    commands.areEquivalent !== equivalence
                                ) {
                                    commands = DistinctFlowWrapper(keySelector, equivalence, commands)
                                }
                            }
                            val onCommand = AudioStreamCoroutine(stateFourth, stateSecond, stateFirst, null, 12)
                            label = 4
                            // collectLatest cancels the handler of the previous command when a new
                            // one arrives. A collection started by one command therefore stops
                            // when a later command comes.
                            val result = LatestCollector.collectLatest(this, onCommand, commands)
                            if (result === suspended) return suspended
                            return Unit
                        }
                    } else {
                        ao = stateFourth as SuspendFunction
                        bf = stateSecond as Continuation2
                        label = 1
                    }
                } else {
                    if (label == 1) {
                        ResultChecks.throwOnFailure(resumed)
                        return Unit
                    }
                    if (label != 2) {
                        if (label != 3 && label != 4) throw OutlinedErrors.resumeBeforeInvoke()
                        ResultChecks.throwOnFailure(resumed)
                        return Unit
                    }
                    ResultChecks.throwOnFailure(resumed)
                    ao = stateFourth as SuspendFunction
                    bf = stateSecond as Continuation2
                    label = 3
                }
                val result = ao.invokeSuspend(this, bf)
                if (result === suspended) return suspended
                return Unit
            }
        }
    }

    companion object {
        /**
         * An empty value after "=" clears the parameter set when streaming started. The buffer is
         * released afterwards, so call this once per acquired buffer.
         */
        @JvmStatic
        fun clearStreamPackageName(provider: ScopedProvider, buffer: TtsBuffer) {
            (provider.delegate.get() as AudioManager).setParameters("assistantStreamPackageName=")
            buffer.release()
        }
    }
}
