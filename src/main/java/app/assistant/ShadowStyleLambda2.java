/*
 * Builds a modifier that draws two animated shadows, an outer and an inner one, around a shape,
 * and animates every part of a shadow style when the target style changes. combine3 turns the
 * stored style into a named transition state, runs animateShadow once for each geometry selector,
 * and animates the blur radius and four packed colors itself, each as a separate transition
 * animation. Each animation takes its start value from the live or snapshot-captured style, its
 * target from a remembered DerivedValue built by rememberValue, and its tween from resolveOffset,
 * which picks duration and easing by whether the blur radius shrinks. The results are folded into
 * remembered derived values whose fields feed two ShadowModifierElement instances chained onto the
 * incoming modifier. Remembered values are read by position in the composer, so every remembered
 * read and every group start and end must happen in the same order on each composition.
 */
package app.assistant;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.jvm.functions.Function1;

/**
 * Three-argument function object holding the shape, the target style and the transition spec that
 * combine3 reads on each call; the 3 given to the base constructor matches the three parameters of
 * combine3.
 */
public final class ShadowStyleLambda2 extends FunctionBase implements TernaryFunction {
    /**
     * Shape given to the ShadowParams of both the outer and the inner shadow layer.
     */
    public final Shape $shape;
    /**
     * Style that combine3 hands to ProviderFunction.provideNamed under the label "Shadow Style" to
     * get the transition state every animation here reads.
     */
    public final LongPressCallback $style;
    /**
     * Passed from combine3 to animateShadow and to Preconditions2.checkNotNegative.
     */
    public final TransitionSpec $transitionSpec;

    /**
     * Stores the three captured values; after construction the fields are only read, in combine3.
     */
    public ShadowStyleLambda2(Shape shape, LongPressCallback longPressCallback, TransitionSpec transitionSpec) {
        super(3);
        this.$style = longPressCallback;
        this.$transitionSpec = transitionSpec;
        this.$shape = shape;
    }

    /**
     * Builds the tween for one animated property from a transition segment: obj must be a
     * ComposeScopeState whose start and end are LongPressCallback styles. Duration and easing come
     * from ResponseSourceStyle, read through the composer's local, and the choice depends only on
     * the two blur radii. The duration Number is truncated by intValue, so a duration of 250.7
     * gives a 250 ms tween with a delay of 0.
     */
    public static TweenSpec resolveOffset(Object obj, Object obj2, Object obj3) {
        ComposeScopeState scopeState = (ComposeScopeState) obj;
        Composer composer = MiscUtils.castToTracker(obj2, obj3);
        Preconditions2.checkNotNegative(scopeState, 0);
        // This opens three groups in total: this one, the next one and one branch group. The three
        // end calls below close them, so a group added here needs a matching end.
        composer.startReplaceableGroup(-1499768485);
        composer.startReplaceableGroup(1074437767);
        ComposerImpl composerImpl;
        Number number;
        Easing easing;
        // A positive compare means the blur radius shrinks over this segment. For example, start 8
        // and end 4 take this branch, while 4 to 8 or 6 to 6 take the else branch, since ties do
        // not count as shrinking.
        if (Dp.compare(((LongPressCallback) scopeState.getStart()).geometry.blurRadius, ((LongPressCallback) scopeState.getEnd()).geometry.blurRadius) > 0) {
            // Each branch opens its own group under a distinct key so the composer can tell which
            // branch ran before; the end call after the if closes whichever one ran.
            composer.startReplaceableGroup(76060982);
            composerImpl = (ComposerImpl) composer;
            number = ((ResponseSourceStyle) ComposerImpl.readLocal(composerImpl, LocalResponseSourceStyle.current)).size.value;
            easing = ((ResponseSourceStyle) ComposerImpl.readLocal(composerImpl, LocalResponseSourceStyle.current)).style.shape;
        } else {
            // Growing or unchanged radii use the weight fields for both duration and easing.
            composer.startReplaceableGroup(76186067);
            composerImpl = (ComposerImpl) composer;
            number = ((ResponseSourceStyle) ComposerImpl.readLocal(composerImpl, LocalResponseSourceStyle.current)).size.weight;
            easing = ((ResponseSourceStyle) ComposerImpl.readLocal(composerImpl, LocalResponseSourceStyle.current)).style.weight;
        }
        // Closes the branch group first; the inner and outer groups are closed after the tween is
        // built, in reverse order of opening.
        ComposerImpl.end(composerImpl, false);
        int intValue = number.intValue();
        // The tween is rebuilt on every call rather than remembered, so a new ResponseSourceStyle
        // value shows up in the next tween.
        TweenSpec shadowOffset = new TweenSpec(intValue, 0, easing);
        ComposerImpl.end(composerImpl, false);
        ComposerImpl.end(composerImpl, false);
        return shadowOffset;
    }

