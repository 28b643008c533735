package tech.dalnenex.framework.utils.security;

import java.security.MessageDigest;

import lombok.NonNull;

import org.apache.commons.lang.StringUtils;

public class MD5Utils {
    
    /**
     * MD5
     */
    private static final String KEY_MD5 = "MD5";
    
    private static final String ENCODING = "UTF-8";
    
    /**
     * The MD5 hash of the given data.
     *
     * @param data The data to hash
     * @return The MD5 hash of the given data
     * @throws Exception
     */
    public static final String encrypt(@NonNull String data) throws Exception {
        // Blank input, including whitespace only, is rejected with NullPointerException rather
        // than hashed.
        if (StringUtils.isBlank(data)) {
            throw new NullPointerException();
        }
        MessageDigest messageDigest = MessageDigest.getInstance(KEY_MD5);
        // Encoding is fixed to UTF-8 so the same text always yields the same digest across
        // platforms.
        messageDigest.update(data.getBytes(ENCODING));
        // The 16-byte digest is returned as a hex string.
        return HexStringUtils.byteArrayToHexString(messageDigest.digest());
    }
}
