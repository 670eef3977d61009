package unnamed;

/** A row menu's callbacks: onRowSelected gets the clicked row. */
public final class RowMenuActions {
    public final ValueFunction onRowSelected;

    public RowMenuActions(ValueFunction onRowSelected) {
        this.onRowSelected = onRowSelected;
    }
}
