/*
 * Static string helpers that accept null: emptiness treats null like the empty string, and
 * equality counts two nulls as equal.
 */
package com.aldanor.ddhy.util;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean equals(String a, String b) {
        // A null a equals only a null b; otherwise String.equals decides, and it returns false for
        // a null b.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * null becomes "".
     */
    public static String makeNonNull(String str) {
        return str == null ? "" : str;
    }
}
