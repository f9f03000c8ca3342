package app.assistant;

/** String equality, index and replace helpers. */
public final class StringIndex {
    private StringIndex() {
    }

    public static boolean equalsString(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** The index of other in text at or after from, or -1. */
    public static int indexOf(String text, String other, int from) {
        return text.indexOf(other, from);
    }

    /** text with every occurrence of target replaced. */
    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }
}
