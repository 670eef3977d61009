package unnamed;

/** One item of a row menu and the row it stands for. */
public final class RowMenuItem {
    public final Object row;

    public RowMenuItem(Object row) {
        this.row = row;
    }
}
