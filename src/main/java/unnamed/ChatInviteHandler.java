package unnamed;

import android.util.Base64;

import it.mitevia.mychat.MainActivity;

import org.signal.libsignal.protocol.IdentityKey;
import org.signal.libsignal.protocol.InvalidKeyException;

import java.nio.charset.StandardCharsets;

/**
 * One-argument actions of MainActivity: 0 the account changed (ChatUploadManager's account
 * listener): seal it again; 1 a scanned invite code: add its contact and go back to the chat
 * list; 2 a contact picked from the relay's list: add it; 3 a chat opened from the list.
 */
public final class ChatInviteHandler implements ValueFunction {
    public final MainActivity activity;
    public final int kind;

    public ChatInviteHandler(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 0) {
            try {
                IdentityVault.encryptIdentity(activity, ((AccountBackupData) value).serializeToJson());
            } catch (Exception e) {
                ChatUploadManager.showError(String.format(LocalizedStrings.translate("La rubrica non è stata salvata: %s"), e.getMessage()));
            }
        } else if (kind == 1) {
            PeerInfo peer = parseInvite((String) value);
            if (peer == null) {
                ChatUploadManager.showError(LocalizedStrings.translate("Quel codice non è un invito di mychat."));
            } else {
                ChatUploadManager.INSTANCE.removeDevice(peer);
                activity.setUiState(NavigationTarget.INSTANCE);
            }
        } else if (kind == 2) {
            ChatUploadManager.INSTANCE.removeDevice((PeerInfo) value);
        } else if (kind == 3) {
            activity.setUiState(new PeerState((PeerInfo) value));
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The contact in an invite code as MainActivity packs it, "mychat2:<identity key>:<transport
     * key>:<name>:<relay>", each field Base64 (the name as UTF-8); null when the text is none.
     */
    static PeerInfo parseInvite(String code) {
        String[] parts = code.split(":", -1);
        if (parts.length != 5 || !parts[0].equals("mychat2")) {
            return null;
        }
        try {
            IdentityKey identityKey = new IdentityKey(Base64.decode(parts[1], Base64.NO_WRAP));
            byte[] transportKey = Base64.decode(parts[2], Base64.NO_WRAP);
            String name = new String(Base64.decode(parts[3], Base64.NO_WRAP), StandardCharsets.UTF_8);
            return new PeerInfo(name, identityKey, transportKey, Route.CODICE, false, null);
        } catch (IllegalArgumentException | InvalidKeyException e) {
            return null;
        }
    }
}
