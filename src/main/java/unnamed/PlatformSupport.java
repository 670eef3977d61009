package unnamed;

/** The running platform's hooks for OkHttp's copied call code. */
public class PlatformSupport {
    public static final PlatformSupport current = new PlatformSupport();

    /** The trace kept with a call to report a leaked response; none is kept here. */
    public Object captureStackTrace() {
        return null;
    }
}
