package unnamed;

/** Library internal (no behaviour here): the event source a ChatListener is handed. */
public interface ChatEventSource {
}
