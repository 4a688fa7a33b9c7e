/*
 * Inflates one user row of the account switcher and looks up each of its child views by id.
 * Construction fails fast if the layout lacks one of those ids or if a view has a type other than
 * the one it is cast to.
 */
package ui.multiaccount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vk.auth.ui.AuthExchangeUserControlView;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    public UserViewHolder(ViewGroup group, MultiAccountCallback callback) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        super(LayoutInflater.from(group.getContext()).inflate(R.layout.vk_auth_multiaccount_switcher_user_item, group, false));

        // Checked only after super() has run, since Java requires the superclass constructor to
        // come first, so a null callback fails after the row has been inflated.
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.itemView.getContext();

        View avatar = this.itemView.findViewById(R.id.user_avatar);
        Intrinsics.checkNotNullExpressionValue(avatar, "itemView.findViewById(R.id.user_avatar)");
        // Each lookup throws from checkNotNullExpressionValue when the id is absent, and each cast
        // throws ClassCastException when the view is of another type.
        AuthExchangeUserControlView avatarView = (AuthExchangeUserControlView) avatar;

        View name = this.itemView.findViewById(R.id.user_name);
        Intrinsics.checkNotNullExpressionValue(name, "itemView.findViewById(R.id.user_name)");
        TextView nameView = (TextView) name;

        View info = this.itemView.findViewById(R.id.user_info);
        Intrinsics.checkNotNullExpressionValue(info, "itemView.findViewById(R.id.user_info)");
        TextView infoView = (TextView) info;

        View delete = this.itemView.findViewById(R.id.delete);
        Intrinsics.checkNotNullExpressionValue(delete, "itemView.findViewById(R.id.delete)");

        View shevron = this.itemView.findViewById(R.id.shevron);
        Intrinsics.checkNotNullExpressionValue(shevron, "itemView.findViewById(R.id.shevron)");

        View counter = this.itemView.findViewById(R.id.counter);
        Intrinsics.checkNotNullExpressionValue(counter, "itemView.findViewById(R.id.counter)");
        TextView counterView = (TextView) counter;

        View itemLayout = this.itemView.findViewById(R.id.user_item_layout);
        Intrinsics.checkNotNullExpressionValue(itemLayout, "itemView.findViewById(R.id.user_item_layout)");
    }
}
