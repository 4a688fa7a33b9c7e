/*
 * Models the news loading state as one of three subclasses. Loading and Error carry no data and
 * offer shared INSTANCE objects. Success wraps a non-null NewsData and compares by that data.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.mailnews.data.model.NewsData;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ResultState {
    public static final class Loading extends ResultState {
        /**
         * Loading does not override equals, so a Loading built with new is not equal to INSTANCE.
         * Compare against INSTANCE only if INSTANCE is what gets passed around.
         */
        public static final Loading INSTANCE = new Loading();
        public Loading() {
            super(null);
        }
    }
    public static final class Error extends ResultState {
        public static final Error INSTANCE = new Error();
        public Error() {
            super(null);
        }
    }
    public static final class Success extends ResultState {
        public final NewsData newsData;
        public Success(NewsData newsData) {
            super(null);
            // This throws on null, so newsData is never null afterward and hashCode can call it
            // directly.
            Intrinsics.checkNotNullParameter(newsData, "newsData");
            this.newsData = newsData;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                if (!(other instanceof Success)) {
                    return false;
                } else {
                    Success source = (Success)other;
                    // Intrinsics.areEqual is a null-safe equals. Two Success objects are equal
                    // when their NewsData are equal, even if they are separate instances.
                    return Intrinsics.areEqual(this.newsData, source.newsData);
                }
            }
        }

        @Override
        public int hashCode() {
            return this.newsData.hashCode();
        }

        @Override
        public String toString() {
            // The text starts with Result, not Success, so searches of logs must use that word.
            return "Result(newsData=" + this.newsData + ')';
        }
    }
    public ResultState() {
    }

    /**
     * The DefaultConstructorMarker argument is ignored; subclasses pass null.
     */
    public ResultState(DefaultConstructorMarker marker) {
        this();
    }
}
