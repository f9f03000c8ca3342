package app.assistant;

/**
 * The semantics collected from the semantics nodes of one layout node; {@link #changed} is set
 * when one of them asks for the semantics to be refreshed.
 */
public class ModifierState {
    public boolean changed;
}
