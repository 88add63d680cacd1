package sync;

/**
 * Runs a task inside a critical section.
 */
public interface Guard {

    Object runCritical(Task task) throws GuardException;

    interface Task {
        Object execute();
    }
}
