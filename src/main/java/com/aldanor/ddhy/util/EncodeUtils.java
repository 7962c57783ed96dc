/*
 * Base64 of the string's UTF-8 bytes, using NO_WRAP so that no line breaks are added.
 */
package com.aldanor.ddhy.util;

import android.util.Base64;

import java.nio.charset.Charset;

public class EncodeUtils {

    public static String getBASE64(String str) {
        return Base64.encodeToString(str.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
