package unnamed;

/** libsignal's FilterExceptions.ThrowingNativeOperation under its R8 method name, for a class that also implements the void one. */
public interface NativeOperation {
    Object run_2() throws Exception;
}
