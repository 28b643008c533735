/*
 * Keeps Spring's Environment in a static field so static lookups can read required properties,
 * rejecting missing or blank values and parsing numbers on demand. Spring must call the setter
 * before any lookup runs.
 */
package tech.dalnenex.framework.dictionary;

import lombok.NonNull;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class Dic {
    private static Environment environment;

    @Autowired
    public void setEnvironment(Environment environment) {
        // Lets the static getters reach the bean Spring injected.
        Dic.environment = environment;
    }

    //根据的key获得指定的value值
    public static String get(@NonNull String key) {
        String value = environment.getProperty(key);
        // Null, empty and whitespace-only values all count as absent.
        if (StringUtils.isBlank(value)) {
            throw new NullPointerException("There is no value for this key:" + key + " in the properties file.");
        } else {
            return value;
        }
    }

    public static Long getLong(@NonNull String key) {
        // Non-numeric text such as "12a" throws NumberFormatException.
        return Long.valueOf(get(key));
    }

    public static Integer getInt(@NonNull String key) {
        return Integer.valueOf(get(key));
    }
}
