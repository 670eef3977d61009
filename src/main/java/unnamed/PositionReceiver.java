package unnamed;

/** A library lambda's parameter (SwitchCallback case 28). */
public interface PositionReceiver {
}
