/*
 * Describes changes to a displayed list as value objects. Insert and Remove each carry a list of
 * affected indexes, and UpdateOnce carries a single index. Each subclass compares by value, so two
 * changes with equal index lists are equal and hash the same. They can therefore be compared or
 * deduplicated in tests and diffing.
 */
package app.suggest.ui;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ListChange {
    /**
     * The marker argument is ignored; this constructor exists so subclasses can call super with
     * null.
     */
    public ListChange(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public ListChange() {
    }

    public static final class Insert extends ListChange {
        /**
         * The list is stored as given. equals and hashCode read it on every call, so changing it
         * later alters both results.
         */
        public final List<Integer> indexes;

        public Insert(List<Integer> list) {
            super((DefaultConstructorMarker) null);
            this.indexes = list;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Insert)) {
                return false;
            }
            // areEqual defers to List.equals, so order matters: [1, 2] and [2, 1] are different
            // changes.
            return Intrinsics.areEqual((Object) this.indexes, (Object) ((Insert) obj).indexes);
        }

        @Override
        public int hashCode() {
            return this.indexes.hashCode();
        }

        @Override
        public String toString() {
            return "Insert(indexes=" + this.indexes + ')';
        }
    }

    public static final class Remove extends ListChange {
        public final List<Integer> indexes;

        public Remove(List<Integer> list) {
            super((DefaultConstructorMarker) null);
            this.indexes = list;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Remove)) {
                return false;
            }
            // Works like Insert.equals, but an Insert and a Remove with the same indexes are never
            // equal, because of the instanceof check.
            return Intrinsics.areEqual((Object) this.indexes, (Object) ((Remove) obj).indexes);
        }

        @Override
        public int hashCode() {
            return this.indexes.hashCode();
        }

        @Override
        public String toString() {
            return "Remove(indexes=" + this.indexes + ')';
        }
    }

    public static final class UpdateOnce extends ListChange {
        /**
         * A single position, unlike the index lists of Insert and Remove.
         */
        public final int index;

        public UpdateOnce(int index) {
            super((DefaultConstructorMarker) null);
            this.index = index;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof UpdateOnce) && this.index == ((UpdateOnce) obj).index;
        }

        @Override
        public int hashCode() {
            // The index itself is the hash, so UpdateOnce(5) hashes to 5.
            return this.index;
        }

        @Override
        public String toString() {
            return "UpdateOnce(index=" + this.index + ')';
        }
    }
}
