package unnamed;

/** One kind of modifier element (SwitchCallback case 11). */
public interface ElementVariant {
}
