package unnamed;

/** The profile and settings. */
public final class ProfileState extends UiState {
    public static final ProfileState INSTANCE = new ProfileState();

    private ProfileState() {
    }
}
