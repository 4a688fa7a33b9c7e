/*
 * Value type for log file naming and placement: app id, directory, a header object, file name and
 * archive name. Only dir is required to be non-null. equals, hashCode and toString all cover the
 * five fields, so two settings match only when every field does.
 */
package log.settings;

import app.font.Intrinsics;
import outline.HashCombiner;
import outline.StringAppender;
import text.StringBuilderFactory;
import java.util.Objects;

public final class FileSettings {
    public final String appId;
    public final String dir;
    public final Object header;
    public final String fileName;
    public final String archiveName;

    public FileSettings(String appId, String dir, Object header, String fileName, String archiveName) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        this.appId = appId;
        this.dir = dir;
        this.header = header;
        this.fileName = fileName;
        this.archiveName = archiveName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FileSettings) {
            FileSettings fileSettings = (FileSettings) obj;
            // Fields are compared in declaration order, and the first mismatch ends the check.
            return Intrinsics.areEqual(this.appId, fileSettings.appId) && Intrinsics.areEqual(this.dir, fileSettings.dir) && Intrinsics.areEqual(this.header, fileSettings.header) && Intrinsics.areEqual(this.fileName, fileSettings.fileName) && Intrinsics.areEqual(this.archiveName, fileSettings.archiveName);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // appId, header and archiveName may be null here; a null field contributes 0 to the hash.
        // Only dir is checked in the constructor.
        return Objects.hashCode(this.archiveName) + HashCombiner.combine(this.fileName, (Objects.hashCode(this.header) + HashCombiner.combine(this.dir, Objects.hashCode(this.appId) * 31, 31)) * 31, 31);
    }

    @Override
    public String toString() {
        String appId = this.appId;
        String dir = this.dir;
        Object adsSlots = this.header;
        String fileName = this.fileName;
        String archiveName = this.archiveName;
        // The builder is started with appId and dir; the remaining fields are appended in order.
        StringBuilder builder = StringBuilderFactory.create("FileSettings(appId=", appId, ", dir=", dir, ", header=");
        // The header goes through StringBuilder.append(Object), so a null header prints as "null".
        builder.append(adsSlots);
        builder.append(", fileName=");
        builder.append(fileName);
        builder.append(", archiveName=");
        // archiveName and the closing parenthesis are appended last to finish the string.
        return StringAppender.append(builder, archiveName, ")");
    }
}
