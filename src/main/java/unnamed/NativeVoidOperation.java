package unnamed;

/** libsignal's FilterExceptions.ThrowingNativeVoidOperation under its R8 method name, for a class that also implements the valued one. */
public interface NativeVoidOperation {
    void run_3() throws Exception;
}
