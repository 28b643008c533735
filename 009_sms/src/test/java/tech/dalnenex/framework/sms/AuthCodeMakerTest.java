/*
 * Calls randNum6 a thousand times and checks that each result is six digits with a first digit
 * other than zero.
 */
package tech.dalnenex.framework.sms;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.Test;

public class AuthCodeMakerTest {

    @Test
    public void randNum6GivesSixDigits() {
        for (int i = 0; i < 1000; i++) {
            assertThat(AuthCodeMaker.randNum6()).matches("[1-9][0-9]{5}");
        }
    }
}
