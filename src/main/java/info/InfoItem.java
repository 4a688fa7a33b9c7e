/*
 * Immutable title and subtitle pair with value equality, so two items with the same text compare
 * and hash alike.
 */
package info;

import kotlin.jvm.internal.Intrinsics;

import format.StringConcat5;

public final class InfoItem {
    public final String subtitle;
    public final String title;

    /**
     * Title may be null, but a null subtitle throws here, which lets hashCode call
     * subtitle.hashCode() without a check.
     */
    public InfoItem(String title, String subtitle) {
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.title = title;
        this.subtitle = subtitle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InfoItem)) {
            return false;
        }
        InfoItem infoItem = (InfoItem) obj;
        return Intrinsics.areEqual(this.title, infoItem.title) && Intrinsics.areEqual(this.subtitle, infoItem.subtitle);
    }

    public int hashCode() {
        // Standard 31-multiplier combination where a null title counts as 0, so a null title gives
        // just the subtitle hash.
        return this.subtitle.hashCode() + ((this.title == null ? 0 : this.title.hashCode()) * 31);
    }

    public String toString() {
        String title = this.title;
        String subtitle = this.subtitle;
        return StringConcat5.a("InfoItem(title=", title, ", subtitle=", subtitle, ")");
    }
}
