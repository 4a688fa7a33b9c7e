/*
 * Suggestion row kind for a plain text suggestion: the text, the ranges to draw in bold, an
 * attached quick answer and a trend flag, all compared by value. QuickAnswer's nested kinds are a
 * field-less SuggestionSource marker and fact, weather, value and currency answers holding
 * strings. Equality and hashing combine every field, including the nested answer's own equals and
 * hashCode.
 */
package app.search.ui;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleSearchSuggestionUi extends SearchSuggestionUi {
    /**
     * The list is kept by reference, not copied, and may be empty; its element order counts for
     * equality, since List.equals compares position by position.
     */
    public final List<BoldTextCoordinates> boldTextCoordinates;
    public final boolean isTrend;
    /**
     * Required non-null; SuggestionSource.INSTANCE is the field-less choice among the nested
     * kinds.
     */
    public final QuickAnswer quickAnswer;
    public final String text;

    /**
     * All three object parameters fail fast on null; isTrend is a primitive and has no check.
     */
    public SimpleSearchSuggestionUi(String text, List<BoldTextCoordinates> boldTextCoordinates, QuickAnswer quickAnswer, boolean isTrend) {
        super(null);
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(boldTextCoordinates, "boldTextCoordinates");
        Intrinsics.checkNotNullParameter(quickAnswer, "quickAnswer");
        this.text = text;
        this.boldTextCoordinates = boldTextCoordinates;
        this.quickAnswer = quickAnswer;
        this.isTrend = isTrend;
    }

    /**
     * Fields are compared in declaration order and the first mismatch returns false; quick answers
     * compare through their own equals, so two SuggestionSource values match only when they are
     * the same instance.
     */
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SimpleSearchSuggestionUi)) {
            return false;
        }
        SimpleSearchSuggestionUi that = (SimpleSearchSuggestionUi) object;
        if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.boldTextCoordinates, that.boldTextCoordinates)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quickAnswer, that.quickAnswer)) {
            return false;
        }
        if (this.isTrend != that.isTrend) {
            return false;
        }
        return true;
    }

    /**
     * Folds the four fields with the multiplier 31 and adds 1 for a trend; int overflow wraps
     * silently. With hashes text 1, list 2, answer 3 and isTrend true: 1*31+2 = 33, (33*31+3)*31 =
     * 1026*31 = 31806, plus 1 gives 31807.
     */
    public final int hashCode() {
        int result = this.text.hashCode();
        result = result * 31 + this.boldTextCoordinates.hashCode();
        result = (result * 31 + this.quickAnswer.hashCode()) * 31;
        return result + (this.isTrend ? 1 : 0);
    }

    /**
     * Lists all four fields in declaration order, with the text and quick answer shown through
     * their own toString.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SimpleSearchSuggestionUi(text=");
        sb.append(this.text);
        sb.append(", boldTextCoordinates=");
        sb.append(this.boldTextCoordinates);
        sb.append(", quickAnswer=");
        sb.append(this.quickAnswer);
        sb.append(", isTrend=");
        sb.append(this.isTrend);
        sb.append(')');
        return sb.toString();
    }

    /**
     * The marker parameter is ignored; every nested kind passes null.
     */
    public static abstract class QuickAnswer {
        public QuickAnswer(DefaultConstructorMarker $constructor_marker) {
        }

        public static final class SuggestionSource extends QuickAnswer {
            /**
             * Shared marker with no fields and identity equality; reuse INSTANCE so equal
             * suggestions hash and compare alike.
             */
            public static final SuggestionSource INSTANCE = new SuggestionSource();

            public SuggestionSource() {
                super(null);
            }
        }

        /**
         * Quick answer holding one string; equal exactly when the strings are equal, and its hash
         * is the string's hash.
         */
        public static final class QuickFactAnswer extends QuickAnswer {
            public final String answer;
            public QuickFactAnswer(String answer) {
                super(null);
                Intrinsics.checkNotNullParameter(answer, "answer");

                this.answer = answer;
            }

            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof QuickFactAnswer)) {
                    return false;
                }
                QuickFactAnswer that = (QuickFactAnswer) object;
                if (!Intrinsics.areEqual(this.answer, that.answer)) {
                    return false;
                }
                return true;
            }

            public final int hashCode() {
                return this.answer.hashCode();
            }

            public final String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("QuickFactAnswer(answer=");
                sb.append(this.answer);
                sb.append(')');
                return sb.toString();
            }
        }

        /**
         * Weather quick answer with two required strings, both used in equality; hashCode is the
         * temp hash * 31 + the iconUrl hash, so for hashes 4 and 5 it is 129.
         */
        public static final class QuickWeatherAnswer extends QuickAnswer {
            public final String iconUrl;

            public final String temp;

            /**
             * Argument order is temp then iconUrl; swapping the two compiles silently since both
             * are String.
             */
            public QuickWeatherAnswer(String temp, String iconUrl) {
                super(null);
                Intrinsics.checkNotNullParameter(temp, "temp");
                Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
                this.temp = temp;
                this.iconUrl = iconUrl;
            }

            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof QuickWeatherAnswer)) {
                    return false;
                }
                QuickWeatherAnswer that = (QuickWeatherAnswer) object;
                if (!Intrinsics.areEqual(this.temp, that.temp)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.iconUrl, that.iconUrl)) {
                    return false;
                }
                return true;
            }

            public final int hashCode() {
                int result = this.temp.hashCode();
                return result * 31 + this.iconUrl.hashCode();
            }

            public final String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("QuickWeatherAnswer(temp=");
                sb.append(this.temp);
                sb.append(", iconUrl=");
                sb.append(this.iconUrl);
                sb.append(')');
                return sb.toString();
            }
        }

        /**
         * Name and value pair where order matters for hashing: hashes 1 and 2 give 33, but swapped
         * they give 63.
         */
        public static final class QuickValueAnswer extends QuickAnswer {
            public final String name;
            public final String value;

            public QuickValueAnswer(String name, String value) {
                super(null);
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(value, "value");
                this.name = name;
                this.value = value;
            }

            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof QuickValueAnswer)) {
                    return false;
                }
                QuickValueAnswer that = (QuickValueAnswer) object;
                if (!Intrinsics.areEqual(this.name, that.name)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                }
                return true;
            }

            public final int hashCode() {
                int result = this.name.hashCode();
                return result * 31 + this.value.hashCode();
            }

            public final String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("QuickValueAnswer(name=");
                sb.append(this.name);
                sb.append(", value=");
                sb.append(this.value);
                sb.append(')');
                return sb.toString();
            }
        }

        /**
         * Currency quick answer of three required strings; the constructor takes source, then
         * name, then value, the same order used for equality and hashing.
         */
        public static final class QuickCurrencyAnswer extends QuickAnswer {
            public final String name;
            public final String source;
            public final String value;

            public QuickCurrencyAnswer(String source, String name, String value) {
                super(null);
                Intrinsics.checkNotNullParameter(source, "source");
                Intrinsics.checkNotNullParameter(name, "name");
                Intrinsics.checkNotNullParameter(value, "value");
                this.source = source;
                this.name = name;
                this.value = value;
            }

            public final boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (!(object instanceof QuickCurrencyAnswer)) {
                    return false;
                }
                QuickCurrencyAnswer that = (QuickCurrencyAnswer) object;
                if (!Intrinsics.areEqual(this.source, that.source)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.name, that.name)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.value, that.value)) {
                    return false;
                }
                return true;
            }

            /**
             * Three-field fold: source*31*31 + name*31 + value; with hashes 1, 2 and 3 that is 961
             * + 62 + 3 = 1026.
             */
            public final int hashCode() {
                int result = this.source.hashCode();
                result = result * 31 + this.name.hashCode();
                return result * 31 + this.value.hashCode();
            }

            /**
             * Prints fields in the same source, name, value order as the constructor.
             */
            public final String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("QuickCurrencyAnswer(source=");
                sb.append(this.source);
                sb.append(", name=");
                sb.append(this.name);
                sb.append(", value=");
                sb.append(this.value);
                sb.append(')');
                return sb.toString();
            }
        }
    }
}
