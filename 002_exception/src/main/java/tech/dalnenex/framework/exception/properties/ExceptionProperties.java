/*
 * Binds the hdis.response.exception settings for the default and validation messages over built-in
 * defaults, then copies them into static fields so code without the bean can read them.
 */
package tech.dalnenex.framework.exception.properties;

import javax.annotation.PostConstruct;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 异常配置类
 *
 */
@Component
@ConfigurationProperties(prefix = "hdis.response.exception")
public class ExceptionProperties {

    public static final String BUSINESS_KEY = "hdis.response.exception.business";
    public static final String DEFAULTED_KEY = "hdis.response.exception.defaulted";
    public static final String VALIDATOR_KEY = "hdis.response.exception.validator";
    /**
     * 表示系统异常的错误消息
     */
    public static String DEFAULTED_VALUE;
    /**
     * 表示验证异常的错误消息
     */
    public static String VALIDATOR_VALUE;

    public String defaulted = "系统繁忙，请稍后再试";
    public String validator = "输入错误，请检查输入字段";
    @PostConstruct
    public void init(){
        // The static copies are null until this bean has been bound and initialized.
        ExceptionProperties.DEFAULTED_VALUE = this.getDefaulted();
        ExceptionProperties.VALIDATOR_VALUE = this.getValidator();
    }

    public String getDefaulted() {
        return defaulted;
    }

    public String getValidator() {
        return validator;
    }

    /**
     * A value set after startup reaches only this bean, since the static copy keeps what init
     * read.
     */
    public void setDefaulted(String defaulted) {
        this.defaulted = defaulted;
    }

    public void setValidator(String validator) {
        this.validator = validator;
    }

    @Override
    public String toString() {
        return "ExceptionProperties(defaulted=" + this.getDefaulted() +", validator=" + this.getValidator() + ")";
    }
}
