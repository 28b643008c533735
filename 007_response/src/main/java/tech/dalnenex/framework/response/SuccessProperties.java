/*
 * Binds the hdis.response.success.success property to an instance field, with "成功" as the default
 * when the property is unset. init then exposes it statically, so the static value stays null
 * until Spring has created and bound this bean.
 */
package tech.dalnenex.framework.response;

import javax.annotation.PostConstruct;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("hdis.response.success")
public class SuccessProperties {

    /**
     * This is the same string as the full property name bound to the success field, and
     * RestfulResponse.success() uses it as the response code.
     */
    public static final String SUCCESS_KEY = "hdis.response.success.success";

    public static String SUCCESS_VALUE;

    public String success = "成功";

    /**
     * @Description 将配置的成功描述写入静态字段，供RestfulResponse使用
     **/
    @PostConstruct
    public void init() {
        SUCCESS_VALUE = this.getSuccess();
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    @Override
    public String toString() {
        return "SuccessProperties(success=" + this.getSuccess() + ")";
    }
}
