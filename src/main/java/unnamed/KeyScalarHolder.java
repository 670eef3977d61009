package unnamed;

/** A scalar derived from a 32-byte key, kept once derived. */
public final class KeyScalarHolder {
    public final Object scalar;

    public KeyScalarHolder(Object scalar) {
        this.scalar = scalar;
    }
}
