/*
 * Checks, in a context holding only Dic and four inline properties, that Dic's static getters
 * return set keys as text, long and int, and that Dic.get throws NullPointerException for a blank
 * key and for an unset one.
 */
package tech.dalnenex.framework.dictionary;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import org.junit.Test;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

public class DicTest {

    @Test
    public void readsSetKeysAndRejectsBlankOrMissingOnes() {
        new ApplicationContextRunner().withUserConfiguration(Dic.class)
                .withPropertyValues("app.name=dic", "app.long=12345678901", "app.int=42", "app.blank= ")
                .run(context -> {
                    assertThat(Dic.get("app.name")).isEqualTo("dic");
                    assertThat(Dic.getLong("app.long")).isEqualTo(12345678901L);
                    assertThat(Dic.getInt("app.int")).isEqualTo(42);
                    // app.blank is set to a single space, and the test expects it to be refused
                    // exactly like the unset key below.
                    assertThatThrownBy(() -> Dic.get("app.blank")).isInstanceOf(NullPointerException.class);
                    assertThatThrownBy(() -> Dic.get("app.missing")).isInstanceOf(NullPointerException.class);
                });
    }
}
