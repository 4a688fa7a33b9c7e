// Stand-in for the data transport's Transformer under its obfuscated name (h4.e_2): turns an event into the bytes
// sent (apply).
package h4;

import com.google.android.datatransport.Transformer;

public interface e_2<T, U> extends Transformer<T, U> {
}
