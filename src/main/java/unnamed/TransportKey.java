package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import org.signal.libsignal.protocol.ecc.ECKeyPair;
import org.signal.libsignal.protocol.ecc.ECPrivateKey;
import org.signal.libsignal.protocol.InvalidKeyException;

/**
 * The account's key pair on the relay (Curve25519). The relay knows a connection by the 16-byte
 * address that code holds, and the socket client proves that address by signing the relay's
 * challenge with the private key. Only the private key is stored; the rest is derived from it.
 */
public final class TransportKey {
    public final byte[] privateKey;
    public final byte[] publicBytes;
    public final byte[] code;

    public TransportKey(byte[] privateKey) throws InvalidKeyException {
        this.privateKey = privateKey;
        this.publicBytes = new ECPrivateKey(privateKey).publicKey().serialize();
        this.code = addressOf(publicBytes);
    }

    public static TransportKey generate() throws InvalidKeyException {
        return new TransportKey(ECKeyPair.generate().getPrivateKey().serialize());
    }

    /** The first 16 bytes of SHA-256 of a transport public key: its address on the relay. */
    public static byte[] addressOf(byte[] publicBytes) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(publicBytes);
            byte[] address = new byte[16];
            System.arraycopy(digest, 0, address, 0, 16);
            return address;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /** Signs a challenge from the relay, to prove this connection's address. */
    public byte[] sign(byte[] challenge) throws InvalidKeyException {
        return new ECPrivateKey(privateKey).calculateSignature(challenge);
    }
}
