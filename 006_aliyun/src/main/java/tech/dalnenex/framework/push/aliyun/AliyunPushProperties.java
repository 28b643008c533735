/*
 * The two account keys are bound from hdis.aliyun.push.* through the setters. Either stays null
 * when its property is not set.
 */
package tech.dalnenex.framework.push.aliyun;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * The access keys of the Aliyun account, read by {@link AliyunPushConfig}.
 *
 */
@Component
@ConfigurationProperties("hdis.aliyun.push")
public class AliyunPushProperties {

    /**
     * Read through getAccessKeyId, together with the field below, by AliyunPushConfig.
     */
    private String accessKeyId;

    private String accessKeySecret;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }
}
