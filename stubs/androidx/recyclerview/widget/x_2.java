// Stand-in for androidx.recyclerview.widget.ListAdapter (obfuscated name androidx.recyclerview.widget.x_2).
// `c.f` is the differ's current list, `c.b` submits a new one; h/q/s/u/x are the shrunk names of getItemViewType, onBindViewHolder,
// onCreateViewHolder, onFailedToRecycleView and onViewDetachedFromWindow (subclasses override those).
package androidx.recyclerview.widget;

import android.view.ViewGroup;

import java.util.AbstractList;
import java.util.List;

public abstract class x_2<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {

    /** The list differ; its {@code f} reads the adapter's current list. */
    public final Differ c = new Differ();

    protected x_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public final class Differ {
        public final List<T> f = new AbstractList<T>() {
            @Override
            public T get(int index) {
                return getCurrentList().get(index);
            }

            @Override
            public int size() {
                return getCurrentList().size();
            }
        };

        public void b(List<T> list, Runnable commitCallback) {
            submitList(list, commitCallback);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return h(position);
    }

    public int h(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        q(holder, position);
    }

    public void q(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return (VH) s(parent, viewType);
    }

    public RecyclerView.ViewHolder s(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("onCreateViewHolder is not overridden");
    }

    @Override
    public boolean onFailedToRecycleView(VH holder) {
        return u(holder);
    }

    public boolean u(RecyclerView.ViewHolder holder) {
        return false;
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
        x(holder);
    }

    public void x(RecyclerView.ViewHolder holder) {
    }
}
