/*
 * Outside DEBUG every call returns one shared instance whose stack trace is emptied at class load.
 * In DEBUG each call builds a new instance with its own trace.
 */
package unnamed;

public final class SharedControlFlowException extends ControlFlowException {
    public static final SharedControlFlowException PREALLOCATED;

    static {
        SharedControlFlowException sharedControlFlowException = new SharedControlFlowException();
        PREALLOCATED = sharedControlFlowException;
        sharedControlFlowException.setStackTrace(ControlFlowException.EMPTY_STACK_TRACE);
    }

    public static SharedControlFlowException getInstance() {
        return ControlFlowException.DEBUG ? new SharedControlFlowException() : PREALLOCATED;
    }
}
