package app.assistant;

public final class TextOps {
    private TextOps() {
    }

    /** sb with prefix and value appended, as a String. */
    public static String join(String prefix, Object value, StringBuilder sb) {
        return sb.append(prefix).append(value).toString();
    }
}
