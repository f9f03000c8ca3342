package app.assistant;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * An immutable pair of two values (first, second). The static factories are the named ways the
 * code builds pairs: map entries (key to value), ranges (min to max), setting ids and measured
 * lists with their largest extent.
 */
public final class ActionItem implements Serializable {
    public final Object first;
    public final Object second;

    public ActionItem(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }

    public Object component1() {
        return first;
    }

    public Object component2() {
        return second;
    }

    /** A pair of first and second ("first to second"). */
    public static ActionItem of(Object first, Object second) {
        return new ActionItem(first, second);
    }

    public static ActionItem create(Object first, Object second) {
        return new ActionItem(first, second);
    }

    /** Pairs an action name with the id of the setting it updates. */
    public static ActionItem withSetting(String action, String settingId) {
        return new ActionItem(action, settingId);
    }

    /** A range from min to max, as boxed integers. */
    public static ActionItem withValue(Integer min, int max) {
        return new ActionItem(min, max);
    }

    /** Pairs a spec key with its default value. */
    public static ActionItem createItem(Object key, Float value) {
        return new ActionItem(key, value);
    }

    public static ActionItem createItemFloat(Object key, float value) {
        return new ActionItem(key, value);
    }

    /** Pairs a list of measured results with their largest extent. */
    public static ActionItem fromList(List measured, int maxExtent) {
        return new ActionItem(measured, maxExtent);
    }

    /** Pairs the flat list of bindings with the per-row lists of bounds. */
    public static ActionItem fromCollections(List bindings, List rows) {
        return new ActionItem(bindings, rows);
    }

    /** The second value of a measured pair, as an int extent. */
    public static int maxExtent(ActionItem item) {
        return ((Number) item.second).intValue();
    }

    /** The second value of a range pair, as an int (the upper bound). */
    public static int getSecond(ActionItem item) {
        return ((Number) item.second).intValue();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionItem)) {
            return false;
        }
        ActionItem that = (ActionItem) other;
        return Objects.equals(first, that.first) && Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
