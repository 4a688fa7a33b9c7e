/*
 * Lists currency-related news loaded from the local database in the background, with a rubric
 * header above the news rows. refresh cancels any running loader and starts a new one. When a load
 * finishes, the data list is replaced, an optional observer is told whether anything arrived, and
 * the list is notified. The count, view type and item id methods share one rule: position 0 is the
 * header and position n is data item n-1. A list with no items shows a single placeholder row
 * instead.
 */
package ru.pelraro.mailnews.adapters;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import ru.vellavio.mailnews.beans.CurrencyNews;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.interfaces.ArticleArray;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.utils.ViewFactory;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.St;
import ru.pelraro.mailnews.widgets.BgImgContainer;

public class CurrencyNewsAdapter extends OptimizedBaseAdapter {

    private List<CurrencyNews> data;
    private CurrencyNewsDbLoader loader;
    /**
     * Optional callback run after each load; it can be passed to the constructor or set later
     * through setDataLoadObserver.
     */
    St.UniObserver dataLoadObserver;

    public CurrencyNewsAdapter(Context context) {
        super(context);
        refresh();
    }

    public CurrencyNewsAdapter(Context context, St.UniObserver dataLoad) {
        super(context);
        dataLoadObserver = dataLoad;
        refresh();
    }

    public void refresh() {
        if (loader != null) {
            loader.cancel(true);
        }
        loader = new CurrencyNewsDbLoader();
        loader.execute();
    }

    @Override
    public int getCount() {
        // One extra row for the header or the placeholder; null data still yields one row.
        return data == null ? 1 : data.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    private int getDataPosition(int position){
        return position - 1;
    }

    @Override
    public long getItemId(int position) {
        int dp = getDataPosition(position);
        // The header and out-of-range positions report id 0. With 3 news items, position 2 returns
        // the id of data item 1.
        return data != null && dp < data.size() && dp >= 0 ? data.get(dp).getId() : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    // 14: no data, 0: rubric header, 1: news row
    @Override
    public int getViewType(int position) {
        // A count of 1 means there are no loaded items, so the single row is placeholder type 14.
        // Otherwise position 0 is the header and every later position is a news row.
        return getCount()==1?14:position == 0 ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only news rows can be clicked; the header and the placeholder cannot.
        return getViewType(position) == 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        int viewType = getViewType(position);
        if (convertView == null) {
            convertView = ViewFactory.createView(getInflater(), viewType);
            holder = new ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.newsbloc_title);
            holder.preview = (TextView) convertView.findViewById(R.id.newsbloc_preview);
            holder.time = (TextView) convertView.findViewById(R.id.newsbloc_time);
            holder.source = (TextView) convertView.findViewById(R.id.newsbloc_source);
            holder.img = (BgImgContainer) convertView.findViewById(R.id.newsbloc_img);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();

        if (viewType == 0) {
            // The header shows the first item's rubric name in upper case; this branch runs only
            // when data holds at least one item.
            CurrencyNews n = data.get(0);
            holder.title.setText(n.getRubricName().toUpperCase());
        } else if (viewType == 1) {
            CurrencyNews n = data.get(getDataPosition(position));
            holder.id = n.getId();
            holder.title.setText(n.getTitle());
            holder.source.setText(n.getSource());
            holder.preview.setText(n.getPreviewText());
            long pubDate = n.getPubDate();
            // Items published before the limit show the full date; newer items show the short
            // form.
            if (pubDate < getFullDateLimit())
                holder.time.setText(n.getDateFull());
            else holder.time.setText(n.getDateShort());
            String imgUrl = n.getImage();
            NewsBlocImgLoader.displayImageIfNeed(imgUrl, holder.img, 1);
        }
        return convertView;
    }

    public static class ViewHolder {

        public BgImgContainer img;
        public TextView title, preview, time, source;
        public long id = 0;
    }

    @Override
    public ArticleArray.ArticleInfo[] getArticlesIds() {
        // Expects data to be loaded. The array holds one entry per news item in list order,
        // without the header.
        ArticleArray.ArticleInfo[] ids = new ArticleArray.ArticleInfo[data.size()];
        int i = 0;
        for (CurrencyNews cn : data) {
            ids[i++] = new ArticleArray.ArticleInfo(cn.getId(), cn.getTitle(), cn.getPreviewText(), cn.getPubDate());
        }
        return ids;
    }

    public void setDataLoadObserver(St.UniObserver observ){
        dataLoadObserver = observ;
    }

    public boolean isDataInited(){
        return data!=null;
    }

    public void validate() {
        // Reloads only when nothing usable is loaded, so repeated calls do not restart a load that
        // already returned items.
        if (data == null || data.size() == 0) refresh();
    }

    private class CurrencyNewsDbLoader extends AsyncTask<Void, Void, Void> {

        private List<CurrencyNews> currencyNewsResult;

        @Override
        protected Void doInBackground(Void... params) {
            try {
                currencyNewsResult = DatabaseManager.INSTANCE.getCurrencyNews();
            } catch (Exception e) {
                // A failed query becomes an empty list, so data is not null once a load finishes,
                // and isDataInited then returns true.
                currencyNewsResult = Collections.emptyList();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            data = currencyNewsResult;
            // The observer receives null for an empty result and the loaded list otherwise.
            if(dataLoadObserver!=null) dataLoadObserver.OnObserver(currencyNewsResult.size()==0?null:data, null);
            notifyDataSetChanged();
        }
    }

    @Override
    public void initCursor() {
        refresh();
    }

    @Override
    public Cursor[] getUsedCursors() {
        return null;
    }
}
