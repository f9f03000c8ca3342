package app.assistant;

/** The colour spaces by id: a colour long's low six bits index {@link #COLOR_SPACES}. */
public final class ColorSpaceTable {
    public static final ColorSpaceId[] COLOR_SPACES = new ColorSpaceId[64];

    static {
        for (int i = 0; i < COLOR_SPACES.length; i++) {
            COLOR_SPACES[i] = new ColorSpaceId(i);
        }
    }

    private ColorSpaceTable() {
    }
}
