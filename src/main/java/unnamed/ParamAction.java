package unnamed;

import it.mitevia.mychat.MainActivity;

/**
 * One-argument actions with two captured values: 20 (activity, account) the profile's message
 * lifetime in hours, 21 (error, activity) the connection-error screen's retry: with the relay address
 * typed there the account is sealed again with it, then the session starts again (blank keeps it).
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
        switch (kind) {
            case 20: {
                // The account now in the session (a save since this screen was drawn changed it), else the captured one
                AccountBackupData account = ChatUploadManager.account != null ? ChatUploadManager.account : (AccountBackupData) second;
                // bits 1, 4 and 8: name, contacts and public flag stay the account's
                MultiActionHandler.store(AccountBackupData.copy(account, null, (Integer) value, null, false, 1 | 4 | 8));
                return UnitValue.INSTANCE;
            }
            case 21: {
                MainActivity activity = (MainActivity) second;
                AccountBackupData account = ChatUploadManager.account;
                String relay = (String) value;
                if (!relay.isEmpty()) {
                    account = new AccountBackupData(account.identityKeyPair, account.registrationId, account.transportKeyPair, account.name, relay,
                            account.ttlHours, account.contacts, account.inAddressBook);
                    // sealed again as every changed account is
                    MultiActionHandler.store(account);
                }
                // as the setup screen's create action starts it
                ActionLambda.startSession(activity, account);
                return UnitValue.INSTANCE;
            }
            default:
                return UnitValue.INSTANCE;
        }
    }
}
