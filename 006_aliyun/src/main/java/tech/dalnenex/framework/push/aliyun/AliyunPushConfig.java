package tech.dalnenex.framework.push.aliyun;

import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.profile.DefaultProfile;
import com.aliyuncs.profile.IClientProfile;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * <P/>
 * A aliyun push config, builds the Aliyun client from the access keys held
 * in {@link #aliyunPushProperties}.
 *
 */
@Configuration
public class AliyunPushConfig {
    /**
     * The key is AccessKeyId AccessKeySecret
     */
    @Autowired
    private AliyunPushProperties aliyunPushProperties;

    /**
     * Every client built here signs requests for this one region; the access keys come from the
     * properties bean.
     */
    public static final String REGION_ID = "cn-hangzhou";

    @Bean
    public DefaultAcsClient aliyunClient() {
        // The key id and secret are read once, when the bean is built, so changing the properties
        // later has no effect on this client.
        IClientProfile profile = DefaultProfile.getProfile(REGION_ID, aliyunPushProperties.getAccessKeyId(), aliyunPushProperties.getAccessKeySecret());
        return new DefaultAcsClient(profile);
    }
}
