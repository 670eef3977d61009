package unnamed;

/** A library lambda's parameter (SwitchCallback cases 20 and 21). */
public interface ScopeEvent {
}
