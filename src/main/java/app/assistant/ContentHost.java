package app.assistant;

/** The receiver scope of {@link ScopeContent#render}: the content runs with the host as its scope. */
public interface ContentHost {
}
