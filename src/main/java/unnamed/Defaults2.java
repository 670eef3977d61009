/*
 * Shared constants: an IntCache built with 26, and a long packed by BitPacker.
 */
package unnamed;

public abstract class Defaults2 {
    public static final IntCache height = new IntCache(26);
    public static final long size = BitPacker.pack(0, 0, 0, 0, 15);
}
