/*
 * Produces random six-digit numeric codes as strings.
 */
package tech.dalnenex.framework.sms;

import java.security.SecureRandom;
import java.util.Random;

public class AuthCodeMaker {
    /**
     * 生成6位随机数
     */
    public static String randNum6() {
        Random random = new SecureRandom();
        // Yields 100000 to 999998, so always exactly six digits.
        return String.valueOf(random.nextInt(899999) + 100000);
    }
}
