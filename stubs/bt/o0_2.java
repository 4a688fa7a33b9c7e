// Stand-in for kotlinx.coroutines.Dispatchers (obfuscated name bt.o0_2): a = Default, b = IO, c = Main.
package bt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class o0_2 {

    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();
    public static final CoroutineDispatcher c = Dispatchers.getMain();

    private o0_2() {
    }
}
