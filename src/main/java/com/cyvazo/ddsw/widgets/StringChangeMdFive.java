/*
 * Hashes strings to MD5 hex digests.
 */
package com.cyvazo.ddsw.widgets;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringChangeMdFive {

    /**
     * MD5 of the UTF-8 bytes as 32 lowercase hex digits.
     */
    public static String stringToMD5(String plainText) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(plainText.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff makes each byte unsigned and %02x pads it to two digits, so
                // byte -1 prints ff and byte 10 prints 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a standard algorithm on Java and Android, so its absence is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }
}
