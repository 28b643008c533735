package tech.dalnenex.framework.utils.security;

public class HexStringUtils {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Two lowercase hex digits per byte, so a 16-byte digest gives 32 characters.
     *
     * @param bytes The bytes to convert
     * @return The hex string of the bytes
     */
    public static String byteArrayToHexString(byte[] bytes) {
        // A null array throws NullPointerException here.
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask after the shift drops sign extension, so byte -1 gives index 15 twice,
            // "ff".
            builder.append(HEX_DIGITS[(b >> 4) & 0x0f]).append(HEX_DIGITS[b & 0x0f]);
        }
        return builder.toString();
    }
}
