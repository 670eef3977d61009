package unnamed;

import it.mitevia.mychat.MainActivity;

import java.util.ArrayList;

import org.signal.libsignal.protocol.IdentityKeyPair;
import org.signal.libsignal.protocol.util.KeyHelper;

/**
 * The setup screen's create action (index 1): makes the new identity from the form's values (a
 * SetupInput), seals it in the vault, starts the session and shows the chat list. If the keys
 * cannot be made or sealed, the error screen tells that the security chip refused the key; a relay
 * address that makes no link shows the connection-error screen.
 */
public final class ActionLambda implements ValueCallback, ActionCallback {
    public final int index;
    public final MainActivity activity;

    public ActionLambda(int index, MainActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object form) {
        SetupInput input = (SetupInput) form;
        AccountBackupData account;
        try {
            // A new account has no contacts yet.
            account = new AccountBackupData(IdentityKeyPair.generate(), KeyHelper.generateRegistrationId(false), TransportKey.generate(), input.name, input.relay,
                    input.ttlHours, new ArrayList<>(), input.inAddressBook);
            IdentityVault.encryptIdentity(activity, account.serializeToJson());
        } catch (Exception e) {
            activity.setUiState(new ErrorState(String.format(LocalizedStrings.translate("Il chip di sicurezza non accetta la chiave. Serve un blocco schermo attivo (impronta o codice): senza, l'identit\u00e0 non pu\u00f2 essere protetta e l'app non parte. (%s)"),
                    e.getMessage())));
            return UnitValue.INSTANCE;
        }
        startSession(activity, account);
        return UnitValue.INSTANCE;
    }

    /** Starts the session and shows the chat list; a relay address that makes no link shows the connection-error screen. */
    static void startSession(MainActivity activity, AccountBackupData account) {
        try {
            activity.startSession(account);
        } catch (IllegalArgumentException e) {
            activity.setUiState(new ConnectionError(e.getMessage()));
            return;
        }
        activity.setUiState(NavigationTarget.INSTANCE);
    }

    @Override
    public Object invoke() {
        return UnitValue.INSTANCE;
    }
}
