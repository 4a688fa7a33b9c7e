// Stand-in for the VK UI kit's RecyclerView extension (recovered name recycler.RecyclerViewExt): runs the
// action now, or posts it again while the view is computing its layout.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import functions.Function0;

public final class RecyclerViewExt {

    private RecyclerViewExt() {
    }

    public static void safeDoActionWhileNotComputingLayout(RecyclerView recyclerView, Function0<?> action) {
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(() -> safeDoActionWhileNotComputingLayout(recyclerView, action));
        } else {
            action.invoke();
        }
    }
}
