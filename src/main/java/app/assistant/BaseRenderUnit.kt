/*
 * Applies a render unit's model to its mounted Android view, choosing the work by the kind of
 * unit. UI nodes branch again on their spec to set up popups, pull-to-refresh containers,
 * switches, shaped backgrounds, spinners, sliders, nested render results and zoom hosts. Decorated
 * units get background and foreground drawables, and animated units get transform and alpha. Model
 * values are read from a GarvoriaFunctionNode by integer property keys, and several branches keep
 * views, listeners and computed defaults on controllers so later mounts can reuse them.
 * shouldUpdate uses the same kind split to decide whether a remount is needed, and it runs inside
 * a shared depth marker.
 */
package app.assistant

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import java.io.IOException

/**
 * Holds the RenderContext it was built with and reads it as the runtime context in mount and
 * shouldUpdate. mount, shouldUpdate and unmount are final, so a subclass picks its mount path only
 * by also implementing UiNode, DecoratedUnit or AnimatedUnit.
 */
abstract class BaseRenderUnit(seed: RenderContext) : RenderUnit {
    /**
     * Passed as the runtime context to every mount branch, and checked by CommonHelpers.validate
     * at the start of each shouldUpdate.
     */
    val seed: RenderContext = seed

    final override fun createInfo(): KeyedValue<String> {
        return InfoFactory.createInfo(this)
    }

    final override fun describe(): String {
        return CommonEvents.describeOf(this)
    }

