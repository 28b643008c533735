/*
 * Checks RestfulResponse's builder. success sets SUCCESS_KEY with the message 成功, code uses a key
 * as the code and looks up its message, and result and pageInfo add named entries to the data map.
 * Data calls made before any code is set are expected to throw.
 */
package tech.dalnenex.framework.response;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import org.junit.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.context.ConfigurationPropertiesAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

import tech.dalnenex.framework.dictionary.Dic;

public class RestfulResponseTest {

    @Test
    public void successAndCodeTakeTheirMessagesFromProperties() {
        // Dic and SuccessProperties are loaded with the auto-configuration that binds properties,
        // since both messages come from them.
        new ApplicationContextRunner().withConfiguration(AutoConfigurations.of(ConfigurationPropertiesAutoConfiguration.class))
                .withUserConfiguration(Dic.class, SuccessProperties.class).withPropertyValues("app.order.missing=订单不存在")
                .run(context -> {
                    RestfulResponse success = RestfulResponse.getInstance().success().result(1);
                    assertThat(success.getCode()).isEqualTo(SuccessProperties.SUCCESS_KEY);
                    assertThat(success.getMessage()).isEqualTo("成功");
                    assertThat(success.getData()).containsEntry("result", 1);

                    // The key itself becomes the code, and its property value, 订单不存在, becomes the
                    // message.
                    RestfulResponse code = RestfulResponse.getInstance().code("app.order.missing").pageInfo("page");
                    assertThat(code.getCode()).isEqualTo("app.order.missing");
                    assertThat(code.getMessage()).isEqualTo("订单不存在");
                    assertThat(code.getData()).containsEntry("pageInfo", "page");
                });
    }

    /**
     * There is no context here and no code was set. Both result calls are expected to throw
     * NullPointerException, while pageInfo(1) throws IllegalArgumentException instead.
     */
    @Test
    public void resultsBeforeACodeThrow() {
        assertThatThrownBy(() -> RestfulResponse.getInstance().result(1)).isInstanceOf(NullPointerException.class);
        assertThatThrownBy(() -> RestfulResponse.getInstance().result("key", 1)).isInstanceOf(NullPointerException.class);
        assertThatThrownBy(() -> RestfulResponse.getInstance().pageInfo(1)).isInstanceOf(IllegalArgumentException.class);
    }
}
