package unnamed;

import okio.ByteString;

/** Bytes as an okio ByteString, the form a web socket sends. */
public final class ByteStringFactory {
    private ByteStringFactory() {
    }

    public static ByteString of(byte[] data) {
        return ByteString.of(data);
    }
}
