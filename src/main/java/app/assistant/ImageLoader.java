package app.assistant;

/**
 * Loads the images that image composables show (read from LocalImageSettings); each loader names
 * the transition its images come in with.
 */
public interface ImageLoader {
    /** The transition images of this loader are shown with. */
    Transition getImageTransition$arvr_libraries_ocui_java_com_lorletix_ocui_compose_imageloader_imageloader();
}
