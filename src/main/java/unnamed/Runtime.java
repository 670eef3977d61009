package unnamed;

/**
 * The processor count IoDispatcher reads. NB: this name hides java.lang.Runtime in package
 * unnamed; other files here reach the JVM's through java.lang.Runtime.
 */
public final class Runtime {
    public static final int processors = java.lang.Runtime.getRuntime().availableProcessors();

    private Runtime() {
    }
}
