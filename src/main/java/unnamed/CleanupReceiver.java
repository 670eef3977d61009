package unnamed;

/** A library lambda's parameter (SwitchCallback's other cases). */
public interface CleanupReceiver {
}
