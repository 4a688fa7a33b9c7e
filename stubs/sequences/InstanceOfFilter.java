// Stand-in for the is-instance predicate of kotlin.sequences.SequencesKt.filterIsInstance (recovered name
// sequences.InstanceOfFilter): true for the elements that are instances of the given class.
package sequences;

import kotlin.jvm.functions.Function1;

public final class InstanceOfFilter implements Function1<Object, Boolean> {

    private final Class<?> type;

    public InstanceOfFilter(Class<?> type) {
        this.type = type;
    }

    @Override
    public Boolean invoke(Object element) {
        return type.isInstance(element);
    }
}
