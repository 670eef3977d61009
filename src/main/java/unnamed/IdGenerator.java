package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.security.SecureRandom;

/** Ids of chat items, and the item an incoming photo's first chunk starts. */
public final class IdGenerator {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The D50 white point of the copied Compose color code (Compose's Illuminant.D50). */
    public static final ColorWhitePoint d50 =
            new ColorWhitePoint(androidx.compose.ui.graphics.colorspace.Illuminant.INSTANCE.getD50());

    private IdGenerator() {
    }

    /** A random 8-byte id as 16 hex digits. */
    public static String newId() {
        byte[] id = new byte[8];
        RANDOM.nextBytes(id);
        return TransportKey.hex(id);
    }

    /** The received photo a chunk belongs to: no bytes yet, expiring after the sender's TTL. */
    public static PendingFile pendingFileFor(DecodedFrame frame) {
        long expiresAt = frame.getTimestamp() + frame.getQuality() * 60L * 60 * 1000;
        if (frame.getType() == 5) {
            // A voice note: its length in ms travels in the chunk's codecId field.
            return new PendingFile(frame.getFileId(), MediaType.VOCE, null, frame.getTimestamp(), expiresAt,
                    0, 0, frame.getCodecId(), frame.getTotal(), 0, null, null, false);
        }
        return new PendingFile(frame.getFileId(), MediaType.FOTO, null, frame.getTimestamp(), expiresAt,
                frame.getRectWidth(), frame.getRectHeight(), 0, frame.getTotal(), 0, null, null, false);
    }

    /** The close icon (cancel a reply). */
    public static ImageVector closeIcon() {
        return CloseKt.getClose(Icons.Filled.INSTANCE);
    }

    /** Padding on each side, in dp (mask: the defaults, none here; ContentLambda's box). */
    public static ModifierChain padding(Modifier modifier, float start, float top, float end, float bottom, int mask) {
        return Paddings.sides(modifier, start, top, end, bottom);
    }

    /** Padding on all sides, in dp. */
    public static ModifierChain paddingAll(Modifier modifier, float all) {
        return Paddings.all(modifier, all);
    }

    /** Horizontal and vertical padding, in dp (mask: the defaults, none here). */
    public static ModifierChain paddingSymmetric(Modifier modifier, float horizontal, float vertical, int mask) {
        return Paddings.symmetric(modifier, horizontal, vertical);
    }

    /** The view-model provider of an owner (DeferredActionRunner kind 9, a library copy). */
    public static Object create(ModelStoreOwner owner) {
        return new androidx.lifecycle.ViewModelProvider(owner);
    }

    /** Kind 3's app-view block of ComposableLambda (a library internal no job reaches). */
    public static void ComposeAppViewBlock(Modifier modifier, NodeSource source, ComposeContent content,
            androidx.compose.runtime.Composer composer, int changed) {
    }
}
