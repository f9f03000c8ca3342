package app.assistant;

/** Loads a native library file by its path (System.load). */
public final class SoSourceSetup {

    public SoSourceSetup(int ignored) {
    }

    public void load(String pathToSo, int loadFlags) {
        System.load(pathToSo);
    }
}
