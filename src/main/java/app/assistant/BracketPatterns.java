/*
 * Group 1 is the text between the first '[' and the last ']' of the input.
 */
package app.assistant;

import java.util.regex.Pattern;

public abstract class BracketPatterns {
    public static final Pattern BRACKETED_TEXT = Pattern.compile("\\[(.+)\\]");
}
