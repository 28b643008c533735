/*
 * Subclasses set up their handlers in initHandler, then turn a P into an R through handler.
 */
package tech.dalnenex.framework.utils.chain;

/**
 * 执行器抽象类
 */
public abstract class AbstractHandlerExecutor<R, P> {

    protected abstract void initHandler();
    
    /**
     * 业主执行判断
     */
    public abstract R handler(P p);

}
