/*
 * Suggestion row kind for a site entry, holding two link strings and a text, all required non-null
 * and compared by value.
 */
package app.search.ui;

import kotlin.jvm.internal.Intrinsics;

public final class SiteSearchSuggestionUi extends SearchSuggestionUi {
    public final String linkToNavigate;
    public final String linkToShow;
    public final String text;

    /**
     * All three parameters are Strings, so swapping the two links compiles without error; the
     * order is navigate link, shown link, text.
     */
    public SiteSearchSuggestionUi(String linkToNavigate, String linkToShow, String text) {
        super(null);
        Intrinsics.checkNotNullParameter(linkToNavigate, "linkToNavigate");
        Intrinsics.checkNotNullParameter(linkToShow, "linkToShow");
        Intrinsics.checkNotNullParameter(text, "text");
        this.linkToNavigate = linkToNavigate;
        this.linkToShow = linkToShow;
        this.text = text;
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SiteSearchSuggestionUi)) {
            return false;
        }
        SiteSearchSuggestionUi that = (SiteSearchSuggestionUi) object;
        // Both links take part in equality, so two entries differing only in the shown link are
        // unequal.
        if (!Intrinsics.areEqual(this.linkToNavigate, that.linkToNavigate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkToShow, that.linkToShow)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
        }
        return true;
    }

    /**
     * Fields are folded in constructor order with multiplier 31; for string hashes 1, 2 and 3 the
     * result is (1*31+2)*31+3 = 1026.
     */
    public final int hashCode() {
        int result = this.linkToNavigate.hashCode();
        result = result * 31 + this.linkToShow.hashCode();
        return result * 31 + this.text.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SiteSearchSuggestionUi(linkToNavigate=");
        sb.append(this.linkToNavigate);
        sb.append(", linkToShow=");
        sb.append(this.linkToShow);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(')');
        return sb.toString();
    }
}
