package app.assistant;

import java.util.ArrayList;

/** Action lists for run-time receivers. */
public final class IntentFilterFactory {
    private IntentFilterFactory() {
    }

    /** A list holding the one action. */
    public static ArrayList<String> of(String action) {
        ArrayList<String> actions = new ArrayList<>();
        actions.add(action);
        return actions;
    }

    /** The same as of(action). */
    public static ArrayList<String> arrayListOf(String action) {
        return of(action);
    }
}
