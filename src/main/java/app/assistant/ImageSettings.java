/*
 * A value pairing an ImageLoader with a Transition, compared and hashed on both fields. DEFAULT
 * pairs DefaultImageLoader.INSTANCE with NoTransition.INSTANCE and is what
 * DefaultImageSettingsProvider returns.
 */
package app.assistant;

public final class ImageSettings extends AccessConfigBase {

    public final ImageLoader loader;
    public final Transition transition;

    public ImageSettings(ImageLoader loader, Transition transition) {
        super(0);
        this.loader = loader;
        this.transition = transition;
    }

    public static final ImageSettings DEFAULT = new ImageSettings(DefaultImageLoader.INSTANCE,
            NoTransition.INSTANCE);

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageSettings)) {
            return false;
        }
        ImageSettings that = (ImageSettings) other;
        return Preconditions2.areEqual(this.loader, that.loader) && Preconditions2.areEqual(this.transition,
                that.transition);
    }

    @Override
    public final int hashCode() {
        // The loader hash is multiplied by 31 twice before combineHash mixes in the transition;
        // for example, a loader hash of 2 gives 1922 at this step.
        int result = CommonHelpers.hashOf(this.loader) * 31 * 31;
        return CommonHelpers.combineHash(this.transition, result);
    }
}
