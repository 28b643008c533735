package tech.dalnenex.framework.log.caller;

/**
 * Thrown when the calling {@link Class} cannot be identified.
 *
 */
public class CallerException extends RuntimeException { 
	/**
	 * Fixed version id keeps serialized instances readable across builds; changing it breaks
	 * deserialization of older data.
	 */
	private static final long serialVersionUID = 8247610319171014183L;
	
    /**
     * CallerException constructor.
     * 
     * @param message the detail message
     * @param t the cause
     */
    public CallerException(final String message, final Throwable t) {
        // Keeps the cause so the original failure stays in the stack trace.
        super(message, t);
    }
}
