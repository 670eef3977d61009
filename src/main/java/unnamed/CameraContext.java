package unnamed;

/** A camera context (library internal; DeferredActionRunner's kind-22 constructor ignores it). */
public interface CameraContext {
}
