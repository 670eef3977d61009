package unnamed;

/** A scheduler of the copied camera code. */
public interface Scheduler {
    /** Runs callback at the absolute time in milliseconds. */
    void schedule(long timeMillis, ScheduleCallback callback);

    /** The pending work (CommonHelpers.clearAndSchedule empties it). */
    java.util.Collection<?> queue();

    /** Schedules the next run at the given time. */
    void schedule(long timeMillis);
}
