package unnamed;

import it.mitevia.mychat.MainActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/** The profile's save (index 4): name, public flag and, when one was picked, the new avatar's bytes. */
public final class MultiActionHandler implements ThreeArgFunction {
    public final int index;
    public final MainActivity activity;

    public MultiActionHandler(int index, MainActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        AccountBackupData account = ChatUploadManager.account;
        if (account != null) {
            // bits 2 and 4: the TTL and the contacts stay the account's
            store(AccountBackupData.copy(account, (String) first, 0, null, (Boolean) second, 2 | 4));
        }
        if (third != null) {
            // cropped, scaled, kept as "me" and sent to each contact off the main thread (CoroutineTask2 case 5)
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new CoroutineTask2((byte[]) third, null, 5));
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The changed account becomes the session's, is sealed again (the account listener) and, when
     * it is in the public list, its entry goes to the relay as setSyncing sends it.
     */
    public static void store(AccountBackupData updated) {
        ChatUploadManager.account = updated;
        kotlin.jvm.functions.Function1 listener = ChatUploadManager.accountListener;
        if (listener != null) listener.invoke(updated);
        WebSocketClient client = ChatUploadManager.socketClient;
        if (updated.inAddressBook && client != null) {
            try {
                client.send(ByteStrings.plus(new byte[]{7}, Crypto.encodeAccount(updated.name, updated)));
            } catch (org.json.JSONException e) {
                WarningLog.log("voce dell'elenco non inviata: " + e);
            }
        }
    }
}
