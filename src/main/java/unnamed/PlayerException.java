package unnamed;

/**
 * Unchecked, so callers need not declare it; keeps the original cause.
 */
public class PlayerException extends RuntimeException {

    public PlayerException(String s, Exception exception) {
        super(s, exception);
    }
}
