package tech.dalnenex.framework.exception.chain;

import tech.dalnenex.framework.exception.properties.ExceptionProperties;
import tech.dalnenex.framework.exception.response.ExceptionResponse;

/**
 * Last link: answers any exception with the configured system error message.
 */
public class DefaultExceptionHandler extends AbstractExceptionHandler {

    @Override
    public ExceptionResponse doHandler(Exception exception) {
        // Ends the chain: it never calls a next handler and never answers the exception's own
        // message.
        return ExceptionResponse.getInstance(ExceptionProperties.DEFAULTED_KEY, ExceptionProperties.DEFAULTED_VALUE);
    }
}