    /**
     * Animates one shadow geometry, chosen from each style by function1, and returns a derived
     * value over four animations: time, masked time, offsetX and offsetY. For each property it
     * reads the start value, then the remembered target, then asks resolveOffset for a tween, and
     * passes the two Dp values and the DP converter to ProviderFunction.provide. function1 must
     * return a TimedOffset for any style value the transition hands it. combine3 calls this twice
     * in a row with different selectors and the same group keys, so the two calls must keep their
     * order.
     */
    public static final DerivedValue animateShadow(TransitionStateHolder transitionState, Composer composer, TransitionSpec transitionSpec, Function1 function1) {
        Preconditions2.checkNotNegative(transitionSpec, 0);
        // All four properties animate as Dp, so they share this one converter.
        TwoWayConverter weightSpec = ValueConverters.DP;
        // Read again before each of the four properties to choose between the captured start value
        // and the live one.
        MutableState visibleState = transitionState.visibleState;
        Object hold;
        ComposerImpl composerImpl;
        // When visibleState is false, the start value is produced inside an opened snapshot and remembered.
        // It is produced again only when transitionState changed or the slot is empty.
        if (!((Boolean) visibleState.getValue())) {
            composer.startReplaceableGroup(1666573488);
            boolean changed = ComposerUtils.matchesObject(composer, transitionState);
            hold = composer.rememberedValue();
            if (changed || hold == EmptyMarker.EMPTY) {
                Snapshot currentSnapshot = Snapshot.Companion.getCurrentThreadSnapshot();
                Function1 readObserver = MiscUtils.getReadObserver(currentSnapshot);
                // Makes the current snapshot non-observable so reads made while producing the
                // start value are not observed. captureSnapshotValue restores it on success and
                // the catch below restores it before rethrowing, so in both paths the thread gets
                // its previous snapshot back.
                Snapshot previousSnapshot = Snapshot.Companion.makeCurrentNonObservable(currentSnapshot);
                try {
                    hold = captureSnapshotValue(transitionState, composer, currentSnapshot, previousSnapshot, readObserver);
                } catch (Throwable e) {
                    Snapshot.Companion.restoreNonObservable(currentSnapshot, previousSnapshot, readObserver);
                    throw e;
                }
            }
            // The static end helpers need the concrete ComposerImpl; this same cast instance is
            // used for every later end call in the method.
            composerImpl = (ComposerImpl) composer;
            ComposerImpl.end(composerImpl, false);
        } else {
            composer.startReplaceableGroup(1666827533);
            composerImpl = (ComposerImpl) composer;
            ComposerImpl.end(composerImpl, false);
            // When visible, the start is the transition's live current value; this branch reads no
            // remembered slot and only opens and closes an empty group.
            hold = TransitionStateHolder.currentValueOf(transitionState);
        }
        // Closed inside toDp, which must therefore follow each such start exactly once.
        composer.startReplaceableGroup(-1301270104);
        // StringUtil.timeToFloat turns the TimedOffset's timeMillis into the float wrapped as the
        // start Dp.
        Dp dp = toDp(composerImpl, StringUtil.timeToFloat(((TimedOffset) function1.invoke(hold)).timeMillis));
        boolean z3 = ComposerUtils.matchesObject(composer, transitionState);
        Object rememberedValue2 = composer.rememberedValue();
        // The target holder comes from rememberValue with index 15, rebuilt when transitionState
        // changes or the slot is empty; StateHolder.valueOf's result is then given to function1
        // just like the start value.
        Object hold3 = StateHolder.valueOf(z3 || rememberedValue2 == EmptyMarker.EMPTY ? rememberValue(composerImpl, transitionState, 15) : rememberedValue2);
        // Same key a second time: a separate group for the target Dp, closed again by the
        // following toDp.
        composer.startReplaceableGroup(-1301270104);
        Dp dp2 = toDp(composerImpl, StringUtil.timeToFloat(((TimedOffset) function1.invoke(hold3)).timeMillis));
        boolean z4 = ComposerUtils.matchesObject(composer, transitionState);
        Object rememberedValue3 = composer.rememberedValue();
        // Index 16 gives the holder that resolveOffset reads through getStart and getEnd, so it
        // must be a ComposeScopeState.
        Object hold4 = StateHolder.valueOf(z4 || rememberedValue3 == EmptyMarker.EMPTY ? rememberValue(composerImpl, transitionState, 16) : rememberedValue3);
        // Passed as resolveOffset's third argument, where it goes with composer into
        // MiscUtils.castToTracker.
        Integer zero = 0;
        // Animation of the time value from dp to dp2, timed by the tween resolveOffset picked for
        // the current segment.
        TransitionAnimation timeAnimation = ProviderFunction.provide(resolveOffset(hold4, composer, zero), transitionState, weightSpec, composer, dp, dp2);
        Object provide;
        // The start capture is repeated for each property instead of being shared, so each
        // property fills its own remembered slot under the same group key.
        if (!((Boolean) visibleState.getValue())) {
            composer.startReplaceableGroup(1666573488);
            boolean changed = ComposerUtils.matchesObject(composer, transitionState);
            provide = composer.rememberedValue();
            if (changed || provide == EmptyMarker.EMPTY) {
                Snapshot currentSnapshot2 = Snapshot.Companion.getCurrentThreadSnapshot();
                Function1 readObserver2 = MiscUtils.getReadObserver(currentSnapshot2);
                Snapshot previousSnapshot2 = Snapshot.Companion.makeCurrentNonObservable(currentSnapshot2);
                try {
                    provide = captureSnapshotValue(transitionState, composer, currentSnapshot2, previousSnapshot2, readObserver2);
                } catch (Throwable e) {
                    Snapshot.Companion.restoreNonObservable(currentSnapshot2, previousSnapshot2, readObserver2);
                    throw e;
                }
            }
            ComposerImpl.end(composerImpl, false);
        } else {
            // readAnimatedValue wraps the visible branch's empty group and returns
            // producer.produce() directly, without remembering it.
            provide = readAnimatedValue(transitionState, composer, composerImpl);
        }
        composer.startReplaceableGroup(-870353303);
        // Unlike the time property, timeMillis passes through StringUtil.maskTimeToFloat with a
        // mask argument before it becomes a Dp.
        Dp dp3 = toDp(composerImpl, StringUtil.maskTimeToFloat(((TimedOffset) function1.invoke(provide)).timeMillis, 4294967295L));
        boolean changed2 = ComposerUtils.matchesObject(composer, transitionState);
        Object rememberedValue4 = composer.rememberedValue();
        // Indices 17 and 18 give the target and the segment for the masked time, in the same
        // pattern as 15 and 16.
        Object hold5 = StateHolder.valueOf(changed2 || rememberedValue4 == EmptyMarker.EMPTY ? rememberValue(composerImpl, transitionState, 17) : rememberedValue4);
        composer.startReplaceableGroup(-870353303);
        Dp dp4 = toDp(composerImpl, StringUtil.maskTimeToFloat(((TimedOffset) function1.invoke(hold5)).timeMillis, 4294967295L));
        boolean changed3 = ComposerUtils.matchesObject(composer, transitionState);
        Object rememberedValue5 = composer.rememberedValue();
        TransitionAnimation maskedTimeAnimation = ProviderFunction.provide(resolveOffset(StateHolder.valueOf(changed3 || rememberedValue5 == EmptyMarker.EMPTY ? rememberValue(composerImpl, transitionState, 18) : rememberedValue5), composer, zero), transitionState, weightSpec,
                composer, dp3, dp4);
        Object provide2;
        if (!((Boolean) visibleState.getValue())) {
            composer.startReplaceableGroup(1666573488);
            boolean changed4 = ComposerUtils.matchesObject(composer, transitionState);
            provide2 = composer.rememberedValue();
            if (changed4 || provide2 == EmptyMarker.EMPTY) {
                Snapshot currentSnapshot3 = Snapshot.Companion.getCurrentThreadSnapshot();
                Function1 readObserver3 = MiscUtils.getReadObserver(currentSnapshot3);
                Snapshot previousSnapshot3 = Snapshot.Companion.makeCurrentNonObservable(currentSnapshot3);
                try {
                    provide2 = captureSnapshotValue(transitionState, composer, currentSnapshot3, previousSnapshot3, readObserver3);
                } catch (Throwable e) {
                    Snapshot.Companion.restoreNonObservable(currentSnapshot3, previousSnapshot3, readObserver3);
                    throw e;
                }
            }
            ComposerImpl.end(composerImpl, false);
        } else {
            provide2 = readAnimatedValue(transitionState, composer, composerImpl);
        }
        composer.startReplaceableGroup(-771250486);
        // offsetX is already a float, so it is wrapped as a Dp with no conversion.
        Dp dp5 = toDp(composerImpl, ((TimedOffset) function1.invoke(provide2)).offsetX);
        boolean changed5 = ComposerUtils.matchesObject(composer, transitionState);
        Object rememberedValue7 = composer.rememberedValue();
        Object hold6 = StateHolder.valueOf(changed5 || rememberedValue7 == EmptyMarker.EMPTY ? rememberValue(composerImpl, transitionState, 19) : rememberedValue7);
        composer.startReplaceableGroup(-771250486);
        Dp dp6 = toDp(composerImpl, ((TimedOffset) function1.invoke(hold6)).offsetX);
        boolean changed6 = ComposerUtils.matchesObject(composer, transitionState);
        Object rememberedValue8 = composer.rememberedValue();
        // Indices 19 and 20 serve offsetX; 21 and 22 follow for offsetY, which completes the range
        // from 15 to 22.
        TransitionAnimation offsetXAnimation = ProviderFunction.provide(resolveOffset(StateHolder.valueOf(changed6 || rememberedValue8 == EmptyMarker.EMPTY ? rememberValue(composerImpl, transitionState, 20) : rememberedValue8), composer, zero), transitionState, weightSpec,
                composer, dp5, dp6);
        Object hold2;
        if (!((Boolean) visibleState.getValue())) {
            composer.startReplaceableGroup(1666573488);
            boolean changed7 = ComposerUtils.matchesObject(composer, transitionState);
            hold2 = composer.rememberedValue();
            if (changed7 || hold2 == EmptyMarker.EMPTY) {
                Snapshot currentSnapshot4 = Snapshot.Companion.getCurrentThreadSnapshot();
                Function1 readObserver4 = MiscUtils.getReadObserver(currentSnapshot4);
                Snapshot previousSnapshot4 = Snapshot.Companion.makeCurrentNonObservable(currentSnapshot4);
                try {
                    hold2 = captureSnapshotValue(transitionState, composer, currentSnapshot4, previousSnapshot4, readObserver4);
                } catch (Throwable e) {
                    Snapshot.Companion.restoreNonObservable(currentSnapshot4, previousSnapshot4, readObserver4);
                    throw e;
                }
            }
            ComposerImpl.end(composerImpl, false);
        } else {
            hold2 = readAnimatedValue(transitionState, composer, composerImpl);
        }
        composer.startReplaceableGroup(-1387177040);
        // offsetY follows the same steps as offsetX, with its own group key.
        Dp dp7 = toDp(composerImpl, ((TimedOffset) function1.invoke(hold2)).offsetY);
        boolean changed8 = ComposerUtils.matchesObject(composer, transitionState);
        Object rememberedValue10 = composer.rememberedValue();
        Object hold7 = StateHolder.valueOf(changed8 || rememberedValue10 == EmptyMarker.EMPTY ? rememberValue(composerImpl, transitionState, 21) : rememberedValue10);
        composer.startReplaceableGroup(-1387177040);
        Dp dp8 = toDp(composerImpl, ((TimedOffset) function1.invoke(hold7)).offsetY);
        boolean changed9 = composer.changed(transitionState);
        Object rememberedValue11 = composer.rememberedValue();
        TransitionAnimation offsetYAnimation = ProviderFunction.provide(resolveOffset(StateHolder.valueOf(changed9 || rememberedValue11 == EmptyMarker.EMPTY ? rememberValue(composerImpl, transitionState, 22) : rememberedValue11), composer, zero), transitionState, weightSpec,
                composer, dp7, dp8);
        // The change checks for all four animations are folded into one flag; timeAnimation's
        // check is made with composer.changed and handed in as the last argument.
        boolean changed10 = ComposerUtils.anyMatches(composer, maskedTimeAnimation, offsetXAnimation, offsetYAnimation, composer.changed(timeAnimation));
        Object rememberedValue12 = composer.rememberedValue();
        if (changed10 || rememberedValue12 == EmptyMarker.EMPTY) {
            // The argument order here is time, offsetY, masked time, offsetX, which is not the
            // order in which the animations were built.
            rememberedValue12 = new AnimationLambda(timeAnimation, offsetYAnimation, maskedTimeAnimation, offsetXAnimation, 3);
            composer.updateRememberedValue(rememberedValue12);
        }
        // derivedStateOf gets the remembered lambda as its FloatSupplier; the lambda is kept
        // across compositions until one of the four animations changes.
        return DerivedValue.derivedStateOf((FloatSupplier) rememberedValue12);
    }

