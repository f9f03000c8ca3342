package app.assistant;

/**
 * Loads the images that image composables show (read from LocalImageSettings); each loader names
 * the transition its images come in with.
 */
public interface ImageLoader {
    /** The transition images of this loader are shown with. */
    Transition getImageTransition$arvr_libraries_ocui_java_com_lorletix_ocui_compose_imageloader_imageloader();

    /**
     * The painter of params' request for the composable being composed: the loaded image, the
     * placeholder while there is none, or the error drawable when loading failed.
     */
    ImagePainter load(Composer composer, ImageParams params, int changed);
}
