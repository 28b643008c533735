package tech.dalnenex.framework.exception.chain;

import tech.dalnenex.framework.exception.exceptions.AbstractException;
import tech.dalnenex.framework.exception.response.ExceptionResponse;

/**
 * Answers an {@link AbstractException}, such as a BusinessException, with its own key and message.
 */
public class BusinessExceptionHandler extends AbstractExceptionHandler {

    @Override
    public ExceptionResponse doHandler(Exception exception) {
        if (exception instanceof AbstractException) {
            return ExceptionResponse.getInstance(((AbstractException) exception).getKey(), exception.getMessage());
        }
        // Anything else is passed on, so a chain must give this handler a next one, or it throws
        // NullPointerException here.
        return getNextHandler().doHandler(exception);
    }
}
