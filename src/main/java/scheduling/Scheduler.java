package scheduling;

/**
 * Keeps when the remote config data of each id was last refreshed (see SchedulerImpl).
 */
public interface Scheduler {
}
