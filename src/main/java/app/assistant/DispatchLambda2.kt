/*
 * Routes a one-argument call to one of many behaviours picked by the integer tag fixed at
 * construction; each branch casts the captured target and the input to the types it expects and
 * fails with a cast error if they differ. Several branches form one subscriber flow. Tag 26 posts
 * OwnerRefA events, the input type of tag 31. Tag 31 posts OwnerRefC, the input type of tag 24.
 * Failed sends in tags 24 and 25 post OwnerRefB, which tag 33 turns into OwnerRefD. Other branches
 * bridge Compose with Android views, animators, dialogs, states and drawables, and the private
 * helpers at the end serve tag 6's focus hand-off.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.assistant

import android.animation.Animator
import android.content.Context
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.LayerDrawable
import android.media.ImageReader
import android.os.DeadObjectException
import android.os.Parcel
import android.os.RemoteException
import android.view.ContextThemeWrapper
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusEnterExitScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.lorletix.auth.libraries.accountauth.AccountAuthProviderImpl
import java.util.function.Consumer
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.garvoria.stdlib.components.bkcomponentscollection.StickyItemsLinearLayoutManager
import com.facebook.assistant.sdk.apis.action.AppRegistry
import com.facebook.assistant.sdk.apis.action.`AppRegistry$setStudioApp$1`
import com.facebook.assistant.sdk.app.service.entry.AppSdkEntryManager
import com.facebook.assistant.sdk.thrift.ActionDesc
import com.facebook.auth.viewercontext.ViewerContext
import com.facebook.hyperthrift.HyperThriftBase
import com.facebook.hyperthrift.`HyperThriftBase$Builder`
import com.lorletix.ocui.view.drawable.ProgressGradientDrawable

/**
 * Single-argument callback whose behaviour is selected by [tag]; [target] is the captured object
 * the selected branch works on.
 */
