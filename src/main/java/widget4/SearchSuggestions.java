/*
 * Groups three lists of search suggestions: text suggestions carrying extra rich data, completions
 * with one text to display and one to insert, and site suggestions with separate links to show and
 * to open. Every type here has final fields and equals, hashCode and toString over all of them, so
 * comparing two SearchSuggestions compares the lists element by element.
 */
package widget4;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchSuggestions {
    public final List<CompleteSuggestion> completesSuggestions;
    public final List<SimpleSuggestion> simpleSuggestions;
    public final List<SiteSuggestion> sitesSuggestions;

    /**
     * Parameter order is simple, complete, sites, which differs from the field declaration order;
     * the lists are stored as passed, without null checks.
     */
    public SearchSuggestions(List<SimpleSuggestion> list, List<CompleteSuggestion> list2, List<SiteSuggestion> list3) {
        this.simpleSuggestions = list;
        this.completesSuggestions = list2;
        this.sitesSuggestions = list3;
    }

    public static final class RichData {
        /**
         * Shared instance whose six fields are all empty strings; since equality is by value, any
         * RichData built from six empty strings equals it.
         */
        public static final RichData EMPTY = new RichData("", "", "", "", "", "");
        public final String answer;
        public final String name;
        public final String source;
        public final String value;
        public final String weatherIconUrl;
        public final String weatherTemperature;

        /**
         * Takes source, name, value, weatherTemperature, weatherIconUrl, answer in that order; all
         * are strings, so a misordered call still compiles.
         */
        public RichData(String source, String name, String value, String weatherTemperature, String weatherIconUrl, String answer) {
            this.source = source;
            this.name = name;
            this.value = value;
            this.weatherTemperature = weatherTemperature;
            this.weatherIconUrl = weatherIconUrl;
            this.answer = answer;
        }

        /**
         * Prints the fields in constructor order; the builder, the last field and ')' go to
         * xb.a_2.a, whose result is returned.
         */
        @Override
        public String toString() {
            StringBuilder builder = a.f_2.a("RichData(source=");
            builder.append(this.source);
            builder.append(", name=");
            builder.append(this.name);
            builder.append(", value=");
            builder.append(this.value);
            builder.append(", weatherTemperature=");
            builder.append(this.weatherTemperature);
            builder.append(", weatherIconUrl=");
            builder.append(this.weatherIconUrl);
            builder.append(", answer=");
            return xb.a_2.a(builder, this.answer, ')');
        }

        @Override
        public int hashCode() {
            // Starts from source's hash times 31, folds in name through weatherIconUrl with
            // a.a_2.a, then adds answer's hash with no last multiply; every field is read
            // directly, so all six must be non-null here.
            return this.answer.hashCode() + a.a_2.a(this.weatherIconUrl, a.a_2.a(this.weatherTemperature, a.a_2.a(this.value, a.a_2.a(this.name, this.source.hashCode() * 31, 31), 31), 31), 31);
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            // Field-by-field value equality over the same six fields hashCode uses, so equal
            // objects hash alike.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RichData)) {
                return false;
            }
            RichData richData = (RichData) obj;
            if (!Intrinsics.areEqual(this.source, richData.source)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.name, richData.name)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.value, richData.value)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.weatherTemperature, richData.weatherTemperature)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.weatherIconUrl, richData.weatherIconUrl)) {
                return false;
            }
            return Intrinsics.areEqual(this.answer, richData.answer);
        }
    }

    public static final class SimpleSuggestion {
        public final RichData richData;
        public final String text;

        /**
         * Only richData is null-checked here, so a suggestion with no rich part still needs a
         * RichData value such as EMPTY.
         */
        public SimpleSuggestion(String str, RichData richData) {
            Intrinsics.checkNotNullParameter(richData, "richData");
            this.text = str;
            this.richData = richData;
        }

        @Override
        public String toString() {
            StringBuilder builder = a.f_2.a("SimpleSuggestion(text=");
            builder.append(this.text);
            builder.append(", richData=");
            builder.append(this.richData);
            builder.append(')');
            return builder.toString();
        }

        @Override
        public int hashCode() {
            // text's hash times 31 plus richData's hash, which comes from RichData.hashCode.
            return this.richData.hashCode() + (this.text.hashCode() * 31);
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SimpleSuggestion)) {
                return false;
            }
            SimpleSuggestion simpleSuggestion = (SimpleSuggestion) obj;
            if (!Intrinsics.areEqual(this.text, simpleSuggestion.text)) {
                return false;
            }
            // Nested comparison: RichData.equals is used, so suggestions with equal text and equal
            // rich fields are equal even when the RichData objects differ.
            return Intrinsics.areEqual(this.richData, simpleSuggestion.richData);
        }
    }

    public static final class CompleteSuggestion {
        public final String textToDisplay;
        public final String textToInsert;

        /**
         * Both strings are stored unchecked; equality, hash and toString depend on both, display
         * text first.
         */
        public CompleteSuggestion(String textToDisplay, String textToInsert) {
            this.textToDisplay = textToDisplay;
            this.textToInsert = textToInsert;
        }

        @Override
        public String toString() {
            StringBuilder builder = a.f_2.a("CompleteSuggestion(textToDisplay=");
            builder.append(this.textToDisplay);
            builder.append(", textToInsert=");
            return xb.a_2.a(builder, this.textToInsert, ')');
        }

        @Override
        public int hashCode() {
            // textToDisplay's hash times 31 plus textToInsert's hash, so swapping the two strings
            // gives a different hash in most cases.
            return this.textToInsert.hashCode() + (this.textToDisplay.hashCode() * 31);
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CompleteSuggestion)) {
                return false;
            }
            CompleteSuggestion completeSuggestion = (CompleteSuggestion) obj;
            if (!Intrinsics.areEqual(this.textToDisplay, completeSuggestion.textToDisplay)) {
                return false;
            }
            return Intrinsics.areEqual(this.textToInsert, completeSuggestion.textToInsert);
        }
    }

    public static final class SiteSuggestion {
        public final String linkToNavigate;
        public final String linkToShow;
        public final String text;

        /**
         * Arguments map in order to linkToNavigate, linkToShow, text; all three are plain strings,
         * so a misordered call still compiles.
         */
        public SiteSuggestion(String str, String str2, String str3) {
            this.linkToNavigate = str;
            this.linkToShow = str2;
            this.text = str3;
        }

        @Override
        public String toString() {
            StringBuilder builder = a.f_2.a("SiteSuggestion(linkToNavigate=");
            builder.append(this.linkToNavigate);
            builder.append(", linkToShow=");
            builder.append(this.linkToShow);
            builder.append(", text=");
            return xb.a_2.a(builder, this.text, ')');
        }

        @Override
        public int hashCode() {
            // linkToNavigate's hash times 31 is folded with linkToShow through a.a_2.a, then
            // text's hash is added.
            return this.text.hashCode() + a.a_2.a(this.linkToShow, this.linkToNavigate.hashCode() * 31, 31);
        }

        @Override
        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SiteSuggestion)) {
                return false;
            }
            SiteSuggestion siteSuggestion = (SiteSuggestion) obj;
            if (!Intrinsics.areEqual(this.linkToNavigate, siteSuggestion.linkToNavigate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.linkToShow, siteSuggestion.linkToShow)) {
                return false;
            }
            return Intrinsics.areEqual(this.text, siteSuggestion.text);
        }
    }

    @Override
    public String toString() {
        // Prints the three lists in constructor order; the builder, the last list and ')' go to
        // k1.g_2.a, whose result is returned.
        StringBuilder builder = a.f_2.a("SearchSuggestions(simpleSuggestions=");
        builder.append(this.simpleSuggestions);
        builder.append(", completesSuggestions=");
        builder.append(this.completesSuggestions);
        builder.append(", sitesSuggestions=");
        return k1.g_2.a(builder, this.sitesSuggestions, ')');
    }

    @Override
    public int hashCode() {
        // Starts from simpleSuggestions' hash times 31, folds in completesSuggestions through
        // a.b_2.a, then adds sitesSuggestions' hash; List.hashCode is computed from the elements,
        // so it uses the suggestion types' hashCode in turn.
        return this.sitesSuggestions.hashCode() + a.b_2.a(this.completesSuggestions, this.simpleSuggestions.hashCode() * 31, 31);
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchSuggestions)) {
            return false;
        }
        SearchSuggestions searchSuggestions = (SearchSuggestions) obj;
        // List.equals compares size and elements in order, so the same suggestions in a different
        // order make the objects unequal.
        if (!Intrinsics.areEqual(this.simpleSuggestions, searchSuggestions.simpleSuggestions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.completesSuggestions, searchSuggestions.completesSuggestions)) {
            return false;
        }
        return Intrinsics.areEqual(this.sitesSuggestions, searchSuggestions.sitesSuggestions);
    }
}
