/*
 * Orders files by modification time, oldest first, which is the order DiskCache.trimTo deletes in;
 * it casts both arguments, so anything but a File throws ClassCastException.
 */
package ru.pelraro.webimage;

import java.io.File;
import java.util.Comparator;

final class LastModifiedComparator implements Comparator {
    public final int compare(final Object f, final Object s) {
      final File first = (File) f;
      final File second = (File) s;
      return (first.lastModified() < second.lastModified() ? -1 : (first.lastModified() > second.lastModified() ? 1 : 0));
    }
}
