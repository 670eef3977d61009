package unnamed;

/** A library lambda's parameter (SwitchCallback cases 3 and 18). */
public interface PropertyReceiver {
}
