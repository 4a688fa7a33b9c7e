/*
 * Shows an in-memory list of NotificationNews items instead of a database cursor, using the same
 * row layout as news blocs (view type 3). setObjects swaps in a new list and redraws it, and every
 * row is bound straight from that list by position. Because there is no cursor, initCursor does
 * nothing and getUsedCursors returns null.
 */
package ru.pelraro.mailnews.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ru.pelraro.contentapps.engine.beans.NotificationNews;
import ru.vellavio.mailnews.interfaces.ArticleArray;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.utils.ViewFactory;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.widgets.BgImgContainer;

public class NotificationPageAdapter extends OptimizedBaseAdapter{

    private List<NotificationNews> data;

    public NotificationPageAdapter(Context context) {
        super(context);
    }

    public void setObjects(List<NotificationNews> objects){
        // notifyDataSetChanged also refreshes the start-of-day limit that getView compares
        // against.
        data = objects;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so nothing is drawn before setObjects is called.
        return data == null ? 0: data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Uses the item's own id, not its position.
        return data.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            // 3: news bloc layout
            convertView = ViewFactory.createView(getInflater(), 3);

            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.newsbloc_title);
            holder.time = (TextView) convertView.findViewById(R.id.newsbloc_time);
            holder.img = (BgImgContainer) convertView.findViewById(R.id.newsbloc_img);
            holder.rubric = (TextView) convertView.findViewById(R.id.newsbloc_rubric);
            // The rubric is always shown. The delimiter is made INVISIBLE rather than GONE, so it
            // still takes up its space.
            holder.rubric.setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.newsbloc_delim).setVisibility(View.INVISIBLE);
            convertView.setTag(holder);
        }else
            holder = (ViewHolder) convertView.getTag();

        NotificationNews news = data.get(position);
        holder.title.setText(news.getTitle());
        holder.rubric.setText(news.getRubricName());

        long pubdate = news.getPubDate();
        // Items published before today's start get the full date; e.g. with the limit at today
        // 00:00, an item from yesterday evening shows its full date and one from this morning
        // shows the short form.
        if (pubdate < getFullDateLimit())
            holder.time.setText(news.getDateFull());
        else
            holder.time.setText(news.getDateShort());

        String imageUrl = news.getImage();
        NewsBlocImgLoader.displayImageIfNeed(imageUrl, holder.img, 1);
        return convertView;
    }

    @Override
    public ArticleArray.ArticleInfo[] getArticlesIds() {
        // Builds one ArticleInfo per list item with a null subtitle; each slot is filled by index,
        // so the backwards loop keeps list order.
        ArticleArray.ArticleInfo[] res = new ArticleArray.ArticleInfo[getCount()];
        for(int i = getCount()-1; i>=0;i--){
            NotificationNews nn = data.get(i);
            res[i] = new ArticleArray.ArticleInfo(nn.getId(), nn.getTitle(), null, nn.getPubDate());
        }
        return res;
    }

    @Override
    public void initCursor() {
    }

    @Override
    public Cursor[] getUsedCursors() {
        return null;
    }

    /**
     * Caches the four bound views in the row view's tag.
     */
    private static class ViewHolder {
        public BgImgContainer img;
        public TextView time;
        public TextView title;
        public TextView rubric;
    }
}
