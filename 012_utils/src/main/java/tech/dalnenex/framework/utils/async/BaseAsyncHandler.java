/*
 * Runs the subclass's run() on a fixed-size thread pool. execute() submits it runTimes times, but
 * only once the shared blockingQueue holds at least count elements. Subclasses supply run() and
 * read from blockingQueue.
 */
package tech.dalnenex.framework.utils.async;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import lombok.NonNull;

public abstract class BaseAsyncHandler<E> implements Runnable {
    
    private final Integer runTimes;
    
    private final Integer count;
    
    protected BlockingQueue<E> blockingQueue;
    
    private ExecutorService executorService;
    
    public BaseAsyncHandler(@NonNull BlockingQueue<E> blockingQueue) {
        this(blockingQueue, 1, 1, 1);
    }
    
    public BaseAsyncHandler(@NonNull BlockingQueue<E> blockingQueue, @NonNull Integer pool, @NonNull Integer runTimes,
                            @NonNull Integer count) {
        // Core and maximum size are both pool, and the work queue has no set capacity, so extra
        // submissions wait instead of being rejected for lack of threads.
        this.executorService = new ThreadPoolExecutor(pool, pool, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
        this.blockingQueue = blockingQueue;
        this.runTimes = runTimes;
        this.count = count;
    }
    
    public void execute() {
        
        // With the default count of 1, an empty queue submits nothing. For example, with count 5
        // and 3 queued elements, the method returns early.
        if (blockingQueue.size() < count) {
            return;
        }
        for (int i = 0; i < runTimes; i++) {
            executorService.execute(this);
        }
    }
}
