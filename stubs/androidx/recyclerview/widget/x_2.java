// Stand-in for androidx.recyclerview.widget.ListAdapter (obfuscated name androidx.recyclerview.widget.x_2).
// Shrunken adapter members: h = getItemViewType, q = onBindViewHolder, s = onCreateViewHolder,
// u = onFailedToRecycleView, x = onViewDetachedFromWindow; c = its list differ (b = submitList, f = current list).
package androidx.recyclerview.widget;

import android.view.ViewGroup;

import java.util.AbstractList;
import java.util.List;

public abstract class x_2<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {

    public final Differ c = new Differ();

    protected x_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public int h(int position) {
        return super.getItemViewType(position);
    }

    public abstract void q(VH holder, int position);

    public abstract VH s(ViewGroup parent, int viewType);

    public boolean u(VH holder) {
        return super.onFailedToRecycleView(holder);
    }

    public void x(VH holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public int getItemViewType(int position) {
        return h(position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        q(holder, position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return s(parent, viewType);
    }

    @Override
    public boolean onFailedToRecycleView(VH holder) {
        return u(holder);
    }

    @Override
    public void onViewDetachedFromWindow(VH holder) {
        x(holder);
    }

    /** The adapter's list differ: f reads the current list, b submits a new one. */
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
}
