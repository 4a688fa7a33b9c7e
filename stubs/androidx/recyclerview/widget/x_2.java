// Stand-in for androidx.recyclerview.widget.ListAdapter (obfuscated name androidx.recyclerview.widget.x_2).
package androidx.recyclerview.widget;

public abstract class x_2<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {

    protected x_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }
}
