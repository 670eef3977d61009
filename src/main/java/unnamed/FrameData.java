/*
 * Holds a frame's kind code, its payload bytes and a flag for whether the payload is compressed,
 * all in final fields.
 */
package unnamed;

public final class FrameData {
    public final byte[] payload;
    public final boolean compressed;
    public final int kind;

    public FrameData(int kind, byte[] payload, boolean compressed) {
        this.kind = kind;
        this.payload = payload;
        this.compressed = compressed;
    }
}
