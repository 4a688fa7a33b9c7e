/*
 * Value type for logcat capture limits: wait time, buffered lines, buffered bytes and maximum file
 * size. The five-argument constructor takes a mask, and each set bit swaps the matching argument
 * for a built-in default. Equality and hashing cover all four fields.
 */
package log.settings;

import androidx.recyclerview.widget.q_2;

public final class LogcatSettings {
    public final int bufferBytes;
    public final int bufferLines;
    public final int maxFileSize;
    public final int waitTime;

    public LogcatSettings() {
        // Mask 15 sets all four bits, so the zeros are ignored and the fields become 4000, 5000,
        // 131072 and 2097152.
        this(0, 0, 0, 0, 15);
    }

    public LogcatSettings(int waitTime, int bufferLines, int bufferBytes, int maxFileSize, int mask) {
        // Bit 1 maps to waitTime, 2 to bufferLines, 4 to bufferBytes and 8 to maxFileSize.
        // Example: mask 5 with arguments 10, 20, 30, 40 yields 4000, 20, 131072, 40.
        waitTime = (mask & 1) != 0 ? 4000 : waitTime;
        bufferLines = (mask & 2) != 0 ? 5000 : bufferLines;
        bufferBytes = (mask & 4) != 0 ? 131072 : bufferBytes;
        maxFileSize = (mask & 8) != 0 ? 2097152 : maxFileSize;
        this.waitTime = waitTime;
        this.bufferLines = bufferLines;
        this.bufferBytes = bufferBytes;
        this.maxFileSize = maxFileSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogcatSettings)) {
            return false;
        }
        LogcatSettings logcatSettings = (LogcatSettings) obj;
        if (this.waitTime != logcatSettings.waitTime) {
            return false;
        }
        if (this.bufferLines != logcatSettings.bufferLines) {
            return false;
        }
        if (this.bufferBytes != logcatSettings.bufferBytes) {
            return false;
        }
        return this.maxFileSize == logcatSettings.maxFileSize;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, matching the fields
        // equals compares.
        return (((((this.waitTime * 31) + this.bufferLines) * 31) + this.bufferBytes) * 31) + this.maxFileSize;
    }

    @Override
    public String toString() {
        int waitTime = this.waitTime;
        int bufferLines = this.bufferLines;
        int bufferBytes = this.bufferBytes;
        int maxFileSize = this.maxFileSize;
        StringBuilder builder = q_2.a("LogcatSettings(waitTime=", waitTime, ", bufferLines=", bufferLines, ", bufferBytes=");
        builder.append(bufferBytes);
        builder.append(", maxFileSize=");
        builder.append(maxFileSize);
        builder.append(")");
        return builder.toString();
    }
}
