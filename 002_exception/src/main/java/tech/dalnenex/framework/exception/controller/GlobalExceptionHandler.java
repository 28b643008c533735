/*
 * Catches any Exception escaping a Spring MVC controller and hands it to the shared
 * ExceptionExecutor singleton, whose ExceptionResponse is written as the response body.
 */
package tech.dalnenex.framework.exception.controller;

import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

import tech.dalnenex.framework.exception.executor.ExceptionExecutor;
import tech.dalnenex.framework.exception.response.ExceptionResponse;

@ControllerAdvice
public class GlobalExceptionHandler {

    @ExceptionHandler(Exception.class)
    @ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
    @ResponseBody
    private ExceptionResponse exceptionHandler(Exception exception){
        // The HTTP status is always 500, fixed by the annotation above, whatever response the
        // executor builds.
        return ExceptionExecutor.getInstance().handleException(exception);
    }
}
