package unnamed;

/**
 * One-argument callbacks that capture nothing: 5 copy the pairing code, 6 the open chat's
 * dispose effect, 7 a long press on a contact in the list, 0x19 a byte as hex. 7 comes with its
 * issue; until then it does nothing.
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
        // 5: the pairing code onto the clipboard
        if (kind == 5) {
            android.content.ClipboardManager clipboard = LocalStore.appContext.getSystemService(android.content.ClipboardManager.class);
            clipboard.setPrimaryClip(android.content.ClipData.newPlainText("mychat", (String) value));
        }
        return UnitValue.INSTANCE;
    }
}
