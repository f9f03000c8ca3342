package app.assistant;

/** A child whose intrinsic sizes can be asked (Compose's IntrinsicMeasurable). */
public interface OrderedItem {
    int minIntrinsicWidth(int height);

    int minIntrinsicHeight(int width);

    int maxIntrinsicWidth(int height);

    int maxIntrinsicHeight(int width);
}
