package app.search2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.list.UserItem;

/**
 * The people search's result rows: one UserViewHolder a found user (its name and photo), a tap goes to onClick. clear()
 * empties the list before a new query or filter loads.
 */
public final class SearchResultsAdapter extends RecyclerView.Adapter<UserViewHolder> {
    public final rs.l_2<? super UserItem, kotlin.Unit> onClick;
    public final List<UserItem> items = new ArrayList<>();

    public SearchResultsAdapter(rs.l_2<? super UserItem, kotlin.Unit> onClick) {
        this.onClick = onClick;
    }

    public final void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public final void addAll(List<UserItem> users) {
        int start = items.size();
        items.addAll(users);
        notifyItemRangeInserted(start, users.size());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(parent, onClick);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        UserItem user = items.get(position);
        holder.user = user;
        holder.titleView.setText(user.firstName + " " + user.lastName);
        // the user item holds no second line
        app.ui4.ViewUtilsKt.setGone(holder.subtitleView);
        // the photo's size nearest the row's, else the user's own photo url (none: the placeholder)
        app.leaderboard.WebImageSource photo = user.photo != null ? user.photo.getPhoto(holder.photoSize) : null;
        holder.photoView.showUrl(photo != null && !photo.url.isEmpty() ? photo.url : user.photoUrl, holder.placeholderOptions);
    }
}
