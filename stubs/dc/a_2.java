// Stand-in for com.google.gson.reflect.TypeToken (obfuscated name dc.a_2): a(raw, args) = getParameterized,
// b = the type.
package dc;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class a_2 {

    public final Type b;

    private a_2(Type type) {
        this.b = type;
    }

    public static a_2 a(Type rawType, Type... typeArguments) {
        return new a_2(TypeToken.getParameterized(rawType, typeArguments).getType());
    }
}
