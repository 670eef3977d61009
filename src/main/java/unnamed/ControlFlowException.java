package unnamed;

/** An exception used for control flow (as ZXing's ReaderException): shared, with no stack trace. */
public abstract class ControlFlowException extends Exception {
    protected static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];
    /** When set, each failure is a new instance that records its stack trace. */
    protected static final boolean DEBUG = false;
}
