package unnamed;

/** Library internal (no behaviour here): where CommonHelpers.postText posts a text. */
public interface MessageSink {
    void post(TextMessage message);
}
