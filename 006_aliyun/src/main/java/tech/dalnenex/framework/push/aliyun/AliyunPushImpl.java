package tech.dalnenex.framework.push.aliyun;

import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.exceptions.ClientException;

import lombok.NonNull;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

import tech.dalnenex.framework.push.Push;

/**
 * Aliyun implementation of the {@link Push} interface.
 *
 */
@Component
public class AliyunPushImpl implements Push {

    @Autowired
    private DefaultAcsClient client;

    /**
     * performing the push information to a specific device
     * @param content The content you wana push
     * @param target not NUll target
     * @return if you do not recieve an exception,then you can believe push okey.
     * @throws ClientException If there is an exception, it is likely to be unable to push.
     */
    @Override
    public Boolean push(@NonNull String content, @NonNull String... target) throws ClientException {

        if (content == null) {
            throw new NullPointerException("content");
        }
        if (target == null) {
            throw new NullPointerException("target");
        }

        // Each target string is joined with commas, so ("a","b") is sent as "a,b" and is read as
        // aliases, the default target type.
        CustomPushRequest customPushRequest = CustomPushRequest.getInstance().targetValue(target).body(content);
        // The response is not inspected; any failure reported by the client surfaces only as a
        // thrown ClientException.
        client.getAcsResponse(customPushRequest);

        // The result is always true when no exception is thrown, so callers cannot get false from
        // here.
        return true;
    }


    /**
     * push information to everyone
     * @param content The content you wana push
     * @return
     * @throws Exception
     */
    @Override
    public Boolean pushAll(@NonNull String content) throws Exception {
        if (content == null) {
            throw new NullPointerException("content");
        }

        // Both the target type and its value are ALL, so every device of the app receives it.
        CustomPushRequest customPushRequest = CustomPushRequest.getInstance().target(CustomPushRequest.TARGET_VALUE_TYPE_ALL)
                .targetValue(CustomPushRequest.TARGET_VALUE_TYPE_ALL).body(content);
        client.getAcsResponse(customPushRequest);

        return true;
    }

    /**
     * Authentication information of the push service; not used by Aliyun push.
     *
     * @return
     */
    @Override
    public Object getPushAuthenticationInfo() {
        // Always null; callers must not expect authentication data from this implementation.
        return null;
    }

    /**
     * Sends a prepared custom push request
     * @param customPushRequest CustomPushRequest typeess
     * @return
     * @throws ClientException
     */
    public Boolean push(@NonNull CustomPushRequest customPushRequest) throws ClientException {
        if (customPushRequest == null) {
            throw new NullPointerException("customPushRequest");
        }

        // The request is sent as given, so the caller must fill in its app key, target and body,
        // for example by building it through getInstance.
        client.getAcsResponse(customPushRequest);

        return true;
    }


}
