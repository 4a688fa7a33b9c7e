/*
 * Backs the older favourites grid. Adapter position 0 is a full-width spacer as high as the top
 * bar. Positions from 1 map to the stored favourites sorted newest first, or to a single empty
 * notice when there are none. The list and the selection are both kept here: reloadData reads the
 * database, mode 2 lets positions be selected and deselected, getSelectedItems reports them for
 * deletion, and removeItems takes the deleted ones out.
 */
package ru.pelraro.contentapps.engine.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.fragment.FavoriteFragment;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;

/**
 * The older favourites list (FavoriteFragment): first a spacer as high as the top bar, then the
 * stored favourites, newest first (with none, the empty notice). Mode 1 opens a tapped row, mode 2
 * selects rows for deletion.
 */
public class FavoriteAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    private static final int TYPE_TOP_SPACE = -1;

    private final Context context;
    private final int topBarHeight;
    private final List<FavBloc> items = new ArrayList<>();
    private final List<FavBloc> selected = new ArrayList<>();
    private int mode = 1;

    public FavoriteAdapter(Context context, int topBarHeight) {
        this.context = context;
        this.topBarHeight = topBarHeight;
    }

    public void init() {
        reloadData();
    }

    /** Reads the favourites again; selections of favourites no longer stored are dropped. */
    public void reloadData() {
        items.clear();
        try {
            items.addAll(DatabaseManagerBase.getInstance().getFavBlocDao().queryForAll());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sorts newest first: the comparator compares the second date with the first, so dates 10
        // and 20 come out as 20, 10.
        Collections.sort(items, (o1, o2) -> Long.compare(o2.getPubDate(), o1.getPubDate()));
        // Walks backwards so that removing an entry does not skip the next one. Kept selections
        // are replaced by the freshly read objects, matched by news id and item type, so the
        // contains and indexOf lookups below find them in the new list.
        for (int i = selected.size() - 1; i >= 0; i--) {
            final int at = indexOf(selected.get(i));
            if (at < 0) {
                selected.remove(i);
            } else {
                selected.set(i, items.get(at));
            }
        }
    }

    private int indexOf(FavBloc bloc) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getNewsId() == bloc.getNewsId() && items.get(i).getItemType() == bloc.getItemType()) {
                return i;
            }
        }
        return -1;
    }

    private FavBloc itemAt(int position) {
        // Position p maps to favourite p - 1 because of the spacer, so position 1 is the first
        // favourite. Position 0, a position past the end and the empty-notice row all give null.
        return position >= 1 && position <= items.size() ? items.get(position - 1) : null;
    }

    public int getMode() {
        return mode;
    }

    /** Back in mode 1 nothing stays selected. */
    public void setMode(int mode) {
        this.mode = mode;
        if (mode != 2) {
            selected.clear();
        }
    }

    public boolean isItemSelected(int position) {
        final FavBloc bloc = itemAt(position);
        return bloc != null && selected.contains(bloc);
    }

    public void selectItem(int position) {
        final FavBloc bloc = itemAt(position);
        // A favourite is selected at most once. The changed row is redrawn so its view type
        // becomes the selected one.
        if (bloc != null && !selected.contains(bloc)) {
            selected.add(bloc);
            notifyItemChanged(position);
        }
    }

    public void deselectItem(int position) {
        final FavBloc bloc = itemAt(position);
        if (bloc != null && selected.remove(bloc)) {
            notifyItemChanged(position);
        }
    }

    public FavoriteFragment.FavoriteItem[] getSelectedItems() {
        final FavoriteFragment.FavoriteItem[] result = new FavoriteFragment.FavoriteItem[selected.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = new FavoriteFragment.FavoriteItem();
            result[i].blocId = selected.get(i).getNewsId();
            result[i].blocType = selected.get(i).getItemType();
            // Adds 1 to give the adapter position, counting the spacer; a selection not found in
            // the list would give 0.
            result[i].position = items.indexOf(selected.get(i)) + 1;
        }
        return result;
    }

    /** Takes the deleted favourites out of the list and the selection. */
    public void removeItems(FavoriteFragment.FavoriteItem[] removed) {
        for (FavoriteFragment.FavoriteItem item : removed) {
            // The same match by news id and item type is applied to the list and to the selection,
            // each walked backwards so removals skip nothing.
            for (List<FavBloc> list : java.util.Arrays.asList(items, selected)) {
                for (int i = list.size() - 1; i >= 0; i--) {
                    if (list.get(i).getNewsId() == item.blocId && list.get(i).getItemType() == item.blocType) {
                        list.remove(i);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    /** The stored type code (FavBloc.Type order) of the favourite at the position, -1 for other rows. */
    public int getItemBlocType(int position) {
        final FavBloc bloc = itemAt(position);
        return bloc == null ? -1 : bloc.getItemType();
    }

    public void release() {
        items.clear();
        selected.clear();
    }

    /**
     * With no favourites the count is 2 (spacer and notice); with three favourites it is 4.
     */
    @Override
    public int getItemCount() {
        // the spacer, then the favourites or the empty notice
        return 1 + Math.max(1, items.size());
    }

    @Override
    public int getItemViewType(int position) {
        // 0 - empty notice, 56 - selected favourite, 2 - favourite
        if (position == 0) {
            return TYPE_TOP_SPACE;
        }
        if (items.isEmpty()) {
            return 0;
        }
        return isItemSelected(position) ? 56 : 2;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP_SPACE) {
            final View space = new FrameLayout(context);
            // Full span makes the spacer cross every column of the staggered grid. Its height is
            // the top bar's, so the first row starts below the bar.
            final StaggeredGridLayoutManager.LayoutParams params =
                    new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topBarHeight);
            params.setFullSpan(true);
            space.setLayoutParams(params);
            return new RecyclerViewHolder(space, viewType) {
            };
        }
        return RecyclerViewHolder.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // The spacer has nothing to bind.
        if (position == 0) {
            return;
        }
        if (items.isEmpty()) {
            holder.showEmptyFav();
        } else {
            holder.bindFav(items.get(position - 1));
        }
    }
}
