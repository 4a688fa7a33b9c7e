// Stand-in for kotlin.collections.CollectionsKt (recovered name app.core2.CollectionsKt).
package app.core2;

import java.util.List;

public final class CollectionsKt {

    private CollectionsKt() {
    }

    public static <T> int getLastIndex(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.getLastIndex(list);
    }
}
