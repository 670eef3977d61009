package unnamed;

import android.graphics.Path;

/** A Compose path backed by a platform Path (AndroidPath). */
public class PathWrapper {
    public final Path path;

    public PathWrapper(Path path) {
        this.path = path;
    }
}
