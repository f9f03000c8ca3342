package app.assistant;

/** Updates whenever the props are another object. */
public final class DefaultStrategy implements DiffStrategy {
    public static final DefaultStrategy INSTANCE = new DefaultStrategy();

    private DefaultStrategy() {
    }

    @Override
    public boolean shouldUpdate(Object previousProps, Object nextProps) {
        return previousProps != nextProps;
    }
}
