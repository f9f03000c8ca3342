package app.assistant;

/** The view model that factory variant 1 builds for an owner: it holds no state of its own. */
public final class PlainViewModel extends ViewModelBase {
}
