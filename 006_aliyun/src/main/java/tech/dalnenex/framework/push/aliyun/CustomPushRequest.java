package tech.dalnenex.framework.push.aliyun;

import com.aliyuncs.push.model.v20160801.PushRequest;
import com.aliyuncs.utils.ParameterHelper;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import lombok.NonNull;

/**
 * This is a Extended class of {@link PushRequest}
 *
 */
public class CustomPushRequest extends PushRequest {
    /**
     * Device types [andorid | iOS | all]
     */
    public static final String DEVICE_TYPE_ANDROID = "ANDROID";
    public static final String DEVICE_TYPE_IOS = "iOS";
    public static final String DEVICE_TYPE_ALL = "ALL";

    /**
     * Push Message to all users
     */
    public static final String TARGET_VALUE_TYPE_ALL = "ALL";


    /**
     * push to multiple equipment store device_store code from the Aliyun Mobile Push
     */
    private static final String TARGET_DEVICE = "DEVICE";

    /**
     * push to multiple account users
     */
    private static final String TARGET_ACCOUNT = "ACCOUNT";

    /**
     * multiple alias push to the user
     */
    private static final String TARGET_ALIAS = "ALIAS";

    /**
     * group push
     */
    private static final String TARGET_TAG = "TAG";

    /**
     * The entire app user push
     */
    private static final String TARGET_ALL = "ALL";

    /**
     * Push message
     */
    private static final String MESSAGE_PUSH_TYPE = "MESSAGE";

    /**
     * Push notification
     */
    private static final String NOTICE_PUSH_TYPE = "NOTICE";


    /**
     * Gets and initializes the base configuration of the push request
     * using to dictionary{@link AliyunPushDic}
     *
     * @return CustomPushRequest
     * @see tech.dalnenex.framework.push.aliyun.AliyunPushDic
     */
    public static CustomPushRequest getInstance() {
        CustomPushRequest pushRequest = new CustomPushRequest();

        // The app key must parse as a long; a missing or blank property fails here before any push
        // is attempted.
        pushRequest.setAppKey(AliyunPushDic.getLong("hdis.aliyun.push.appKey"));
        // Targets are aliases by default, on all device types
        pushRequest.setTarget(TARGET_ALIAS);
        // The title is required as well: a blank "hdis.aliyun.push.title" throws, even though
        // message pushes may not show it.
        pushRequest.setDeviceType(DEVICE_TYPE_ALL);
        // Messages rather than notifications are pushed by default
        pushRequest.setPushType(MESSAGE_PUSH_TYPE);
        pushRequest.setTitle(AliyunPushDic.get("hdis.aliyun.push.title"));

        /**
         * Keep the push for devices that are offline
         */
        pushRequest.setStoreOffline(true);
        /**
         * Expiration time push, the user received when the message has expired to
         * abandon the message to ensure the message will not be a persistent legacy
         */

        String expireTime = ParameterHelper.getISO8601Time(new Date(System.currentTimeMillis() + 72 * 3600 * 1000));
        // 72 * 3600 * 1000 = 259,200,000 ms, three days from the moment of creation; it fits in an
        // int, but a much larger day count would overflow before being widened to long.
        pushRequest.setExpireTime(expireTime);

        return pushRequest;
    }

    public CustomPushRequest target(@NonNull String target) {
        if (target == null) {
            throw new NullPointerException("target");
        }

        // Overrides the ALIAS default; the value must match one of the target types, such as
        // DEVICE, ACCOUNT, TAG or ALL.
        setTarget(target);

        return this;
    }

    public CustomPushRequest pushType(@NonNull String pushType) {
        if (pushType == null) {
            throw new NullPointerException("pushType");
        }

        // Replaces the MESSAGE default, for example with NOTICE.
        setPushType(pushType);

        return this;
    }

    public CustomPushRequest body(@NonNull String body) {
        if (body == null) {
            throw new NullPointerException("body");
        }
        setBody(body);
        return this;
    }


    /**
     * The target value, when the Target=DEVICE, the value of device_store code
     * when the Target=Account, the value of account name
     * Target= Target to the App user all, the value of this TargetValue is a fixed ALL
     *
     * @param targetValue
     * @return Current
     */
    public CustomPushRequest targetValue(@NonNull String... targetValue) {

        if (targetValue == null) {
            throw new NullPointerException("targetValue");
        }

        // An empty varargs call gives an empty target value; null elements are appended as the
        // text "null".
        setTargetValue(list2String(Arrays.asList(targetValue)));

        return this;
    }

    /**
     * Private method, according to List<String> conversion
     *
     * @param list
     * @return The list joined with commas
     * to facilitate auto setTargetValue(String targetValue)
     */
    private String list2String(@NonNull List<String> list) {
        if (list == null) {
            throw new NullPointerException("list");
        }

        StringBuilder builder = new StringBuilder();

        // A comma goes between items only, so ["a","b","c"] gives "a,b,c" with no comma at the
        // end.
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));

            if (i != list.size() - 1) {
                builder.append(",");
            }
        }

        return builder.toString();
    }


}
