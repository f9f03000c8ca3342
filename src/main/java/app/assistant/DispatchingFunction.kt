/*
 * Packs many small one-argument callbacks into a single class: the integer tag picks the behaviour
 * and target holds the object each behaviour captured. Each call to invoke casts target and p1 to
 * the types its branch expects, does its work and returns a result or Unit. The branches fall into
 * a few groups: predicates that test whether a key or entry is absent, restoring navigation
 * controller state from a Bundle, toString helpers for collections and maps, one-shot signals such
 * as resuming a continuation or cancelling a future, and builders for kotlinx.serialization
 * descriptors. Tag 19 creates a tag 20 instance to fill in the nested descriptor.
 */
package app.assistant

import android.content.Context
import android.os.Bundle
import androidx.compose.animation.AnimatedContentTransitionScope
import com.google.common.util.concurrent.ListenableFuture
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Ref
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialKind

/**
 * The creator must pair each tag with a target of the matching runtime type. A mismatch fails with
 * a ClassCastException only when invoke runs, not at construction.
 */
class DispatchingFunction(@JvmField val target: Any?, @JvmField val tag: Int) : Callback, Function1<Any?, Any?> {

    /**
     * Tags 11 and 12 have no branch of their own, so they fall to the list-indexing branch at the
     * end, as do tags above 23.
     */
    override fun invoke(p1: Any?): Any? {
        // Returns true when the key is absent from the target Bundle, so the function can act as a
        // "missing key" filter.
        when (tag) {
            0, 8 -> {
                val p1Str = p1 as String
                return !(target as Bundle).containsKey(p1Str)
            }
            1 -> {
                val key = p1 as String
                val element = (target as Ref.ObjectRef<*>).element
                // When the ref holds null, there is no Bundle to contain the key, so every key
                // counts as missing.
                if (element != null) {
                    return !(element as Bundle).containsKey(key)
                }
                return true
            }
            2 -> {
                val bundle = p1 as Bundle?
                val controller = NavigationController(target as Context)
                // Builds a fresh controller from the Context. Its three navigators are registered
                // before any saved state is read, so restoring a destination never runs before its
                // navigator exists.
                val bundleController = controller.impl
                val routeInfo = bundleController.navigatorProvider
                routeInfo.addNavigator(GraphRouteNavigator(routeInfo))
                routeInfo.addNavigator(ComposableRouteNavigator())
                routeInfo.addNavigator(DialogRouteNavigator())
                // With no saved Bundle the new controller is returned as it is, with nothing to
                // restore.
                if (bundle == null) {
                    return controller
                }

                // The Bundle's class loader is set to the app's loader before any parcelable is
                // read, so the Bundles stored inside it can be unparcelled.
                bundle.classLoader = controller.context.classLoader

                var navigatorState: Bundle? = null
                // A present key whose value reads back as null is reported and made to throw. A
                // missing key simply leaves the value to restore as null.
                if (bundle.containsKey("android-support-nav:controller:navigatorState")) {
                    navigatorState = bundle.getBundle("android-support-nav:controller:navigatorState")
                    if (navigatorState == null) {
                        MissingKeys.report("android-support-nav:controller:navigatorState")
                        throw Failures.createAndThrow()
                    }
                }
                // The navigator state is only stored here for the controller to restore; it is not
                // applied in this method.
                bundleController.navigatorStateToRestore = navigatorState

                var backStack: Array<Bundle>? = null
                if (bundle.containsKey("android-support-nav:controller:backStack")) {
                    val backStackList = bundle.getParcelableArrayList("android-support-nav:controller:backStack", Bundle::class.java)
                    if (backStackList == null) {
                        MissingKeys.report("android-support-nav:controller:backStack")
                        throw Failures.createAndThrow()
                    }
                    // The parcelled list is copied into an array so that backStackToRestore holds
                    // a plain array.
                    backStack = backStackList.toTypedArray()
                }
                bundleController.backStackToRestore = backStack

                val backStackStates = bundleController.backStackStates
                // Old saved back-stack states are cleared first, so only states found in this
                // Bundle survive.
                backStackStates.clear()

                // The two arrays are read only when both keys exist, and they are paired by
                // position. For example, dest ids [3, 7] with ids ["a", ""] map 3 to "a" and 7 to
                // null. The id list must be at least as long as the dest-id array.
                if (bundle.containsKey("android-support-nav:controller:backStackDestIds")
                    && bundle.containsKey("android-support-nav:controller:backStackIds")) {
                    val backStackDistIds = bundle.getIntArray("android-support-nav:controller:backStackDestIds")
                    if (backStackDistIds == null) {
                        MissingKeys.report("android-support-nav:controller:backStackDestIds")
                        throw Failures.createAndThrow()
                    }
                    val backStackIds = bundle.getStringArrayList("android-support-nav:controller:backStackIds")
                    if (backStackIds == null) {
                        MissingKeys.report("android-support-nav:controller:backStackIds")
                        throw Failures.createAndThrow()
                    }
                    var i2 = 0
                    for (it in backStackDistIds) {
                        // an empty id is stored as null
                        bundleController.backStackMap[it] = if (backStackIds[i2] != "") backStackIds[i2] else null
                        i2++
                    }
                }

                if (bundle.containsKey("android-support-nav:controller:backStackStates")) {
                    val listBundle = bundle.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (listBundle == null) {
                        MissingKeys.report("android-support-nav:controller:backStackStates")
                        throw Failures.createAndThrow()
                    }

                    // Each listed id names its own entry key. For example, id "a" is looked up
                    // under the prefix followed by "a"; ids with no such key are skipped.
                    for (uuid in listBundle) {
                        val andrSupportNavBuilder: java.lang.StringBuilder = java.lang.StringBuilder()
                        andrSupportNavBuilder.append("android-support-nav:controller:backStackStates:")
                        andrSupportNavBuilder.append(uuid)
                        val backStackStateId = andrSupportNavBuilder.toString()
                        if (bundle.containsKey(backStackStateId)) {
                            val andidAndrSSBuilder: java.lang.StringBuilder = java.lang.StringBuilder()
                            andidAndrSSBuilder.append("android-support-nav:controller:backStackStates:")
                            andidAndrSSBuilder.append(uuid)
                            val oneValue: String = andidAndrSSBuilder.toString()

                            val bundleList = bundle.getParcelableArrayList(oneValue, Bundle::class.java)
                            if (bundleList == null) {
                                MissingKeys.report(oneValue)
                                throw Failures.createAndThrow()
                            }

                            val ron = bundleList.size
                            // The deque is sized to the saved list before filling, and an empty
                            // list uses the shared EMPTY storage.
                            val qn = EntryDeque<SavedEntryState>(0)
                            if (ron == 0) {
                                qn.elementData = EntryDeque.EMPTY
                            } else {
                                if (ron <= 0) {
                                    throw Errors.withNumber("Illegal Capacity: ", ron)
                                }
                                qn.elementData = arrayOfNulls<Any>(ron)
                            }

                            for (bb in bundleList) {
                                qn.add(SavedEntryState(bb))
                            }
                            // The id keys a deque of SavedEntryState objects, each wrapping one
                            // saved Bundle in the saved order.
                            backStackStates[uuid] = qn
                        }
                    }
                }

                // reading with both defaults tells a stored value apart from a missing key
                val handleBackPress = bundle.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                // Trace: stored true reads true, so the result is true. Stored false reads false
                // under both defaults, so the result is false. With no key, the reads give false
                // and then true, so the value is null and becomes false.
                controller.deepLinkHandled =
                    (if (!handleBackPress && bundle.getBoolean("android-support-nav:controller:deepLinkHandled", true)) null else handleBackPress)
                        ?: false

                return controller
            }
            3 -> {
                val f = target as Function1<Any?, Any?>?
                val scope = p1 as AnimatedContentTransitionScope<*>
                // The initial state must be a BackStackEntry whose destination is a
                // RouteDestination; otherwise the casts throw before f is called.
                val destination = (scope.initialState as BackStackEntry).destination as RouteDestination
                // walks the whole destination hierarchy without using its elements
                val hierarchy = DestinationHierarchy.of(destination).iterator()
                while (hierarchy.hasNext()) {
                    hierarchy.next()
                }
                // When target is null, no transition is built and the branch returns null.
                return f?.invoke(scope)
            }
            // True when the destination's id has no entry in the state's backStackMap.
            4, 5 -> return !(target as NavigationState).backStackMap.containsKey((p1 as RouteDestination).info.id)
            6, 7 -> {
                val tracker = target as EntryTracker
                val cachedClose = tracker.extraEntries
                // Entries from every group are gathered first and then joined with extraEntries
                // and the current back stack. p1 counts as present if contains finds it in the
                // joined collection.
                val mapV = (tracker.entryGroups.value as Map<*, *>).values
                val backStackLazy = ValueHelpers.newArrayList<Any?>()

                for (element in mapV as Iterable<EntryGroup>) {
                    CollectionsUtils.addAllInto(element.entries, backStackLazy)
                }

                val cachedRE = JoinUtils.plus(backStackLazy, cachedClose)
                val returnReq = JoinUtils.plus(tracker.backStack.value as Iterable<*>, cachedRE)
                // True when p1 was not found, so the entry is tracked by none of the three
                // sources.
                return !returnReq.contains(p1)
            }
            // Stores p1 in the slot; p1 must be a SlotValue or the cast throws.
            9 -> {
                (target as ResultSlot).value = p1 as SlotValue
                return Unit
            }
            10 -> TODO()
            // Printing a self-reference as text stops toString from recursing forever when a
            // collection contains itself.
            13 -> return if (p1 === target) "(this Collection)" else p1.toString()
            14 -> {
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key
                // The key and the value are each checked for self-reference separately, and the
                // two texts are handed to StringUtils.joinWith with '='.
                val keyText = if (key === target) "(this Map)" else key.toString()
                val value = entry.value
                return StringUtils.joinWith(keyText, if (value === target) "(this Map)" else value.toString(), '=')
            }
            15 -> return (target as Function0<*>).invoke()
            // p1 is turned into an Int with MiscUtils.toInt before it is passed to the mapper.
            16 -> return (target as IndexMapper).map(MiscUtils.toInt(p1))
            // Resumes the suspended caller with a successful Unit result, so it continues without
            // an exception.
            17 -> {
                (target as Continuation<Unit>).resumeWith(Result.success(Unit))
                return Unit
            }
            18 -> {
                val meet = target as ListenableFuture<*>
                // Passing false cancels the future without interrupting a task that is already
                // running.
                meet.cancel(false)
                return Unit
            }
            19 -> {
                val o = target as SealedSerializer
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.element("type", String.serializer().descriptor, emptyList())
                // The "value" element gets a contextual descriptor whose own elements are added by
                // a tag 20 instance. For a base class named Shape, its serial name is
                // "kotlinx.serialization.Sealed<Shape>".
                builder.element(
                    "value",
                    DescriptorFactory.build(
                        "kotlinx.serialization.Sealed<" + (o.baseClass as ClassBasedDeclarationContainer).jClass.simpleName + '>',
                        DispatchingFunction(o, 20),
                        SerialKind.CONTEXTUAL
                    ),
                    emptyList()
                )
                // The sealed serializer's annotations are copied onto the outer descriptor after
                // both elements are added.
                builder.annotations = o.annotations
                return Unit
            }
            20 -> {
                val o2 = target as SealedSerializer
                val builder = p1 as ClassSerialDescriptorBuilder
                // Adds one element per entry of subclassSerializers, named by the entry's key and
                // described by that serializer's descriptor.
                val iterator2 = StringUtil.endIterator(o2.subclassSerializers)
                while (iterator2.hasNext()) {
                    val entry = MiscUtils.nextEntry(iterator2)
                    builder.element(entry.key as String, (entry.value as KSerializer<*>).descriptor, emptyList())
                }
                return Unit
            }
            21 -> {
                val descriptor = target as BuiltDescriptor
                val index = MiscUtils.toInt(p1)
                // Produces a line for one element. For an element named "id" whose descriptor is
                // named "kotlin.Int", the pieces are "id", ": " and "kotlin.Int".
                return StringUtils.concat(descriptor.getElementName(index), ": ", descriptor.elementDescriptors[index].serialName)
            }
            // Only the annotations are copied; no elements are added to the builder.
            22 -> {
                val builder = p1 as ClassSerialDescriptorBuilder
                builder.annotations = (target as AnnotatedSerializer).annotations
                return Unit
            }
            23 -> {
                val descriptor = target as SerialDescriptorBuilder
                val index = MiscUtils.toInt(p1)
                // This works like tag 21, but reads the element's descriptor through
                // getElementDescriptor on the builder instead of an elementDescriptors list.
                return StringUtils.concat(descriptor.getElementName(index), ": ", descriptor.getElementDescriptor(index).serialName)
            }
            else -> {
                // Indexes the target list with p1 converted to an Int. An index out of range
                // throws.
                return (target as List<*>)[MiscUtils.toInt(p1)]
            }
        }
    }
}
