/*
 * Builds a new LongPressCallback from seven state holders on every invoke, so the result reflects
 * their values at that moment. The key and ambient shadow offsets and the fallback elevation form
 * a ShadowValues, and four colors complete the callback.
 */
package app.assistant;

public final class ShadowStyleLambda extends FunctionBase implements FloatSupplier {
    public final StateHolder $ambientColor$delegate;
    public final StateHolder $ambientShadow$delegate;
    public final StateHolder $fallbackAmbientColor$delegate;
    public final StateHolder $fallbackElevation$delegate;
    public final StateHolder $fallbackKeyColor$delegate;
    public final StateHolder $keyColor$delegate;
    public final StateHolder $keyShadow$delegate;

    /**
     * Constructor order is key shadow, ambient shadow, fallback elevation, key color, ambient
     * color, fallback key color, fallback ambient color; this differs from the field order.
     */
    public ShadowStyleLambda(StateHolder stateHolder, StateHolder stateHolder2, StateHolder stateHolder3, StateHolder stateHolder4, StateHolder stateHolder5, StateHolder stateHolder6, StateHolder stateHolder7) {
        super(0);
        this.$keyShadow$delegate = stateHolder;
        this.$ambientShadow$delegate = stateHolder2;
        this.$fallbackElevation$delegate = stateHolder3;
        this.$keyColor$delegate = stateHolder4;
        this.$ambientColor$delegate = stateHolder5;
        this.$fallbackKeyColor$delegate = stateHolder6;
        this.$fallbackAmbientColor$delegate = stateHolder7;
    }

    @Override // X.FloatSupplier
    public final Object invoke() {
        ShadowValues shadowValues = new ShadowValues((TimedOffset) this.$keyShadow$delegate.getValue(), (TimedOffset) this.$ambientShadow$delegate.getValue(), ((Dp) this.$fallbackElevation$delegate.getValue()).value);
        // Each getValue result is cast to its expected type (TimedOffset, Dp, ColorValue), so a
        // holder storing anything else fails with ClassCastException here.
        return new LongPressCallback(shadowValues, ((ColorValue) this.$keyColor$delegate.getValue()).value, ((ColorValue) this.$ambientColor$delegate.getValue()).value, ((ColorValue) this.$fallbackKeyColor$delegate.getValue()).value, ((ColorValue) this.$fallbackAmbientColor$delegate.getValue()).value);
    }
}