class DispatchLambda2(@JvmField val target: Any?, @JvmField val tag: Int) :
    FunctionBase(1), Function1<Any?, Any?> {
  /**
   * Factory helpers; none of them checks that the tag matches a branch.
   */
  companion object {
    @JvmStatic
    fun create(obj: Any?, tag: Int): Callback2 {
      // The lambda is wrapped in Callback2, so callers get the wrapper rather than the function
      // itself.
      val lambda = DispatchLambda2(obj, tag)
      return Callback2(lambda)
    }

    /**
     * The input argument is ignored; the result is always the lambda's captured target, so
     * branches calling this behave as if they read target directly.
     */
    @JvmStatic fun getTarget(input: Any, lambda: DispatchLambda2): Any? = lambda.target

    @JvmStatic
    fun newInstance(target: Any?, tag: Int): DispatchLambda2 = DispatchLambda2(target, tag)
  }

  /**
   * A branch that does not return explicitly ends at the final return Unit, so callers get Unit
   * for side-effect-only tags.
   */
  override fun invoke(input: Any?): Any? {
    when (tag) {
      0 -> {
        val receiver = input as SemanticsPropertyReceiver
        val value = target as Role
        receiver[SemanticsProperties.Role] = value
      }
      // The supplier is called once; a null result returns false and leaves the list unchanged,
      // otherwise the item is appended and true is returned.
      1 -> {
        val list = input as MutableList<Any?>
        val item = (target as () -> Any?).invoke() ?: return false
        list.add(item)
        return true
      }
      2 -> {
        (target as Consumer<Any?>).accept(input)
      }
      // The holder is detached from the compose host's bookkeeping only when the input is an
      // AndroidComposeView. Its children are then cleared in either case.
      3 -> {
        val owner = input
        if (owner is AndroidComposeView) {
          val holder = target as ViewHolderLayout
          owner.androidViewsHandler.removeViewInLayout(holder)
          val map = owner.androidViewsHandler.layoutNodeToHolder
          // The inner remove yields the layout node mapped to the holder, and that node is then
          // dropped from the reverse map, keeping both maps in step.
          map.remove(owner.androidViewsHandler.holderToLayoutNode.remove(holder))
          holder.importantForAccessibility = 0
        }
        (target as ViewHolderLayout).removeAllViewsInLayout()
      }
      4 -> {
        val function = input as Function1<Any?, Any?>
        (target as ViewHolderLayout).callback = function
      }
      5 -> {
        val node = target as ObservableCallback
        // Nothing is launched once the node is detached, so input arriving after detachment is
        // dropped.
        if (node.isAttached) {
          val scope = node.coroutineScope
          // The callback read when the block runs gets the input.
          scope.launch { (node.callback as (Any?) -> Any?).invoke(input) }
        }
      }
      // Runs when Compose focus moves onto the embedded view: it skips views that already hold
      // focus, and otherwise cancels the focus change when the view refuses it.
      6 -> {
        val request = input as FocusEnterExitScope
        val node = target as ElementNode
        val view = embeddedViewOf(node)
        if (!view.isFocused && !view.hasFocus()) {
          val owner = ObjectFactories.composeViewOf(node)
          val rootView = ViewLookup.findView(node)
          val direction = androidFocusDirection(request.requestedFocusDirection)
          val rootLocation = IntArray(2)
          rootView.getLocationOnScreen(rootLocation)
          val viewLocation = IntArray(2)
          view.getLocationOnScreen(viewLocation)
          // For example, with the root at screen (100, 200), the view at (150, 260) and a left
          // edge of 10, the shifted left edge is 10 + 100 - 150 = -40.
          val bounds = focusedBoundsIn(owner)
          // Bounds are shifted from root-view coordinates into the focused view's coordinates.
          val rect =
              if (bounds != null) {
                Rect(
                    bounds.left + rootLocation[0] - viewLocation[0],
                    bounds.top + rootLocation[1] - viewLocation[1],
                    bounds.right + rootLocation[0] - viewLocation[0],
                    bounds.bottom + rootLocation[1] - viewLocation[1],
                )
              } else {
                null
              }
          if (!requestInteropFocus(rect, view, direction)) {
            request.cancelFocusChange()
          }
        }
      }
      // Evaluated only for its check: it throws if the node has no embedded view; the value is
      // discarded.
      7 -> {
        embeddedViewOf(target as ElementNode)
      }
      8 -> {
        // The dialog is shown at once; dismissal and disposal of its composition wait until the
        // returned effect is disposed.
        val dialog = target as DialogWrapper
        dialog.show()
        return object : DisposableEffectResult {
          override fun dispose() {
            dialog.dismiss()
            dialog.disposeComposition()
          }
        }
      }
      9 -> {
        val scope = input as Placeable.PlacementScope
        val list = target as List<*>
        val size = list.size
        // Every placeable in the list goes at the same origin (0, 0), so they overlap.
        for (i in 0 until size) {
          with(scope) { (list[i] as Placeable).place(0, 0) }
        }
      }
      10 -> {
        (target as DialogWrapper).dismissAction.invoke()
      }
      11 -> {
        val entry = input as Map.Entry<*, *>
        // True when the captured collection contains the transition name of the entry's view
        // value.
        return IterableHelpers.contains(
            getTarget(entry, this) as Iterable<*>, (entry.value as View).transitionName)
      }
      // Tags 12, 15 and 17 all forward an end event, 13 and 16 a cancel, and 14 and 18 a start,
      // each passing the captured animator.
      12, 15 -> {
        val listener = input as Animator.AnimatorListener
        listener.onAnimationEnd(getTarget(listener, this) as Animator)
      }
      13, 16 -> {
        val listener = input as Animator.AnimatorListener
        listener.onAnimationCancel(getTarget(listener, this) as Animator)
      }
      14, 18 -> {
        val listener = input as Animator.AnimatorListener
        listener.onAnimationStart(getTarget(listener, this) as Animator)
      }
      17 -> {
        val listener = input as Animator.AnimatorListener
        listener.onAnimationEnd(getTarget(listener, this) as Animator)
      }
      // Tags 19 and 21 test leading positions; the trailing-positions check in the final branch
      // handles every other unmatched tag, including 20 and 22.
      19, 21 -> {
        val position = input as Int
        val positions = (target as StickyItemsLinearLayoutManager).leadingPositions
        return positions.contains(position)
      }
      23 -> {
        val item = input as ExpansionHolder
        val list = getTarget(item, this) as List<*>
        return list.contains(item.expansion)
      }
      // Sends the activation to one subscriber over Binder; on success it returns before the
      // cleanup below.
      24 -> {
        val event = input as OwnerRefC
        val subscriber = event.state
        val key = subscriber.key
        val type = subscriber.name
        try {
          val proxy = subscriber.proxy
          val parcel0 = Parcel.obtain()
          val parcel1 = Parcel.obtain()
          try {
            // The interface token is written first, followed by the subscriber's name and key
            // strings, matching what the receiving subscriber reads.
            MiscUtils.writeInterfaceAndStrings(
                parcel0, "com.facebook.assistant.sdk.app.aidl.IAssistantSubscriber", type, key)
            // Transaction 2 delivers the activation to the subscriber.
            proxy.binder.transact(2, parcel0, parcel1, 0)
            // Rethrows any exception the remote side reported, so remote failures reach the catch
            // blocks below as RemoteException.
            parcel1.readException()
          } finally {
            // Both parcels are recycled whether or not the transaction threw.
            parcel1.recycle()
            parcel0.recycle()
          }
          return Unit
        } catch (e: DeadObjectException) {
          LoggerFacade.logWarningThrowable("AppSdkEntryManager", "Got dead object exception when sending onActivated", e)
        } catch (e: RemoteException) {
          LoggerFacade.logErrorThrowable("AppSdkEntryManager", "Got exception when sending onActivated", e)
        }
        // Reached only after a failure: removal is announced with OwnerRefB before the key leaves
        // the subscriber map.
        val manager = target as AppSdkEntryManager
        val bus = manager.eventBus
        val removed = OwnerRefB(subscriber)
        bus.post(removed)
        manager.subscribers.remove(key)
      }
      // Sends one message bundle to every listed subscriber, collects the keys whose sends failed,
      // and removes those subscribers only after all sends have been tried.
      25 -> {
        val message = input as BundleHolder
        val name = message.name
        LoggerFacade.logDebugFormat1(name, "AppSdkEntryManager", "Sending %s")
        val bundle = message.bundle
        val subscribers = message.items as List<SubscriberEntry>
        val failedKeys = ArrayList<String?>()
        for (subscriber in subscribers) {
          val key = subscriber.key
          // The same bundle is reused, so each subscriber's key overwrites the previous one just
          // before that subscriber's send.
          bundle.putString("subscriberKey", key)
          var text = "Got dead object exception when sending onMessage"
          val error: RemoteException =
              try {
                val proxy = subscriber.proxy
                val parcel0 = Parcel.obtain()
                val parcel1 = Parcel.obtain()
                try {
                  parcel0.writeInterfaceToken(
                      "com.facebook.assistant.sdk.app.aidl.IAssistantSubscriber")
                  parcel0.writeString(name)
                  // The 1 marks a non-null bundle following in the parcel.
                  parcel0.writeInt(1)
                  bundle.writeToParcel(parcel0, 0)
                  // Transaction 1 delivers the message bundle to the subscriber.
                  proxy.binder.transact(1, parcel0, parcel1, 0)
                  parcel1.readException()
                } finally {
                  parcel1.recycle()
                  parcel0.recycle()
                }
                // A successful send skips the logging and failure recording below.
                continue
              } catch (e: DeadObjectException) {
                // The try expression yields the caught exception, and text keeps the dead-object
                // message unless the general RemoteException branch replaced it.
                e
              } catch (e: RemoteException) {
                text = "Got exception when sending onMessage"
                e
              }
          LoggerFacade.logErrorThrowable("AppSdkEntryManager", text, error)
          failedKeys.add(key)
        }
        for (key in failedKeys) {
          val manager = target as AppSdkEntryManager
          val map = manager.subscribers
          // Keys already gone from the map are skipped, so no removal event is posted for them; a
          // key mapped to null is removed without an event.
          if (map.containsKey(key)) {
            val subscriber = map.get(key) as SubscriberEntry?
            if (subscriber != null) {
              val bus = manager.eventBus
              val removed = OwnerRefB(subscriber)
              bus.post(removed)
            }
            map.remove(key)
          }
        }
      }
      // Under the manager's lock, it first announces cached subscriptions, then posts cached
      // messages in list order, empties both caches and only then marks the assistant ready.
      26 -> {
        val manager = target as AppSdkEntryManager
        synchronized(manager) {
          LoggerFacade.logInfoMessage("AppSdkEntryManager", "Assistant ready. Dispatching cached messages")
          val pending = manager.pendingSubscriptions
          val iterator = pending.values.iterator()
          while (iterator.hasNext()) {
            val subscriber = iterator.next() as SubscriberEntry
            val bus = manager.eventBus
            val added = OwnerRefA(subscriber)
            bus.post(added)
          }
          val messages = manager.pendingMessages
          for (message in messages) {
            LoggerFacade.logDebugFormat1(
                (message as Any).javaClass.canonicalName,
                "AppSdkEntryManager",
                "Posting message of type: %s")
            manager.eventBus.post(message)
          }
          // Both caches are cleared after the loops finish, so nothing is removed while it is
          // being iterated.
          pending.clear()
          messages.clear()
          manager.assistantReady = true
        }
      }
      27 -> {
        val manager = target as AppSdkEntryManager
        // Takes the same lock as tag 26, so the ready flag never flips in the middle of a cache
        // flush.
        synchronized(manager) { manager.assistantReady = false }
      }
      // Switches the active app. If app 1 is active and the command names app 2, app 1's registry
      // is deactivated first; if the ids match, only the activation below runs.
      28 -> {
        val command = input as ActivateAppCommand
        val handler = getTarget(command, this) as VoiceCommandHandler
        // Set before anything else, so the activation below uses this command's development tag.
        handler.inDevelopmentTag = if (command.inDevelopment) "assistant_dev" else ""
        val activeAppId = handler.activeAppId
        if (activeAppId != null) {
          val newAppId = command.appId
          if (activeAppId != newAppId) {
            LoggerFacade.logDebugFormat2(
                handler.activeAppId,
                newAppId,
                "VoiceCommandHandler",
                "Deactivating previous app: %s before activating app: %s")
            val registries = handler.registries
            val previous = registries.appRegistry(handler.activeAppName)
            MultiStepCoroutine.launch(previous, previous.scope, 28)
          }
        }
        val registries = handler.registries
        val packageName = command.packageName
        val app = registries.appRegistry(packageName)
        val appId = command.appId
        LoggerFacade.logDebugFormat2(
            packageName, appId, "VoiceCommandHandler", "Activating app: %s, with appID: %s")
        LoggerHolder2.logger.logServiceEvent(
            "VoiceCommandHandler::Activate Domain=" + appId + " Package=" + packageName)
        val developmentTag = handler.inDevelopmentTag
        val scope = app.scope
        val studioApp = `AppRegistry$setStudioApp$1`(app, appId, developmentTag, null)
        val context = kotlin.coroutines.EmptyCoroutineContext
        val start = kotlinx.coroutines.CoroutineStart.DEFAULT
        CoroutineLauncher.launchIn(context, studioApp, scope, start)
        // Blocks the calling thread until the nested coroutine built from the app registry
        // finishes. Any Exception is logged, and the app is still recorded as active afterwards.
        try {
          runBlocking(
              context,
              MultiStepCoroutine.createInstance(
                  CoroutineLauncher.asyncIn(
                      context, MultiStepCoroutine.createInstance(app, null, 27), scope, start),
                  null,
                  26) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        } catch (e: Exception) {
          LoggerFacade.logWarningThrowable("AppRegistry", "failed to activate app " + app.appId, e)
        }
        handler.activeAppId = appId
        handler.activeAppName = packageName
      }
      // The deactivation is launched for the named package in every case, but the active app is
      // cleared only when its name matches that package.
      29 -> {
        val command = input as DeactivateAppCommand
        val packageName = command.packageName
        LoggerFacade.logDebugFormat1(packageName, "VoiceCommandHandler", "Deactivating app: %s")
        LoggerHolder2.logger.logServiceEvent(
            "VoiceCommandHandler::Deactivate Package=" + packageName)
        val handler = target as VoiceCommandHandler
        val app = handler.registries.appRegistry(packageName)
        MultiStepCoroutine.launch(app, app.scope, 28)
        if (handler.activeAppId != null) {
          if (packageName == handler.activeAppName) {
            handler.activeAppName = ""
            handler.activeAppId = null
          }
        }
      }
      // Builds an action description from the command and registers it on the app's scope with a
      // callback bound to this command and handler.
      30 -> {
        val command = input as RegisterActionCommand
        val handler = target as VoiceCommandHandler
        val registries = handler.registries
        val packageName = command.packageName
        val app = registries.appRegistry(packageName)
        val appId = command.appId
        val actionId = command.actionId
        LoggerFacade.logDebugFormat3(
            packageName,
            appId,
            actionId,
            "VoiceCommandHandler",
            "Registering voice action for app: %s, appId: %s, actionId: %s")
        LoggerHolder2.logger.logServiceEvent(
            "VoiceCommandHandler::Register Action=" + actionId + " Package=" + packageName)
        val entries = command.entries
        // Field slots of the ActionDesc thrift struct.
        val fields = arrayOfNulls<Any>(5)
        fields[0] = actionId
        // Slot 1 is always 1; slot 2 is set only for a non-null payload, slot 3 only for non-empty
        // entries, and slot 4 is left null.
        fields[1] = 1
        if (entries != null && !entries.isEmpty()) {
          fields[3] = entries
        }
        val payload = command.payload
        if (payload != null) {
          fields[2] = payload
        }
        val copied = `HyperThriftBase$Builder`.copyFields(fields)
        `HyperThriftBase$Builder`.sealContainer(copied, 3)
        `HyperThriftBase$Builder`.sealContainer(copied, 4)
        val desc: HyperThriftBase = ActionDesc(0)
        desc.setFields("com.facebook.assistant.sdk.thrift.ActionDesc", copied)
        val callback = TextFieldLambda(command, 6, handler)
        val scope = app.scope
        // Registration runs asynchronously, so this branch returns before the action is
        // registered.
        scope.launch { app.registerAction(desc, callback) }
      }
      31 -> {
        val event = input as OwnerRefA
        val subscriber = event.state
        // Only subscribers with this exact name are tracked and activated; every other OwnerRefA
        // event is ignored.
        if (subscriber.name == "VoiceSdkAssistantCommandCallback") {
          val handler = target as VoiceCommandHandler
          handler.items.add(subscriber)
          val bus = handler.bus
          val activate = OwnerRefC(subscriber)
          bus.post(activate)
        }
      }
      32 -> {
        val command = input as UnregisterActionCommand
        val logger = LoggerHolder2.logger
        val actionId = command.actionId
        val packageName = command.packageName
        logger.logServiceEvent(
            "VoiceCommandHandler::Unregister=" + actionId + " Package=" + packageName)
        val app = (target as VoiceCommandHandler).registries.appRegistry(packageName)
        val scope = app.scope
        scope.launch { app.unregisterAction(actionId) }
      }
      33 -> {
        val event = input as OwnerRefB
        val subscriber = event.state
        if (subscriber.name == "VoiceSdkAssistantCommandCallback") {
          val handler = target as VoiceCommandHandler
          // The OwnerRefD event is posted only if the subscriber was tracked, so a repeated
          // removal produces no second event.
          if (handler.items.remove(subscriber)) {
            val bus = handler.bus
            val deactivate = OwnerRefD(subscriber)
            bus.post(deactivate)
          }
        }
      }
      34 -> {
        val matrix = input as Matrix
        (getTarget(matrix, this) as Path).transform(matrix)
      }
      35 -> {
        // Wraps the captured source's context in the requested theme, throwing
        // IllegalStateException when the host has no context.
        val request = input as ContextRequest
        val context =
            (getTarget(request, this) as ContextSource).host.context
                ?: throw IllegalStateException("Null context")
        return ContextThemeWrapper(context, request.value)
      }
      36 -> {
        (target as ImageReader).setOnImageAvailableListener(null, null)
      }
      37 -> {
        val context = target as Context
        return AppContextProvider(context)
      }
      // The function to call is the captured target itself, and the input is passed through
      // unchanged.
      38 -> {
        (getTarget(input as Any, this) as Function1<Any?, Any?>).invoke(input)
      }
      39 -> {
        // The pending state is set before the list is emptied, and the deletion is logged
        // afterwards.
        val viewModel = target as ActivityLogListScreenViewModel
        viewModel.pendingState.value = ClearedState.INSTANCE
        val logs = viewModel.itemsState
        MutableState2.update(null, emptyList<Any?>(), logs)
        LoggerFacade.logDebugMessage("ActivityLogListScreenViewModel", "ALL LOGS DELETED")
      }
      40 -> {
        (target as ReleasableImpl).delegate.release()
      }
      41 -> {
        (target as MutableState<Any?>).value = input
      }
      // Copies the current screen state with the input flag taking the sixth constructor position,
      // retrying as the existing comment describes.
      42 -> {
        val flag = input as Boolean
        val state = (target as ScreenStateHolder).uiState
        // Retry until the copied state is swapped in without a concurrent update.
        do {
          val current = state.value
          val old = current as ScreenState
          val section = old.section
          val selection = old.selection
          val otherSection = old.otherSection
          val expanded = old.expanded
          val visible = old.visible
          val position = old.position
          val offset = old.offset
        } while (!state.compareAndSet(
            current,
            ScreenState(section, otherSection, selection, position, offset, flag, expanded, visible)))
      }
      43 -> {
        return (target as MutableState<Any?>).value
      }
      44 -> {
        val scope = input as DrawScope
        val drawable = getTarget(scope, this) as LayerDrawable
        val canvas = scope.drawContext.canvas
        val wrapped = canvas as WrappedCanvas
        // The drawable is sized to the canvas clip before drawing, so it fills whatever area is
        // currently visible.
        drawable.setBounds(wrapped.nativeCanvas.clipBounds)
        drawable.draw(wrapped.nativeCanvas)
      }
      45 -> {
        val context = target as Context
        return AppContextProvider(context)
      }
      // Starts a coroutine with the account provider, then reports the auth type and the captured
      // viewer's user id to the callback without waiting for that coroutine.
      46 -> {
        val callback = input as Function2<Any?, Any?, Any?>
        val appContext = AppContext.current().applicationContext
        val provider: AccountAuthProviderImpl = AccountAuthProviderContextFactory.create(appContext)
        val account = provider.getAccount()
        val scope = ContextFactory.create(provider.coroutineContext)
        CoroutineLauncher.launch(AssistantStateSuspendLambda.newInstance(provider, null, 18), scope)
        // The auth type depends only on whether the provider returned an account.
        val authType = if (account != null) "frl" else "oculus"
        val userId = (target as ViewerContext).userId
        callback.invoke(authType, userId)
      }
      47 -> {
        val event = input as ClientEnabledEvent
        // A null listener makes this a no-op.
        val listener = getTarget(event, this) as TtsVoiceSettingsListener?
        listener?.onTtsVoiceSettingsInitComplete(event.enabled)
      }
      48 -> {
        val context = input as Context
        val holder = getTarget(context, this) as UriSourceHolder
        val enabled = holder.enabled
        val uri = holder.uri
        // The new source is stored in the holder before being returned, so the holder keeps a
        // reference to the last source built.
        val source = UriSource(context, uri, enabled)
        holder.source = source
        return source
      }
      49 -> {
        val progress = input as Float
        val drawable = target as ProgressGradientDrawable
        drawable.progress = progress
        // Invalidating after setting the progress makes the drawable redraw with the new value.
        drawable.invalidateSelf()
      }
      else -> {
        // Fallback for every tag without its own branch; it fails with a cast error unless the
        // target is the sticky layout manager and the input an Int.
        val position = input as Int
        val positions = (target as StickyItemsLinearLayoutManager).trailingPositions
        return positions.contains(position)
      }
    }
    return Unit
  }
}

/** The Android view embedded at [node] (the holder the compose host keeps for it). */
private fun embeddedViewOf(node: ElementNode): View =
    checkNotNull(ObjectFactories.composeViewOf(node).androidViewsHandler.layoutNodeToHolder[node]) {
      "Could not fetch interop view"
    }

/** The Android focus direction of [direction]; null for Enter, Exit and any other. */
private fun androidFocusDirection(direction: FocusDirection): Int? =
    when (direction) {
      FocusDirection.Up -> View.FOCUS_UP
      FocusDirection.Down -> View.FOCUS_DOWN
      FocusDirection.Left -> View.FOCUS_LEFT
      FocusDirection.Right -> View.FOCUS_RIGHT
      FocusDirection.Next -> View.FOCUS_FORWARD
      FocusDirection.Previous -> View.FOCUS_BACKWARD
      else -> null
    }

/** The bounds of the view holding focus inside [owner], in the owner's coordinates; null if none. */
private fun focusedBoundsIn(owner: AndroidComposeView): Rect? {
  // Returns null when nothing inside the owner has focus.
  val focused = owner.findFocus() ?: return null
  val bounds = Rect()
  focused.getDrawingRect(bounds)
  // The drawing rect is in the focused view's own coordinates; it is shifted into the owner's
  // coordinates only when the focused view is a descendant rather than the owner itself.
  if (focused !== owner) {
    owner.offsetDescendantRectToMyCoords(focused, bounds)
  }
  return bounds
}

/**
 * Moves focus into [view] coming from [direction] (no direction: a plain request), preferring for a
 * group the child that lies next in that direction from [rect]; whether focus was taken.
 */
private fun requestInteropFocus(rect: Rect?, view: View, direction: Int?): Boolean {
  // Without a direction there is no rectangle to search from, so a plain focus request is made.
  if (direction == null) {
    return view.requestFocus()
  }
  // Plain views and compose hosts are not searched for children; an already focused view counts as
  // success.
  if (view !is ViewGroup || view is AndroidComposeView) {
    return view.isFocused || view.requestFocus(direction, rect)
  }
  if (view.isFocused) {
    return true
  }
  // A focusable group that holds no focus inside it takes focus itself.
  if (view.isFocusable && !view.hasFocus()) {
    return view.requestFocus(direction, rect)
  }
  // Searches from the rectangle when one is given, otherwise from the currently focused
  // descendant, if any.
  val next =
      if (rect != null) {
        FocusFinder.getInstance().findNextFocusFromRect(view, rect, direction)
      } else {
        FocusFinder.getInstance().findNextFocus(view, if (view.hasFocus()) view.findFocus() else null, direction)
      }
  // Falls back to asking the group itself when no next child is found.
  return next?.requestFocus(direction, rect) ?: view.requestFocus(direction, rect)
}
