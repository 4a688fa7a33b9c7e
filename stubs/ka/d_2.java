// Stand-in for com.google.firebase.FirebaseApp (obfuscated name ka.d_2; Firebase is not served here): c() =
// getInstance, a() = checkNotDeleted, d = the component runtime whose a(class) hands out the one instance of
// each component.
package ka;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {

    private static final d_2 INSTANCE = new d_2();

    public final a_2 d = new a_2();

    private d_2() {
    }

    public static d_2 c() {
        return INSTANCE;
    }

    public void a() {
    }

    public static final class a_2 {

        private final Map<Class<?>, Object> components = new HashMap<>();

        public synchronized <T> T a(Class<T> type) {
            Object component = components.get(type);
            if (component == null) {
                try {
                    component = type.getConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    return null;
                }
                components.put(type, component);
            }
            return type.cast(component);
        }
    }
}
