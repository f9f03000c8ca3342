package app.assistant;

/** The view model a default factory builds: it holds nothing beyond what ViewModelBase keeps. */
public final class DefaultViewModel extends ViewModelBase {
}
