// Stand-in for androidx.collection.LongSparseArray under its obfuscated name (r.e_2): the real array.
package r;

import androidx.collection.LongSparseArray;

public class e_2<V> extends LongSparseArray<V> {
}
