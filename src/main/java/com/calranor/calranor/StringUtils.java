package com.calranor.calranor;

import java.nio.charset.Charset;

/**
 * Text carried in the scooter's packets is ASCII; the name and serial fields are padded with
 * zero bytes or spaces.
 */
public class StringUtils {

    private static final Charset ASCII = Charset.forName("US-ASCII");

    static String stringFromBytes(byte[] bytes) {
        int end = 0;
        while (end < bytes.length && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, 0, end, ASCII).trim();
    }

    static byte[] bytesFromString(String string) {
        return string.getBytes(ASCII);
    }
}
