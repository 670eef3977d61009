package unnamed;

/**
 * One-argument actions with two captured values: 20 (activity, account) the profile's message
 * lifetime in hours, 21 (error, activity) the connection-error screen's retry (it comes with its
 * issue; until then it does nothing).
 */
public final class ParamAction implements ValueFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    public ParamAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 20) {
            // The account now in the session (a save since this screen was drawn changed it), else the captured one
            AccountBackupData account = ChatUploadManager.account != null ? ChatUploadManager.account : (AccountBackupData) second;
            // bits 1, 4 and 8: name, contacts and public flag stay the account's
            MultiActionHandler.store(AccountBackupData.copy(account, null, (Integer) value, null, false, 1 | 4 | 8));
        }
        return UnitValue.INSTANCE;
    }
}
