// Stand-in for kotlin.jvm.internal.Reflection's type builders (recovered name reflect.KClassFactory):
// typeOf(class) and parameterizedClass(class, arguments...) = Reflection.typeOf.
package reflect;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public final class KClassFactory {
    private KClassFactory() {
    }

    public static KType typeOf(Class<?> type) {
        return Reflection.typeOf(type);
    }

    public static KType parameterizedClass(Class<?> type, KTypeProjection first, KTypeProjection second) {
        return Reflection.typeOf(type, first, second);
    }
}
