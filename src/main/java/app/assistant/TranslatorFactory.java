package app.assistant;

/** The translator selector used when no generated one exists: it knows no translator. */
public final class TranslatorFactory implements TranslatorSelector {
    public final int kind;

    public TranslatorFactory(int kind) {
        this.kind = kind;
    }
}
