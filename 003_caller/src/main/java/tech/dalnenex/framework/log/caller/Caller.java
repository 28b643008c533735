package tech.dalnenex.framework.log.caller;

/**
 * Caller Tracker API
 * <p>
 * Easily obtain the {@link Class} used to call the currently
 * executing method.
 *
 */
public interface Caller {

    /**
     * Deduct the calling {@link Class} from the
     * currently executing method.
     *
     * @return a {@link Class} representing the
     * caller of the current method to be tracked.
     */
    Class<?> getCaller();

    /**
     * Obtain the caller of the {@link Class} that
     * has called the currently executing method
     * (the caller's caller).
     *
     * @return the caller's {@link Class}.
     */
    Class<?> getCallerCaller();

    /**
     * Obtain a {@link Class} of the desired stacktrace
     * offset from which this method is called.
     *
     * @param offset the intended stacktrace offset of the desired Class.
     *
     * @return the {@link Class} of the desired stacktrace
     * offset from which this method call is made.
     */
    Class<?> getCaller(int offset);

    /**
     * Determine if the specified {@link Class} was
     * the caller of the current method.
     *
     * @param clazz the {@link Class} to search
     * the stacktrace for
     * 
     * @return <code>true</code> if the specified
     * {@link Class} was the caller of the current
     * method or <code>false</code> if not.
     */
    boolean isCalledBy(Class<?> clazz);
}
