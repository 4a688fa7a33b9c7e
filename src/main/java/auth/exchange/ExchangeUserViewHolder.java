/*
 * Row holder for one exchange user: inflates the item layout, keeps the click callback, and finds
 * the avatar, title and delete views once when the holder is made. All four view lookups, subtitle
 * included, are checked non-null, so the layout must contain every id.
 */
package auth.exchange;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vk.core.ui.themes.VKPlaceholderView;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

public final class ExchangeUserViewHolder extends RecyclerView.ViewHolder {
    public final ExchangeUserAdapter.ClickListener callback;
    public final VKPlaceholderView avatarView;
    public final ImageView deleteView;
    public final ViewGroup parent;
    public final TextView titleView;

    public ExchangeUserViewHolder(ViewGroup parent, ExchangeUserAdapter.ClickListener callback) {
        // attachToRoot is false because RecyclerView attaches item views itself; parent only
        // supplies layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.vk_auth_exchange_user_item, parent, false));

        // Checked after inflation, since the super call must come first; a null callback still
        // throws before any field is set.
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.parent = parent;
        this.callback = callback;

        View v = itemView;
        this.avatarView = (VKPlaceholderView) v.findViewById(R.id.vk_exchange_user_avatar);

        Intrinsics.checkNotNullExpressionValue(this.avatarView, "itemView.findViewById(R.….vk_exchange_user_avatar)");

        this.titleView = (TextView) v.findViewById(R.id.vk_exchange_user_title);

        Intrinsics.checkNotNullExpressionValue(this.titleView, "itemView.findViewById(R.id.vk_exchange_user_title)");

        TextView subtitleView = (TextView) v.findViewById(R.id.vk_exchange_user_subtitle);

        Intrinsics.checkNotNullExpressionValue(subtitleView, "itemView.findViewById(R.…k_exchange_user_subtitle)");

        this.deleteView = (ImageView) v.findViewById(R.id.vk_exchange_user_delete);

        Intrinsics.checkNotNullExpressionValue(this.deleteView, "itemView.findViewById(R.….vk_exchange_user_delete)");
    }
}
