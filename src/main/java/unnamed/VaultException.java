package unnamed;

/**
 * The identity vault can't be used: its file is missing or cut short, or the keystore key is gone
 * or permanently invalidated. Unchecked, as ActivityActionTask catches it around
 * IdentityVault.createDecryptCipher, which declares nothing.
 */
public final class VaultException extends RuntimeException {
    public VaultException(Throwable cause) {
        super(cause);
    }
}
