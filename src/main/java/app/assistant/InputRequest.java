package app.assistant;

/**
 * A keyboard's request for typeahead suggestions: the text typed so far, the panel (app) that asks
 * and the extra input context it sent (for example "{handsActive:true}"). The requesting panel is
 * also the context that the browser and social-app checks look at (url).
 */
public final class InputRequest implements ArgsSerializable {
    public final String extraData;
    public final String text;
    public final String requestPanel;
    public final String url;

    public InputRequest(String extraData, String text, String requestPanel) {
        this.extraData = extraData;
        this.text = text;
        this.requestPanel = requestPanel;
        this.url = requestPanel;
    }
}
