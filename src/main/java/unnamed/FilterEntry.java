package unnamed;

/** A library lambda's parameter (SwitchCallback case 14). */
public interface FilterEntry {
}
