package unnamed;

/** A library lambda's parameter (SwitchCallback case 23). */
public interface ItemKey {
}
