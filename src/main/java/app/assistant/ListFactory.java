package app.assistant;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Collection helpers the mapping loops use: a new ArrayList sized for the elements of the source
 * when its size is known (a Collection), else for ten.
 */
public abstract class ListFactory {

    /** The size of a Collection, or defaultSize for any other Iterable. */
    public static int sizeHint(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    /** The expected element count of the source, ten when it is not a Collection. */
    public static int sizeOf(Iterable iterable) {
        return sizeHint(iterable, 10);
    }

    /** An empty ArrayList with room for the elements of source. */
    public static ArrayList newSizedList(Iterable source) {
        return new ArrayList(sizeHint(source, 10));
    }

    public static ArrayList newListLike(Iterable source) {
        return newSizedList(source);
    }

    public static ArrayList withCapacityOf(Iterable source) {
        return newSizedList(source);
    }

    public static ArrayList fromIterable(Iterable source) {
        return newSizedList(source);
    }

    public static ArrayList newListSizedFor(Iterable source) {
        return newSizedList(source);
    }

    public static ArrayList sizedLike(Iterable source) {
        return newSizedList(source);
    }

    public static ArrayList createCollection(Iterable source) {
        return newSizedList(source);
    }
}
