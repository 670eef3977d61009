package unnamed;

/** The semantics property references (library internal, ToggleSwitchItem reads indexes 9, 10 and 26). */
public final class SemanticsRefs {
    public static final PropertyRef[] properties = new PropertyRef[27];
}
