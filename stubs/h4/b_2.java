// Stand-in for the data transport's Encoding under its obfuscated name (h4.b_2), holding the real
// com.google.android.datatransport.Encoding (a; the real class is final).
package h4;

import com.google.android.datatransport.Encoding;

public final class b_2 {
    public final Encoding a;

    public b_2(Encoding encoding) {
        this.a = encoding;
    }
}
