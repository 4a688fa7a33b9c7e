/*
 * Holder for the new-user row: inflates its own layout without attaching it to parent, as
 * RecyclerView requires, and keeps the click callback, which is checked non-null once inflation is
 * done. VIEW_TYPE is fixed at 0.
 */
package auth.exchange;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

public final class NewUserViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public final ExchangeUserAdapter.ClickListener callback;

    public NewUserViewHolder(ViewGroup parent, ExchangeUserAdapter.ClickListener callback) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.vk_auth_exchange_new_user_item, parent, false));

        Intrinsics.checkNotNullParameter(callback, "callback");

        this.callback = callback;
    }
}
