/*
 * Starts a local stub of the push service and points the Aliyun SDK's Push endpoint for the
 * configured region at it. The first test checks what AliyunPushImpl sends: targets, body, app
 * key, title and push type. The second checks that without an app key no request is even built.
 */
package tech.dalnenex.framework.push.aliyun;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.profile.DefaultProfile;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.context.ConfigurationPropertiesAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;

import tech.dalnenex.framework.stubs.PushServiceStub;
import tech.dalnenex.framework.stubs.PushServiceStub.KeptPush;

public class AliyunPushImplTest {

    /**
     * Shared by every test in the class. It records each push it receives, so tests read the last
     * one or compare counts.
     */
    private static PushServiceStub stub;

    /**
     * Each test adds to this base. appKey is left out so that one test can run without it.
     */
    private final ApplicationContextRunner runner = new ApplicationContextRunner()
            .withConfiguration(AutoConfigurations.of(ConfigurationPropertiesAutoConfiguration.class))
            .withUserConfiguration(AliyunPushConfig.class, AliyunPushProperties.class, AliyunPushDic.class, AliyunPushImpl.class)
            .withPropertyValues("hdis.aliyun.push.accessKeyId=id", "hdis.aliyun.push.accessKeySecret=secret",
                    "hdis.aliyun.push.title=通知");

    @BeforeClass
    public static void startStub() throws Exception {
        stub = new PushServiceStub(0);
        // addEndpoint is static, so the SDK sends Push calls for this region to the stub's port
        // for the rest of the class.
        DefaultProfile.addEndpoint(AliyunPushConfig.REGION_ID, "Push", "127.0.0.1:" + stub.getPort());
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    /**
     * The stub is shared, so only the newest recorded push belongs to the call just made.
     */
    private KeptPush last() {
        return stub.getPushes().get(stub.getPushes().size() - 1);
    }

    @Test
    public void pushesReachTheServiceWithTheirTargets() {
        runner.withPropertyValues("hdis.aliyun.push.appKey=12345").run(context -> {
            AliyunPushImpl push = context.getBean(AliyunPushImpl.class);

            // An alias push is expected to use target ALIAS, keep the aliases in order, and carry
            // the app key, the configured title and push type MESSAGE.
            assertThat(push.push("hello", "a", "b")).isTrue();
            KeptPush alias = last();
            assertThat(alias.target).isEqualTo("ALIAS");
            assertThat(alias.targetValues).containsExactly("a", "b");
            assertThat(alias.body).isEqualTo("hello");
            assertThat(alias.appKey).isEqualTo("12345");
            assertThat(alias.title).isEqualTo("通知");
            assertThat(alias.pushType).isEqualTo("MESSAGE");

            // pushAll targets ALL, with ALL as its single target value.
            push.pushAll("everyone");
            assertThat(last().target).isEqualTo("ALL");
            assertThat(last().targetValues).containsExactly("ALL");

            push.push(CustomPushRequest.getInstance().target("DEVICE").pushType("NOTICE").targetValue("d1").body("notice"));
            assertThat(last().target).isEqualTo("DEVICE");
            assertThat(last().pushType).isEqualTo("NOTICE");

            // A request with a target value but no target is expected to fail with
            // ClientException.
            assertThatThrownBy(() -> push.push(CustomPushRequest.getInstance().targetValue("a"))).isInstanceOf(ClientException.class);
        });
    }

    @Test
    public void noAppKeyThrowsBeforeSending() {
        runner.run(context -> {
            int sent = stub.getPushes().size();
            // With no appKey property, even creating a request throws NullPointerException. The
            // unchanged stub count shows that nothing was sent.
            assertThatThrownBy(CustomPushRequest::getInstance).isInstanceOf(NullPointerException.class);
            assertThat(stub.getPushes()).hasSize(sent);
        });
    }
}
