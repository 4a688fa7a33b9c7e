/*
 * Row click callback for FastLoginAdapter. It moves the adapter's selection to the clicked
 * position, then passes the adapter's selected position to onUserSelected.
 */
package fastlogin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectPositionAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final FastLoginAdapter adapter;

    public SelectPositionAction(FastLoginAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(Integer num) {
        int position = num.intValue();
        this.adapter.selectUser(position);
        FastLoginAdapter fastLoginAdapter = this.adapter;
        // selectedPosition is read after selectUser has set it, so the callback sees the new
        // position.
        fastLoginAdapter.onUserSelected.invoke(Integer.valueOf(fastLoginAdapter.selectedPosition));
        return Unit.INSTANCE;
    }
}
