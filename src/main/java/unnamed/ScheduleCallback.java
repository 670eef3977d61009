package unnamed;

/** What a camera scheduler runs at its deadline. */
public interface ScheduleCallback {
}
