/*
 * One-argument function with two modes chosen by switchIndex. A nonzero index builds a
 * sweep-gradient ShaderHolder from a color list and a packed center; index 0 places a Source into
 * the given Sink at an offset computed from an alignment and the packed size.
 */
package app.assistant;

import android.graphics.Matrix;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import androidx.compose.ui.Alignment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawLambda extends FunctionBase implements Function1<Object, Object> {
    public final int switchIndex;
    public final long size;
    public final Object payload;
    public final Object transform;

    public DrawLambda(Object transform, Object payload, int switchIndex, long size) {
        super(1);
        this.switchIndex = switchIndex;
        this.size = size;
        this.payload = payload;
        this.transform = transform;
    }

    @Override
    public final Object invoke(Object obj) {
        // Nonzero mode: size holds the gradient center packed into one long, payload the
        // ColorValue list, and transform the shader's local Matrix.
        if (switchIndex != 0) {
            long center = size;
            List colors = (List) payload;
            if (colors.size() < 2) {
                throw ObjectFactories.illegalArgumentWith("colors must have length of at least 2 if colorStops is omitted.");
            }
            float centerX = CommonUtils.highBitsToFloat(center);
            float centerY = CommonUtils.lowBitsToFloat(center);
            int count = colors.size();
            int[] argbColors = new int[count];
            for (int i = 0; i < count; i++) {
                argbColors[i] = ColorValue.toArgb(((ColorValue) colors.get(i)).value);
            }
            // Passing null positions lets the platform spread the colors evenly around the center.
            Shader shader = new SweepGradient(centerX, centerY, argbColors, null);
            shader.setLocalMatrix((Matrix) transform);
            return new ShaderHolder(shader);
        }
        Sink sink = (Sink) obj;
        // Index 0: transform is TransitionData and payload the Source; the offset aligns the
        // source's width and height inside size, left-to-right.
        Alignment alignment = ((TransitionData) transform).spec.alignment;
        Source source = (Source) payload;
        sink.place(source, 0.0f, AlignmentOffsets.align(alignment, LayoutDirection.Ltr, CommonUtils.packInts(source.width, source.height), size));
        return Unit.INSTANCE;
    }
}
