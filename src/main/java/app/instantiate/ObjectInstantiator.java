/*
 * Base for the instantiators: each subclass implements newInstance, and the shared static check
 * lets them refuse interfaces and abstract classes before any reflective call.
 */
package app.instantiate;

import a.IframeSettings;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;

public abstract class ObjectInstantiator {

    public static void checkInstantiable(Class<?> clazz) {
        int modifiers = clazz.getModifiers();
        // Interfaces also report the abstract modifier, so this test must come first for the
        // interface message to appear.
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException(IframeSettings.newBuilder("Interface can't be instantiated! Interface name: ").append(clazz.getName()).toString());
        } else if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException(IframeSettings.newBuilder("Abstract class can't be instantiated! Class name: ").append(clazz.getName()).toString());
        }
    }

    public abstract <T> T newInstance(Class<T> cls) throws IllegalAccessException, InvocationTargetException;
}
