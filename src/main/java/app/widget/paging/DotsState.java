/*
 * Holds an item count, page size and padding, together with a list of RemoteViews that starts
 * empty. On first use it splits the indices 0 to itemCount into consecutive page-sized chunks,
 * with a shorter last chunk for any remainder. Each chunk is built from its start and end index by
 * f_2.L.
 */
package app.widget.paging;

import android.widget.RemoteViews;

import is.f_2;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DotsState {

    public static final Companion Companion = new Companion(null);
    public final int bufferSize;
    public final Lazy chunks;
    public final int itemCount;
    public final int pageSize;
    public final int padding;
    public final List<RemoteViews> views = new ArrayList();

    public DotsState(int itemCount, int pageSize, int padding) {
        this.itemCount = itemCount;
        this.pageSize = pageSize;
        this.padding = padding;
        // Always two more than pageSize, for example 3 gives 5.
        this.bufferSize = pageSize + 2;
        this.chunks = LazyKt.lazy(() -> {
            // Split the items into full pages; the remainder forms a shorter last page
            ArrayList arrayList = new ArrayList();
            // pageSize must be non-zero. The division only runs when getChunks is first called,
            // not in the constructor. For example, 7 items with page size 3 give bounds (0,3) and
            // (3,6), and the remainder of 1 adds (6,7).
            int size = itemCount / pageSize;
            for (int i = 0; i < size; i++) {
                arrayList.add(f_2.L(i * pageSize, (i + 1) * pageSize));
            }
            if (itemCount % pageSize > 0) {
                arrayList.add(f_2.L(size * pageSize, itemCount));
            }
            return CollectionsKt.toList(arrayList);
        });
    }

    /**
     * The first call computes the list, and later calls return the same cached list.
     */
    public final List<kotlin.ranges.IntRange> getChunks() {
        return (List) this.chunks.getValue();
    }


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

    }
}
