package app.assistant;

/** The loader used when none is provided: its images come in without a transition. */
public final class DefaultImageLoader implements ImageLoader {
    public static final DefaultImageLoader INSTANCE = new DefaultImageLoader();

    private DefaultImageLoader() {
    }

    @Override
    public Transition getImageTransition$arvr_libraries_ocui_java_com_lorletix_ocui_compose_imageloader_imageloader() {
        return NoTransition.INSTANCE;
    }

    @Override
    public String toString() {
        return "DefaultImageLoader";
    }
}
