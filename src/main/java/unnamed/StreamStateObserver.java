package unnamed;

import androidx.lifecycle.Observer;
import java.util.concurrent.Future;

/** CameraX PreviewView's camera-state observer: the stream state it reports and the work pending on it. */
public class StreamStateObserver implements Observer {
    public Future pendingFuture;
    public StreamState state = StreamState.IDLE;

    public void updateState(StreamState state) {
        this.state = state;
    }

    @Override
    public void onChanged(Object value) {
    }
}
