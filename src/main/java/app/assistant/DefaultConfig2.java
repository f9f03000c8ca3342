package app.assistant;

public final class DefaultConfig2 extends AccessConfigBase {

    public DefaultConfig2() {
        // Passes 0 to AccessConfigBase and adds no state of its own.
        super(0);
    }
}
