/*
 * Two process-wide atomic switches, enabled and paused, both starting false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Flags {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    public static final AtomicBoolean paused = new AtomicBoolean(false);
}
