// Stand-in for an RxJava supplier interface (obfuscated name mr.i_2): get() gives the value; a Callable.
package mr;

import java.util.concurrent.Callable;

public interface i_2<T> extends Callable<T> {

    T get() throws Exception;

    @Override
    default T call() throws Exception {
        return get();
    }
}
