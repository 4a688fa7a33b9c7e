// Stand-in for Play Core's split file store (recovered name splits.FileCache; Play Core is not served): the
// files kept in one folder, each in a subfolder named by the app version it came with. versionInfo = the
// current version; readVersion(file) = the version a file came with (-1 if none); delete(file) removes it.
package splits;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class FileCache {

    public final File dir;

    public final VersionInfo versionInfo;

    public FileCache(File dir, VersionInfo versionInfo) {
        this.dir = dir;
        this.versionInfo = versionInfo;
    }

    public ArrayList<File> listFiles() {
        ArrayList<File> files = new ArrayList<>();
        File[] versions = dir.listFiles();
        if (versions != null) {
            for (File version : versions) {
                File[] inside = version.listFiles();
                if (inside != null) {
                    Collections.addAll(files, inside);
                }
            }
        }
        return files;
    }

    public static int readVersion(File file) {
        try {
            return Integer.parseInt(file.getParentFile().getName());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    public static void delete(File file) {
        File[] inside = file.listFiles();
        if (inside != null) {
            for (File child : inside) {
                delete(child);
            }
        }
        file.delete();
    }

    /** The current app version: getVersion(). */
    public interface VersionInfo {
        int getVersion();
    }
}
