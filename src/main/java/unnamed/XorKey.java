package unnamed;

/**
 * One-argument callbacks that capture nothing: 5 copy the pairing code, 6 the open chat's
 * dispose effect, 7 remove a contact from the list (after its long press was confirmed), 0x19 a
 * byte as hex.
 */
public final class XorKey implements ValueFunction {
    public final int kind;

    public XorKey(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // 0x19: a byte of an id as two hex digits
        if (kind == 0x19) return String.format("%02x", value);
        // 6: leaving the open chat, its items count as unread again
        if (kind == 6) return (androidx.compose.runtime.DisposableEffectResult) () -> ChatUploadManager.selfId = null;
        // 7: the contact goes, as the chat's "Elimina il contatto" (ChatLambda 3) takes it off
        if (kind == 7) ChatUploadManager.INSTANCE.removeAccountDevice((PeerInfo) value);
        // 5: the pairing code onto the clipboard
        if (kind == 5) {
            android.content.ClipboardManager clipboard = LocalStore.appContext.getSystemService(android.content.ClipboardManager.class);
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("mychat", (String) value));
        }
        return UnitValue.INSTANCE;
    }
}
