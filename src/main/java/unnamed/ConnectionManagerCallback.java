/*
 * Maps a kind to one native connection manager call on the handle it receives: 0 reports a network
 * change, 1 marks the proxy invalid, and any other kind clears the proxy.
 */
package unnamed;

import java.util.function.LongConsumer;

import org.signal.libsignal.internal.Native;

public final class ConnectionManagerCallback implements LongConsumer {
    public final int kind;

    public ConnectionManagerCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(long handle) {
        switch (kind) {
            case 0: {
                Native.ConnectionManager_on_network_change(handle);
                break;
            }
            case 1: {
                Native.ConnectionManager_set_invalid_proxy(handle);
                break;
            }
            default: {
                Native.ConnectionManager_clear_proxy(handle);
                break;
            }
        }
    }
}
