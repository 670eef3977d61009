package unnamed;

import kotlin.random.AbstractPlatformRandom;

/** Kotlin's platform random base under the name ThreadLocalRandomProvider extends. */
public abstract class PlatformRandomBase extends AbstractPlatformRandom {
}
