// Stand-in for Room's auto-closing open helper (obfuscated name i1.h_2): b_2 is its statement, which keeps
// the SQL (a) and the bind values in order (b) until it runs them on an open database.
package i1;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {

    public static final class b_2 {
        public final String a;
        public final List<Object> b = new ArrayList<>();

        public b_2(String sql) {
            this.a = sql;
        }
    }
}
