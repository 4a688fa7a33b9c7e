/*
 * Describes the state of loading a list of news articles. Empty, Failure and Loading carry no data
 * and are used as singletons. Success holds the loaded items and whether select mode is on, and it
 * compares by value, so two successes with equal lists and flags count as the same state.
 */
package app.suggest.ui;

import kotlin.jvm.internal.Intrinsics;
import feed.NewsItem;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LoadResult {
    public LoadResult(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public LoadResult() {
    }

    public static final class Empty extends LoadResult {
        /**
         * Empty, Failure and Loading do not override equals, so they compare by identity. Use
         * INSTANCE rather than new objects, or equality checks will fail.
         */
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Failure extends LoadResult {
        public static final Failure INSTANCE = new Failure();

        public Failure() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Loading extends LoadResult {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Success extends LoadResult {
        public final List<NewsItem.NewsArticle> items;
        public final boolean selectModeOn;

        public Success(List<NewsItem.NewsArticle> list, boolean selectModeOn) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(list, "items");
            this.items = list;
            this.selectModeOn = selectModeOn;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success success = (Success) obj;
            // Both the item list and the select-mode flag must match.
            return Intrinsics.areEqual((Object) this.items, (Object) success.items) && this.selectModeOn == success.selectModeOn;
        }

        @Override
        public int hashCode() {
            // If items hash to 10 and select mode is on, the result is 10 * 31 + 1 = 311.
            return (this.items.hashCode() * 31) + (this.selectModeOn ? 1 : 0);
        }

        @Override
        public String toString() {
            // The label printed here is "Result" and the flag is named isSelectModeOn, so the text
            // differs from the class and field names.
            return "Result(items=" + this.items + ", isSelectModeOn=" + this.selectModeOn + ')';
        }
    }
}
