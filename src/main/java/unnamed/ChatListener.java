/*
 * Declares four callbacks, each given the ChatEventSource involved.
 */
package unnamed;

public interface ChatListener {
    void parse(ChatEventSource source);

    void nextOrValue(ChatEventSource source);

    void toAny(ChatEventSource source);

    void withPropertyName(ChatEventSource source);
}
