// Stand-in for androidx.core.os.BundleKt (obfuscated name j7.e_2): b(pairs) = bundleOf(pairs).
package j7;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

public final class e_2 {

    private e_2() {
    }

    public static Bundle b(kotlin.Pair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (kotlin.Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            if (value == null || value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + key + "\"");
            }
        }
        return bundle;
    }
}
