package app.assistant;

/**
 * A composable slot laid out in a row with the padding its container gives it (Compose's
 * {@code @Composable RowScope.(PaddingValues) -> Unit}).
 */
public interface ContentBlock {
    void render(Object scope, Object padding, Composer composer, int changed);
}
