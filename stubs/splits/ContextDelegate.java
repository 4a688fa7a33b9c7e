// Stand-in for Play Core's split-aware context (recovered name splits.ContextDelegate; Play Core is not
// served): the given context, unchanged.
package splits;

import android.content.Context;
import android.content.ContextWrapper;

public class ContextDelegate extends ContextWrapper {

    public ContextDelegate(Context base) {
        super(base);
    }
}
