package sync;

/**
 * Thrown when a guard cannot run its task.
 */
public class GuardException extends Exception {

    public GuardException(String message) {
        super(message);
    }
}
