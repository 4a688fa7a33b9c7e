/*
 * Holds one result of a storage query: the loaded items, their index lists and whether a limit was
 * hit. StorageData compares, hashes and prints using all four fields, and two null lists count as
 * equal.
 */
package app.database;

import java.util.ArrayList;
import java.util.List;

import app.model.TypeCallsItem;

import kotlin.jvm.internal.Intrinsics;

public interface StorageModel {

    /**
     * Any of data, indexes and obsoleteIndexes can be null, so readers must check them before use.
     */
    final class StorageData {

        public final List<TypeCallsItem> data;
        public final List<Integer> indexes;
        public final ArrayList<Integer> obsoleteIndexes;
        public final boolean hitLimit;

        /**
         * Constructor with Kotlin-style defaults: each set bit in mask replaces an argument with
         * its default, 2 for indexes, 4 for obsoleteIndexes and 8 for hitLimit. Bit 1 is not
         * checked, so data is taken as passed.
         */
        public StorageData(List data, List indexes, ArrayList obsoleteIndexes, boolean hitLimit, int mask) {
            List indexesValue = indexes;
            if ((mask & 2) != 0) {
                indexesValue = null;
            }
            ArrayList obsoleteIndexesValue = obsoleteIndexes;
            if ((mask & 4) != 0) {
                obsoleteIndexesValue = null;
            }
            boolean hitLimitValue = hitLimit;
            if ((mask & 8) != 0) {
                hitLimitValue = false;
            }
            this.data = data;
            this.indexes = indexesValue;
            this.obsoleteIndexes = obsoleteIndexesValue;
            this.hitLimit = hitLimitValue;
        }

        public StorageData() {
           // Mask 15 sets bits 1, 2, 4 and 8, so indexes, obsoleteIndexes and hitLimit take their
           // defaults of null, null and false; data is null only because null is passed.
           this(null, null, null, false, 15);
        }

        public StorageData(List<TypeCallsItem> data, List<Integer> indexes, ArrayList<Integer> obsoleteIndexes, boolean hitLimit) {
            this.data = data;
            this.indexes = indexes;
            this.obsoleteIndexes = obsoleteIndexes;
            this.hitLimit = hitLimit;
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof StorageData) {
                    StorageData storageData = (StorageData)other;
                    if (Intrinsics.areEqual(this.data, storageData.data) && Intrinsics.areEqual(this.indexes, storageData.indexes) && Intrinsics.areEqual(this.obsoleteIndexes, storageData.obsoleteIndexes) && this.hitLimit == storageData.hitLimit) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            // Null fields hash as 0. For example, all-null lists with hitLimit true give
            // ((0*31+0)*31+0)*31+1 = 1.
            int result = this.data == null ? 0 : this.data.hashCode();
            result = result * 31 + (this.indexes == null ? 0 : this.indexes.hashCode());
            result = result * 31 + (this.obsoleteIndexes == null ? 0 : this.obsoleteIndexes.hashCode());
            result = result * 31 + (this.hitLimit ? 1 : 0);
            return result;
        }

       public String toString() {
            List data = this.data;
            List indexes = this.indexes;
            ArrayList obsoleteIndexes = this.obsoleteIndexes;
            boolean hitLimit = this.hitLimit;
            return "StorageData(data=" + data + ", indexes=" + indexes + ", obsoleteIndexes=" + obsoleteIndexes + ", hitLimit=" + hitLimit + ')';
        }


    }
}
