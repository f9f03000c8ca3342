/*
 * A two-argument function object runs one of four bodies chosen by variant, casting its three
 * captured values differently in each. Variant 0 renders Android view content through the composer
 * or skips the group. Variant 1 brings an EditText in line with a TextFieldConfig: input type,
 * typeface, single-line mode, key listener, enabled state, soft input and a read-only focus
 * handler. Variant 2 may register a focus tracker. Both return a DisposeResult wrapping their
 * cleanup action. Any other variant builds a three-section menu and shows it, and the companion
 * helpers resolve its labels against the composition's Context and the settings state's idle
 * message.
 */
package app.assistant

import android.content.Context
import android.graphics.Typeface
import android.text.method.DigitsKeyListener
import android.text.method.KeyListener
import android.view.View
import android.widget.EditText
import android.view.inputmethod.InputMethodManager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import com.lorletix.assistant.R

import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

/**
 * Two-argument lambda shared by several call sites; [variant] selects which body runs.
 */
class ComposeLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val variant: Int,
) : FunctionBase(2), BinaryAction {

    /**
     * first and second change meaning per branch: a Composer and boxed change flags for variant 0
     * and the default branch, or an object and the EditText for variants 1 and 2. Only variants 1
     * and 2 fall through to the final return, and each assigns onDispose before doing so.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        val onDispose: () -> Unit
        when (variant) {
            0 -> {
                val composer = first as Composer
                val changed = BoxedFlags.toInt(second)
                // Renders only when CommonHelpers.shouldCompose approves, given the low two bits
                // of changed; otherwise the whole group is skipped.
                if (CommonHelpers.shouldCompose(composer, changed, (changed and 3) != 2)) {
                    // The captures are routed by position: secondCapture is the view, thirdCapture
                    // passes through untyped, and firstCapture is the content action.
                    ViewContent.render(
                        composer,
                        secondCapture as AndroidComposeView,
                        thirdCapture,
                        firstCapture as BinaryAction,
                        0,
                    )
                    return Unit
                }
                // When rendering is declined, skipping to the group end leaves the group's
                // existing slots as they were.
                composer.skipToGroupEnd()
                return Unit
            }
            1 -> {
                val editText = second as EditText
                // notifyChange is 1 only when first equals the edit text; it gates
                // the key-listener flag and is passed to FocusHandler.
                val notifyChange = if (RuntimeChecks.areEqual(first, editText)) 1 else 0
                // Held in a Ref so that InputCleanup receives a shared holder whose value is set
                // further down this branch.
                val keyListenerChanged = Ref.BooleanRef()
                val config = thirdCapture as TextFieldConfig
                val inputTypeSpec = config.inputTypeSpec
                // Stays null when the config has no inputTypeSpec, and InputTypes.compute receives
                // that null.
                val nativeInputType: Int? = inputTypeSpec?.toNativeInputType()
                val imeConfig = config.imeConfig
                val singleLine = config.singleLine
                val inputType = InputTypes.compute(imeConfig, nativeInputType, singleLine)
                val fullTypeNeeded = InputTypeFlags.needsFullInputType(inputType)
                // setDirectly is true when either the newly computed type or the EditText's
                // current type needs the full input type, so such types are always assigned
                // through the inputType property.
                val setDirectly = if (!fullTypeNeeded) {
                    InputTypeFlags.needsFullInputType(editText.inputType)
                } else {
                    true
                }
                // 0x20001: TYPE_CLASS_TEXT with TYPE_TEXT_FLAG_MULTI_LINE
                val multiLineText = (inputType and 0x2000f) == 131073 ||
                    (editText.inputType and 0x2000f) == 131073
                // The EditText is touched only when the computed type differs from its current
                // one, so unchanged configs never restart the input method.
                if (inputType != editText.inputType) {
                    if (setDirectly) {
                        editText.inputType = inputType
                    } else if (multiLineText) {
                        if (inputType == 0) {
                            // An input type of 0 on a multi-line field is set raw, which changes
                            // only the type integer, and the input method is then restarted so it
                            // sees the change.
                            editText.setRawInputType(0)
                            val systemService = editText.context.getSystemService("input_method")
                            (systemService as InputMethodManager).restartInput(editText)
                        } else {
                            editText.inputType = inputType
                        }
                    } else {
                        // The raw setter leaves the EditText's other text state as it is, so
                        // restartInput is needed for the input method to pick up the new type.
                        editText.setRawInputType(inputType)
                        val systemService = editText.context.getSystemService("input_method")
                        (systemService as InputMethodManager).restartInput(editText)
                    }
                }
                val host = secondCapture as TextFieldHost
                // A host without a style throws here, after the input type may already have been
                // updated but before typeface or key listener changes.
                val style = host.style ?: throw Errors.missing()
                val defaultTypeface: Typeface? = style.defaultTypeface
                val typeface: Typeface? = config.typeface
                // An explicit config typeface always wins. Otherwise the style's default is
                // reassigned only when the current typeface is a different object.
                if (typeface != null) {
                    editText.typeface = typeface
                } else if (editText.typeface !== defaultTypeface) {
                    editText.typeface = defaultTypeface
                }
                // Single-line mode is left alone whenever the full input type was needed, and
                // otherwise written only when it differs.
                if (!fullTypeNeeded && singleLine != editText.isSingleLine) {
                    editText.setSingleLine(singleLine)
                }
                val digits = config.digits
                val enabled = config.enabled
                val readOnly = config.readOnly
                // Starts from the current listener: enabled, editable fields without digits keep
                // it, digits swap in a DigitsKeyListener, and disabled or read-only fields get
                // null.
                var keyListener: KeyListener? = editText.keyListener
                if (enabled && !readOnly) {
                    if (digits != null) {
                        keyListener = DigitsKeyListener.getInstance(digits)
                    }
                } else {
                    keyListener = null
                }
                // The comparison is by identity, so the flag is raised only when a different
                // listener object is installed and notifyChange is 1.
                if (keyListener !== editText.keyListener) {
                    editText.keyListener = keyListener
                    keyListenerChanged.element = notifyChange != 0
                }
                editText.isEnabled = enabled
                // The end state is always showSoftInputOnFocus equal to !readOnly; it is written
                // only when it currently holds the wrong value.
                if (editText.showSoftInputOnFocus == readOnly) {
                    editText.showSoftInputOnFocus = !readOnly
                }
                val focusHandlerRef = Ref.ObjectRef<Any?>()
                val onFocusChangeListener: View.OnFocusChangeListener? = editText.onFocusChangeListener
                // Extra handlers can only be attached to a FocusListenerGroup. Any other listener
                // leaves listenerGroup null, so a read-only FocusHandler is then kept only in
                // focusHandlerRef.
                val listenerGroup: FocusListenerGroup? = if (onFocusChangeListener is FocusListenerGroup) {
                    onFocusChangeListener
                } else {
                    null
                }
                if (readOnly) {
                    val handler = FocusHandler(firstCapture, notifyChange)
                    focusHandlerRef.element = handler
                    if (listenerGroup != null) {
                        listenerGroup.listeners.add(handler)
                    }
                }
                // InputCleanup receives the host, group, edit text, flag and handler holder, and
                // becomes the dispose action returned in the DisposeResult below.
                onDispose = InputCleanup(host, listenerGroup, editText, keyListenerChanged, focusHandlerRef)
            }
            2 -> {
                val editText = second as EditText
                val trackerRef = Ref.ObjectRef<Any?>()
                // Here secondCapture is the config and firstCapture the host. Without trackFocus
                // nothing is registered and trackerRef stays null, and the dispose lambda still
                // receives that empty holder.
                if ((secondCapture as TextFieldConfig).trackFocus) {
                    val callback = CapturedViewLambda(thirdCapture, 14, editText)
                    val tracker = FocusTracker(editText, callback)
                    trackerRef.element = tracker
                    (firstCapture as TextFieldHost).focusRegistry.trackers.add(tracker)
                }
                onDispose = CapturedLambda(firstCapture, 27, trackerRef)
            }
            else -> {
                val composer = first as Composer
                // Flags equal to 2 on a skipping composer mean nothing needs recomposing, so the
                // whole menu group is skipped.
                if (BoxedFlags.toInt(second) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                    return Unit
                }
                // Three sections of three items are built: capture (photo, video, cast), apps
                // (store, games, apps) and device (volume, passthrough, power). All three section
                // titles come from the same string resource.
                val captureSectionTitle = StringResourcesKt.stringResource(composer, R.string.menu_section_title)
                val cameraIcon = IconPainter.create(R.drawable.oc_icon_camera_filled_24)
                val resolverProvider = (thirdCapture as ScopedProvider).delegate
                val resolver = resolverProvider.get() as StringResolver
                val settingsState = secondCapture as State<*>
                // The photo and power texts are resolved inline, exactly as formatLabel does for
                // the other items. Every label fetches the resolver from the provider again.
                val photoText = resolver.resolve(contextOf(composer), R.string.menu_item_take_photo, (settingsState.value as ContentState).idleMessage)
                val noArgs = emptyList<Any?>()
                val photoLabel = AnnotatedText(photoText, noArgs)
                val action = DefaultActions.NONE
                val emptyMap = persistentMapOf<Any?, Any?>()
                // Every menu item shares DefaultActions.NONE, an empty persistent map and two
                // false flags; only label and icon differ.
                val photoItem = MenuItem(action, photoLabel, cameraIcon, emptyMap, false, false)
                val videoIcon = IconPainter.create(R.drawable.oc_icon_video_camera_filled_24)
                val videoLabel = formatLabel(composer, settingsState, resolverProvider.get() as StringResolver, noArgs, R.string.menu_item_record_video)
                val videoItem = MenuItem(action, videoLabel, videoIcon, emptyMap, false, false)
                val castingIcon = IconPainter.create(R.drawable.oc_icon_headset_casting_filled_24)
                val castingLabel = formatLabel(composer, settingsState, resolverProvider.get() as StringResolver, noArgs, R.string.menu_item_cast)
                val castingItem = MenuItem(action, castingLabel, castingIcon, emptyMap, false, false)
                val captureSection = MenuSection(photoItem, videoItem, castingItem, captureSectionTitle)
                val appsSectionTitle = StringResourcesKt.stringResource(composer, R.string.menu_section_title)
                val storeIcon = IconPainter.create(R.drawable.oc_icon_store_filled_24)
                val storeLabel = formatLabel(composer, settingsState, resolverProvider.get() as StringResolver, noArgs, R.string.menu_item_store)
                val storeItem = MenuItem(action, storeLabel, storeIcon, emptyMap, false, false)
                val gamepadIcon = IconPainter.create(R.drawable.oc_icon_gamepad_filled_24)
                val gamepadLabel = formatLabel(composer, settingsState, resolverProvider.get() as StringResolver, noArgs, R.string.menu_item_games)
                val gamepadItem = MenuItem(action, gamepadLabel, gamepadIcon, emptyMap, false, false)
                val appsIcon = IconPainter.create(R.drawable.oc_icon_apps_filled_24)
                val appsLabel = formatLabel(composer, settingsState, resolverProvider.get() as StringResolver, noArgs, R.string.menu_item_apps)
                val appsItem = MenuItem(action, appsLabel, appsIcon, emptyMap, false, false)
                val appsSection = MenuSection(storeItem, gamepadItem, appsItem, appsSectionTitle)
                val deviceSectionTitle = StringResourcesKt.stringResource(composer, R.string.menu_section_title)
                val volumeIcon = IconPainter.create(R.drawable.oc_icon_volume_on_filled_24)
                val volumeLabel = formatLabel(composer, settingsState, resolverProvider.get() as StringResolver, noArgs, R.string.menu_item_volume)
                val volumeItem = MenuItem(action, volumeLabel, volumeIcon, emptyMap, false, false)
                val passthroughIcon = IconPainter.create(R.drawable.oc_icon_passthrough_on_filled_24)
                val passthroughLabel = formatLabel(composer, settingsState, resolverProvider.get() as StringResolver, noArgs, R.string.menu_item_passthrough)
                val passthroughItem = MenuItem(action, passthroughLabel, passthroughIcon, emptyMap, false, false)
                val powerIcon = IconPainter.create(R.drawable.oc_icon_power_filled_24)
                val powerText = (resolverProvider.get() as StringResolver).resolve(contextOf(composer), R.string.menu_item_power, (settingsState.value as ContentState).idleMessage)
                val powerLabel = AnnotatedText(powerText, noArgs)
                val powerItem = MenuItem(action, powerLabel, powerIcon, emptyMap, false, false)
                val sections = persistentListOf(
                    captureSection,
                    appsSection,
                    MenuSection(volumeItem, passthroughItem, powerItem, deviceSectionTitle),
                )
                val menuTitle = StringResourcesKt.stringResource(composer, R.string.menu_title)
                val selectionState = firstCapture as MutableState<*>
                // The MutableState's value is unboxed to the selected index passed to MenuScreen.
                val selectedIndex = BoxedFlags.toInt(selectionState.value)
                val sectionsChanged = composer.changed(sections)
                val remembered = composer.rememberedValue()
                // Reuse the remembered selection callback unless the sections changed
                MenuScreen.show(
                    composer,
                    null,
                    menuTitle,
                    (if (sectionsChanged || remembered === EmptyMarker.EMPTY) {
                        // EmptyMarker.EMPTY means no value is remembered yet, so the first
                        // composition always creates the callback from the selection state and the
                        // sections.
                        CapturedLambda.create(composer, selectionState, sections, 36)
                    } else {
                        remembered
                    }) as Function1<*, *>,
                    sections,
                    selectedIndex,
                    0,
                    16,
                )
                return Unit
            }
        }
        // Wraps the cleanup action chosen by variant 1 or 2.
        return DisposeResult(onDispose)
    }

    companion object {
        @JvmStatic
        fun formatLabel(
            composer: Composer,
            settingsState: State<*>,
            resolver: StringResolver,
            args: List<*>,
            resId: Int,
        ): AnnotatedText {
            // The settings state's value must be a ContentState, or the cast throws; args are
            // attached to the resolved text unchanged.
            val text = resolver.resolve(contextOf(composer), resId, (settingsState.value as ContentState).idleMessage)
            return AnnotatedText(text, args)
        }

        /** The Context that LocalContext holds for the composition. */
        private fun contextOf(composer: Composer): Context =
            ComposerImpl.readLocalValue(AndroidCompositionLocals_androidKt.LocalContext, composer) as Context
    }
}
