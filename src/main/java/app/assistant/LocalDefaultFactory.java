package app.assistant;

/** The default of the composition local named name, when nothing provides it: the theme's default indication specs. */
public final class LocalDefaultFactory extends FunctionBase implements FloatSupplier {
    public final String name;

    public LocalDefaultFactory(String name) {
        super(0);
        this.name = name;
    }

    @Override
    public Object invoke() {
        return CheckboxState.DEFAULT;
    }
}
