package tech.dalnenex.framework.push.aliyun;

import lombok.NonNull;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * <p>
 *  This class is used as a dictionary to ternsform from the key of properties to value.
 * </p>
 */

@Component
public class AliyunPushDic {
    /**
     * Initialization of environment will be completed automatically
     * Need not to load manually.
     */
    private static  Environment environment;

    /**
     * Get the value through the key to the propertities file
     * @param key is key of propertities file
     * @return the only one value relative to the key
     */
    public static String get(@NonNull String key) {
        // Lombok's NonNull already adds the same check, so this one only repeats it.
        if (key == null) {
            throw new NullPointerException("key");
        }

        String value = environment.getProperty(key);
        
        // A missing, empty or whitespace-only value is treated as absent, so callers never receive
        // a blank string.
        if (StringUtils.isBlank(value)) {
            throw new NullPointerException("There is no value for this key:"
                    + key + " in the properties file.");
        }

        return value;
    }
    

    /**
     * Transform String value to Long value as the return value
     * @param key is key of propertities file
     * @return String value transform to Long 
     */
    public static Long getLong(@NonNull String key){
        if (key == null) {
            throw new NullPointerException("key");
        }

        // A value that is not a valid long, such as "12a", throws NumberFormatException rather
        // than returning null.
        return Long.parseLong(get(key));

    }

    @Autowired
    public void setEnvironment(Environment environment) {
        // Stored in a static field so the static get methods can reach it; calling them before
        // Spring has run this setter fails on a null environment.
        AliyunPushDic.environment = environment;
    }
   
}
