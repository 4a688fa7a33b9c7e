// Stand-in for androidx.recyclerview.widget.DiffUtil (obfuscated name androidx.recyclerview.widget.n_2):
// d_2 = ItemCallback, a = areItemsTheSame, b = areContentsTheSame.
package androidx.recyclerview.widget;

public final class n_2 {

    private n_2() {
    }

    public abstract static class d_2<T> extends DiffUtil.ItemCallback<T> {

        public abstract boolean a(T oldItem, T newItem);

        public abstract boolean b(T oldItem, T newItem);

        /**
         * Unlike DiffUtil.ItemCallback, both checks here forward to a and b.
         */
        @Override
        public boolean areItemsTheSame(T oldItem, T newItem) {
            return a(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            return b(oldItem, newItem);
        }
    }
}
