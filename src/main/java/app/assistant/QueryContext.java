package app.assistant;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One typeahead query, parsed: precedingText is all the text typed, currentWord the word being typed
 * at its end (after the last of ". ? ! , space", or, with a word pattern, the part after the
 * pattern's match), followingText the text before that word without trailing spaces, prefix a
 * leading '#' or '@' taken off the word, and packageName the app the text is typed in.
 * inVocabulary is set while the query is answered, when the word is a known word.
 */
public final class QueryContext {
    public final String precedingText;
    public final String followingText;
    public final String currentWord;
    public final String prefix;
    public final String packageName;
    public final boolean sentenceMode;
    public boolean inVocabulary;

    /**
     * wordPattern, when not null, is a regular expression (optionally written between slashes)
     * whose last match ends the text and holds the current word after its first character; without
     * a match the whole text is the word. Without a pattern, the word follows the last separator.
     */
    public QueryContext(String text, String packageName, String wordPattern, boolean sentenceMode) {
        this.precedingText = text;
        this.packageName = packageName;
        this.sentenceMode = sentenceMode;
        int start;
        if (wordPattern != null) {
            String pattern = wordPattern;
            if (pattern.length() > 1 && pattern.startsWith("/") && pattern.endsWith("/")) {
                pattern = pattern.substring(1, pattern.length() - 1);
            }
            Matcher matcher = Pattern.compile(pattern).matcher(text);
            start = 0;
            while (matcher.find()) {
                start = matcher.start() + 1;
            }
        } else {
            start = 0;
            for (int i = text.length() - 1; i >= 0; i--) {
                if (".?!, ".indexOf(text.charAt(i)) >= 0) {
                    start = i + 1;
                    break;
                }
            }
        }
        String word = text.substring(start);
        String before = text.substring(0, start);
        int end = before.length();
        while (end > 0 && Character.isWhitespace(before.charAt(end - 1))) {
            end--;
        }
        this.followingText = before.substring(0, end);
        if (!word.isEmpty() && (word.charAt(0) == '#' || word.charAt(0) == '@')) {
            this.prefix = word.substring(0, 1);
            word = word.substring(1);
        } else {
            this.prefix = "";
        }
        this.currentWord = word;
    }
}
