// Stand-in for Play Core's context supplier (recovered name splits.ContextProvider): get() = the context.
package splits;

import android.content.Context;

public interface ContextProvider {

    Context get();
}
