package unnamed;

/** A library lambda's parameter (SwitchCallback case 0). */
public interface MatchCandidate {
}
