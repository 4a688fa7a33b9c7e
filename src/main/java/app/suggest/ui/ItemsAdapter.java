/*
 * RecyclerView adapter that shows a list of news articles. It creates view holders through
 * factories stored in the payload list of its MultiTaskHandler and accepts only
 * FavoriteNewsViewHolder instances. Callers replace items and notify the adapter; binding simply
 * hands each article to its holder.
 */
package app.suggest.ui;

import android.media.UnsupportedSchemeException;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.search.ui2.ResultViewHolder;
import app.search.ui2.ViewHolderFactory;
import kotlin.jvm.internal.Intrinsics;
import feed.FavoriteNewsViewHolder;
import feed.NewsItem;
import fastlogin.MultiTaskHandler;
import is.v_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final MultiTaskHandler factories;
    public List<NewsItem.NewsArticle> items;

    public ItemsAdapter(MultiTaskHandler multiTaskHandler) {
        this.factories = multiTaskHandler;
        // items starts as v_2.a, so getItemCount works before the first list is assigned.
        this.items = v_2.a;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FavoriteNewsViewHolder holder = (FavoriteNewsViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast above holds because onCreateViewHolder only ever returns
        // FavoriteNewsViewHolder. position must be a valid index into the current items list.
        holder.bind(this.items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        try {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            MultiTaskHandler multiTaskHandler = this.factories;
            Objects.requireNonNull(multiTaskHandler);
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            // This class does not override getItemViewType, and RecyclerView's default returns 0,
            // so the factory at index 0 of payload is used. An empty payload makes get throw.
            ResultViewHolder createViewHolder = ((ViewHolderFactory) ((ArrayList) multiTaskHandler.payload).get(viewType)).createViewHolder(viewGroup);
            FavoriteNewsViewHolder favoriteNewsViewHolder = createViewHolder instanceof FavoriteNewsViewHolder ? (FavoriteNewsViewHolder) createViewHolder : null;
            if (favoriteNewsViewHolder != null) {
                return favoriteNewsViewHolder;
            }
            // Any other holder type is rejected with a checked exception, which rethrow passes on
            // without declaring it.
            throw new UnsupportedSchemeException("No support of any other viewHolders");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
