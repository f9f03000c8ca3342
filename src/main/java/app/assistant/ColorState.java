package app.assistant;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.jvm.functions.Function1;

/**
 * One-argument functions that hold one captured value; kind picks which:
 * 5, a disposable effect whose disposal calls the captured function (a popup's onDismissed);
 * 7, a MotionSpec's slide: for any full size (an OffsetValue) the offset is the spec's packed
 * offset (seed).
 */
public final class ColorState extends FunctionBase implements Function1<Object, Object> {
    public final Object captured;
    public final int kind;

    public ColorState(Object captured, int kind) {
        super(1);
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 5: {
                FloatSupplier onDispose = (FloatSupplier) this.captured;
                return (DisposableEffectResult) onDispose::invoke;
            }
            case 7:
                return new LongHolderFactory(((MotionSpec) this.captured).seed);
            default:
                throw new IllegalStateException("ColorState kind " + this.kind + " is not in this build");
        }
    }
}
