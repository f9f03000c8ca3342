package app.assistant;

/**
 * Describes an icon to draw. Icon composables compare models with equals to tell whether the icon
 * changed, so hashCode must agree with equals.
 */
public interface IconModel {
    @Override
    boolean equals(Object other);

    @Override
    int hashCode();
}
