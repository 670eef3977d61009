package unnamed;

/** Waits out the back-off delay, then opens the client's socket again. */
public final class ReconnectTask implements Runnable {
    public final long delayMillis;
    public final WebSocketClient client;

    public ReconnectTask(long delayMillis, WebSocketClient client) {
        this.delayMillis = delayMillis;
        this.client = client;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(delayMillis);
        } catch (InterruptedException e) {
            return;
        }
        client.connect();
    }
}
