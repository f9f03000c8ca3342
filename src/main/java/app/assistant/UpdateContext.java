package app.assistant;

/**
 * The context a render unit is applied in (its host's update pass). Units receive it to pass on;
 * it carries no members of its own.
 */
public interface UpdateContext {
}
