package app.assistant;

/** A child that can be measured in constraints (Compose's Measurable). */
public interface Measurable extends OrderedItem {
    Source measure(long constraints);
}
