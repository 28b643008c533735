/*
 * Keeps one process-wide chain of exception handlers and turns any exception into an
 * ExceptionResponse by handing it to the head of that chain.
 */
package tech.dalnenex.framework.exception.executor;

import tech.dalnenex.framework.exception.chain.BusinessExceptionHandler;
import tech.dalnenex.framework.exception.chain.DefaultExceptionHandler;
import tech.dalnenex.framework.exception.chain.ExceptionHandler;
import tech.dalnenex.framework.exception.chain.ValidatorExceptionHandler;
import tech.dalnenex.framework.exception.response.ExceptionResponse;

/**
 * 异常执行器，按 business → validator → default 的顺序处理异常
 */
public class ExceptionExecutor {

    /**
     * Created eagerly, and the constructor is private, so getInstance is the only way to reach it.
     */
    private static final ExceptionExecutor INSTANCE = new ExceptionExecutor();

    private final ExceptionHandler firstHandler;

    /**
     * The links are wired from the tail back, so an exception that neither earlier link matches
     * ends at the default link, which always answers.
     */
    private ExceptionExecutor() {
        ExceptionHandler validatorHandler = new ValidatorExceptionHandler();
        validatorHandler.setNextHandler(new DefaultExceptionHandler());
        firstHandler = new BusinessExceptionHandler();
        firstHandler.setNextHandler(validatorHandler);
    }

    public static ExceptionExecutor getInstance() {
        return INSTANCE;
    }

    public ExceptionResponse handleException(Exception exception) {
        return firstHandler.doHandler(exception);
    }
}
