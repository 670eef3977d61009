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
            case 21: {
                MainActivity activity = (MainActivity) second;
                AccountBackupData account = ChatUploadManager.account;
                String relay = (String) value;
                try {
                    if (!relay.isEmpty()) {
                        account = new AccountBackupData(account.identityKeyPair, account.registrationId, account.transportKeyPair, account.name, relay,
                                account.ttlHours, account.contacts, account.inAddressBook);
                        IdentityVault.encryptIdentity(activity, account.serializeToJson());
                    }
                    activity.startSession(account);
                } catch (Exception e) {
                    activity.setUiState(new ConnectionError(e.getMessage()));
                    return UnitValue.INSTANCE;
                }
                activity.setUiState(NavigationTarget.INSTANCE);
                return UnitValue.INSTANCE;
            }
            default:
                return UnitValue.INSTANCE;
        }
    }
}
