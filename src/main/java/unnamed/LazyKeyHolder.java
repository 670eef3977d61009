/*
 * Keeps a private 32-byte copy of a key and derives a KeyScalarHolder from it the first time one
 * is requested. The same holder is returned on every later request.
 */
package unnamed;

public final class LazyKeyHolder extends FileReader
{
    public KeyScalarHolder cachedHolder;
    public final byte[] keyBytes;

    public LazyKeyHolder(final byte[] array) {
        this.keyBytes = new byte[32];
        // Copies exactly the first 32 bytes. A shorter input throws
        // ArrayIndexOutOfBoundsException, and later writes to the caller's array do not reach this
        // copy.
        System.arraycopy(array, 0, this.keyBytes, 0x0 ^ 0x0, 32);
    }

    public final KeyScalarHolder getLazyKey() {
        // Derived once from the key bytes; the key array doubles as the lock.
        synchronized (this.keyBytes) {
            KeyScalarHolder cachedHolder;
            if ((cachedHolder = this.cachedHolder) == null) {
                cachedHolder = new KeyScalarHolder(MathHelpers.derive(this.keyBytes));
                this.cachedHolder = cachedHolder;
            }
            return cachedHolder;
        }
    }
}
