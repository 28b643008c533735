package tech.dalnenex.framework.utils.security;

import java.security.MessageDigest;

import lombok.NonNull;

import org.apache.commons.lang.StringUtils;

public class SHAUtils {
    
    private static final String KEY_SHA1 = "SHA-1";
    
    private static final String ENCODING = "UTF-8";
    
    /**
     * @param data The data to hash
     * @param key  SHA-1, SHA-256, ..
     * @return The given hash SHA-1, SHA-256, ...
     * @throws Exception
     */
    private static String encrypt(@NonNull String data, String key) throws Exception {
        // Whitespace-only or empty data raises NullPointerException, not a hash.
        if (StringUtils.isBlank(data)) {
            throw new NullPointerException();
        }
        MessageDigest sha = MessageDigest.getInstance(key);
        // Fixed UTF-8 encoding keeps results platform independent.
        sha.update(data.getBytes(ENCODING));
        return HexStringUtils.byteArrayToHexString(sha.digest());
    }
    
    /**
     * The SHA-1 hash of the given data.
     *
     * @param data The data to hash
     * @return The SHA-1 hash of the given data
     * @throws Exception
     */
    public static String encryptSHA1(@NonNull String data) throws Exception {
        // SHA-1 gives a 20-byte digest, returned as hex.
        return encrypt(data, KEY_SHA1);
    }
    
}
