package tech.dalnenex.framework.exception.exceptions;

/**
 * Base of the exceptions whose key and message are answered as they are.
 */
public abstract class AbstractException extends RuntimeException {

    /**
     * Returned as the response code by BusinessExceptionHandler, alongside the exception's own
     * message.
     */
    private final String key;

    public AbstractException(String key, String message) {
        super(message);
        this.key = key;
    }

    public AbstractException(String key, String message, Throwable throwable) {
        super(message, throwable);
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
