package app.assistant;

/** Holds the Payload whose Sink a Layout2 of variant 0 places children in. */
public final class PayloadHolder {
    public final Payload payload;

    public PayloadHolder(Payload payload) {
        this.payload = payload;
    }
}
