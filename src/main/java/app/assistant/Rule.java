package app.assistant;

import java.util.List;

/**
 * A highlight rule of a text (NuxComposablesKt.highlightMatches): each of its keywords in the text
 * becomes a link that runs factory when clicked.
 */
public final class Rule {
    public final FloatSupplier factory;
    public final List keywords;

    public Rule(Object factory, List keywords) {
        this.factory = (FloatSupplier) factory;
        this.keywords = keywords;
    }
}
