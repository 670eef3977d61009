package unnamed;

import java.util.concurrent.TimeUnit;

/** Durations as the whole milliseconds an HttpClientBuilder keeps. */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static int checkDuration(String name, long duration, TimeUnit unit) {
        return (int) unit.toMillis(duration);
    }
}
