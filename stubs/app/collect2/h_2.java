// Stand-in for androidx.collection.SimpleArrayMap under a recovered name (app.collect2.h_2): the same as r.h_2.
package app.collect2;

public class h_2<K, V> extends r.h_2<K, V> {
}
