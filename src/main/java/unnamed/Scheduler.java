package unnamed;

/** A scheduler of the copied camera code. */
public interface Scheduler {
    /** Runs callback at the absolute time in milliseconds. */
    void schedule(long timeMillis, ScheduleCallback callback);
}
