// Stand-in for androidx.lifecycle.ViewModelProvider (obfuscated name androidx.lifecycle.s0_2);
// b_2 = Factory, whose a(class) and b(class, extras) are create.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public class s0_2 extends ViewModelProvider {

    public s0_2(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        super(owner, factory);
    }

    /** a(class) = get(class). */
    public <T extends ViewModel> T a(Class<T> modelClass) {
        return get(modelClass);
    }

    public interface b_2 extends ViewModelProvider.Factory {

        default <T extends r0_2> T a(Class<T> modelClass) {
            throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
        }

        default <T extends r0_2> T b(Class<T> modelClass, c1.a_2 extras) {
            return a(modelClass);
        }

        @Override
        default <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) a((Class) modelClass);
        }

        @Override
        default <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
            return (T) b((Class) modelClass, c1.a_2.a(extras));
        }
    }
}
