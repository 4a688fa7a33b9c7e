// Stand-in for the default methods of androidx.lifecycle.ViewModelProvider.Factory (obfuscated name
// androidx.lifecycle.t0_2): a(factory, class) = create(class), which a factory without extras refuses;
// b(factory, class, extras) = create(class, extras), which falls back to create(class).
package androidx.lifecycle;

public final class t0_2 {

    private t0_2() {
    }

    public static <T extends r0_2> T a(s0_2.b_2 factory, Class<T> modelClass) {
        throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
    }

    public static <T extends r0_2> T b(s0_2.b_2 factory, Class<T> modelClass, c1.a_2 extras) {
        return factory.a(modelClass);
    }
}
