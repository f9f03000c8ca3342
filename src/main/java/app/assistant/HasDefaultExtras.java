package app.assistant;

/** An owner of view models that gives their factories default creation extras (its application, arguments...). */
public interface HasDefaultExtras {
    CreationExtras getDefaultExtras();
}