    // Binds the model's properties to the mounted content, depending on the kind of unit.
    final override fun mount(
        context: Context,
        mountContext: MountContext,
        content: Any?,
        model: Any?,
        layoutData: Any?
    ): Any? {
        // The kinds are tested in order, so a class that implements more than one of UiNode,
        // DecoratedUnit and AnimatedUnit only gets the first matching branch. A unit that is none
        // of them mounts nothing and returns null.
        if (this is UiNode) {
            // Precondition: content must be a View and model a GarvoriaFunctionNode, or these
            // casts throw ClassCastException.
            val view = content as View
            val renderNode = model as GarvoriaFunctionNode
            val viewNode = spec
            val runtimeContext = seed
            // Popup: the host found in ComponentRegistry is anchored to this view. Property 44
            // gives the wanted visibility, and the popup's current isShowing state then chooses
            // between updating, showing, dismissing or doing nothing.
            if (viewNode is PopupSpec) {
                val popupHost = ComponentRegistry.lookup(viewNode.key, viewNode.name) as PopupHost
                ComparisonUtils.prepare(runtimeContext)
                popupHost.anchorView = view
                val popupState = popupHost.state.value as PopupState
                // The wanted visibility, which counts as hidden when the property is absent.
                val z2 = renderNode.getBoolean(44, false)
                val popup = popupState.popup
                val showing = popup.isShowing
                if (z2) {
                    // Already visible: only the content input and the position are refreshed. If
                    // resolveInput returns null, neither changes.
                    if (showing) {
                        val resolveInput = (popupState.resolver.value as InputResolver)
                            .resolveInput(view, renderNode)
                        if (resolveInput != null) {
                            val contentView = popup.getContentView()
                            (contentView as RenderTreeHostView).setMountInput(resolveInput)
                            val layoutForLocation = popupState.location
                            if (layoutForLocation != null) {
                                val rect = layoutForLocation.rect
                                // Moves the popup to the location's top-left corner. The float
                                // coordinates are truncated, so a left edge of 12.9 becomes 12.
                                popup.update(
                                    rect.left.toInt(),
                                    rect.top.toInt(),
                                    -1,
                                    -1
                                )
                            }
                        }
                    } else {
                        // Not yet visible: the popup is shown at the stored location. With no
                        // location it stays hidden, and this path sets no content input.
                        val layoutForLocation2 = popupState.location
                        if (layoutForLocation2 != null) {
                            val rect2 = layoutForLocation2.rect
                            popup.showAt(view, rect2.left.toInt(), rect2.top.toInt())
                        }
                    }
                } else if (showing) {
                    // Hiding was asked for while the popup is visible.
                    popupState.dismiss()
                }
                // Cleared on every path of this branch, including the paths that change nothing,
                // once the popup has been brought in line with the model.
                popupState.isPendingUpdate = false
            } else if (viewNode is RefreshUnit) {
                // Pull-to-refresh: a controller is required. On every mount the layout reference,
                // a new listener and the refreshing flag are pushed onto it, and then the layout
                // input goes to the first RenderTreeHostView child.
                val refreshLayout = view as RefreshLayout
                val mountInput3 = layoutData as MountInput?
                val controllerFor =
                    ComparisonUtils.controllerFor(
                        runtimeContext,
                        renderNode
                    ) as RefreshController?
                if (controllerFor == null) {
                    throw CommonUtils.runtimeError("PTR container defines a controller but none was found")
                }
                controllerFor.layout = refreshLayout
                refreshLayout.refreshListener = RefreshListener(
                    runtimeContext,
                    renderNode,
                    controllerFor
                )
                // The refreshing state comes from the controller, not the model, so a refresh that
                // is in progress stays visible across remounts.
                refreshLayout.setRefreshing(controllerFor.isRefreshing)
                val childCount: Int = refreshLayout.getChildCount()
                // Only the first RenderTreeHostView child gets the input, and returning here skips
                // the throw below. A layout with no such child, including an empty one, throws.
                for (i2 in 0 until childCount) {
                    val childAt = refreshLayout.getChildAt(i2)
                    if (childAt is RenderTreeHostView) {
                        childAt.setMountInput(mountInput3)
                        return null
                    }
                }
                throw ValueHelpers.illegalStateWith("SwipeRefreshLayout does not contain RenderTreeHostView child")
            } else if (viewNode is SwitchUnit) {
                // Checked state comes from property 35. Enabled comes from 38 and defaults to
                // true.
                val z3 = renderNode.getBoolean(35, false)
                // Either property 51 or property 58 being true is enough to install a listener,
                // even when there is no action.
                val z4 = renderNode.getBoolean(51, false) || renderNode.getBoolean(
                    58,
                    false
                )
                val action4 = renderNode.getAction(36)
                val switchLike = view as SwitchLike
                switchLike.setChecked(z3)
                view.setEnabled(renderNode.getBoolean(38, true))
                // When there is neither a flag nor an action, no listener is set here, so any
                // listener installed by an earlier mount is left in place.
                if (z4 || action4 != null) {
                    switchLike.setOnCheckedChangeListener(
                        CheckedChangeListener(
                            view,
                            viewNode,
                            runtimeContext,
                            renderNode,
                            action4,
                            z4,
                            z3
                        )
                    )
                }
                val seedContext = runtimeContext.context
                val child = renderNode.getChild(40)
                // The base colour from child 40. It is the fallback for both thumb and track when
                // their own colour properties are missing.
                val intOrNull = if (child == null) null else BlockUtils.colorOrNull(child, runtimeContext)
                val colorFor = ViewSpec.colorFor(renderNode, runtimeContext, 41)
                val colorFor2 = ViewSpec.colorFor(renderNode, runtimeContext, 43)
                val colorFor3 = ViewSpec.colorFor(renderNode, runtimeContext, 48)
                val colorFor4 = ViewSpec.colorFor(renderNode, runtimeContext, 42)
                val colorFor5 = ViewSpec.colorFor(renderNode, runtimeContext, 46)
                val colorFor6 = ViewSpec.colorFor(renderNode, runtimeContext, 45)
                val colorFor7 = ViewSpec.colorFor(renderNode, runtimeContext, 50)
                val colorFor8 = ViewSpec.colorFor(renderNode, runtimeContext, 44)
                val colorFor9 = ViewSpec.colorFor(renderNode, runtimeContext, 49)
                // When neither property 43 nor 42 is set, the thumb tint is built from the base
                // colour and property 41, with 48 and 46 falling back to those two. Otherwise the
                // four thumb properties are passed as given, nulls included. Example: with only 40
                // and 41 set, the call is thumbTint(base, c41, base, c41).
                if (colorFor2 == null && colorFor4 == null) {
                    switchLike.setThumbTintList(
                        TintListFactory.thumbTint(
                            seedContext, intOrNull, colorFor, colorFor3 ?: intOrNull, colorFor5 ?: colorFor
                        )
                    )
                } else {
                    switchLike.setThumbTintList(
                        TintListFactory.thumbTint(
                            seedContext, colorFor2, colorFor4, colorFor3, colorFor5
                        )
                    )
                }
                // The track follows the same rule. When 45 and 44 are both absent it uses the base
                // colour and 41, with 50 and 49 falling back to them; otherwise it uses 45, 44, 50
                // and 49 as given.
                if (colorFor6 == null && colorFor8 == null) {
                    val list = TintListFactory.trackTint(
                        seedContext, intOrNull, colorFor, colorFor7 ?: intOrNull, colorFor9 ?: colorFor
                    )
                    (switchLike as SwitchHostView).switchView.setTrackTintList(list)
                } else {
                    val list = TintListFactory.trackTint(
                        seedContext, colorFor6, colorFor8, colorFor7, colorFor9
                    )
                    (switchLike as SwitchHostView).switchView.setTrackTintList(list)
                }
                // The thumb scale defaults to 1 when property 59 is absent.
                switchLike.setThumbScale(renderNode.getFloat(59, 1.0f))
                return null
            } else if (viewNode is ContextViewFactory) {
                // Shaped background: the size comes from the PopupState location found in the
                // registry, and the node's string must match a ShapeKind value. A missing location
                // throws, and so does a string that matches no kind.
                val backgroundHost = view as BackgroundHost
                val size = (ComponentRegistry.lookup(runtimeContext, renderNode) as PopupState).location
                if (size == null) {
                    throw ErrorFactory.illegalArgument("Required value was null.")
                }
                val child2 = renderNode.getChild(42)
                val drawable3: Drawable?
                val backgroundColor: Int
                val floatSpan3: Float
                val floatSpan4: Float
                val shadowParams: ShadowParams?
                if (child2 != null) {
                    val innerProps = CommonHelpers.unwrapProps(child2)
                    if (innerProps != null) {
                        val resolvedNode = GarvoriaFunctionNode()
                        RenderGuard.begin()
                        val factory7 = DrawableFactory.instance!!
                        drawable3 = factory7.create(runtimeContext, innerProps, resolvedNode)
                    } else {
                        drawable3 = null
                    }
                    backgroundColor = ShapeBinder.resolveBackgroundColor(runtimeContext, child2)
                    floatSpan3 = FloatProps.readPixels(child2, 0.0f, 40)
                    floatSpan4 = FloatProps.readPixels(child2, 0.0f, 46)
                    val seedContext = runtimeContext.context
                    val child3 = child2.getChild(52)
                    // With no child 52 the shadow colour is 0.
                    val col = if (child3 != null) BlockUtils.colorOf(child3, runtimeContext, 0) else 0
                    // Unit 1 of TypedValue.applyDimension is COMPLEX_UNIT_DIP, so the value is
                    // scaled by the display density. For example, 4dp at a density of 2.0 becomes
                    // 8px.
                    val applyDimension = TypedValue.applyDimension(
                        1,
                        child2.getFloat(58, 0.0f),
                        ThemeUtils.displayMetrics(seedContext)
                    )
                    val applyDimension2 = TypedValue.applyDimension(
                        1,
                        child2.getFloat(57, 0.0f),
                        ThemeUtils.displayMetrics(seedContext)
                    )
                    val applyDimension3 = TypedValue.applyDimension(
                        1,
                        child2.getFloat(59, 0.0f),
                        ThemeUtils.displayMetrics(seedContext)
                    )
                    shadowParams = ShadowParams(col, applyDimension, applyDimension2, applyDimension3)
                } else {
                    drawable3 = null
                    shadowParams = null
                    backgroundColor = 0
                    floatSpan3 = 0.0f
                    floatSpan4 = 0.0f
                }
                val str4 = CommonHelpers.readString(renderNode)
                // Linear search over every kind. The first kind whose value equals the node's
                // string wins, and no match falls through to the throw below.
                for (shapeKind in ShapeKind.values()) {
                    if (shapeKind.value == str4) {
                        val shapeInfo = ShapeInfo(
                            drawable3,
                            shapeKind,
                            shadowParams,
                            floatSpan3,
                            floatSpan4,
                            backgroundColor
                        )
                        val shapeContent = ShapeContent(shapeInfo, size)
                        // Each mount replaces the background with a new ShapeDrawable.
                        backgroundHost.setBackground(ShapeDrawable(runtimeContext.context, shapeContent))
                        return null
                    }
                }
                throw ErrorFactory.illegalArgument("Required value was null.")
            } else if (viewNode is SpinnerUnit) {
                // Spinner: the colour filter is only set when props exist, and colorOf falls back
                // to 0. Without props the earlier filter is left as it is.
                val spinnerImageView = view as SpinnerImageView
                val unwrapProps2 = CommonHelpers.unwrapProps(renderNode)
                if (unwrapProps2 != null) {
                    spinnerImageView.setColorFilter(
                        BlockUtils.colorOf(unwrapProps2, runtimeContext, 0)
                    )
                }
            } else if (viewNode is SliderUnit) {
                // Slider: the controller holds the SeekBar, the default drawables and colours
                // captured once, and the last applied thumb size. This branch applies the node's
                // overrides on top of those defaults.
                val seekBar = view as SeekBar
                val sliderController =
                    ComparisonUtils.controllerFor(
                        runtimeContext,
                        renderNode
                    ) as SliderController?
                if (sliderController == null) {
                    throw CommonUtils.runtimeError(
                        "SliderController is null even though a controller is defined"
                    )
                }
                sliderController.seekBar = seekBar
                seekBar.setIndeterminate(false)
                // A range of 0 to Int.MAX_VALUE gives the finest steps for a fractional value. The
                // controller's stored progress is applied first and may be overwritten just below.
                seekBar.setMin(0)
                seekBar.setEnabled(renderNode.getBoolean(50, true))
                seekBar.setMax(Int.MAX_VALUE)
                seekBar.setProgress(sliderController.progress)
                // Property 40 is looked up in both the int map and the lazily loaded map. When it
                // is absent from both, the controller's initial progress is applied only once per
                // controller, so later mounts do not reset it. When it is present, 0.5 maps to
                // 1073741824, and 1.0 overflows the float-to-int conversion, which clamps it to
                // Int.MAX_VALUE.
                if (renderNode.intProps.indexOfKey(40) < 0 &&
                    (renderNode.lazyProps.get() as SparseArray<*>).indexOfKey(40) < 0
                ) {
                    if (!sliderController.progressApplied) {
                        seekBar.setProgress(sliderController.initialProgress)
                        sliderController.progressApplied = true
                    }
                } else {
                    // The 0..1 value is spread over the full integer range used as max.
                    seekBar.setProgress((renderNode.getFloat(40, 0.0f) * 2.1474836E9f).toInt())
                }
                // Actions 42 and 41 are handed to the listener. Action 38 only takes part in
                // deciding whether a listener is wanted at all.
                val action5 = renderNode.getAction(38)
                val action6 = renderNode.getAction(42)
                val action7 = renderNode.getAction(41)
                // One-time setup, guarded by thumb being null: it records the default thumb, the
                // three track layers and defaults taken from the theme, then replaces the thumb
                // with an oval of the default size and colour.
                if (sliderController.thumb == null) {
                    sliderController.thumb = seekBar.getThumb()
                    val progressDrawable = seekBar.getProgressDrawable() as LayerDrawable?
                    if (progressDrawable == null) {
                        // The progress drawable must be a LayerDrawable. A null one throws here,
                        // and a drawable of another type fails the cast above.
                        throw ValueHelpers.illegalStateWith("Track drawable is null")
                    }
                    sliderController.trackBg = DrawableCast.toGradient(
                        progressDrawable.findDrawableByLayerId(android.R.id.background)
                    )
                    sliderController.trackProgress = DrawableCast.toGradient(
                        progressDrawable.findDrawableByLayerId(android.R.id.progress)
                    )
                    sliderController.trackSecondary = DrawableCast.toGradient(
                        progressDrawable.findDrawableByLayerId(android.R.id.secondaryProgress)
                    )
                    val seedContext = runtimeContext.context
                    val metrics = ThemeUtils.displayMetrics(seedContext)
                    val theme = seedContext.getTheme()
                    // densityDpi / 160 is the dp-to-pixel factor, 2.0 at 320 dpi, and it is passed
                    // with the 18dp default thumb size and, below, the 2dp default track
                    // thickness.
                    sliderController.thumbSize =
                        ValueHelpers.scale(18.0f, metrics.densityDpi / 160.0f).toInt()
                    sliderController.thumbColor =
                        ThemeUtils.resolveColor(theme, android.R.attr.colorControlActivated, -16776961)
                    sliderController.trackThickness =
                        ValueHelpers.scale(2.0f, metrics.densityDpi / 160.0f).toInt()
                    sliderController.progressColor =
                        ThemeUtils.resolveColor(theme, android.R.attr.colorControlActivated, -16776961)
                    sliderController.secondaryColor =
                        ThemeUtils.resolveColor(theme, android.R.attr.colorControlNormal, -7829368)
                    val initialThumbSize = sliderController.thumbSize
                    val initialThumbColor = sliderController.thumbColor
                    val initialThumb = GradientDrawable()
                    initialThumb.setShape(GradientDrawable.OVAL)
                    initialThumb.setSize(initialThumbSize, initialThumbSize)
                    initialThumb.setColor(initialThumbColor)
                    seekBar.setThumb(initialThumb)
                    seekBar.setThumbOffset(0)
                    DrawableCast.setTrackThickness(sliderController, sliderController.trackThickness)
                    val progressColor = sliderController.progressColor
                    // SRC_IN keeps each layer's shape and alpha but replaces its colour, so the
                    // tint does not fill the layer's whole bounds.
                    val mode = PorterDuff.Mode.SRC_IN
                    sliderController.trackProgress?.setColorFilter(PorterDuffColorFilter(progressColor, mode))
                    val secondaryColor = sliderController.secondaryColor
                    sliderController.trackBg?.setColorFilter(PorterDuffColorFilter(secondaryColor, mode))
                }

                // Per-mount overrides: child 43 sets the progress colour, 48 the background track,
                // 46 the thickness, 45 the thumb size and 44 the thumb colour. Each one falls back
                // to the default captured during setup.
                val child4 = renderNode.getChild(43)
                val trackProgressColor = if (child4 != null) BlockUtils.colorOf(
                    child4,
                    runtimeContext,
                    0
                ) else sliderController.progressColor

                val child5 = renderNode.getChild(48)
                val trackSecondaryColor = if (child5 != null) BlockUtils.colorOf(
                    child5,
                    runtimeContext,
                    0
                ) else sliderController.secondaryColor

                val trackThickness = FloatProps.readPixels(
                    renderNode,
                    sliderController.trackThickness.toFloat(),
                    46
                ).toInt()

                // The thickness is only reapplied when it differs from the controller's
                // trackThickness.
                if (trackThickness != sliderController.trackThickness) {
                    DrawableCast.setTrackThickness(sliderController, trackThickness)
                }

                // A colour equal to the stored default restores the SRC_IN filter used at setup. A
                // different colour replaces it, and it does so with SRC instead of the SRC_IN used
                // at setup.
                if (trackProgressColor != sliderController.progressColor) {
                    sliderController.trackProgress?.setColorFilter(
                        PorterDuffColorFilter(trackProgressColor, PorterDuff.Mode.SRC)
                    )
                } else {
                    sliderController.trackProgress?.setColorFilter(
                        PorterDuffColorFilter(trackProgressColor, PorterDuff.Mode.SRC_IN)
                    )
                }

                if (trackSecondaryColor != sliderController.secondaryColor) {
                    sliderController.trackBg?.setColorFilter(
                        PorterDuffColorFilter(trackSecondaryColor, PorterDuff.Mode.SRC)
                    )
                } else {
                    sliderController.trackBg?.setColorFilter(
                        PorterDuffColorFilter(trackSecondaryColor, PorterDuff.Mode.SRC_IN)
                    )
                }

                val thumbSize = FloatProps.readPixels(
                    renderNode,
                    sliderController.thumbSize.toFloat(),
                    45
                ).toInt()

                val child6 = renderNode.getChild(44)
                val thumbColor = if (child6 != null) BlockUtils.colorOf(
                    child6,
                    runtimeContext,
                    0
                ) else sliderController.thumbColor

                val thumbDrawable: GradientDrawable
                // A new oval is built only when the size differs from the last applied size.
                // Otherwise the current thumb is recoloured in place, which requires it to be a
                // GradientDrawable.
                if (thumbSize != sliderController.appliedThumbSize) {
                    thumbDrawable = GradientDrawable()
                    thumbDrawable.setShape(GradientDrawable.OVAL)
                    thumbDrawable.setSize(thumbSize, thumbSize)
                } else {
                    thumbDrawable = seekBar.getThumb() as GradientDrawable
                }
                thumbDrawable.setColor(thumbColor)
                seekBar.setThumb(thumbDrawable)
                seekBar.setThumbOffset(0)
                sliderController.appliedThumbSize = thumbSize
                // With the split track off and padding at zero, the track runs under the thumb
                // from edge to edge.
                seekBar.setSplitTrack(false)
                seekBar.setPadding(0, 0, 0, 0)

                seekBar.refreshDrawableState()
                // With none of the three actions, the controller drops its node and context
                // references. No new listener is set, so an earlier listener stays attached.
                if (action5 == null && action6 == null && action7 == null) {
                    sliderController.props = null
                    sliderController.nodeContext = null
                    return null
                }
                // The controller keeps the same node and context that the new listener is built
                // from.
                sliderController.props = renderNode
                sliderController.nodeContext = runtimeContext
                seekBar.setOnSeekBarChangeListener(
                    SliderChangeListener(
                        viewNode,
                        sliderController,
                        runtimeContext,
                        renderNode,
                        action6,
                        action7
                    )
                )
                return null
            } else if (viewNode is RenderResultUnit) {
                // Nested render result: layoutData must be a RenderResult, and props are required.
                // The view stores the result, context and props before its renderer receives the
                // result. This branch returns Unit, while the other branches return null.
                val renderView = view as RenderResultView
                @Suppress("UNCHECKED_CAST")
                val result = layoutData as RenderResult<Any, RenderContext>
                val unwrapProps3 = CommonHelpers.unwrapProps(renderNode)
                if (unwrapProps3 == null) {
                    throw ErrorFactory.requiredValueMissing()
                }
                renderView.renderResult = result
                renderView.renderContext = runtimeContext
                renderView.props = unwrapProps3
                renderView.renderer.setRenderResult(result, runtimeContext)
                return Unit
            } else if (viewNode is ZoomUnit) {
                // Zoom host: both corner radii default to 4. The press and long-press callbacks
                // are created only when one of their two actions exists, and the drag callback
                // only when action 46 exists.
                val zoomHostView = view as ZoomHostView
                val zoomController = zoomHostView.controller
                zoomController.host = zoomHostView
                zoomController.radiusTop = renderNode.getFloat(38, 4.0f)
                zoomController.radiusBottom = renderNode.getFloat(36, 4.0f)
                zoomController.onPress =
                    if (renderNode.getAction(41) == null &&
                        renderNode.getAction(45) == null
                    ) null else ZoomCallback(
                        runtimeContext,
                        renderNode,
                        zoomHostView,
                        10
                    )
                zoomController.onLongPress =
                    if (renderNode.getAction(43) == null &&
                        renderNode.getAction(44) == null
                    ) null else ZoomCallback(
                        runtimeContext,
                        renderNode,
                        zoomHostView,
                        11
                    )
                val action8 = renderNode.getAction(46)
                zoomController.onDrag =
                    if (action8 != null) ZoomCallback(
                        action8,
                        runtimeContext,
                        renderNode,
                        12
                    ) else null
                val child7 = renderNode.getChild(42)
                // True only when child 42 exists and its type equals this literal.
                zoomController.isCircle = child7 != null && child7.type == 17026
                val child8 = renderNode.getChild(42)
                var backgroundColor = 0
                // Property 38 on child 42 selects a solid ColorDrawable background. Otherwise
                // there is no background drawable.
                zoomController.background =
                    if (child8 != null && child8.getBoolean(38, false)) ColorDrawable(
                        -16777216
                    ) else null
                val child9 = renderNode.getChild(42)
                // Child 42 supplies two fractions, 36 (default 0.25) and 35 (default 0.75), which
                // become an alpha base and range on the 0..255 scale. The lower one is clamped to
                // 0..1 and the upper one to lower..1, so the upper end never falls below the
                // lower. With the defaults, minAlpha is 64 and alphaRange is 191 - 64 = 127.
                val r1 = if (child9 != null) child9.getFloat(36, 0.25f) else 0.25f
                val child10 = renderNode.getChild(42)
                val r0 = if (child10 != null) child10.getFloat(35, 0.75f) else 0.75f
                val r14 = MathUtils.clamp(r1, 0.0f, 1.0f)
                zoomController.minAlpha = NumberUtils.round(255.0f * r14)
                zoomController.alphaRange =
                    NumberUtils.round(MathUtils.clamp(r0, r14, 1.0f) * 255.0f) - zoomController.minAlpha
                val child11 = renderNode.getChild(42)
                // The start and end runnables both need child 42. Without it both are null.
                zoomController.onStart =
                    if (child11 != null) SwitchRunnable(runtimeContext, 11, child11) else null
                val child12 = renderNode.getChild(42)
                zoomController.onEnd =
                    if (child12 != null) SwitchRunnable(runtimeContext, 12, child12) else null
                val child13 = renderNode.getChild(42)
                // The colour comes from child 42's own child 42. Without it the host background is
                // set to 0, which is fully transparent.
                if (child13 != null) {
                    val child14 = child13.getChild(42)
                    if (child14 != null) {
                        backgroundColor = BlockUtils.colorOf(child14, runtimeContext, 0)
                    }
                }
                zoomHostView.setBackgroundColor(backgroundColor)
                // Only a MountInput is passed on. Any other layout data clears the input to null.
                zoomHostView.renderTreeHost.setMountInput(if (layoutData is MountInput) layoutData else null)
                return null
            }
        } else if (this is DecoratedUnit) {
            // Decorated unit: the background is built from the node's props and the foreground
            // from child 49 through DrawableFactory, with a shape drawable as a fallback. Both are
            // applied, the decoration is bound, and then animatable drawables are started. An
            // IOException anywhere in this block is logged, and the rest of the binding is
            // skipped.
            val view2 = content as BackgroundHost
            val aSyncResult = model as GarvoriaFunctionNode
            try {
                val uIRuntimeContext = seed
                val v = CommonHelpers.unwrapProps(aSyncResult)
                var drawable: Drawable?
                if (v != null) {
                    RenderGuard.begin()
                    val factory = DrawableFactory.instance!!
                    drawable = factory.create(uIRuntimeContext, v, aSyncResult)
                    // The factory releases its source only after a drawable was created from it.
                    if (drawable != null) {
                        RenderGuard.begin()
                        factory.release(v)
                    }
                } else {
                    drawable = null
                }
                val style = aSyncResult.getChild(49)
                val foregroundDrawable: Drawable?
                if (style != null) {
                    RenderGuard.begin()
                    val factory2 = DrawableFactory.instance!!
                    foregroundDrawable = factory2.create(uIRuntimeContext, style, aSyncResult)
                    if (foregroundDrawable != null) {
                        RenderGuard.begin()
                        factory2.release(style)
                    }
                } else {
                    foregroundDrawable = null
                }
                // Without a resolved background a shape drawable may be built from the props.
                if (drawable == null) {
                    try {
                        val longSpan = aSyncResult.getBoolean(43, false)
                        val valueOrNull = aSyncResult.getString(46)
                        // z is 0 when property 46 parses to a non-zero number and 1 otherwise,
                        // including when 46 is missing. So the fallback is skipped only when 43 is
                        // true and 46 is non-zero: 43 true with 46 "2" skips it, while 43 true
                        // with 46 "0" still tries it.
                        val z = if (valueOrNull != null && NumberParser.parseFloat(valueOrNull) != 0.0f) 0 else 1
                        if (!longSpan || z != 0) {
                            val s1 = CommonHelpers.readString(aSyncResult)
                            // The fallback also needs the node's string to parse to a number whose
                            // integer part is non-zero, so "0.5" does not qualify but "1.5" does.
                            if (s1 != null && NumberParser.parseFloat(s1).toInt() != 0) {
                                drawable = ShapeBinder.resolveDrawable(uIRuntimeContext, aSyncResult, 0)
                            }
                        }
                    } catch (e: BindException) {
                        // A BindException leaves the background null and binding continues.
                        Logger.log("HostWithDecoratorRenderUnit", "")
                    }
                }
                // The background is always set, to null when nothing resolved, which clears an
                // earlier one. The foreground is only set when present, so an old foreground stays
                // otherwise.
                view2.setBackground(drawable)
                if (foregroundDrawable != null) {
                    view2.setForeground(foregroundDrawable)
                }
                // Layer type 0 is View.LAYER_TYPE_NONE, so the view draws without an offscreen
                // layer.
                view2.setLayerType(0, null)
                DecoratedUnit.bindDecoration(
                    uIRuntimeContext,
                    aSyncResult,
                    view2 as DecoratedView,
                    decorationSpec
                )
                // Animation starts only after both drawables and the decoration are in place.
                // Drawables that are not Animatable are left alone.
                val background = view2.getBackground()
                if (background is Animatable) {
                    background.start()
                }
                val foreground = view2.getForeground()
                if (foreground is Animatable) {
                    foreground.start()
                }
            } catch (e: IOException) {
                Logger.log("HostWithDecoratorRenderUnit", "Parse exception while binding Box Decoration")
            }
        } else if (this is AnimatedUnit) {
            // Applies scale, translation, rotation and alpha from fixed keys. The defaults are
            // identity values (scale 1, offset 0, rotation 0, alpha 1), so an absent key resets
            // that property on the view.
            val view3 = content as View
            val aSyncResult2 = model as GarvoriaFunctionNode
            view3.setScaleX(aSyncResult2.getFloat(136, 1.0f))
            view3.setScaleY(aSyncResult2.getFloat(137, 1.0f))
            view3.setTranslationX(aSyncResult2.getFloat(144, 0.0f))
            view3.setTranslationY(aSyncResult2.getFloat(145, 0.0f))
            view3.setRotation(aSyncResult2.getFloat(138, 0.0f))
            view3.setAlpha(aSyncResult2.getFloat(141, 1.0f))
        }
        // Reached by the decorated, animated, spinner and popup paths, and by any UI spec not
        // matched above.
        return null
    }

