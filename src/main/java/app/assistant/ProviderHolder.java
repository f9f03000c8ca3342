package app.assistant;

/** Remembered by GarvoriaContent: the provider of the process's performance logger. */
public final class ProviderHolder {
    public final ScopedProvider provider = new ScopedProvider(() -> QplProvider.logger);
}
