package app.engine.ui.res;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One view pool shared by the engine screens' lists; cleared when the theme changes, so no view
 * made under the old theme is reused.
 */
public final class SharedViewPool {
    private static RecyclerView.RecycledViewPool pool;

    private SharedViewPool() {
    }

    public static synchronized RecyclerView.RecycledViewPool get() {
        if (pool == null) {
            pool = new RecyclerView.RecycledViewPool();
        }
        return pool;
    }

    public static synchronized void clear() {
        if (pool != null) {
            pool.clear();
        }
    }
}
