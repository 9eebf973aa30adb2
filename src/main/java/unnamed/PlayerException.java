/*
 * Unchecked exception that carries a message together with the underlying cause.
 */
package unnamed;

public class PlayerException extends RuntimeException {

    public PlayerException(String message, Exception exception) {
        super(message, exception);
    }
}
