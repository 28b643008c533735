/*
 * Defines one link of a handler chain that holds its successor and turns an exception into an
 * ExceptionResponse.
 */
package tech.dalnenex.framework.exception.chain;

import tech.dalnenex.framework.exception.response.ExceptionResponse;

public interface ExceptionHandler {

    void setNextHandler(ExceptionHandler nextHandler);
    ExceptionHandler getNextHandler();
    ExceptionResponse doHandler(Exception exception);
}
