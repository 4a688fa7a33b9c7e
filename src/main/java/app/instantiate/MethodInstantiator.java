/*
 * Creates objects by invoking a reflected static method with the requested class and Object.class,
 * after rejecting interfaces and abstract classes, and casts the result unchecked.
 */
package app.instantiate;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodInstantiator extends ObjectInstantiator {
    public final Method method;

    public MethodInstantiator(Method method) {
        this.method = method;
    }

    @Override
    public <T> T newInstance(Class<T> type) throws IllegalAccessException, InvocationTargetException {
        checkInstantiable(type);
        return (T) method.invoke(null, type, Object.class);
    }

}
