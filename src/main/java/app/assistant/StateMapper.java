package app.assistant;

/**
 * Maps a state object to the value it holds (see {@link StateHolder#valueOf}).
 */
public abstract class StateMapper {
    public static Object map(Object state) {
        return StateHolder.valueOf(state);
    }
}
