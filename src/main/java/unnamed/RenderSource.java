package unnamed;

/** What ScopedRenderer's composable draws. */
public interface RenderSource {
}
