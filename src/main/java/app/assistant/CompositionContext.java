package app.assistant;

/** Works out intrinsic sizes of a layout from its measure policy and constraints. */
public interface CompositionContext {
    int minIntrinsicWidth(Object measurePolicy, long constraints, int height);

    int minIntrinsicHeight(Object measurePolicy, long constraints, int width);

    int maxIntrinsicWidth(Object measurePolicy, long constraints, int height);

    int maxIntrinsicHeight(Object measurePolicy, long constraints, int width);
}
