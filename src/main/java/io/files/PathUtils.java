/*
 * resolve joins a relative path onto a base File. If rootLength finds a root in the relative path,
 * that path is returned unchanged. Otherwise it is appended with one separator between the two
 * parts. rootLength measures a path's root prefix: a leading separator, a double-separator share
 * prefix, a prefix ending in ':' plus separator, or a trailing ':'.
 */
package io.files;

import coroutines.CoroutineBuilders;

import java.io.File;

import app.font.Intrinsics;

import regex.StringSearch;

import text.StringBuilders;

/*
 * Path相关的工具类
 */
public class PathUtils extends CoroutineBuilders {

    /**
    * 将path拼接到文件中
    */
    public static final File resolve(File file, String relative) {
        Intrinsics.checkNotNullParameter(relative, "relative");
        File r = new File(relative);
        String path = r.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "path");
        // With '/' as the separator, "a/b" gives 0 and is appended, while "/x" gives 1 and is
        // returned as is.
        int prefixLength = rootLength(path);
        if (!(prefixLength > 0)) {
            String sp = file.toString();
            Intrinsics.checkNotNullExpressionValue(sp, "this.toString()");
            // An empty base yields just the relative path. A base that already ends in a
            // separator, such as "dir/", gets no second one.
            if (sp.length() == 0 || sp.charAt(sp.length() - 1) == File.separatorChar) {
                return new File(sp + r);
            } else {
                // For example, base "dir" and relative "a" become "dir/a".
                return new File(StringBuilders.newStringBuilder(sp).append(File.separatorChar).append(r).toString());
            }
        } else {
            return r;
        }
    }

    private static int rootLength(String path) {
        int index = StringSearch.indexOf(path, File.separatorChar, 0, false, 4);
        if (index == 0) {
            // UNC or absolute path
            if (path.length() > 1) {
                if (path.charAt(1) == File.separatorChar) {
                    // UNC: root is "share" name
                    index = StringSearch.indexOf(path, File.separatorChar, 2, false, 4);
                    if (index >= 0) {
                        index = StringSearch.indexOf(path, File.separatorChar, index + 1, false, 4);
                        // Without a separator after the share name, as in "//server/share", the
                        // whole string is the root.
                        return index >= 0 ? index + 1 : path.length();
                    } else {
                        // "//server" with no further separator counts as a one-character root.
                        return 1;
                    }
                } else {
                    // Absolute
                    return 1;
                }
            } else {
                // Absolute
                return 1;
            }
        } else if (index > 0 && path.charAt(index - 1) == ':') {
            // On Windows, "C:\x" has its separator at 2, after ':', giving 3.
            return index + 1;
        } else {
            if (index == -1 && path.endsWith(":")) {
                // A trailing colon with no separator, such as "C:", makes the whole string the root.
                return path.length();
            } else {
                // No root
                return 0;
            }
        }
    }
}
