package unnamed;

import java.util.List;

import okhttp3.Call;
import okhttp3.EventListener;

/** Gives calls OkHttp's listener that ignores every event. */
public final class EventListenerFactory implements EventListener.Factory {
    public final int kind;

    public EventListenerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public EventListener create(Call call) {
        return EventListener.NONE;
    }

    /** Refuses a protocol list: the message followed by the list. */
    public static void rejectProtocols(List<?> protocols, String message) {
        throw new IllegalArgumentException(message + protocols);
    }
}
