package tech.dalnenex.framework.log.caller;

/**
 * {@link Caller} read from the current thread's stack trace.
 * <p>
 * Offset 0 is the class of the method that asks, 1 its caller, 2 the caller's
 * caller; frames of this class never count.
 *
 */
public class StackTraceCaller implements Caller {

    private static final String NAME = StackTraceCaller.class.getName();

    @Override
    public Class<?> getCaller() {
        return getCaller(1);
    }

    @Override
    public Class<?> getCallerCaller() {
        return getCaller(2);
    }

    @Override
    public Class<?> getCaller(int offset) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Frame 0 is Thread.getStackTrace itself, then come the frames of this class.
        int asking = 1;
        // Skips every frame of this class, so getCaller() and isCalledBy, which call
        // getCaller(int), still count from the same asking frame.
        while (NAME.equals(stackTrace[asking].getClassName())) {
            asking++;
        }
        try {
            String className = stackTrace[asking + offset].getClassName();
            // The false flag loads the class without initializing it, so asking never runs its
            // static initializers.
            return Class.forName(className, false, Thread.currentThread().getContextClassLoader());
        } catch (ArrayIndexOutOfBoundsException | ClassNotFoundException e) {
            // An offset past the end of the stack lands here and surfaces as CallerException.
            throw new CallerException("No caller class at offset " + offset, e);
        }
    }

    @Override
    public boolean isCalledBy(Class<?> clazz) {
        return getCaller(1) == clazz;
    }
}
