/*
 * Builds a cache location from file settings and gathers the regular files found under a set of
 * paths. The constructor fixes the root as the settings directory joined with the archive name.
 * collectFiles works on any list and recurses into directories without touching instance state.
 */
package app.files;

import strings.StringConcat2;

import app.font.Intrinsics;

import kotlin.collections.ArraysKt;
import collections.EmptyList;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import log.settings.FileSettings;

public final class CacheRoot {
    public final FileSettings settings;
    public final FileManager fileManager;
    public final Source source;
    public final File root;

    public CacheRoot(FileSettings settings, FileManager fileManager, Source source) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.settings = settings;
        this.fileManager = fileManager;
        this.source = source;
        // For example, dir "cache" and archiveName "a.zip" give cache/a.zip where the separator is
        // a slash.
        this.root = new File(StringConcat2.concat(settings.dir, File.separator, settings.archiveName));
    }

    // Flattens files and directories into a list of existing regular files, clearing their executable flag.
    public static ArrayList collectFiles(List list) {
        ArrayList result = new ArrayList<>();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            File file = (File) it.next();
            if (file.exists()) {
                if (file.isDirectory()) {
                    File[] listFiles = file.listFiles();
                    if (listFiles != null) {
                        // Reassigning the parameter does not disturb the loop, since the iterator
                        // came from the original list; a directory that cannot be listed counts as
                        // empty.
                        list = ArraysKt.toList(listFiles);
                    } else {
                        list = EmptyList.INSTANCE;
                    }
                    result.addAll(collectFiles(list));
                } else {
                    file.setExecutable(false);
                    result.add(file);
                }
            }
        }
        return result;
    }

    public interface Source {
    }
}
