/*
 * Turns byte counts into readable sizes.
 */
package com.aldanor.ddhy.util;

import java.util.Locale;

public class ConvertUtils {

    /**
     * For example 512 gives "512.00B" and 1536 gives "1.50KB".
     */
    public static String byte2FitSize(long bytes) {
        String[] units = {"B", "KB", "MB", "GB"};
        double size = bytes;
        int i = 0;
        // Stops at GB, so 2^42 bytes gives 4096.00GB rather than moving on to TB.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        // Locale.US keeps the decimal point a dot whatever the device language.
        return String.format(Locale.US, "%.2f%s", size, units[i]);
    }
}
