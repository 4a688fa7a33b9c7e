/*
 * Holds the inflated row for adding a user to the account switcher. It keeps the clickable layout
 * and the plus button so that MultiAccountAdapter can attach a click handler and tint the button
 * when it binds the row.
 */
package ui.multiaccount;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

public final class AddUserViewHolder extends RecyclerView.ViewHolder {
    /**
     * Equal to the literal 0 that MultiAccountAdapter returns for the trailing add-user row.
     */
    public static final int VIEW_TYPE;
    public final MultiAccountCallback callback;
    public final View addUserLayout;
    public final View plusButton;

    static {
        VIEW_TYPE = 0;
    }

    public AddUserViewHolder(ViewGroup parent, MultiAccountCallback callback) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.vk_auth_multiaccount_switcher_add_user_item, parent, false));

        Intrinsics.checkNotNullParameter(callback, "callback");

        this.callback = callback;

        View layoutView = this.itemView.findViewById(R.id.add_user_layout);
        Intrinsics.checkNotNullExpressionValue(layoutView, "itemView.findViewById(R.id.add_user_layout)");

        this.addUserLayout = layoutView;

        View buttonView = this.itemView.findViewById(R.id.plus_button);
        Intrinsics.checkNotNullExpressionValue(buttonView, "itemView.findViewById(R.id.plus_button)");
        this.plusButton = buttonView;
    }
}
