package unnamed;

import java.util.Random;
import kotlin.random.FallbackThreadLocalRandom;

/** Kotlin's platform random for Android below 34: its FallbackThreadLocalRandom, one Random per thread. */
public final class LegacyPlatformSupport extends PlatformRandomBase {
    private final FallbackThreadLocalRandom fallback = new FallbackThreadLocalRandom();

    @Override
    public Random getImpl() {
        return fallback.getImpl();
    }
}
