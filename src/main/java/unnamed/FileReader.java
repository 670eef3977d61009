package unnamed;

/** The base of LazyKeyHolder in the copied key code; it holds nothing itself. */
public abstract class FileReader {
}
