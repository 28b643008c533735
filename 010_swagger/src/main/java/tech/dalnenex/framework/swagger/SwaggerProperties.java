/*
 * Binds the settings under the swagger.config prefix into a validated bean that holds the package
 * to scan, a document title and a list of service names. Spring fills the fields through the
 * setters at startup, and a blank basePackage makes binding fail.
 */
package tech.dalnenex.framework.swagger;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.validator.constraints.NotBlank;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.validation.annotation.Validated;

/**
 * Swagger配置相关属性
 *
 */
@Configuration
@Validated
@ConfigurationProperties(prefix = "swagger.config")
public class SwaggerProperties {

    /**
     * There is no default, so startup stops with this message when the property is missing or
     * blank.
     */
    @NotBlank(message = "'swagger.config.basePackage' property can not be null."
            + "It's the controller package which swagger should be scan.")
    private String basePackage;

    /**
     * This title is kept when swagger.config.title is not set.
     */
    private String title = "API文档";

    /**
     * The list starts empty rather than null, so it can be iterated when no services are
     * configured.
     */
    private List<String> services = new ArrayList<>();

    public String getBasePackage() {
        return this.basePackage;
    }

    public String getTitle() {
        return this.title;
    }

    public List<String> getServices() {
        return this.services;
    }

    public void setBasePackage(final String basePackage) {
        this.basePackage = basePackage;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    /**
     * The given list is stored as is and replaces any earlier one.
     */
    public void setServices(final List<String> services) {
        this.services = services;
    }

    public String toString() {
        return "SwaggerProperties(basePackage=" + this.getBasePackage() + ", title=" + this.getTitle() + ", services=" + this.getServices() + ")";
    }
}
