package unnamed;

/** A library lambda's parameter (SwitchCallback cases 10, 15, 25, 26). */
public interface ActionReceiver {
}
