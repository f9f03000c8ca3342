package app.assistant;

/** The composition local of the {@link ViewConfigurationInfo}; by default touch targets are 48 x 48 dp. */
public final class ViewConfigurationKey extends CompositionLocal {
    public static final ViewConfigurationKey INSTANCE = new ViewConfigurationKey();

    private ViewConfigurationKey() {
        super(new ViewConfigurationInfo(new PackedOffset(PackedOffset.pack(48.0F, 48.0F))));
    }
}
