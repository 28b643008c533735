/*
 * Starts Spring Boot with a component scan of the whole framework package, and once the endpoint
 * property is injected registers it with the Aliyun SDK's DefaultProfile for the Push product in
 * the push config's region, so SDK push calls for that region go there.
 */
package tech.dalnenex.framework.example;

import com.aliyuncs.profile.DefaultProfile;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

import tech.dalnenex.framework.push.aliyun.AliyunPushConfig;

/**
 * 示例应用：扫描 tech.dalnenex.framework 下的全部组件
 */
@SpringBootApplication(scanBasePackages = "tech.dalnenex.framework")
public class ExampleApplication {

    /**
     * Where pushes go, such as the stand-in from stubs/ on this machine.
     */
    @Value("${example.push.endpoint}")
    private String pushEndpoint;

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @PostConstruct
    public void pointPushAtEndpoint() {
        DefaultProfile.addEndpoint(AliyunPushConfig.REGION_ID, "Push", pushEndpoint);
    }
}
