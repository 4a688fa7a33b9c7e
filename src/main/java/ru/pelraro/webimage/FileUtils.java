/*
 * Helpers for file trees: deleteRecursive removes a file or a whole directory depth-first, and
 * sizeOf sums the file lengths in one listing.
 */
package ru.pelraro.webimage;

import java.io.File;

public final class FileUtils {
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (!fileOrDirectory.isDirectory()) {
            return fileOrDirectory.delete();
        }
        // Stops at the first child that cannot be deleted and returns false, leaving the rest in
        // place; a directory whose listing fails also gives false.
        File[] files = fileOrDirectory.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    if (!deleteRecursive(child)) {
                        return false;
                    }
                } else if (!child.delete()) {
                    return false;
                }
            }
            return fileOrDirectory.delete();
        }
        return false;
    }

    /**
     * Counts only direct non-directory entries, without descending into subdirectories; a null
     * array gives 0.
     */
    public static long sizeOf(File[] files) {
        long result = 0;
        if (files != null) {
            for (File file : files) {
                if (!file.isDirectory()) {
                    result += file.length();
                }
            }
        }
        return result;
    }
}
