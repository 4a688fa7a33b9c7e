// Stand-in for org.koin.core.parameter.ParametersHolder (obfuscated name su.a_2): the parameters handed
// to a definition; a_5 = the values list, a(i) = elementAt(i), b(clazz) = getOrNull(clazz).
package su;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class a_2 extends org.koin.core.parameter.ParametersHolder {

    public final List<Object> a_5;

    public a_2(List<Object> values) {
        super(values, null);
        this.a_5 = values;
    }

    public a_2(Object... values) {
        this(new ArrayList<>(Arrays.asList(values)));
    }

    public Object a(int index) {
        return a_5.get(index);
    }

    /** getOrNull(clazz): the first value of that type, or null. */
    public Object b(kotlin.reflect.KClass<?> clazz) {
        return getOrNull(clazz);
    }
}
