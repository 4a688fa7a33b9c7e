/*
 * Instantiator that never creates objects; every request throws an exception naming the type.
 */
package app.instantiate;

public class UnsupportedInstantiator extends ObjectInstantiator {

    @Override
    public <T> T newInstance(Class<T> type) {
        throw new UnsupportedOperationException("Cannot allocate " + type);
    }
}