    /**
     * Wraps the value provider for the transition obj in a new DerivedValue and remembers it in
     * the composer's current slot: odd indexes read the transition's target state, even ones its
     * segment. Each call site passes a different index: animateShadow uses 15 to 22 and combine3
     * uses 23 to 32.
     */
    public static DerivedValue rememberValue(ComposerImpl composer, Object obj, int i) {
        ValueProvider valueProvider = new ValueProvider(((TransitionStateHolder) obj).reads, i);
        // Built with a null first argument and the provider; once it is stored in the slot, later
        // compositions get this same object back from rememberedValue.
        DerivedValue derivedState = new DerivedValue(null, valueProvider);
        composer.updateRememberedValue(derivedState);
        return derivedState;
    }

    /**
     * Closes the group the caller opened just before reading the value, then wraps f as a Dp.
     * Every call site puts exactly one group start before each toDp, and calling it without that
     * start would close a group opened elsewhere.
     */
    public static Dp toDp(ComposerImpl composer, float f) {
        ComposerImpl.end(composer, false);
        return new Dp(f);
    }

    /**
     * Keeps the visible branch's group structure the same as the hidden branch by opening and
     * closing the same key, then reads the live value outside the group.
     */
    public static Object readAnimatedValue(TransitionStateHolder transitionState, Composer composer, ComposerImpl composerImpl) {
        composer.startReplaceableGroup(1666827533);
        ComposerImpl.end(composerImpl, false);
        return transitionState.producer.produce();
    }

