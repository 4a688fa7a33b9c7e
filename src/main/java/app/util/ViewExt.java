package app.util;

import android.view.View;

/**
 * Finding a child view by id, with an optional click listener (the listener gets the clicked view).
 */
public final class ViewExt {

    private ViewExt() {
    }

    /** The child with the given id; onClick, when not null, is set as its click listener. */
    public static View find(View root, int id, rs.l_2 onClick) {
        View view = root.findViewById(id);
        if (onClick != null) {
            view.setOnClickListener(onClick::invoke);
        }
        return view;
    }

    /** Bit 2 of mask drops onClick (the default is none). */
    public static View find$default(View root, int id, rs.l_2 onClick, int mask) {
        return find(root, id, (mask & 2) != 0 ? null : onClick);
    }

    /** The child with the given id, with onClick set as its click listener. */
    public static View withClickListener(View root, int id, rs.l_2 onClick) {
        return find(root, id, onClick);
    }
}
