package app.assistant;

import androidx.activity.ComponentActivity;

/**
 * The view-model factory of the first-run flow: makes its view model ({@link AssistantViewState})
 * for the activity, with the activity's client of MetaAIService.
 */
public final class NuxDependencies implements ModelFactory {
    public final ComponentActivity activity;
    public final ManagedClient client;

    public NuxDependencies(ComponentActivity activity, ManagedClient client) {
        this.activity = activity;
        this.client = client;
    }

    @Override
    public ViewModelBase createWithExtras(CreationExtras extras, Class cls) {
        if (cls.isAssignableFrom(AssistantViewState.class)) {
            return new AssistantViewState(activity, client);
        }
        throw new IllegalArgumentException("Unknown ViewModel class: " + cls.getName());
    }
}
