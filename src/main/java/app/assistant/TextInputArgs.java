package app.assistant;

/** A keyboard's text with the candidate words to look at, and the panel (app) that sent them. */
public final class TextInputArgs implements ArgsSerializable {
    public final String inputText;
    public final String[] inputCandidates;
    public final String requestingPanel;

    public TextInputArgs(String inputText, String[] inputCandidates, String requestingPanel) {
        this.inputText = inputText;
        this.inputCandidates = inputCandidates;
        this.requestingPanel = requestingPanel;
    }
}
