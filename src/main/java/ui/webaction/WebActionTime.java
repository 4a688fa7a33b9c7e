/*
 * An immutable time web action with a required style, an optional timestamp, and an optional title
 * and date, written to and rebuilt from a StreamSerializer. CREATOR uses the stream constructor,
 * whose read order matches writeToParcel. Equality covers all four fields.
 */
package ui.webaction;

import app.font.Intrinsics;

import java.io.IOException;

import serial.StreamSerializer;

public final class WebActionTime extends WebAction {
    /**
     * newArray allocates an empty WebActionTime array of the requested size.
     */
    public static final StreamSerializer.Creator<WebActionTime> CREATOR = new StreamSerializer.Creator() {
        @Override
        public Object createFromParcel(StreamSerializer src) {
            Intrinsics.checkNotNullParameter(src, "s");
            return new WebActionTime(src);
        }

        @Override
        public Object[] newArray(int size) {
            return new WebActionTime[size];
        }
    };
    public final String date;
    public final String style;
    public final String title;
    public final Long timestampMs;

    /**
     * Reads style, timestampMs, title and date in that order, matching writeToParcel. Reordering
     * either side would read the written values into the wrong fields.
     */
    public WebActionTime(StreamSerializer src) {
        String style2 = src.readString();
        // Only style is required; a null read here throws.
        Intrinsics.checkNotNull(style2);
        Long timestampMs2 = src.readLong();
        String title2 = src.readString();
        String date2 = src.readString();
        this.style = style2;
        this.timestampMs = timestampMs2;
        this.title = title2;
        this.date = date2;
    }

    @Override
    public void writeToParcel(StreamSerializer bVar) throws IOException {
        Intrinsics.checkNotNullParameter(bVar, "s");
        bVar.writeString(this.style);
        // timestampMs is a boxed Long that the other constructor may leave null, and it is passed
        // to writeLong as is.
        bVar.writeLong(this.timestampMs);
        bVar.writeString(this.title);
        bVar.writeString(this.date);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebActionTime)) {
            return false;
        }
        WebActionTime webActionTime = (WebActionTime) obj;
        return Intrinsics.areEqual(this.style, webActionTime.style) && Intrinsics.areEqual(this.timestampMs, webActionTime.timestampMs) && Intrinsics.areEqual(this.title, webActionTime.title) && Intrinsics.areEqual(this.date, webActionTime.date);
    }

    @Override
    public int hashCode() {
        // style is dereferenced directly, so it must be non-null. With timestampMs, title and date
        // all null, the hash is style.hashCode() * 29791 (31 cubed), wrapping on int overflow.
        int hashCode = this.style.hashCode() * 31;
        Long l = this.timestampMs;
        int i = 0;
        int hashCode2 = (hashCode + (l == null ? 0 : l.hashCode())) * 31;
        String str = this.title;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.date;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        String str = this.style;
        Long l = this.timestampMs;
        String str2 = this.title;
        String str3 = this.date;
        StringBuilder sb = new StringBuilder();
        sb.append("WebActionTime(style=");
        sb.append(str);
        sb.append(", timestampMs=");
        sb.append(l);
        sb.append(", title=");
        sb.append(str2);
        sb.append(", date=");
        sb.append(str3);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Stores the arguments unchecked, so callers must pass a non-null style for hashCode to work.
     */
    public WebActionTime(String str, Long l, String str2, String str3) {
        this.style = str;
        this.timestampMs = l;
        this.title = str2;
        this.date = str3;
    }
}
