package app.assistant;

/** Parses a dimension string of a Garvoria style into pixels. */
public final class DimensionParser {
    private DimensionParser() {
    }

    /**
     * "N%" is N percent of parentSize; "Npx" and a bare number are N pixels. Anything else gives 0.
     */
    public static int parse(String text, int parentSize) {
        String value = text.trim();
        try {
            if (value.endsWith("%")) {
                return Math.round(Float.parseFloat(value.substring(0, value.length() - 1)) * parentSize / 100f);
            }
            if (value.endsWith("px")) {
                value = value.substring(0, value.length() - 2);
            }
            return Math.round(Float.parseFloat(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
