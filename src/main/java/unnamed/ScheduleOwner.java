package unnamed;

/** The owner of a camera scheduler; scheduler may be null. */
public class ScheduleOwner {
    public Scheduler scheduler;
}