    /**
     * Produces the value while the non-observable snapshot is current and restores the previous
     * snapshot right after. Only then is the value stored in the slot, so the write happens with
     * observation back on. If produce throws, nothing is remembered and the caller's catch
     * restores the snapshot.
     */
    public static Object captureSnapshotValue(TransitionStateHolder transitionState, Composer composer, Snapshot snapshot, Snapshot snapshot2, Function1 function1) {
        Object obj = transitionState.producer.produce();
        Snapshot.Companion.restoreNonObservable(snapshot, snapshot2, function1);
        composer.updateRememberedValue(obj);
        return obj;
    }

    @Override
    public final Object combine3(Object obj, Object obj2, Object obj3) {
        Modifier2 modifierChain = (Modifier2) obj;
        Composer composer = MiscUtils.castToTracker(obj2, obj3);
        Preconditions2.checkNotNegative(modifierChain, 0);
        // Opened here and closed by the last end call before the return.
        composer.startReplaceableGroup(-150874344);
        LongPressCallback longPressCallback = this.$style;
        TransitionSpec transitionSpec = this.$transitionSpec;
        // The transition state that every animation in this method reads, including the two
        // animateShadow calls.
        TransitionStateHolder provideNamed = ProviderFunction.provideNamed(composer, longPressCallback, "Shadow Style", 48);
        Object outerSelector = composer.rememberedValue();
        Object EMPTY = EmptyMarker.EMPTY;
        // The selector singleton is stored only on the first composition; later passes read it
        // back from the same slot, which keeps the slot order fixed.
        if (outerSelector == EMPTY) {
            outerSelector = OuterShadowSelector.INSTANCE;
            composer.updateRememberedValue(outerSelector);
        }
        // Outer geometry first and inner geometry second, with the same transition state; swapping
        // the calls would swap which slots each one reads.
        DerivedValue animateShadow = animateShadow(provideNamed, composer, transitionSpec, (Function1) outerSelector);
        Object innerSelector = composer.rememberedValue();
        if (innerSelector == EMPTY) {
            innerSelector = InnerShadowSelector.INSTANCE;
            composer.updateRememberedValue(innerSelector);
        }
        DerivedValue animateShadow2 = animateShadow(provideNamed, composer, transitionSpec, (Function1) innerSelector);
        // What follows repeats animateShadow's setup inline for the blur radius, read from each
        // style's geometry.
        Preconditions2.checkNotNegative(transitionSpec, 0);
        TwoWayConverter weightSpec = ValueConverters.DP;
        MutableState visibleState = provideNamed.visibleState;
        Object style;
        ComposerImpl composerImpl;
        if (!((Boolean) visibleState.getValue())) {
            composer.startReplaceableGroup(1666573488);
            boolean changed = ComposerUtils.matchesObject(composer, provideNamed);
            style = composer.rememberedValue();
            if (changed || style == EMPTY) {
                Snapshot currentSnapshot = Snapshot.Companion.getCurrentThreadSnapshot();
                Function1 readObserver = MiscUtils.getReadObserver(currentSnapshot);
                Snapshot previousSnapshot = Snapshot.Companion.makeCurrentNonObservable(currentSnapshot);
                try {
                    style = captureSnapshotValue(provideNamed, composer, currentSnapshot, previousSnapshot, readObserver);
                } catch (Throwable e) {
                    Snapshot.Companion.restoreNonObservable(currentSnapshot, previousSnapshot, readObserver);
                    throw e;
                }
            }
            composerImpl = (ComposerImpl) composer;
            ComposerImpl.end(composerImpl, false);
        } else {
            composer.startReplaceableGroup(1666827533);
            composerImpl = (ComposerImpl) composer;
            ComposerImpl.end(composerImpl, false);
            style = TransitionStateHolder.currentValueOf(provideNamed);
        }
        LongPressCallback start2 = (LongPressCallback) style;
        composer.startReplaceableGroup(1052323142);
        // Start blur radius, taken from the captured or live style chosen just above.
        Dp start_outer_spread = toDp(composerImpl, start2.geometry.blurRadius);
        boolean changedOuter = ComposerUtils.matchesObject(composer, provideNamed);
        Object animateLumpSpot2 = composer.rememberedValue();
        // Indices 31 and 32 give the target style and the segment for the blur radius; 23 to 30 go
        // to the four colors below.
        LongPressCallback start22 = (LongPressCallback) StateHolder.valueOf(changedOuter || animateLumpSpot2 == EMPTY ? rememberValue(composerImpl, provideNamed, 31) : animateLumpSpot2);
        composer.startReplaceableGroup(1052323142);
        Dp end_outer_spread = toDp(composerImpl, start22.geometry.blurRadius);
        boolean changed = ComposerUtils.matchesObject(composer, provideNamed);
        Object rememberedValue = composer.rememberedValue();
        Object outerKey = StateHolder.valueOf(changed || rememberedValue == EMPTY ? rememberValue(composerImpl, provideNamed, 32) : rememberedValue);
        Integer zero = 0;
        // The blur radius animates as Dp with the same shrink-or-grow tween choice as the geometry
        // properties.
        TransitionAnimation provide = ProviderFunction.provide(resolveOffset(outerKey, composer, zero), provideNamed, weightSpec, composer, start_outer_spread, end_outer_spread);
        // The four color channels below read valueState directly to pick each spring spec. Only
        // the animated start and target values go through the visibleState branch.
        MutableState state = provideNamed.valueState;
        LongPressCallback longPressCallback4 = (LongPressCallback) state.getValue();
        composer.startReplaceableGroup(1155957433);
        // The base color is read inside its own group, which is closed at once; the same key wraps
        // each later read of baseColor.
        long start_spot_color = longPressCallback4.baseColor;
        ComposerImpl.end(composerImpl, false);
        long unspecifiedColor = ColorValue.UNSPECIFIED;
        ColorSpaceId[] colorSpaces = ColorSpaceTable.COLOR_SPACES;
        // The low six bits of a packed color select its color space.
        ColorSpaceId start_spot_spread = colorSpaces[(int) (start_spot_color & 0x3fL)];
        // The converter is rebuilt only when the color space changes. A new color whose low six
        // bits match the old one keeps the same space and reuses the remembered converter.
        boolean baseSpaceChanged = composer.changed(start_spot_spread);
        Object rememberedValue2 = composer.rememberedValue();
        if (baseSpaceChanged || rememberedValue2 == EMPTY) {
            // SpringSpecFactory.factory maps a color space to the converter that
            // ProviderFunction.provide uses for this color.
            rememberedValue2 = (TwoWayConverter) SpringSpecFactory.factory.invoke(start_spot_spread);
            composer.updateRememberedValue(rememberedValue2);
        }
        TwoWayConverter baseColorSpec = (TwoWayConverter) rememberedValue2;
        Object style2;
        // The same capture-or-live start pattern as in animateShadow, now giving a whole style
        // whose baseColor is read.
        if (!((Boolean) visibleState.getValue())) {
            composer.startReplaceableGroup(1666573488);
            boolean style32 = ComposerUtils.matchesObject(composer, provideNamed);
            style2 = composer.rememberedValue();
            if (style32 || style2 == EMPTY) {
                Snapshot currentSnapshot2 = Snapshot.Companion.getCurrentThreadSnapshot();
                Function1 readObserver2 = MiscUtils.getReadObserver(currentSnapshot2);
                Snapshot previousSnapshot2 = Snapshot.Companion.makeCurrentNonObservable(currentSnapshot2);
                try {
                    style2 = captureSnapshotValue(provideNamed, composer, currentSnapshot2, previousSnapshot2, readObserver2);
                } catch (Throwable e) {
                    Snapshot.Companion.restoreNonObservable(currentSnapshot2, previousSnapshot2, readObserver2);
                    throw e;
                }
            }
            ComposerImpl.end(composerImpl, false);
        } else {
            style2 = readAnimatedValue(provideNamed, composer, composerImpl);
        }
        LongPressCallback start_spot_color2 = (LongPressCallback) style2;
        composer.startReplaceableGroup(1155957433);
        long start_spot_color3 = start_spot_color2.baseColor;
        ComposerImpl.end(composerImpl, false);
        // The packed long is wrapped as a ColorValue, the value type handed to the color converter
        // together with the target below.
        ColorValue color$color_release = new ColorValue(start_spot_color3);
        boolean changed2 = ComposerUtils.matchesObject(composer, provideNamed);
        Object rememberedValue4 = composer.rememberedValue();
        // Indices 23 and 24 give the base color's target and segment.
        LongPressCallback start23 = (LongPressCallback) StateHolder.valueOf(changed2 || rememberedValue4 == EMPTY ? rememberValue(composerImpl, provideNamed, 23) : rememberedValue4);
        composer.startReplaceableGroup(1155957433);
        long start_spot_color4 = start23.baseColor;
        ComposerImpl.end(composerImpl, false);
        ColorValue color$color_releasea = new ColorValue(start_spot_color4);
        boolean changed3 = ComposerUtils.matchesObject(composer, provideNamed);
        Object rememberedValue5 = composer.rememberedValue();
        // Colors reuse resolveOffset, which compares blur radii rather than colors. A change that
        // only touches colors, with equal radii, therefore always gets the else branch's weight
        // timing.
        TransitionAnimation provide2 = ProviderFunction.provide(resolveOffset(StateHolder.valueOf(changed3 || rememberedValue5 == EMPTY ? rememberValue(composerImpl, provideNamed, 24) : rememberedValue5), composer, zero), provideNamed, baseColorSpec,
                composer, color$color_release, color$color_releasea);
        LongPressCallback longPressCallback5 = (LongPressCallback) state.getValue();
        composer.startReplaceableGroup(1632656800);
        long start_spot_color5 = longPressCallback5.ambientColor;
        ComposerImpl.end(composerImpl, false);
        // The ambient color repeats the base color's steps, with indices 25 and 26 and its own
        // converter keyed by its color space.
        ColorSpaceId start_spot_spread2 = colorSpaces[(int) (start_spot_color5 & 0x3fL)];
        boolean ambientSpaceChanged = composer.changed(start_spot_spread2);
        Object rememberedValue6 = composer.rememberedValue();
        if (ambientSpaceChanged || rememberedValue6 == EMPTY) {
            rememberedValue6 = (TwoWayConverter) SpringSpecFactory.factory.invoke(start_spot_spread2);
            composer.updateRememberedValue(rememberedValue6);
        }
        TwoWayConverter ambientColorSpec = (TwoWayConverter) rememberedValue6;
        Object style3;
        if (!((Boolean) visibleState.getValue())) {
            composer.startReplaceableGroup(1666573488);
            boolean style33 = ComposerUtils.matchesObject(composer, provideNamed);
            style3 = composer.rememberedValue();
            if (style33 || style3 == EMPTY) {
                Snapshot currentSnapshot3 = Snapshot.Companion.getCurrentThreadSnapshot();
                Function1 readObserver3 = MiscUtils.getReadObserver(currentSnapshot3);
                Snapshot previousSnapshot3 = Snapshot.Companion.makeCurrentNonObservable(currentSnapshot3);
                try {
                    style3 = captureSnapshotValue(provideNamed, composer, currentSnapshot3, previousSnapshot3, readObserver3);
                } catch (Throwable e) {
                    Snapshot.Companion.restoreNonObservable(currentSnapshot3, previousSnapshot3, readObserver3);
                    throw e;
                }
            }
            ComposerImpl.end(composerImpl, false);
        } else {
            style3 = readAnimatedValue(provideNamed, composer, composerImpl);
        }
        LongPressCallback ambient_color2 = (LongPressCallback) style3;
        composer.startReplaceableGroup(1632656800);
        long ambient_color3 = ambient_color2.ambientColor;
        ComposerImpl.end(composerImpl, false);
        ColorValue color$color_release2 = new ColorValue(ambient_color3);
        boolean changed4 = ComposerUtils.matchesObject(composer, provideNamed);
        Object rememberedValue8 = composer.rememberedValue();
        LongPressCallback ambient_color4 = (LongPressCallback) StateHolder.valueOf(changed4 || rememberedValue8 == EMPTY ? rememberValue(composerImpl, provideNamed, 25) : rememberedValue8);
        composer.startReplaceableGroup(1632656800);
        long ambient_color5 = ambient_color4.ambientColor;
        ComposerImpl.end(composerImpl, false);
        ColorValue color$color_release2a = new ColorValue(ambient_color5);
        boolean changedAmbient = ComposerUtils.matchesObject(composer, provideNamed);
        Object style6 = composer.rememberedValue();
        TransitionAnimation provide3 = ProviderFunction.provide(resolveOffset(StateHolder.valueOf(changedAmbient || style6 == EMPTY ? rememberValue(composerImpl, provideNamed, 26) : style6), composer, zero), provideNamed, ambientColorSpec,
                composer, color$color_release2, color$color_release2a);
        LongPressCallback longPressCallback6 = (LongPressCallback) state.getValue();
        composer.startReplaceableGroup(-2122357061);
        long start_spot_spread3 = longPressCallback6.keyColor;
        ComposerImpl.end(composerImpl, false);
        // The key color repeats the same steps, with indices 27 and 28.
        ColorSpaceId key_color2 = colorSpaces[(int) (start_spot_spread3 & 0x3fL)];
        boolean keySpaceChanged = composer.changed(key_color2);
        Object rememberedValue9 = composer.rememberedValue();
        if (keySpaceChanged || rememberedValue9 == EMPTY) {
            rememberedValue9 = (TwoWayConverter) SpringSpecFactory.factory.invoke(key_color2);
            composer.updateRememberedValue(rememberedValue9);
        }
        TwoWayConverter keyColorSpec = (TwoWayConverter) rememberedValue9;
        Object style4;
        if (!((Boolean) visibleState.getValue())) {
            composer.startReplaceableGroup(1666573488);
            boolean style7 = ComposerUtils.matchesObject(composer, provideNamed);
            style4 = composer.rememberedValue();
            if (style7 || style4 == EMPTY) {
                Snapshot currentSnapshot4 = Snapshot.Companion.getCurrentThreadSnapshot();
                Function1 readObserver4 = MiscUtils.getReadObserver(currentSnapshot4);
                Snapshot previousSnapshot4 = Snapshot.Companion.makeCurrentNonObservable(currentSnapshot4);
                try {
                    style4 = captureSnapshotValue(provideNamed, composer, currentSnapshot4, previousSnapshot4, readObserver4);
                } catch (Throwable e) {
                    Snapshot.Companion.restoreNonObservable(currentSnapshot4, previousSnapshot4, readObserver4);
                    throw e;
                }
            }
            ComposerImpl.end(composerImpl, false);
        } else {
            style4 = readAnimatedValue(provideNamed, composer, composerImpl);
        }
        LongPressCallback key_color3 = (LongPressCallback) style4;
        composer.startReplaceableGroup(-2122357061);
        long key_color4 = key_color3.keyColor;
        ComposerImpl.end(composerImpl, false);
        ColorValue color$color_release3 = new ColorValue(key_color4);
        boolean changed5 = ComposerUtils.matchesObject(composer, provideNamed);
        Object rememberedValue10 = composer.rememberedValue();
        LongPressCallback key_color5 = (LongPressCallback) StateHolder.valueOf(changed5 || rememberedValue10 == EMPTY ? rememberValue(composerImpl, provideNamed, 27) : rememberedValue10);
        composer.startReplaceableGroup(-2122357061);
        long key_color6 = key_color5.keyColor;
        ComposerImpl.end(composerImpl, false);
        ColorValue color$color_release3a = new ColorValue(key_color6);
        boolean changed6 = ComposerUtils.matchesObject(composer, provideNamed);
        Object rememberedValue11 = composer.rememberedValue();
        TransitionAnimation provide4 = ProviderFunction.provide(resolveOffset(StateHolder.valueOf(changed6 || rememberedValue11 == EMPTY ? rememberValue(composerImpl, provideNamed, 28) : rememberedValue11), composer, zero), provideNamed, keyColorSpec,
                composer, color$color_release3, color$color_release3a);
        LongPressCallback longPressCallback7 = (LongPressCallback) state.getValue();
        composer.startReplaceableGroup(519270562);
        long start_spot_spread4 = longPressCallback7.spotColor;
        ComposerImpl.end(composerImpl, false);
        // The spot color repeats the same steps, with indices 29 and 30.
        ColorSpaceId spot_color2 = colorSpaces[(int) (start_spot_spread4 & 0x3fL)];
        boolean spotSpaceChanged = composer.changed(spot_color2);
        Object rememberedValue12 = composer.rememberedValue();
        if (spotSpaceChanged || rememberedValue12 == EMPTY) {
            rememberedValue12 = (TwoWayConverter) SpringSpecFactory.factory.invoke(spot_color2);
            composer.updateRememberedValue(rememberedValue12);
        }
        TwoWayConverter spotColorSpec = (TwoWayConverter) rememberedValue12;
        Object style5;
        if (!((Boolean) visibleState.getValue())) {
            composer.startReplaceableGroup(1666573488);
            boolean style8 = ComposerUtils.matchesObject(composer, provideNamed);
            style5 = composer.rememberedValue();
            if (style8 || style5 == EMPTY) {
                Snapshot currentSnapshot5 = Snapshot.Companion.getCurrentThreadSnapshot();
                Function1 readObserver5 = MiscUtils.getReadObserver(currentSnapshot5);
                Snapshot previousSnapshot5 = Snapshot.Companion.makeCurrentNonObservable(currentSnapshot5);
                try {
                    style5 = captureSnapshotValue(provideNamed, composer, currentSnapshot5, previousSnapshot5, readObserver5);
                } catch (Throwable e) {
                    Snapshot.Companion.restoreNonObservable(currentSnapshot5, previousSnapshot5, readObserver5);
                    throw e;
                }
            }
            ComposerImpl.end(composerImpl, false);
        } else {
            style5 = readAnimatedValue(provideNamed, composer, composerImpl);
        }
        LongPressCallback spot_color3 = (LongPressCallback) style5;
        composer.startReplaceableGroup(519270562);
        long spot_color4 = spot_color3.spotColor;
        ComposerImpl.end(composerImpl, false);
        ColorValue color$color_release4 = new ColorValue(spot_color4);
        boolean changed7 = ComposerUtils.matchesObject(composer, provideNamed);
        Object rememberedValue13 = composer.rememberedValue();
        LongPressCallback spot_color5 = (LongPressCallback) StateHolder.valueOf(changed7 || rememberedValue13 == EMPTY ? rememberValue(composerImpl, provideNamed, 29) : rememberedValue13);
        composer.startReplaceableGroup(519270562);
        long spot_color6 = spot_color5.spotColor;
        ComposerImpl.end(composerImpl, false);
        ColorValue color$color_release4a = new ColorValue(spot_color6);
        boolean changedSpot = composer.changed(provideNamed);
        Object style9 = composer.rememberedValue();
        TransitionAnimation provide5 = ProviderFunction.provide(resolveOffset(StateHolder.valueOf(changedSpot || style9 == EMPTY ? rememberValue(composerImpl, provideNamed, 30) : style9), composer, zero), provideNamed, spotColorSpec,
                composer, color$color_release4, color$color_release4a);
        // All seven animated values feed one change flag: the inner anyMatches covers the two
        // geometries, the blur radius and the base color, and the outer one adds the remaining
        // three colors.
        boolean anyChanged = ComposerUtils.anyMatches(composer, provide3, provide4, provide5, ComposerUtils.anyMatches(composer, animateShadow2, provide, provide2, composer.changed(animateShadow)));
        Object rememberedValue14 = composer.rememberedValue();
        if (anyChanged || rememberedValue14 == EMPTY) {
            // Constructor order: outer and inner geometry, blur radius, then the base, ambient,
            // key and spot colors.
            rememberedValue14 = new ShadowStyleLambda(animateShadow, animateShadow2, provide, provide2, provide3, provide4, provide5);
            composerImpl.updateRememberedValue(rememberedValue14);
        }
        // Every field below is read through getValue on this derived style, once per field.
        DerivedValue derivedStateOf = DerivedValue.derivedStateOf((FloatSupplier) rememberedValue14);
        Shape shape = this.$shape;
        long outerColor = ((LongPressCallback) derivedStateOf.getValue()).geometry.outer.timeMillis;
        float outerX = ((LongPressCallback) derivedStateOf.getValue()).geometry.outer.offsetX;
        float outerY = ((LongPressCallback) derivedStateOf.getValue()).geometry.outer.offsetY;
        long baseColor = ((LongPressCallback) derivedStateOf.getValue()).baseColor;
        // Outer layer: offsets and timeMillis from geometry.outer, paired with baseColor.
        ShadowParams outerParams = new ShadowParams(shape, outerX, outerY, baseColor, outerColor);
        // The outer shadow is appended first and the inner one after it, so the inner element sits
        // later in the chain.
        Modifier2 shadow = modifierChain.then(new ShadowModifierElement(outerParams));
        Shape shape2 = this.$shape;
        long innerColor = ((LongPressCallback) derivedStateOf.getValue()).geometry.inner.timeMillis;
        float innerX = ((LongPressCallback) derivedStateOf.getValue()).geometry.inner.offsetX;
        float innerY = ((LongPressCallback) derivedStateOf.getValue()).geometry.inner.offsetY;
        long ambientColor = ((LongPressCallback) derivedStateOf.getValue()).ambientColor;
        // Inner layer: geometry.inner with the ambient color, built the same way as the outer
        // layer.
        ShadowParams shadowParams = new ShadowParams(shape2, innerX, innerY, ambientColor, innerColor);
        Modifier2 modifier = shadow.then(new ShadowModifierElement(shadowParams));
        // Closes the group opened at the start of combine3; every group opened in between has
        // already been closed by this point.
        ComposerImpl.end(composerImpl, false);
        return modifier;
    }
}
