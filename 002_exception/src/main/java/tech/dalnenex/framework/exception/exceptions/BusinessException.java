/*
 * Exception for business errors: both constructors pass ExceptionProperties.BUSINESS_KEY as the
 * key to AbstractException, with the message and optional cause.
 */
package tech.dalnenex.framework.exception.exceptions;

import tech.dalnenex.framework.exception.properties.ExceptionProperties;

public class BusinessException extends AbstractException {

    public BusinessException(String message) {
        super(ExceptionProperties.BUSINESS_KEY, message);
    }

    public BusinessException(String message, Throwable throwable) {
        super(ExceptionProperties.BUSINESS_KEY, message, throwable);
    }
}
