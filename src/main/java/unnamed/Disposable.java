package unnamed;

import kotlinx.coroutines.DisposableHandle;

/** Something that can be let go of: kotlinx.coroutines' DisposableHandle under the used name. */
public interface Disposable extends DisposableHandle {
}
