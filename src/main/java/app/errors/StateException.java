/*
 * Unchecked exception that carries only a message, so code that throws it need not declare it.
 */
package app.errors;

public final class StateException extends RuntimeException {
    public StateException(String message) {
        super(message);
    }
}
