/*
 * Holds the two messages sent in failure responses, bound from the "hdis.response.security"
 * configuration prefix through the setters. Their key constants go out as the dictCode next to
 * each message.
 */
package tech.dalnenex.framework.security.properties;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 本类所标记的属性的初始值是默认值，若在项目的配置文件中配置了相关字段，则会在加载后被替换
 */
@Component
@ConfigurationProperties("hdis.response.security")
public class SecurityResponseProperties {

    /**
     * Each key equals the prefix plus the field name, so the code a client receives matches the
     * property that sets its message.
     */
    public static final String UNAUTHENTICATED_KEY = "hdis.response.security.unauthenticated";
    public static final String UNAUTHORIZED_KEY = "hdis.response.security.unauthorized";

    public String unauthenticated = "请您登录";
    public String unauthorized = "您还没有权限";

    public String getUnauthenticated() {
        return unauthenticated;
    }

    public String getUnauthorized() {
        return unauthorized;
    }

    public void setUnauthenticated(String unauthenticated) {
        this.unauthenticated = unauthenticated;
    }

    public void setUnauthorized(String unauthorized) {
        this.unauthorized = unauthorized;
    }

    @Override
    public String toString() {
        // Reads through the getters, so the printed values are the ones after configuration
        // binding.
        return "SecurityResponseProperties(unauthenticated=" + this.getUnauthenticated() + ", unauthorized=" + this.getUnauthorized() + ")";
    }
}
