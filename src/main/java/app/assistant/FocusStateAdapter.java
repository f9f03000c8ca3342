/*
 * Adapts four different two-argument callbacks to Kotlin's Function2. The value of kind chooses
 * the behaviour in invoke and also the owner class, name and signature that the constructor hands
 * to FunctionReferenceBase. Kinds 0 and 1 react to a focus-state change by pinning a container
 * while focused and releasing it on loss. Kind 2 sends an intent as ordered broadcasts and
 * suspends on a shared deferred. Any other kind decides whether a missing serialized element
 * counts as an unmarked null.
 */
package app.assistant;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;

import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.PinnableContainer;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class FocusStateAdapter extends FunctionReferenceBase implements Function2 {
    public final int kind;

    public FocusStateAdapter(Object receiver, int i) {
        // Maps kind 0 to FocusNode, 1 to FocusTarget, 2 to AttentionUIManager and every other
        // value to AbsentElementReader, each with its method name and JVM signature. Kinds 0 and 1
        // share the same name and signature.
        super(i == 0 ? FocusNode.class : i == 1 ? FocusTarget.class : i == 2 ? AttentionUIManager.class : AbsentElementReader.class, receiver, i == 0 || i == 1 ? "onFocusStateChange" : i == 2 ? "broadcastIntent" : "readIfAbsent", i == 0 || i == 1 ? "onFocusStateChange(Landroidx/compose/ui/focus/FocusState;Landroidx/compose/ui/focus/FocusState;)V" : i == 2 ? "broadcastIntent(Landroid/content/Intent;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;" : "readIfAbsent(Lkotlinx/serialization/descriptors/SerialDescriptor;I)Z", 2, 0);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                FocusState focusStateOld = (FocusState)p1;
                FocusState focusStateNew = (FocusState)p2;
                FocusNode focusNode = (FocusNode)this.receiver;
                // A detached node ignores focus events, so no handle is pinned and no interaction
                // is emitted for it.
                if (!focusNode.isAttached) {
                    return Unit.INSTANCE;
                }
                boolean focused = focusStateNew.isFocused();
                // Work happens only when the focused flag actually flips. A state change that
                // keeps focus, or keeps it absent, returns Unit with nothing touched.
                if (focused != focusStateOld.isFocused()) {
                    Function1 onFocusChange = focusNode.onFocusChange;
                    if (onFocusChange != null) {
                        onFocusChange.invoke(focused);
                    }
                    if (focused) {
                        MultiStepCoroutine.launch(focusNode, focusNode.getCoroutineScope(), 4);
                        Ref.ObjectRef objectRef = new Ref.ObjectRef();
                        // The traversal callback stores any PinnableContainer it finds into
                        // objectRef. When none is found the reference stays null and no handle is
                        // kept.
                        FocusTraversal.traverse(focusNode, new SwitchRunnable(objectRef, 9, focusNode));
                        PinnableContainer handleProvider = (PinnableContainer)objectRef.element;
                        // Pinning on gain and releasing on loss keep the content pinned for as
                        // long as the node holds focus.
                        focusNode.focusHandle = handleProvider != null ? handleProvider.pin() : null;
                        FocusObserver focusObserver = focusNode.focusObserver;
                        // Focused bounds are refreshed on gain only when an observer exists and is
                        // enabled, but on loss they are refreshed unconditionally.
                        if (focusObserver != null && focusObserver.isEnabled()) {
                            FocusNode.updateFocusedBounds(focusNode);
                        }
                    } else {
                        PinnableContainer.PinnedHandle focusHandle = focusNode.focusHandle;
                        if (focusHandle != null) {
                            focusHandle.release();
                        }
                        focusNode.focusHandle = null;
                        FocusNode.updateFocusedBounds(focusNode);
                    }
                    // Semantics are invalidated after a focus change in either direction, so they
                    // are recomputed with the new state.
                    focusNode.layoutNode.invalidateSemantics();
                    InteractionSource interactionSource = focusNode.interactionSource;
                    if (interactionSource != null) {
                        FocusInteractionItem nextInteraction = null;
                        FocusInteractionItem currentInteraction = focusNode.focusInteraction;
                        if (focused) {
                            // On gain, any leftover focus interaction is closed with an Unfocus
                            // first, so the interaction source is not left holding two open focus
                            // interactions from this node.
                            if (currentInteraction != null) {
                                FocusNode.emitInteraction(focusNode, new InteractionDispatcher.Unfocus(currentInteraction), interactionSource);
                                focusNode.focusInteraction = null;
                            }
                            nextInteraction = new FocusInteractionItem();
                            FocusNode.emitInteraction(focusNode, nextInteraction, interactionSource);
                        } else {
                            // On loss with no open interaction there is nothing to close.
                            // Returning here skips the assignment below, which would only store
                            // null again.
                            if (currentInteraction == null) {
                                return Unit.INSTANCE;
                            }
                            FocusNode.emitInteraction(focusNode, new InteractionDispatcher.Unfocus(currentInteraction), interactionSource);
                        }
                        // Stores the new interaction on gain, or null after the Unfocus on loss.
                        focusNode.focusInteraction = nextInteraction;
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FocusState focusStateOld = (FocusState)p1;
                FocusState focusStateNew = (FocusState)p2;
                FocusTarget focusTarget = (FocusTarget)this.receiver;
                if (!focusTarget.isAttached) {
                    return Unit.INSTANCE;
                }
                boolean focused = focusStateNew.isFocused();
                // Unlike kind 0, this target only manages its pin: no callback, bounds update,
                // semantics or interactions are involved.
                if (focused != focusStateOld.isFocused()) {
                    PinnableContainer.PinnedHandle newHandle = null;
                    if (focused) {
                        Ref.ObjectRef objectRef = new Ref.ObjectRef();
                        FocusTraversal.traverse(focusTarget, new SwitchRunnable(objectRef, 9, focusTarget));
                        PinnableContainer handleProvider = (PinnableContainer)objectRef.element;
                        if (handleProvider != null) {
                            newHandle = handleProvider.pin();
                        }
                    } else {
                        PinnableContainer.PinnedHandle focusHandle = focusTarget.focus;
                        if (focusHandle != null) {
                            focusHandle.release();
                        }
                    }
                    // newHandle stays null on loss and when no container is found, so the field is
                    // cleared in both cases.
                    focusTarget.focus = newHandle;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Intent intent = (Intent)p1;
                Continuation continuation = (Continuation)p2;
                AttentionUIManager attentionUIManager = (AttentionUIManager)this.receiver;
                StringBuilder sb = CommonHelpers.newStringBuilder();
                sb.append("broadcastIntent: intent=");
                sb.append(intent);
                sb.append(" action=");
                String action = intent.getAction();
                LoggerFacade.logDebugMessage("AttentionUIManager", StringUtil.buildLogMessage(action, sb));
                // The deferred is created with no parent job and handed to the one result receiver
                // that every broadcast below shares.
                final CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred((Job) null);
                ResultBroadcastReceiver resultReceiver = new ResultBroadcastReceiver(deferred, 1);
                ScopedIntentLauncher scopedIntentLauncherCreateScoped = LauncherFactory.get().createScoped();
                Context applicationContext = attentionUIManager.context;
                // Only an implicit intent, one with no package, component or selector, is reported
                // to StrictMode as a slow call.
                if (intent.getPackage() == null && intent.getComponent() == null && intent.getSelector() == null) {
                    StrictMode.noteSlowCall("Implicit intents using ScopedIntentLauncher queries all packages.");
                }
                LaunchTarget launchTargetResolveTarget = ScopedIntentLauncher.resolveTarget(applicationContext, intent, scopedIntentLauncherCreateScoped);
                PackageQueryPolicy packageQueryPolicy = scopedIntentLauncherCreateScoped.policy;
                // Each intent returned by the policy query is configured against the resolved
                // target. Each is then sent as its own ordered broadcast, with identity sharing
                // taken from the policy and the shared result receiver.
                List<Intent> listQuery = packageQueryPolicy.query(applicationContext, intent, null);
                // With no matching intents nothing is sent, and the call returns Unit at once
                // without waiting.
                if (!listQuery.isEmpty()) {
                    for (Intent intent2 : listQuery) {
                        ScopedIntentLauncher.configure(applicationContext, intent, intent2, scopedIntentLauncherCreateScoped, launchTargetResolveTarget);
                        BroadcastOptions broadcastOptionsMakeBasic = BroadcastOptions.makeBasic();
                        broadcastOptionsMakeBasic.setShareIdentityEnabled(packageQueryPolicy.isShareIdentityEnabled());
                        applicationContext.sendOrderedBroadcast(intent2, null, broadcastOptionsMakeBasic.toBundle(), resultReceiver, null, -1, null, null);
                    }
                    // All broadcasts share one deferred, so one await covers every intent sent. If
                    // await suspends, the COROUTINE_SUSPENDED marker is passed back so the
                    // caller's coroutine resumes later.
                    Object objAwait = deferred.await(continuation);
                    if (objAwait == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return objAwait;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                SerialDescriptor descriptor = (SerialDescriptor)p1;
                int index = MiscUtils.toInt(p2);
                Checks.requireNonNull(descriptor, 0);
                AbsentElementReader reader = (AbsentElementReader)this.receiver;
                // A missing element counts as an unmarked null only if it is required and nullable
                boolean unmarkedNull = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).isNullable();
                // Worked cases: an optional element gives false, a required element with a
                // nullable descriptor gives true, and a required non-nullable element gives false.
                // The flag is stored on the reader and also returned boxed.
                reader.unmarkedNull = unmarkedNull;
                return unmarkedNull;
            }
        }
    }
}
