/*
 * Holder for a blank spacer row: it inflates vk_action_menu_empty_space without attaching it to
 * the parent and binds nothing.
 */
package app.browser.menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ru.pelraro.mailnews.R;

public final class EmptySpaceViewHolder extends RecyclerView.ViewHolder {
    public EmptySpaceViewHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.vk_action_menu_empty_space, parent, false));
    }
}
