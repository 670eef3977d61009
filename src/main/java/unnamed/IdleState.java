package unnamed;

/** No identity yet: the setup screen. Also where burning the identity leads. */
public final class IdleState extends UiState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
    }
}
