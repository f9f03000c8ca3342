package app.assistant;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

/**
 * Runs animations that repeat for as long as they stay in the composition (Compose's
 * InfiniteTransition): each frame moves every one of them to the time since the first frame.
 */
public final class LoopingAnimator {
    private final CopyOnWriteArrayList<RunningAnimation> animations = new CopyOnWriteArrayList<>();
    private long startNanos = Long.MIN_VALUE;
    private final Object frameLoop = FrameLoops.frames(this::onFrame);

    public void add(RunningAnimation animation) {
        animations.add(animation);
    }

    public void remove(RunningAnimation animation) {
        animations.remove(animation);
    }

    /** Keeps the frame loop running while this stays in the composition. */
    public void update(Composer composer, int changed) {
        CommonHelpers.launchEffect(composer, frameLoop, this);
    }

    private Unit onFrame(Long frameNanos) {
        if (startNanos == Long.MIN_VALUE) {
            startNanos = frameNanos;
        }
        long playTime = frameNanos - startNanos;
        for (RunningAnimation animation : animations) {
            animation.onPlayTime(playTime);
        }
        return Unit.INSTANCE;
    }
}
