/*
 * Creates objects by invoking a reflected static method with the requested class and a fixed
 * integer id, after rejecting interfaces and abstract classes.
 */
package app.instantiate;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MethodIdInstantiator extends ObjectInstantiator {
    public final int constructorId;
    public final Method method;

    public MethodIdInstantiator(Method method, int constructorId) {
        this.method = method;
        this.constructorId = constructorId;
    }

    @Override
    public <T> T newInstance(Class<T> type) throws IllegalAccessException, InvocationTargetException {
        checkInstantiable(type);
        // A null receiver means the reflected method must be static.
        return (T) method.invoke(null, type, constructorId);
    }

}
