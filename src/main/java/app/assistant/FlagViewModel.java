package app.assistant;

/** A view model that keeps one flag given at creation (whether its owner saves state by itself). */
public final class FlagViewModel extends ViewModelBase {
    public final boolean flag;

    public FlagViewModel(boolean flag) {
        this.flag = flag;
    }
}
