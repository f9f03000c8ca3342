/*
 * Exposes SystemButtonIconLambda as a keyed composable slot function under a fixed key.
 */
package app.assistant;

public abstract class SystemButtonHolder {
    public static TernaryFunction systemButtonContent = KeyedComposableLambda.create(SystemButtonIconLambda.INSTANCE, 1663250405);
}
