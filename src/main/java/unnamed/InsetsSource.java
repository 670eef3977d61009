package unnamed;

/** The insets that ConsumedInsetsHolder keeps; nothing is read from them. */
public interface InsetsSource {
}
