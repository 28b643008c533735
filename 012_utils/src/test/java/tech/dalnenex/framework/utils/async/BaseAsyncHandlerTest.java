/*
 * Uses a counting subclass to check that after execute with one queued item there is still no run
 * call 200 ms later, while a second queued item leads to exactly three run calls.
 */
package tech.dalnenex.framework.utils.async;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class BaseAsyncHandlerTest {

    static class CountingHandler extends BaseAsyncHandler<String> {
        final AtomicInteger runs = new AtomicInteger();
        /**
         * Opens after three run calls, so the test waits for them directly instead of guessing a
         * sleep long enough.
         */
        final CountDownLatch done = new CountDownLatch(3);

        CountingHandler() {
            super(new LinkedBlockingQueue<>(), 2, 3, 2);
        }

        @Override
        public void run() {
            runs.incrementAndGet();
            done.countDown();
        }
    }

    @Test
    public void runsRunTimesOnceCountItemsWait() throws Exception {
        CountingHandler handler = new CountingHandler();
        handler.blockingQueue.add("a");
        handler.execute();
        Thread.sleep(200);
        assertThat(handler.runs.get()).isZero();

        handler.blockingQueue.add("b");
        handler.execute();
        assertThat(handler.done.await(5, TimeUnit.SECONDS)).isTrue();
        // The extra pause after the latch opens gives any fourth run call time to show, so the
        // final count of three also rules one out.
        Thread.sleep(200);
        assertThat(handler.runs.get()).isEqualTo(3);
    }
}
