package app.assistant;

/** CustomTabColorSchemeParams.Builder: the colours of a custom tab in one colour scheme. */
public final class ColorSchemeBuilder {
    public Integer toolbarColor;

    public ColorSchemeBuilder() {
    }

    public ColorSchemeBuilder(int unused) {
    }
}
