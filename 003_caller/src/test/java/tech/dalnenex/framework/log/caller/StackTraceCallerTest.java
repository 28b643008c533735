/*
 * Runs StackTraceCaller through a fixed call chain, Z calling A calling B, checks each offset
 * against that chain, and checks the failure when an offset runs past the top of the stack.
 */
package tech.dalnenex.framework.log.caller;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StackTraceCallerTest {

    private static final Caller CALLER = new StackTraceCaller();

    static class Z {
        static List<Object> call() {
            return A.call();
        }
    }

    static class A {
        static List<Object> call() {
            return B.m();
        }
    }

    static class B {
        static List<Object> m() {
            // B.m is the method that asks, so offset 0 is B, 1 is A and 2 is Z.
            List<Object> seen = new ArrayList<>();
            seen.add(CALLER.getCaller());
            seen.add(CALLER.getCallerCaller());
            seen.add(CALLER.getCaller(0));
            seen.add(CALLER.getCaller(1));
            seen.add(CALLER.getCaller(2));
            seen.add(CALLER.isCalledBy(A.class));
            seen.add(CALLER.isCalledBy(Z.class));
            return seen;
        }
    }

    @Test
    public void findsCallersByOffset() {
        // getCaller and getCallerCaller equal offsets 1 and 2. isCalledBy compares offset 1, so it
        // is true for A and false for Z.
        assertThat(Z.call()).containsExactly(A.class, Z.class, B.class, A.class, Z.class, true, false);
    }

    @Test
    public void offsetPastTheTopThrows() {
        // 10000 frames exceed any stack here, so the index error comes back wrapped in
        // CallerException.
        assertThatThrownBy(() -> CALLER.getCaller(10000)).isInstanceOf(CallerException.class)
                .hasCauseInstanceOf(ArrayIndexOutOfBoundsException.class);
    }
}
