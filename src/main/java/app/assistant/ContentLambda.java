package app.assistant;

/**
 * A composable slot of four arguments: the scope (a row's item scope), the item index, the
 * composer and the change flags, as a list passes them to each row's content.
 */
public interface ContentLambda extends Callback {
    Object invoke(Object scope, Object index, Object composer, Object changed);
}
