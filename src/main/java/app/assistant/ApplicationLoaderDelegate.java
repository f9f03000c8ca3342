package app.assistant;

/** The file loader the SO sources use: loads a library file inside a trace section. */
public final class ApplicationLoaderDelegate {
    public final SoSourceSetup fileLoader;

    public ApplicationLoaderDelegate(SoSourceSetup fileLoader) {
        this.fileLoader = fileLoader;
    }

    public void load(String pathToSo, int loadFlags) {
        Tracer.beginSection("SoLoader.loadLibrary[", pathToSo, "]");
        try {
            fileLoader.load(pathToSo, loadFlags);
        } finally {
            Tracer.endSection();
        }
    }
}
