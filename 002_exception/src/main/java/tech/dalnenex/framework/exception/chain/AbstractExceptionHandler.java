package tech.dalnenex.framework.exception.chain;

/**
 * Holds the next link of the chain for the handlers below.
 */
public abstract class AbstractExceptionHandler implements ExceptionHandler {

    /**
     * Stays null unless set; the last link of a chain never reads it.
     */
    private ExceptionHandler nextHandler;

    @Override
    public void setNextHandler(ExceptionHandler nextHandler) {
        this.nextHandler = nextHandler;
    }

    @Override
    public ExceptionHandler getNextHandler() {
        return nextHandler;
    }
}
