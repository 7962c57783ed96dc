/*
 * File helpers that accept null.
 */
package com.aldanor.ddhy.util;

import java.io.File;

public class FileUtils {

    public static boolean createOrExistsDir(File dir) {
        // True if dir already is a directory or mkdirs creates it; false for null or for an
        // existing plain file.
        return dir != null && (dir.exists() ? dir.isDirectory() : dir.mkdirs());
    }

    public static boolean isFile(File file) {
        return file != null && file.isFile();
    }

    /**
     * Deletes everything inside dir (sub folders too) and keeps dir itself.
     */
    public static void deleteFilesInDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Children are emptied first because File.delete fails on a non-empty directory;
                // for a plain file listFiles returns null and this call does nothing.
                deleteFilesInDir(file);
                file.delete();
            }
        }
    }
}
