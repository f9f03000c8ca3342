package app.assistant;

/** A modifier (a RenderUnit) paired with the props it applies to the mounted content. */
public final class ModifierBinding {
    public final RenderUnit modifier;
    public final Object props;

    public ModifierBinding(RenderUnit modifier, Object props) {
        this.modifier = modifier;
        this.props = props;
    }

    /** Binds modifier to ref with ref itself as the props, and returns the binding. */
    public static ModifierBinding bind(RenderUnit modifier, ViewRef ref) {
        ModifierBinding binding = new ModifierBinding(modifier, ref);
        ref.addBinding(binding);
        return binding;
    }
}
