package app.assistant;

import java.util.HashMap;
import java.util.Map;

/**
 * The root scope of an animated switch between contents (Compose's AnimatedContent scope): the
 * target size of each content shown, keyed by the state it shows.
 */
public final class TransitionRootScope {
    public final Map<Object, Object> sizeConfig = new HashMap<>();
}
