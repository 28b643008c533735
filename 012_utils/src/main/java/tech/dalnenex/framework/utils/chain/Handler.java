/*
 * A chain link that maps a P to a T and holds the next handler.
 */
package tech.dalnenex.framework.utils.chain;

public interface Handler<T, P> {

    Handler getNextHandler();

    void setNextHandler(Handler handler);

    T doHandler(P p);

}
