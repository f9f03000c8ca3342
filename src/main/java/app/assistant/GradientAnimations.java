package app.assistant;

import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.animation.core.VectorConvertersKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.FloatCompanionObject;

import com.lorletix.assistant.R;

/** The moving gradient of the brand circular progress indicator. */
public final class GradientAnimations {
    /** progressGradientColor1 to 3: the gradient's colours. */
    private static final int[] GRADIENT_COLORS = {R.attr.progressGradientColor1, R.attr.progressGradientColor2, R.attr.progressGradientColor3};

    private GradientAnimations() {
    }

    /**
     * A value running from 0 to 1 over durationMillis, again and again, for as long as it stays in
     * the composition; back and forth when reverse.
     */
    public static RunningAnimation animation(Composer composer, int durationMillis, boolean reverse) {
        Object remembered = composer.rememberedValue();
        if (remembered == EmptyMarker.EMPTY) {
            remembered = new LoopingAnimator();
            composer.updateRememberedValue(remembered);
        }
        LoopingAnimator animator = (LoopingAnimator) remembered;
        animator.update(composer, 0);
        TweenSpec<Object> tween = new TweenSpec<>(Math.max(durationMillis, 1), 0, EasingKt.getLinearEasing());
        InfiniteRepeatableSpec<Object> spec = AnimationSpecs.infiniteRepeatable(tween, reverse ? RepeatMode.Reverse : RepeatMode.Restart);
        return LoopAnimations.animateValue(spec, animator, VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE), composer, 0.0F, 1.0F, 0);
    }

    /** How far the gradient has faded into a full ring: 1 once the progress is complete, else 0. */
    public static StateHolder fadeState(Composer composer, boolean complete) {
        float value = complete ? 1.0F : 0.0F;
        return () -> value;
    }

    /** The theme's gradient colours, read in a group of its own keyed by key. */
    public static List<OCColor> colorRefs(Composer composer, int key) {
        composer.startReplaceableGroup(key);
        ArrayList<OCColor> colors = new ArrayList<>();
        for (int attr : GRADIENT_COLORS) {
            colors.add(new OCColor(attr));
        }
        composer.endReplaceableGroup();
        return colors;
    }

    /**
     * The colours of the sweep around the ring: the first colour faded to alpha at the tail, the
     * others, and the first again to close the ring; as fade goes to 1 the tail becomes opaque.
     */
    public static List<ColorValue> gradientColors(List<ColorValue> colors, float fade, float alpha, boolean complete) {
        ArrayList<ColorValue> sweep = new ArrayList<>();
        if (colors.isEmpty()) {
            return sweep;
        }
        float tailAlpha = complete ? 1.0F : alpha + (1.0F - alpha) * Math.max(0.0F, Math.min(1.0F, fade));
        long first = colors.get(0).value;
        sweep.add(new ColorValue(withAlpha(first, tailAlpha)));
        for (int i = 1; i < colors.size(); i++) {
            sweep.add(colors.get(i));
        }
        sweep.add(colors.get(0));
        return sweep;
    }

    private static long withAlpha(long color, float alpha) {
        int argb = ColorValue.toArgb(color);
        int a = Math.round(((argb >>> 24) & 0xFF) * alpha);
        return Colors.of((a << 24) | (argb & 0xFFFFFF));
    }
}
