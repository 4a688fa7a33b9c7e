// Stand-in for androidx.recyclerview.widget.ItemTouchHelper (obfuscated name r_2): i(list) = attachToRecyclerView;
// r_2.g_2 = ItemTouchHelper.SimpleCallback, whose i = onMove and j = onSwiped.
package androidx.recyclerview.widget;

public class r_2 extends ItemTouchHelper {

    public r_2(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    public void i(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    /**
     * Unlike ItemTouchHelper.SimpleCallback, which leaves onMove and onSwiped abstract, this stub
     * forwards them to i and j.
     */
    public abstract static class g_2 extends ItemTouchHelper.SimpleCallback {

        public g_2(int dragDirs, int swipeDirs) {
            super(dragDirs, swipeDirs);
        }

        public abstract boolean i(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                                  RecyclerView.ViewHolder target);

        public abstract void j(RecyclerView.ViewHolder viewHolder, int direction);

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source,
                              RecyclerView.ViewHolder target) {
            return i(recyclerView, source, target);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            j(viewHolder, direction);
        }
    }
}
