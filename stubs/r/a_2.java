// Stand-in for androidx.collection.ArrayMap under its obfuscated name (r.a_2): the real map.
package r;

import androidx.collection.ArrayMap;

public class a_2<K, V> extends ArrayMap<K, V> {
}
