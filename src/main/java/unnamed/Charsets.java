package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The text encoding of the app's bytes on disk and on the wire. */
public final class Charsets {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;

    private Charsets() {
    }
}
