/*
 * Binds SwaggerProperties from swagger.config.* values in a minimal Spring context, checking both
 * a failed start on a blank base package and the bound values.
 */
package tech.dalnenex.framework.swagger;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.context.ConfigurationPropertiesAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

public class SwaggerPropertiesTest {

    /**
     * Only property-binding auto-configuration is loaded, so SwaggerProperties binds without the
     * rest of the application; each test derives its own runner with its own property values.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withConfiguration(AutoConfigurations.of(ConfigurationPropertiesAutoConfiguration.class))
            .withUserConfiguration(SwaggerProperties.class);

    @Test
    public void blankBasePackageFailsTheStart() {
        // A basePackage holding only a space is enough to stop the context from starting, so blank
        // input is rejected and not merely whitespace-trimmed to empty.
        runner.withPropertyValues("swagger.config.basePackage= ").run(context -> assertThat(context).hasFailed());
    }

    @Test
    public void bindsTheConfiguredValues() {
        runner.withPropertyValues("swagger.config.basePackage=tech.dalnenex", "swagger.config.title=接口",
                "swagger.config.services=user,order").run(context -> {
            SwaggerProperties properties = context.getBean(SwaggerProperties.class);
            assertThat(properties.getBasePackage()).isEqualTo("tech.dalnenex");
            assertThat(properties.getTitle()).isEqualTo("接口");
            // The comma-separated services value binds to a list of two elements, in the order
            // given.
            assertThat(properties.getServices()).containsExactly("user", "order");
        });
    }
}
