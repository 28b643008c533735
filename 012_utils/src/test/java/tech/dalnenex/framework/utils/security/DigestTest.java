/*
 * Checks the MD5 and SHA-1 hex output for "abc" against the well-known digests, and that empty or
 * blank text throws NullPointerException.
 */
package tech.dalnenex.framework.utils.security;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import org.junit.Test;

public class DigestTest {

    @Test
    public void knownDigests() throws Exception {
        assertThat(MD5Utils.encrypt("abc")).isEqualTo("900150983cd24fb0d6963f7d28e17f72");
        assertThat(SHAUtils.encryptSHA1("abc")).isEqualTo("a9993e364706816aba3e25717850c26c9cd0d89d");
    }

    @Test
    public void blankTextThrows() {
        // Text of a single space counts as blank here, not only the empty string.
        assertThatThrownBy(() -> MD5Utils.encrypt(" ")).isInstanceOf(NullPointerException.class);
        assertThatThrownBy(() -> SHAUtils.encryptSHA1("")).isInstanceOf(NullPointerException.class);
    }
}
