package tech.dalnenex.framework.utils.json;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;

import lombok.NonNull;

public class JSONUtils {
    
    /**
     * 将对象转换为JSON字符串
     *
     * @param object 将要转换为JSON字符串的对象
     * @return JSON字符串
     */
    public static final String toJson(@NonNull Object object) {
        return JSON.toJSONString(object);
    }
    
    /**
     * 将JSON字符串转换为对象
     *
     * @param jsonStr JSON字符串
     * @param clazz   指定对象类型
     * @return JSON转换对象值
     */
    public static final <T> T fromJson(@NonNull String jsonStr, @NonNull Class<T> clazz) {
        // Parses into the given class; for generic targets use the Type overload.
        return JSON.parseObject(jsonStr, clazz);
    }
    
    /**
     * Takes a Type so generic types such as parameterized lists can be described.
     */
    public static final Object fromJson(@NonNull String jsonStr, @NonNull Type type) {
        return JSON.parseObject(jsonStr, type);
    }
    
}
