package unnamed;

/** Library internal (no behaviour here): an argument PanelContentFunction passes on. */
public interface PanelLayout {
}
