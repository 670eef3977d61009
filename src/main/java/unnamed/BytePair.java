/*
 * Holds a nonce byte array and a key byte array as one value; both arrays are stored by reference,
 * not copied.
 */
package unnamed;

public final class BytePair
{
    public final byte[] nonceBytes;
    public final byte[] keyBytes;

    public BytePair(final byte[] nonceBytes, final byte[] keyBytes) {
        this.nonceBytes = nonceBytes;
        this.keyBytes = keyBytes;
    }
}
