/*
 * Models what a feed load can report: Idle and Loading are shared singletons with no data, while
 * Result and Update each carry a list of NewsItem. Result and Update compare, hash and print by
 * that list alone. Equal lists therefore make equal instances of one class, but a Result never
 * equals an Update.
 */
package feed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public abstract class FeedUpdate {
    public FeedUpdate() {
    }

    /**
     * The marker argument is ignored; every subclass here passes null to it.
     */
    public FeedUpdate(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
    }

    public static final class Idle extends FeedUpdate {

        /**
         * Idle keeps Object's identity equality, so only comparisons against INSTANCE itself are
         * true, and the public constructor can make instances unequal to it. Loading works the
         * same way.
         */
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super((kotlin.jvm.internal.DefaultConstructorMarker) null);
        }
    }

    public static final class Loading extends FeedUpdate {

        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super((kotlin.jvm.internal.DefaultConstructorMarker) null);
        }
    }

    public static final class Result extends FeedUpdate {
        public static final Result.Companion Companion = new Result.Companion(null);

        public final List<NewsItem> items;

        public Result(List<? extends NewsItem> items) {
            super((kotlin.jvm.internal.DefaultConstructorMarker) null);
            // The list reference is stored as given, so later changes to the caller's list show
            // through items.
            this.items = (List<NewsItem>) items;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                // Intrinsics.areEqual also treats two null lists as equal; null or any other class
                // gives false.
                return (obj instanceof Result) && Intrinsics.areEqual(this.items, ((Result) obj).items);
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Matches equals by hashing only items; a null list throws here.
            return this.items.hashCode();
        }

        @Override
        public String toString() {
            return "Result(items=" + this.items + ')';
        }

        public static final class Companion {
            public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            }
        }
    }

    public static final class Update extends FeedUpdate {
        public static final Update.Companion Companion = new Update.Companion(null);

        public final List<NewsItem> items;

        public Update(List<? extends NewsItem> items) {
            super((kotlin.jvm.internal.DefaultConstructorMarker) null);
            this.items = (List<NewsItem>) items;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Update) && Intrinsics.areEqual(this.items, ((Update) obj).items);
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.items.hashCode();
        }

        @Override
        public String toString() {
            return "Update(items=" + this.items + ')';
        }

        public static final class Companion {
            public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
            }
        }
    }
}
