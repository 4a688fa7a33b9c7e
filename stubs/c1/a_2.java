// Stand-in for androidx.lifecycle.viewmodel.CreationExtras (obfuscated name c1.a_2): delegates to the
// real extras (a(extras) adapts them).
package c1;

import androidx.lifecycle.viewmodel.CreationExtras;

public class a_2 extends CreationExtras {

    public final CreationExtras a;

    public a_2(CreationExtras extras) {
        this.a = extras;
    }

    public static a_2 a(CreationExtras extras) {
        return extras instanceof a_2 ? (a_2) extras : new a_2(extras);
    }

    @Override
    public <T> T get(CreationExtras.Key<T> key) {
        return a.get(key);
    }
}
