package unnamed;

/** CameraX's AsyncFunction: turns an input into the future to follow next. */
public interface AsyncTransform {
    ListenableTask apply(Object input) throws Exception;
}
