// Stands for androidx.work.Constraints under its obfuscated name: b_2.a_2 = Builder (a = required network type);
// a thin adapter onto the served work-runtime 2.8.1 Constraints (field constraints).
package c2;

import androidx.work.Constraints;
import androidx.work.NetworkType;

public final class b_2 {
    public final Constraints constraints;

    public b_2(a_2 builder) {
        constraints = new Constraints.Builder().setRequiredNetworkType(builder.a).build();
    }

    public static final class a_2 {
        public NetworkType a = NetworkType.NOT_REQUIRED;
    }
}
