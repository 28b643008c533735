/*
 * A link of the exception chain for input that failed validation. A rejected method argument, a
 * failed binding and a Bean Validation constraint violation all get the same fixed validator key
 * and message, whatever their details.
 */
package tech.dalnenex.framework.exception.chain;

import javax.validation.ConstraintViolationException;

import org.springframework.validation.BindException;
import org.springframework.web.bind.MethodArgumentNotValidException;

import tech.dalnenex.framework.exception.properties.ExceptionProperties;
import tech.dalnenex.framework.exception.response.ExceptionResponse;

/**
 * Answers a request that failed validation with the configured validator message.
 */
public class ValidatorExceptionHandler extends AbstractExceptionHandler {

    @Override
    public ExceptionResponse doHandler(Exception exception) {
        if (exception instanceof MethodArgumentNotValidException || exception instanceof BindException
                || exception instanceof ConstraintViolationException) {
            return ExceptionResponse.getInstance(ExceptionProperties.VALIDATOR_KEY, ExceptionProperties.VALIDATOR_VALUE);
        }
        // Any other exception is passed on. The next link must be set first, as ExceptionExecutor
        // does, or this call throws NullPointerException.
        return getNextHandler().doHandler(exception);
    }
}
