/*
 * Outcome of a suggestions load: either a Result holding the rows to show or the shared Error
 * marker.
 */
package app.search.ui;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class SearchResult {
    public SearchResult() {
    }

    /**
     * The marker argument is ignored; subclasses pass null to reach this constructor.
     */
    public SearchResult(DefaultConstructorMarker $constructor_marker) {
        this();
    }
    public static final class Result extends SearchResult {
        public final List<SearchSuggestionUi> data;

        public Result(List<? extends SearchSuggestionUi> data) {
            super(null);

            // The list is stored by reference; the cast only narrows the wildcard type and neither
            // checks nor copies elements.
            this.data = (List<SearchSuggestionUi>) data;
        }

        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof SearchResult.Result)) {
                return false;
            }
            SearchResult.Result that = (SearchResult.Result) object;
            if (!Intrinsics.areEqual(this.data, that.data)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            return this.data.hashCode();
        }

        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Result(data=");
            sb.append(this.data);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class Error extends SearchResult {
        /**
         * Error defines no equals, so only the same instance compares equal; test with instanceof,
         * as the suggestions observer does.
         */
        public static final Error INSTANCE = new Error();

        public Error() {
            super(null);
        }
    }
}
