package app.assistant;

/** Carries the props of a mounted piece; the props class names their kind. */
public interface PropsHolder {
    Class getPropsClass();
}
