/*
 * Collection helpers that avoid allocation: joinToString reuses one StringBuilder per thread, and
 * toArrayList returns the input itself when it already is an ArrayList.
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import rs.l_2;

public final class CollectionUtilsKt {
    public static final ThreadLocal<StringBuilder> builderLocal = new ThreadLocal<StringBuilder>() {

        @Override // java.lang.ThreadLocal
        public StringBuilder initialValue() {
            return new StringBuilder();
        }
    };

    /**
     * Each element goes through transform when it is given. Otherwise Integer and Long are
     * appended as numbers and anything else through append(Object), with the separator after each.
     * For example [1, 2, 3] with ", " builds "1, 2, 3, " and is then trimmed to "1, 2, 3".
     */
    public static final <T> String joinToString(Collection<? extends T> collection, String separator, l_2<? super T, ? extends CharSequence> transform, int mask) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        // The early return also keeps the trim below from shortening an empty builder by the
        // separator's length.
        if (collection.isEmpty()) {
            return "";
        }
        // The builder is shared on this thread, so transform must not call joinToString itself;
        // the nested call would reset and overwrite the outer text.
        StringBuilder sb = builderLocal.get();
        Intrinsics.checkNotNull(sb);
        sb.setLength(0);
        for (T t : collection) {
            if (transform != null) {
                sb.append(transform.invoke(t));
            } else if (t instanceof Integer) {
                sb.append(((Number) t).intValue());
            } else if (t instanceof Long) {
                sb.append(((Number) t).longValue());
            } else {
                sb.append(t);
            }
            sb.append(separator);
        }
        // Drop the trailing separator.
        sb.setLength(sb.length() - separator.length());
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "sb.toString()");
        return sb2;
    }

    public static final <T> ArrayList<T> toArrayList(Collection<? extends T> collection) {
        // An ArrayList input is returned as the same object, so changing the result changes the
        // input; any other collection is copied into a new list.
        ArrayList<T> arrayList = collection instanceof ArrayList ? (ArrayList) collection : null;
        return arrayList == null ? new ArrayList<>(collection) : arrayList;
    }
}
