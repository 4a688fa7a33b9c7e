/*
 * Displays a list of InfoItem entries, one row per entry, each row showing a title and a subtitle
 * from a single row layout. The public items list is the only data source. getItemCount reads its
 * size and onBindViewHolder reads it by position. A caller that changes the list must therefore
 * notify the adapter afterwards, as LoginConfirmationFragment.showItems does with clear, addAll
 * and notifyDataSetChanged.
 */
package info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

public final class InfoAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of InfoItem objects. onBindViewHolder casts each element it reads, so any other
     * type placed here fails with a ClassCastException when that row is bound.
     */
    public final ArrayList items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        InfoItem infoItem = (InfoItem) items.get(position);
        Intrinsics.checkNotNullParameter(infoItem, "infoItem");
        holder.titleView.setText(infoItem.title);
        holder.subtitleView.setText(infoItem.subtitle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // viewType is ignored because every row uses the same holder and layout.
        return new ItemViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView subtitleView;
        public final TextView titleView;

        public ItemViewHolder(ViewGroup viewGroup) {
            // Inflating with the parent and attachToRoot false gives the row the parent's layout
            // params but leaves attaching it to RecyclerView.
            super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vk_login_confirmation_item, viewGroup, false));
            View findViewById = this.itemView.findViewById(R.id.login_confirmation_info_title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.\u2026_confirmation_info_title)");
            this.titleView = (TextView) findViewById;
            View findViewById2 = this.itemView.findViewById(R.id.login_confirmation_info_subtitle);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.\u2026nfirmation_info_subtitle)");
            this.subtitleView = (TextView) findViewById2;
        }
    }
}
