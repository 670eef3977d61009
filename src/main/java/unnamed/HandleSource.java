package unnamed;

/** A library lambda's parameter (SwitchCallback cases 4 and 5). */
public interface HandleSource {
}