    /**
     * Decides whether mount must run again. Decorated units report their dirty flag and animated
     * units their changed flag. Refresh containers compare layout data through ObjectUtils, shaped
     * backgrounds compare it with equals, and every other spec answers through needsUpdate. The
     * models are not consulted.
     */
    final override fun shouldUpdate(
        previousModel: Any?,
        nextModel: Any?,
        previousLayoutData: Any?,
        nextLayoutData: Any?
    ): Boolean {
        CommonHelpers.validate(seed)
        val depth = RenderCleanup.depth
        val obj = depth.get() as Int?
        // The marker is set to 1 unless it already is; the previous value is restored afterwards.
        val entered = obj != 1
        if (entered) {
            depth.set(1)
        }
        // Only the call that changed the marker restores it, so a nested call that finds it
        // already at 1 leaves it alone. The finally block restores it even when a branch returns
        // or throws.
        try {
            if (this is DecoratedUnit) {
                return dirty
            }
            if (this is AnimatedUnit) {
                return changed
            }
            // Anything that is neither decorated nor animated is treated as a UiNode. Any other
            // kind throws ClassCastException here.
            val viewNode = (this as UiNode).spec
            if (viewNode is RefreshUnit) {
                return ObjectUtils.changed(previousLayoutData, nextLayoutData)
            }
            if (viewNode is ContextViewFactory) {
                // Uses equals, so a new but equal layout object does not trigger an update.
                return previousLayoutData != nextLayoutData
            }
            return viewNode.needsUpdate
        } finally {
            if (entered) {
                depth.set(obj)
            }
        }
    }

    final override fun unmount(
        context: Context,
        mountContext: MountContext,
        content: Any?,
        model: Any?,
        layoutData: Any?,
        extra: Any?
    ) {
        // Passes everything except mountContext and extra on to InfoFactory.
        InfoFactory.unmount(context, this, content, model, layoutData)
    }
}
