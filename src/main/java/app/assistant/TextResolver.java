package app.assistant;

/** Resolves texts (fonts, styles) into text ready to be laid out. */
public interface TextResolver {
    ResolvedText resolveText(DialogMarker texts);
}
