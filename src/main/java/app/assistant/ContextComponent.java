package app.assistant;

import android.content.Context;

/** A component made for a context, with the registry of the modules it is built from. */
public final class ContextComponent {
    public final Context context;
    public final Settings settings = new Settings();

    public ContextComponent(Context context) {
        this.context = context;
    }

    /** What the component is set up with: its module registry. */
    public static final class Settings {
        public final ModuleRegistry registry = new ModuleRegistry();
    }
}
