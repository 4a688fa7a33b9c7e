// Stand-in for kotlinx.coroutines.flow.FlowCollector (obfuscated name et.d_2): a(value, continuation) = emit.
package et;

import kotlinx.coroutines.flow.FlowCollector;

public interface d_2<T> extends FlowCollector<T> {

    default Object a(T value, ks.d_2 continuation) {
        return emit(value, continuation);
    }
}
