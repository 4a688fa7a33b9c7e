/*
 * Feeds the switcher RecyclerView one row per entry in state.users, plus a trailing add-user row
 * unless there are exactly 5 users. getItemCount, getItemViewType and onCreateViewHolder agree on
 * this layout: type 1 creates a UserViewHolder, and type 0 creates an AddUserViewHolder at the
 * last position. Binding a user row calls that item's bind(); binding the add-user row sets its
 * click handler and tints its plus shape with the accent colour.
 */
package ui.multiaccount;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ViewClickHandler;
import kotlin.jvm.internal.Intrinsics;
import app.ui4.ContextUtilsKt;

import ru.pelraro.mailnews.R;

public final class MultiAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SwitcherState state;

    public final MultiAccountCallback callback;
    public final boolean showAddButton;

    public MultiAccountAdapter(SwitcherState switcherState, MultiAccountCallback multiAccountCallback) {
        this.state = switcherState;
        this.callback = multiAccountCallback;
        Intrinsics.checkNotNullParameter(UserCounterGetter.INSTANCE, "counterGetter");
        // Only a count of exactly 5 hides the add-user row. The flag is fixed here, so assigning a
        // new state later does not change it.
        this.showAddButton = 5 != switcherState.users.size();
    }

    @Override
    public int getItemCount() {
        boolean z = this.showAddButton;
        SwitcherState switcherState = this.state;
        // Example: 3 users with the button give 4 rows, where positions 0–2 are users and 3 is the
        // add-user row.
        return z ? switcherState.users.size() + 1 : switcherState.users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        boolean z = holder instanceof UserViewHolder;

        if (z) {
            UserViewHolder userHolder = (UserViewHolder) holder;
            // The position indexes users directly, which works because the add-user row is always
            // last.
            AdapterItem user = state.users.get(i);
            Intrinsics.checkNotNullParameter(user, "user");
            user.bind();
        } else {
            if (holder instanceof AddUserViewHolder) {
                AddUserViewHolder addUserHolder = (AddUserViewHolder) holder;
                // Setting the listener on every bind replaces the one set before.
                addUserHolder.addUserLayout.setOnClickListener(new ViewClickHandler(addUserHolder));
                Drawable background = addUserHolder.plusButton.getBackground();
                // Tinting happens only when the background is a LayerDrawable with a shape_plus
                // layer; otherwise the button keeps its own colours.
                LayerDrawable layerDrawable = background instanceof LayerDrawable ? (LayerDrawable) background : null;
                Drawable drawable = layerDrawable != null ? layerDrawable.findDrawableByLayerId(R.id.shape_plus) : null;
                if (drawable != null) {
                    Context context = addUserHolder.plusButton.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "plusButton.context");
                    int accent = ContextUtilsKt.resolveColorAttr(context, R.attr.vk_accent);
                    PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                    // SRC_ATOP paints the accent colour over the layer's opaque pixels and keeps
                    // its shape.
                    drawable.setColorFilter(new PorterDuffColorFilter(accent, mode));
                }
            }
        }
    }

    // 0 is the trailing "add user" item, 1 is a user item
    @Override
    public int getItemViewType(int i) {
        return showAddButton && getItemCount() - 1 == i ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 0) {
            return new AddUserViewHolder(parent, callback);
        }
        if (viewType == 1) {
            return new UserViewHolder(parent, callback);
        }
        // Reached only for a type outside the 0 and 1 that getItemViewType returns.
        throw new IllegalStateException("Unknown viewType = " + viewType);
    }
}
