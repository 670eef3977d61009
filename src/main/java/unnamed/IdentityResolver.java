package unnamed;

import org.signal.libsignal.protocol.IdentityKey;

/** Gives the identity key stored for a Signal address name, or null for an unknown name. */
public interface IdentityResolver {
    IdentityKey invoke(String name);
}
