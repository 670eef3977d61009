package unnamed;

/** Library internal (no behaviour here): a text posted to a MessageSink. */
public final class TextMessage {
    public final String text;

    public TextMessage(String text) {
        this.text = text;
    }
}
