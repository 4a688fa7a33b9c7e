/*
 * Builds and keeps the row list of an article page shown in a RecyclerView, where each row is a
 * ListItem with a numeric view type, a ContentSubtype and optional payload such as related
 * articles, comments, an ad or a partner. Each constructor first resolves the ORMLite DAOs, then
 * seeds rows from an ArticleFace, a RelatedNews or a GenericNewsBean. Later beans arrive through
 * setBean or attach and go into applyBean, which calls updateItem once per row type and compares
 * the previous bean with the new one to add, replace or keep each row. The shared fields
 * currentBean, replaceMode, rebindRequired and stopPlaybackPending steer both that rebuilding and
 * onBindViewHolder, where the web text row (type 11) is reloaded only when needed. Every change to
 * the rows goes through ItemList calls that receive the adapter itself.
 */
package ru.pelraro.contentapps.engine.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import app.resources.values.dimens.DimenIds;
import ru.pelraro.ads.mediation.NativeAdWrapper;
import ru.pelraro.ads.mediation.utils.PreferencesTools;
import ru.pelraro.ads.mediation.viewholders.AbstractAdHolder;
import ru.pelraro.ads.mediation.views.ServiceBannersSupportActions;
import ru.pelraro.contentapps.engine.activity.ActionBarActivityBase;
import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.beans.ArticlePartner;
import ru.pelraro.contentapps.engine.beans.CommentsBean;
import ru.pelraro.contentapps.engine.beans.GenericNewsBean;
import ru.pelraro.contentapps.engine.beans.NewsBloc;
import ru.pelraro.contentapps.engine.beans.RelatedNews;
import ru.pelraro.contentapps.engine.beans.VideoBean;
import ru.pelraro.contentapps.engine.comments.CommentsActivity;
import ru.pelraro.contentapps.engine.fragment.NewsListFragment;
import ru.pelraro.contentapps.engine.interfaces.ArticleArray;
import ru.pelraro.contentapps.engine.utils.AppUtils;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;
import ru.pelraro.mailnews.arch.webview.listeners.PageCommitListener;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "ContentListAdapter")
public class ContentListAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    private static final Log LOG = Log.getLog(ContentListAdapter.class);
    /**
     * Set by the constructors and by attach, and set to null by clear(); with no fragment,
     * applyBean returns without touching rows and isFragmentReady is false.
     */
    private NewsListFragment fragment;

    /**
     * Rows in display order: adapter position i is items.get(i). applyBean creates a new list if
     * this is null; clear() empties it but keeps the object.
     */
    private ItemList items;

    /**
     * When true, the next bind of the type-11 row clears its web view and binds the bean again
     * even if it is unchanged. setBean, a changed text, updateFontSize, reload and the full-bean
     * constructor set it, and every type-11 bind resets it.
     */
    private boolean rebindRequired = true;
    /**
     * The bean every row is bound against. showRelatedNews, setArticle and applyBean replace it
     * before their updateItem calls, and updateArticleItem reads this field, so it must already
     * hold the new bean. CommentsOpener also reads it.
     */
    private GenericNewsBean currentBean;
    /**
     * Set only by attach; addCommentsItem copies it and comments into the comments row (type 19),
     * so before attach that row carries 0 and null.
     */
    private int commentsOffset;
    private CommentsBean comments;
    /**
     * Handed to every holder in bindData.
     */
    private final View.OnClickListener itemClickListener;
    /**
     * Taken from setBean's addItem and cleared by reload. While true, most rows go in through
     * ItemList.insert instead of replace, applyBean skips the comments and partner rows, a type-15
     * row is updated, and news blocks keep only entries already stored and loaded locally.
     */
    private boolean replaceMode;
    /**
     * Handed to the type-11 row in bindArticleWebView; when it fires, the first type-1 row is
     * removed.
     */
    private final PageCommitListener retryClickListener = (view) -> removeFirstItem();
    /**
     * All four DAO and query fields are resolved once per constructor. The two builders are reused
     * by isRelatedNewsLoaded, which resets each one before every lookup. If resolving throws
     * SQLException, the fields stay null.
     */
    private Dao<ArticleBean, Long> articleDao;
    private QueryBuilder<ArticleBean, Long> articleQuery;
    private Dao<VideoBean, Long> videoDao;
    private QueryBuilder<VideoBean, Long> videoQuery;
    /**
     * Set by requestStopPlayback and consumed by the next bind of an unchanged type-11 row, which
     * then restores the row's state instead of reloading it.
     */
    private boolean stopPlaybackPending = false;

    /**
     * Orders newest first, by descending getPubDate. Only the sign of the long difference is used,
     * because casting a long difference to int can change its sign. Example: o1 dated 100 and o2
     * dated 200 give res = 100, so the result is 1 and the entry dated 200 sorts first.
     */
    private static final Comparator<RelatedNews> NEWS_DATE_COMPARATOR = (o1, o2) -> {
        long res = o2.getPubDate() - o1.getPubDate();
        if (res < 0) {
            return -1;
        } else if (res > 0) {
            return 1;
        } else {
            return 0;
        }
    };

    /**
     * A second key next to the numeric view type. Some rows share a type (3 for editor video and
     * infographic, 29 for hot news and related videos), and the subtype selects which content
     * updateItem builds for them.
     */
    public enum ContentSubtype {
        INFOGRAPHIC,
        EDITORS_VIDEO,
        EMERGENCY_STORY,
        THEMES_NEWS,
        HOT_NEWS,
        HOT_NEWS_END_HEADER,
        EMERGENCY_STORY_NEWS,
        RELATED_VIDEOS,
        ADS,
        COMMENTS,
        SUBTYPE_AD_ALERT,
        DEF,
        FULL_NEWS,
        SUBTYPE_PARTNER,
        SUBTYPE_STOP_PLAYBACK
    }

    /**
     * One row. type is returned by getItemViewType and so picks the holder; the other fields are
     * payload that holders read in bindData. comments, commentsOffset and adData stay writable
     * after construction.
     */
    public static class ListItem {
        public final ContentSubtype subtype;
        public final RelatedNews bean;
        public final int type;
        public final List<RelatedNews> relatedNews;
        public CommentsBean comments;
        public int commentsOffset;
        public NativeAdWrapper adData;
        int extra;
        public final ArticlePartner partner;

        public ListItem(ContentSubtype subtype, RelatedNews news, int type, CommentsBean comments,
                        int offset, List<RelatedNews> articles, NativeAdWrapper ad, int extra,
                        ArticlePartner partner) {
            this.subtype = subtype;
            this.bean = news;
            this.type = type;
            this.comments = comments;
            this.commentsOffset = offset;
            this.relatedNews = articles;
            this.adData = ad;
            this.extra = extra;
            this.partner = partner;
        }

        /**
         * Fields start empty: null references, offset 0, extra -1. Every with-method returns the
         * same builder, so one builder reused for several build() calls, as in addStoriesItems,
         * passes the values set so far into each later item.
         */
        public static class ListItemBuilder {

            private int type;
            private ContentSubtype subtype;
            private RelatedNews news;
            CommentsBean comments;
            private int offset;
            private List<RelatedNews> articles;
            private NativeAdWrapper ad;
            private int extra;
            private ArticlePartner partner;

            public ListItemBuilder(int type, ContentSubtype subtype) {
                this.type = type;
                this.subtype = subtype;
                this.news = null;
                this.comments = null;
                this.offset = 0;
                this.articles = null;
                this.ad = null;
                this.extra = -1;
                this.partner = null;
            }

            /**
             * Copies every field by reference, so the original and the copy share the same bean,
             * relatedNews list and ad.
             */
            public ListItemBuilder(ListItem listItem) {
                this.subtype = listItem.subtype;
                this.news = listItem.bean;
                this.type = listItem.type;
                this.comments = listItem.comments;
                this.offset = listItem.commentsOffset;
                this.articles = listItem.relatedNews;
                this.ad = listItem.adData;
                this.extra = listItem.extra;
                this.partner = listItem.partner;
            }

            public ListItemBuilder withNews(RelatedNews news) {
                this.news = news;
                return this;
            }

            ListItemBuilder withComments(CommentsBean comments) {
                this.comments = comments;
                return this;
            }

            ListItemBuilder withOffset(int offset) {
                this.offset = offset;
                return this;
            }

            public ListItem build() {
                return new ListItem(subtype, news, type, comments, offset, articles, ad, extra, partner);
            }

            public ListItemBuilder withArticles(List<RelatedNews> articles) {
                this.articles = articles;
                return this;
            }

            public ListItemBuilder withAd(NativeAdWrapper ad) {
                this.ad = ad;
                return this;
            }

            ListItemBuilder withPartner(ArticlePartner partner) {
                this.partner = partner;
                return this;
            }
        }

        /**
         * A shallow copy; refreshVisibleBannerItems gives such a copy to ItemList.replace, so the
         * row becomes a new object with the same payload.
         */
        static ListItem copy(ListItem listItem) {
            return new ListItemBuilder(listItem).build();
        }


        @Override
        public String toString() {
            return "type = " + type + ", subtype = " + subtype;
        }
    }

    /**
     * The ad row an article page hands in (setAd, NewsListFragment.getAdItem): a list item of the
     * ad's view type.
     */
    public static class AdEntry extends ListItem {
        /**
         * viewType and ad are taken from type and adData once, at construction; later writes to
         * the inherited adData do not change ad.
         */
        public final int viewType;
        public final NativeAdWrapper ad;

        AdEntry(ListItem item) {
            super(item.subtype, item.bean, item.type, item.comments, item.commentsOffset, item.relatedNews,
                    item.adData, item.extra, item.partner);
            this.viewType = item.type;
            this.ad = item.adData;
        }

        /**
         * The subtype starts as ADS. withSubtype writes the inner builder's private field
         * directly, which Java allows because both are nested in the same top-level class.
         */
        public static class AdEntryBuilder {
            private final ListItemBuilder builder;

            public AdEntryBuilder(int viewType) {
                builder = new ListItemBuilder(viewType, ContentSubtype.ADS);
            }

            public AdEntryBuilder withSubtype(ContentSubtype subtype) {
                builder.subtype = subtype;
                return this;
            }

            public AdEntryBuilder withAd(NativeAdWrapper ad) {
                builder.withAd(ad);
                return this;
            }

            public AdEntry build() {
                return new AdEntry(builder.build());
            }
        }
    }

    /** The article page's list; a tap on the comments row opens the article's comments. */
    public ContentListAdapter(NewsListFragment fragment, GenericNewsBean bean) {
        this(fragment, bean, new CommentsOpener());
    }

    public ContentListAdapter(NewsListFragment fragment, @NonNull RelatedNews rpnInitial) {
        this(fragment, rpnInitial, new CommentsOpener());
    }

    /** An article known only by its list entry (the engine's kinds TEXT, VIDEO, GALLERY are the face types 0, 1, 2). */
    public ContentListAdapter(NewsListFragment fragment, ArticleArray.ArticleInfo info) {
        this(fragment, ArticleFace.builder().id(info.newsId).title(info.title).preview(info.textPreview).date(info.date)
                .image(info.imageA).url(info.url).rubricName(info.rubricName).type(ArticleType.valueOf(info.type.ordinal()))
                .priority(0).haveAd(false).haveServiceBanner(false).build(), new CommentsOpener());
    }

    /** Opens the comments of the article the adapter shows. */
    private static final class CommentsOpener implements View.OnClickListener {
        /**
         * Back-reference set by the three-argument constructors when they receive this listener.
         * Until it is set, or while the adapter has no current bean, taps do nothing.
         */
        private ContentListAdapter adapter;

        @Override
        public void onClick(View view) {
            if (adapter != null && adapter.currentBean != null) {
                CommentsActivity.openComments(view.getContext(), adapter.currentBean.getNewsId(), adapter.currentBean.getCountComments());
            }
        }
    }

    /**
     * The listener is linked back to this adapter first, so a tap at any later time finds it. Rows
     * are then seeded through setArticle with no comments and replaceMode off.
     */
    public ContentListAdapter(NewsListFragment fragment, ArticleFace article, View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        if (itemClickListener instanceof CommentsOpener) {
            ((CommentsOpener) itemClickListener).adapter = this;
        }
        LOG.d("from article info " + article.getId());
        items = new ItemList(4);

        this.fragment = fragment;
        comments = null;
        replaceMode = false;

        // A failed DAO lookup prints the SQLException and leaves the DAO fields null instead of
        // aborting construction.
        try {
            articleDao = DatabaseManagerBase.getInstance().getOuterDatabaseHelper().getDaoFor(ArticleBean.class);
            articleQuery = articleDao.queryBuilder();
            videoDao = DatabaseManagerBase.getInstance().getInnerDatabaseHelper().getDaoFor(VideoBean.class);
            videoQuery = videoDao.queryBuilder();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // currentBean is null here, so each row this adds is taken as the first one.
        setArticle(article);
    }

    /**
     * The fragment is assigned before applyBean runs, because applyBean returns early without one.
     * This takes the same path setBean uses for a full bean.
     */
    public ContentListAdapter(NewsListFragment fragment, GenericNewsBean bean, View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        if (itemClickListener instanceof CommentsOpener) {
            ((CommentsOpener) itemClickListener).adapter = this;
        }
        LOG.d("from full content " + bean.getNewsId());
        items = new ItemList(4);

        this.fragment = fragment;
        comments = null;
        replaceMode = false;

        try {
            articleDao = DatabaseManagerBase.getInstance().getOuterDatabaseHelper().getDaoFor(ArticleBean.class);
            articleQuery = articleDao.queryBuilder();

            videoDao = DatabaseManagerBase.getInstance().getInnerDatabaseHelper().getDaoFor(VideoBean.class);
            videoQuery = videoDao.queryBuilder();


        } catch (SQLException e) {
            e.printStackTrace();
        }

        rebindRequired = true;
        applyBean(bean);
    }

    /**
     * Seeds rows from a single related-news entry via showRelatedNews.
     */
    public ContentListAdapter(NewsListFragment fragment, @NonNull RelatedNews rpnInitial, View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        if (itemClickListener instanceof CommentsOpener) {
            ((CommentsOpener) itemClickListener).adapter = this;
        }
        LOG.d("from rpnInitial " + rpnInitial.getNewsId());
        items = new ItemList(4);

        this.fragment = fragment;
        comments = null;
        replaceMode = false;

        try {
            articleDao = DatabaseManagerBase.getInstance().getOuterDatabaseHelper().getDaoFor(ArticleBean.class);
            articleQuery = articleDao.queryBuilder();

            videoDao = DatabaseManagerBase.getInstance().getInnerDatabaseHelper().getDaoFor(VideoBean.class);
            videoQuery = videoDao.queryBuilder();


        } catch (SQLException e) {
            e.printStackTrace();
        }

        showRelatedNews(rpnInitial);
    }

    /**
     * Only sets the flag; it takes effect on the next bind of the type-11 row that does not need a
     * rebind.
     */
    public void requestStopPlayback() {
        stopPlaybackPending = true;
    }

    /**
     * Converts the entry to a GenericNewsBean. On the first bean this adds the article row (10),
     * the preview row (16, only when the preview text is non-empty) and the loading row (1, only
     * if none exists yet).
     */
    private void showRelatedNews(@NonNull RelatedNews newsBean) {
        GenericNewsBean currentBean = GenericNewsBean.GenericNewsBeanImpl.valueOf(newsBean);
        GenericNewsBean oldBean = this.currentBean;
        // Assigned before the updateItem calls because updateArticleItem reads this field.
        this.currentBean = currentBean;
        updateItem(oldBean, currentBean, 10, ContentSubtype.DEF);
        updateItem(oldBean, currentBean, 16, ContentSubtype.DEF);
        updateItem(oldBean, currentBean, 1, ContentSubtype.DEF);

        LOG.d("from related news : " + this.currentBean.getNewsId());
    }

    /**
     * Used for type 51: on the first bean (oldBean null) the row is added, otherwise it is passed
     * to ItemList.replace.
     */
    private void replaceOrAddItem(ListItem.ListItemBuilder builder, GenericNewsBean oldBean) {
        if (oldBean == null) {
            items.add(this, builder.build());
        } else {
            items.replace(this, builder.build());
        }
    }

    /**
     * Runs only when the bean has at least one related entry. They are wrapped under a NewsBloc
     * header and copied into a new ArrayList, so removeUnloadedRelated can prune the copy without
     * changing the list the bean returned.
     */
    private void addRelatedNewsBlock(ListItem.ListItemBuilder builder, GenericNewsBean currentBean) {
        List relatedNews = currentBean.getRelatedNews();
        if (relatedNews != null && relatedNews.size() > 0) {
            NewsBloc bloc = new NewsBloc("\u041d\u041e\u0412\u041e\u0421\u0422\u0418 \u041f\u041e \u0422\u0415\u041c\u0415");
            showNewsBlock(
                    builder.withNews(bloc)
                            .withArticles(new ArrayList<>(relatedNews))
                            .build()
            );
        }
    }

    public NewsListFragment getFragment() {
        return fragment;
    }

    public ServiceBannersSupportActions getServiceBannersSupport() {
        return fragment.getServiceBanners();
    }

    /**
     * Returns 0 when items is null.
     */
    @Override
    public int getItemCount() {
        return items == null || items.size() == 0 ? 0 : items.size();
    }

    /**
     * The row's own type is its view type, so onCreateViewHolder receives the same number.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    /**
     * Returns the position of the first row of the first type present, tried in the order 32, 31,
     * 30, 29, or -1 if none exists. Example: with rows of types 30 and 29 only, this returns the
     * position of the type-30 row. setBean uses it to place the type-15 row.
     */
    private int findErrorItemPosition() {
        int errorPosition = findItemPosition(32);
        if (errorPosition < 0)
            errorPosition = findItemPosition(31);
        if (errorPosition < 0)
            errorPosition = findItemPosition(30);
        if (errorPosition < 0)
            errorPosition = findItemPosition(29);
        LOG.d("error item position = " + errorPosition);
        return errorPosition;
    }

    /**
     * Position of the first type-15 row, or -1.
     */
    private int findAlertPosition() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == 15)
                return i;
        }
        return -1;
    }

    /**
     * Takes the ad row from the fragment and does nothing when the fragment has none. In
     * replaceMode the row goes to ItemList.insert, otherwise to replace.
     */
    private void refreshAdBanner() {
        ListItem adItem = fragment.getAdItem();
        if (adItem == null) {
            return;
        }
        if (replaceMode) {
            items.insert(this, adItem);
        } else {
            items.replace(this, adItem);
        }
    }

    /**
     * Redraws the first type-10 row, if there is one.
     */
    public void refreshPreviewItem() {
        int itemPosition = findItemPosition(10);
        if (itemPosition != -1) {
            notifyItemChanged(itemPosition);
        }
    }

    public AbstractAdHolder getAdHolder() {
        return fragment.getAdHolderView();
    }

    /**
     * For every row of type 19, 29, 30, 31 or 32, a shallow copy is given to ItemList.replace, so
     * these rows become new objects with the same payload.
     */
    public void refreshVisibleBannerItems() {
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == 19 ||
                    items.get(i).type == 32 ||
                    items.get(i).type == 31 ||
                    items.get(i).type == 30 ||
                    items.get(i).type == 29 ||
                    items.get(i).type == 29) {
                items.replace(this, ListItem.copy(items.get(i)));
            }
        }
    }

    /**
     * Resets the launch counter of the "share_banner" service banner and records the current
     * package version as its last shown version. requireNonNull throws if the fragment has no
     * activity.
     */
    public void resetShareBanner() {
        PreferencesTools.resetServiceBannerLaunches("share_banner",
                fragment.getActivity());
        PreferencesTools.setServiceBannersLastShownVersion(
                "share_banner",
                fragment.getActivity(),
                ru.pelraro.ads.mediation.utils.AppUtils.getPackageVersion(Objects.requireNonNull(fragment.getActivity())));
        // Only when a type-39 row exists is a new alert row (type 15, SUBTYPE_AD_ALERT) given to
        // ItemList.addAt together with 39.
        int position = findItemPosition(39);
        LOG.d("change position = " + position);
        if (position >= 0) {
            items.addAt(
                    this,
                    new ListItem.ListItemBuilder(
                            15,
                            ContentSubtype.SUBTYPE_AD_ALERT
                    ).build(),
                    39);
        }
    }

    /**
     * Removes the first type-15 row only when its position is above 0; a type-15 row at position 0
     * is kept.
     */
    public void removeAlertItem() {
        int alertItemPos = findAlertPosition();
        if (alertItemPos > 0) {
            items.removeAt(this, alertItemPos);
        }
    }

    /**
     * Removes the first row of type 1, wherever it is; when there is none, nothing changes.
     */
    public void removeFirstItem() {
        int firstItem = findItemPosition(1);
        if (firstItem != -1) {
            items.removeAt(this, firstItem);
        }
    }

    /**
     * Type 11 is never removed through this method. The loop runs from the end so that removeAt(i)
     * does not shift rows that are still to be checked, and every row of the type is removed.
     */
    public void removeItemsOfType(int type) {
        if (type == 11) {
            return;
        }
        if (items == null) {
            return;
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).type == type) {
                items.removeAt(this, i);
            }
        }
    }

    /**
     * Removes only the first row whose subtype is COMMENTS; null rows are skipped.
     */
    public void removeCommentsItem() {
        for (int i = 0; i < items.size(); i++) {
            ListItem item = this.items.get(i);
            if (item != null && item.subtype == ContentSubtype.COMMENTS) {
                items.removeAt(this, i);
                break;
            }
        }
    }

    /**
     * Turns replaceMode off and drops the alert row. It then flags the type-11 row for a rebind
     * and asks the RecyclerView to rebind that row and every row after it. Last, it gives a new
     * type-1 row to ItemList.add and asks the fragment to refresh.
     */
    public void reload() {
        replaceMode = false;
        removeAlertItem();
        int position = findItemPosition(11);
        if (position != -1) {
            setRebindRequired(true);
            notifyItemRangeChanged(position, items.size() - position);
        }
        items.add(this, new ListItem.ListItemBuilder(1,
                ContentSubtype.DEF).build());
        fragment.onRefresh();
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holder creation is delegated by view type. For type 5, the left and right margins are
        // set equal from a dimension resource. The layout params are cast to
        // StaggeredGridLayoutManager's class, so this expects that layout manager, and the margins
        // are applied only when params exist.
        RecyclerViewHolder holder = RecyclerViewHolder.createViewHolder(parent, viewType);
        if (viewType == 5) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
            int margin = Math.round(parent.getContext().getResources().getDimension(DimenIds.article_related_containers_left_padding));
            if (layoutParams != null) {
                layoutParams.leftMargin = margin;
                layoutParams.rightMargin = margin;
                holder.itemView.setLayoutParams(layoutParams);
            }

        }
        return holder;
    }

    /**
     * Only the first row of type 11 and of type 37 is handled. A row with no laid-out holder is
     * skipped, because findViewHolderForAdapterPosition then returns null and fails the instanceof
     * test.
     */
    public void resumeHolders(RecyclerView mRecyclerView) {
        resumeHolderOfType(mRecyclerView, 11);
        resumeHolderOfType(mRecyclerView, 37);
    }

    public void releaseHolders(RecyclerView mRecyclerView) {
        releaseHolderOfType(mRecyclerView, 11);
        releaseHolderOfType(mRecyclerView, 37);
    }

    /**
     * Pauses the web view of the first row of the given type. resumeHolderOfType below mirrors it
     * with resumeWebView.
     */
    private void releaseHolderOfType(RecyclerView mRecyclerView, int viewType) {
        int position = findItemPosition(viewType);
        if (position != -1) {
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
            if (holder instanceof RecyclerViewHolder) {
                AbstractRowForListView webViewHolder = ((RecyclerViewHolder) holder).getRowView();
                if (webViewHolder != null) {
                    webViewHolder.pauseWebView();
                }
            }
        }
    }

    private void resumeHolderOfType(RecyclerView mRecyclerView, int viewType) {
        int position = findItemPosition(viewType);
        if (position != -1) {
            RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
            if (holder instanceof RecyclerViewHolder) {
                AbstractRowForListView webViewHolder = ((RecyclerViewHolder) holder).getRowView();
                if (webViewHolder != null) {
                    webViewHolder.resumeWebView();
                }
            }
        }
    }

    /**
     * Same sequence as showRelatedNews, but the bean is built from an ArticleFace; with no earlier
     * bean, each row is added.
     */
    private void setArticle(ArticleFace article) {
        GenericNewsBean currentBean = GenericNewsBean.GenericNewsBeanImpl.create(article);
        GenericNewsBean oldBean = this.currentBean;
        this.currentBean = currentBean;
        updateItem(oldBean, currentBean, 10, ContentSubtype.DEF);
        updateItem(oldBean, currentBean, 16, ContentSubtype.DEF);
        updateItem(oldBean, currentBean, 1, ContentSubtype.DEF);

        LOG.d("from article info " + this.currentBean.getNewsId());

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Reset first so a recycled holder carries nothing over from its previous row. Types 0 and
        // 1 are only sized here and never receive bindData; every other type does.
        holder.reset();
        if (holder.getViewType() == 0) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Type 0 fills the screen below the app bar. Example: display height 2000 px, scroll
            // range 150 and center fault 50 give a height of 2000 - 150 - 50 = 1800 px, and the
            // width is the full display width.
            int recyclerHeight = holder.itemView.getContext().getResources().getDisplayMetrics().heightPixels;
            // When the fragment has no activity, the app bar's scroll range counts as 0.
            int scrollHeight = fragment.getActivity() != null ? ((ActionBarActivityBase) fragment.getActivity()).getAppBarLayout().getTotalScrollRange() : 0;
            int centerFault = Math.round(holder.itemView.getContext().getResources().getDimension(DimenIds.emptyitem_center_fault));
            int height = recyclerHeight - scrollHeight - centerFault;
            layoutParams.height = height;
            layoutParams.width = holder.itemView.getContext().getResources().getDisplayMetrics().widthPixels;
            holder.itemView.setLayoutParams(layoutParams);
            holder.showLoading();

        } else if (holder.getItemViewType() == 1) {
            // Stretch the item over the space the other children leave free
            int webViewHeight = holder.itemView.getMeasuredHeight();
            // The display height minus each attached child's measured height, the app bar's scroll
            // range and the center fault. Example: 2000 - (800 + 600) - 150 - 50 = 400. Only when
            // this is larger than the current measured height, say 300, is the view measured again
            // at exactly 400 px by the full display width; a smaller remainder leaves the view as
            // it is.
            int contentHeight = holder.itemView.getContext().getResources().getDisplayMetrics().heightPixels;
            for (int i = 0; i < fragment.getLayoutManager().getChildCount(); i++) {
                contentHeight -= fragment.getLayoutManager().getChildAt(i).getMeasuredHeight();
            }
            int scrollHeight = fragment.getActivity() != null ? ((ActionBarActivityBase) fragment.getActivity()).getAppBarLayout().getTotalScrollRange() : 0;
            int centerFault = Math.round(holder.itemView.getContext().getResources().getDimension(DimenIds.emptyitem_center_fault));
            contentHeight -= scrollHeight + centerFault;
            if (contentHeight > webViewHeight) {
                int widthSpec = View.MeasureSpec.makeMeasureSpec(holder.itemView.getContext().getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY);
                holder.itemView.measure(widthSpec, heightSpec);
            }
        } else {
            if (holder.getViewType() == 11) {
                // Rebinds when flagged or when the row shows another bean. Otherwise, a pending
                // stop-playback request restores the row's saved state and clears that request.
                // The rebind flag is then cleared, so later binds of the same bean do not reload
                // the web view.
                if (rebindRequired || !holder.getRowView().isCurrentBean(currentBean)) {
                    holder.getRowView().clearWebViewBean();
                    holder.getRowView().bindArticleWebView(this, currentBean, fragment.isCompactMode(), retryClickListener );
                } else if (stopPlaybackPending) {
                    holder.getRowView().restoreState();
                    stopPlaybackPending = false;
                }
                setRebindRequired(false);
            } else if (holder.getViewType() == 10) {
                // The image height is applied only while the holder is not yet ready for binding.
                if (!holder.isReadyForBinding()) {
                    holder.getRowView().applyImageHeight();
                }
            }
            // Every bound row gets the adapter, the shared currentBean, its own ListItem and the
            // click listener.
            holder.bindData(this, currentBean, items.get(position), itemClickListener);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Holders of types 11, 22, 37, 38 and 39 are reported to the fragment;
        // onViewDetachedFromWindow below reports the same set.
        if (holder.getItemViewType() == 22
                || holder.getItemViewType() == 38
                || holder.getItemViewType() == 37
                || holder.getItemViewType() == 39
                || holder.getItemViewType() == 11) {
            fragment.onHolderAttached(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerViewHolder holder) {
        if (holder.getItemViewType() == 22
                || holder.getItemViewType() == 38
                || holder.getItemViewType() == 37
                || holder.getItemViewType() == 39
                || holder.getItemViewType() == 11) {
            fragment.onHolderDetached(holder);
        }
        super.onViewDetachedFromWindow(holder);
    }

    private void setRebindRequired(boolean rebindRequired) {
        this.rebindRequired = rebindRequired;
    }

    /**
     * comments and commentsOffset are stored before applyBean because addCommentsItem reads them
     * from these fields. setComments calls this method and passes a comment count as the offset.
     */
    public void attach(NewsListFragment fragment, GenericNewsBean bean, int commentsOffset, CommentsBean comments) {
        this.fragment = fragment;
        this.commentsOffset = commentsOffset;
        this.comments = comments;
        applyBean(bean);
    }

    /**
     * True only with a fragment that is in preview mode.
     */
    public boolean isFragmentReady() {
        return fragment != null && fragment.isPreviewMode();
    }

    /**
     * addItem becomes replaceMode for this call and for every later applyBean. With a bean, this
     * forces a rebind and rebuilds the rows.
     */
    public void setBean(GenericNewsBean bean, boolean addItem) {
        replaceMode = addItem;
        if (bean != null) {
            rebindRequired = true;
            applyBean(bean);
        } else {
            // With a null bean and addItem set, a type-15 row is added unless one exists. It
            // replaces the first row of type 32, 31, 30 or 29 (in that order) through updateAt, or
            // it is added when no such row exists.
            if (addItem && findItemPosition(15) == -1) {
                int errorItem = findErrorItemPosition();
                if (errorItem == -1) {
                    items.add(this, new ListItem.ListItemBuilder(15 , ContentSubtype.DEF).build());
                } else {
                    items.updateAt(this, new ListItem.ListItemBuilder(15 , ContentSubtype.DEF).build(), errorItem);
                }
            }
        }
        // Runs in every case, so the type-1 loading row is removed whether content or an error
        // arrived.
        removeFirstItem();
    }

    /**
     * Without a fragment nothing changes, not even currentBean. Which rows are offered depends on
     * the fragment's mode and on the bean's content, and they are offered to ItemList in the order
     * of these calls. The handlers receive the bean as passed, while currentBean holds its
     * GenericNewsBeanImpl.valueOf form.
     */
    private void applyBean(GenericNewsBean bean) {
        if (fragment == null) {
            return;
        }
        if (items == null) {
            items = new ItemList();
        }
        GenericNewsBean oldBean = GenericNewsBean.GenericNewsBeanImpl.valueOf(currentBean);
        currentBean = GenericNewsBean.GenericNewsBeanImpl.valueOf(bean);
        updateItem(oldBean, bean, 10, ContentSubtype.FULL_NEWS);
        updateItem(oldBean, bean, 16, ContentSubtype.DEF);
        // Preview mode adds row 51. Full news or preview adds the loading row (1) and the text row
        // (11). Full news or related mode adds the source row (17).
        if (fragment.isPreviewMode()) {
            updateItem(oldBean, bean, 51, ContentSubtype.DEF);
        }
        if (fragment.isFullNews() || fragment.isPreviewMode()) {
            updateItem(oldBean, bean, 1, ContentSubtype.DEF);
            updateItem(oldBean, bean, 11, ContentSubtype.DEF);
        }
        if (fragment.isFullNews() || fragment.isRelatedMode()) {
            updateItem(oldBean, bean, 17, ContentSubtype.DEF);
        }
        if (bean.getEditorVideo() != null) {
            updateItem(oldBean, bean, 3, ContentSubtype.EDITORS_VIDEO);
        }
        // An infographic id above 0 logs an analytics event and updates the type-3 row, the same
        // type the editor video uses, with the INFOGRAPHIC subtype.
        if (bean.getIdInfographics() > 0) {
            Analytics.logEvent(fragment.getActivity(), "\u043f\u043e\u043a\u0430\u0437\u041d\u043e\u0432\u043e\u0441\u0442\u0438\u0421\u0418\u043d\u0444\u043e\u0433\u0440\u0430\u0444\u0438\u043a\u043e\u0439");
            updateItem(oldBean, bean, 3, ContentSubtype.INFOGRAPHIC);
        }
        if (bean.isComments()) {
            // The comments row is offered only outside replaceMode.
            if(!replaceMode) {
                updateItem(oldBean, bean, 19, ContentSubtype.COMMENTS);
            }
        }
        if (fragment.hasAds()) {
            updateItem(oldBean, bean, 22, ContentSubtype.ADS);
        }
        if (replaceMode) {
            updateItem(oldBean, bean, 15, ContentSubtype.DEF);
        }
        if (bean.getPartner() != null) {
            updateItem(oldBean, bean, 55, ContentSubtype.SUBTYPE_PARTNER);
        }
        if (bean.getEmergencyStory() != null) {
            updateItem(oldBean, bean, 32, ContentSubtype.EMERGENCY_STORY_NEWS);
        }
        // Any Throwable from the themes block is printed and swallowed, so the hot-news and
        // related-video rows after it are still built.
        try {
            updateItem(oldBean, bean, 30, ContentSubtype.THEMES_NEWS);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Both blocks use type 29; the subtype makes addHotNewsItems read either the hot news or
        // the related videos.
        updateItem(oldBean, bean, 29, ContentSubtype.HOT_NEWS);
        updateItem(oldBean, bean, 29, ContentSubtype.RELATED_VIDEOS);
        LOG.d("setBean : " + currentBean.getNewsId());
    }

    // Adds, replaces or updates the item of the given view type
    private void updateItem(GenericNewsBean oldBean, GenericNewsBean newBean, int listItemType, ContentSubtype listItemSubtype) {
        // Each call uses a new builder carrying the type and subtype. The type selects the
        // handler, and a type with no branch changes nothing. Type 1 is added only when absent, so
        // repeated applyBean calls keep a single loading row. Type 15 goes to ItemList.update.
        ListItem.ListItemBuilder builder = new ListItem.ListItemBuilder(listItemType, listItemSubtype);
        if (listItemType == 1) {
            if (findItemPosition(listItemType) == -1) {
                items.add(this, builder.build());
            }
        } else if (listItemType == 10) {
            updateArticleItem(builder, oldBean, newBean);
        } else if (listItemType == 16) {
            updatePreviewItem(builder, oldBean, newBean);
        } else if (listItemType == 11) {
            updateTextItem(builder, oldBean, newBean);
        } else if (listItemType == 17) {
            updateSourceItem(builder, oldBean, newBean);
        } else if (listItemType == 3) {
            addMediaItem(builder, listItemSubtype, oldBean, newBean);
        } else if (listItemType == 19) {
            addCommentsItem(builder, listItemSubtype);
        } else if (listItemType == 22) {
            refreshAdBanner();
        } else if (listItemType == 32) {
            addEmergencyItem(builder, newBean);
        } else if (listItemType == 31) {
            addStoriesItems(builder, newBean);
        } else if (listItemType == 30) {
            addRelatedNewsBlock(builder, newBean);
        } else if (listItemType == 29) {
            addHotNewsItems(builder, listItemSubtype, newBean);
        } else if (listItemType == 15) {
            items.update(this, builder.build());
        } else if (listItemType == 51) {
            replaceOrAddItem(builder, oldBean);
        } else if (listItemType == 55) {
            addPartnerItem(builder, newBean);
        }
    }

    /**
     * Skipped in replaceMode; otherwise a row carrying the bean's partner goes to
     * ItemList.replace.
     */
    private void addPartnerItem(ListItem.ListItemBuilder builder, GenericNewsBean newBean) {
        if (replaceMode) {
            return;
        }
        ListItem item = builder.withPartner(newBean.getPartner()).build();
        items.replace(this, item);
    }

    /**
     * In replaceMode the block is pruned to entries stored and loaded locally and is inserted only
     * if any remain. Example: 4 entries with 1 loaded give a block of 1; with 0 loaded nothing is
     * inserted. Outside replaceMode the block goes to replace unfiltered.
     */
    private void showNewsBlock(ListItem listItem) {
        if (replaceMode) {
            removeUnloadedRelated(listItem);
            List<RelatedNews> articles = listItem.relatedNews;
            if (articles != null && articles.size() > 0) {
                this.items.insert(this, listItem);
            }
        } else {
            this.items.replace(this, listItem);
        }
    }

    /**
     * Hot news is sorted newest first in place in the list the bean returns, then copied. Related
     * videos are sorted and cut to the five newest by limitRelatedNews.
     */
    private void addHotNewsItems(ListItem.ListItemBuilder builder, ContentSubtype listItemSubtype, GenericNewsBean currentBean) {
        if (listItemSubtype == ContentSubtype.HOT_NEWS) {
            List hotNews = currentBean.getHotNews();
            if (hotNews != null && !hotNews.isEmpty()) {
                Collections.sort(hotNews, NEWS_DATE_COMPARATOR);
                NewsBloc bloc = new NewsBloc("\u0427\u0438\u0442\u0430\u0439\u0442\u0435 \u0442\u0430\u043a\u0436\u0435");
                showNewsBlock(
                        builder.withNews(bloc)
                                .withArticles(
                                        new ArrayList<>(hotNews)
                                )
                                .build()
                );
            }
        } else if (listItemSubtype == ContentSubtype.RELATED_VIDEOS) {
            List<RelatedNews> videos = currentBean.getRelatedVideos();
            if (videos != null && !videos.isEmpty()) {
                videos = limitRelatedNews(videos);
                NewsBloc bloc = new NewsBloc("\u0421\u043c\u043e\u0442\u0440\u0438\u0442\u0435 \u0442\u0430\u043a\u0436\u0435");
                showNewsBlock(builder.withArticles(new ArrayList<>(videos)).withNews(bloc).build());
            }
        }
    }

    /**
     * Sorts the given list in place, newest first, and returns at most its first five entries as a
     * subList view backed by that list. Example: 8 videos give the 5 newest. The caller copies the
     * result into a new ArrayList.
     */
    @NonNull
    private List<RelatedNews> limitRelatedNews(List<RelatedNews> videos) {
        Collections.sort(videos, NEWS_DATE_COMPARATOR);
        if (videos.size() > 5) {
            videos = videos.subList(0, 5);
        }
        return videos;
    }

    /**
     * Expects a non-null emergency story, which applyBean checks. The story info becomes the
     * header, and the story's articles are copied into the block.
     */
    private void addEmergencyItem(ListItem.ListItemBuilder builder, GenericNewsBean currentBean) {
        NewsBloc info = new NewsBloc(currentBean.getEmergencyStory().storyInfo);
        showNewsBlock(builder.withNews(info).withArticles(
                new ArrayList<>(currentBean.getEmergencyStory().storyArticles)).build());
    }

    /**
     * Produces one block per story from one shared builder. Each build takes the header and
     * articles set just before it, and every later call overwrites both.
     */
    private void addStoriesItems(ListItem.ListItemBuilder builder, GenericNewsBean currentBean) {
        for (int i = 0; i < currentBean.getStories().size(); i++) {
            NewsBloc info = new NewsBloc(((ArticleBean.RelatedStory) currentBean.getStories().get(i)).storyInfo);
            showNewsBlock(builder.withNews(info).withArticles(
                    new ArrayList<>(((ArticleBean.RelatedStory) currentBean.getStories().get(i)).storyArticles)).build());

        }
    }


    /**
     * Acts only for the COMMENTS subtype. The row carries the comments and offset last stored by
     * attach. In replaceMode it goes to insert, otherwise to replace.
     */
    private void addCommentsItem(ListItem.ListItemBuilder builder, ContentSubtype listItemSubtype) {
        if (listItemSubtype == ContentSubtype.COMMENTS) {
            ListItem item = builder
                    .withComments(comments)
                    .withOffset(commentsOffset)
                    .build();
            if (replaceMode) {
                items.insert(this, item);
            } else {
                items.replace(this, item);
            }
        }
    }

    /**
     * Editor video: in replaceMode an unloaded video is inserted. Otherwise the row is replaced
     * when the old bean had a video with a different id, and updated in every other case.
     * Infographic: the row is replaced when the id differs from the old bean's, otherwise updated.
     */
    private void addMediaItem(ListItem.ListItemBuilder builder, ContentSubtype listItemSubtype, GenericNewsBean oldBean, GenericNewsBean currentBean) {
        if (listItemSubtype == ContentSubtype.EDITORS_VIDEO) {
            ListItem item = builder
                    .withNews(currentBean.getEditorVideo())
                    .build();
            if (replaceMode && !currentBean.getEditorVideo().isLoaded()) {
                items.insert(this, item);
            } else {
                if (oldBean != null && oldBean.getEditorVideo() != null && oldBean.getEditorVideo().getVideoId() != currentBean.getEditorVideo().getVideoId()) {
                    items.replace(this, item);
                } else {
                    items.update(this, item);
                }
            }
        } else if (listItemSubtype == ContentSubtype.INFOGRAPHIC) {
            ListItem item = builder
                    .build();
            if (oldBean != null && oldBean.getIdInfographics() != currentBean.getIdInfographics()) {
                items.replace(this, item);
            } else {
                items.update(this, item);
            }
        }
    }

    /**
     * Added on the first bean or when no type-17 row exists yet. Replaced when the old source is
     * set and differs, ignoring case. Otherwise nothing changes, including when the old source is
     * null.
     */
    private void updateSourceItem(ListItem.ListItemBuilder builder, GenericNewsBean oldBean, GenericNewsBean currentBean) {
        if (oldBean == null || findItemPosition(builder.type) == -1) {
            items.add(this, builder.build());
        } else if (oldBean.getSource() != null && !oldBean.getSource().equalsIgnoreCase(currentBean.getSource())) {
            items.replace(this, builder.build());
        }
    }

    /**
     * On the first bean, or when the old text is empty, the row goes to update. When the old text
     * differs ignoring case (a null new text counts as different), the rebind flag is set and the
     * row is replaced, so the web row loads the new text. The same text changes nothing.
     */
    private void updateTextItem(ListItem.ListItemBuilder builder, GenericNewsBean oldBean, GenericNewsBean currentBean) {
        if (oldBean == null || TextUtils.isEmpty(oldBean.getText())) {
            items.update(this, builder.build());
        } else if (oldBean.getText() != null && !oldBean.getText().equalsIgnoreCase(currentBean.getText())) {
            setRebindRequired(true);
            items.replace(this, builder.build());
        }
    }

    /**
     * Does nothing unless the new preview is non-empty. The row is added on the first bean, and
     * replaced when the old preview is non-null and not exactly equal, with case counting. An old
     * null preview leaves the row as it is.
     */
    private void updatePreviewItem(ListItem.ListItemBuilder builder, GenericNewsBean oldBean, GenericNewsBean currentBean) {

        LOG.d("oldPreview = " + (oldBean == null ? "NULL" : oldBean.getTextPreview()) + "\n");
        LOG.d("newBeanPreview = " + (currentBean == null ? "NULL" : currentBean.getTextPreview()) + "\n");
        if (currentBean != null && currentBean.getTextPreview() != null && !currentBean.getTextPreview().isEmpty()) {
            if (oldBean == null && currentBean.getTextPreview() != null && currentBean.getTextPreview().length() > 0) {
                items.add(this, builder.build());
            } else if (oldBean != null && oldBean.getTextPreview() != null && !oldBean.getTextPreview().equals(currentBean.getTextPreview())) {
                if (currentBean.getTextPreview().length() > 0) {
                    items.replace(this, builder.build());
                }
            }
        }
    }

    /**
     * Added on the first bean. A photo article keeps its row while ArticleFace.valueOf gives equal
     * values for the old and new types. Otherwise the row is replaced on any change that matters
     * for display, e.g. an old photo list of 3 against a new one of 4. The last test reads
     * this.currentBean, which the caller has already switched to the new bean.
     */
    private void updateArticleItem(ListItem.ListItemBuilder builder, GenericNewsBean oldBean, GenericNewsBean currentBean) {
        if (oldBean == null) {
            items.add(this, builder.build());
            return;
        }
        if (ArticleType.valueOf(oldBean.getArticleType()).equals(ArticleType.PHOTO) && ArticleFace.valueOf(oldBean.getArticleType()).equals(ArticleFace.valueOf(currentBean.getArticleType()))) {
            return;
        }
        if ((oldBean.isFull() == false && currentBean.isFull() == true) ||
                (oldBean.getPubDate() != currentBean.getPubDate()) ||
                (oldBean.getTitle() == null || !oldBean.getTitle().equals(currentBean.getTitle()) ||
                        oldBean.getImageFull() == null || !oldBean.getImageFull().equals(currentBean.getImageFull()) ||
                        ((oldBean.getArrayPhotoNews() == null) && (currentBean.getArrayPhotoNews() != null) && currentBean.getArrayPhotoNews().size() > 1) ||
                        ((currentBean.getArrayPhotoNews() != null) && (oldBean.getArrayPhotoNews() != null) &&
                                (oldBean.getArrayPhotoNews().size() != currentBean.getArrayPhotoNews().size())) ||
                        ((ArticleType.valueOf(oldBean.getArticleType()).equals(ArticleType.VIDEO)) && TextUtils.isEmpty(this.currentBean.getVideoUrl())))) {
            items.replace(this, builder.build());
        }
    }

    /**
     * Looks the entry up by id: videos by the newsid column in the inner database, others by the
     * _id column in the outer one. The result is true only when a stored row exists and reports
     * itself loaded. reset() clears the previous where clause so conditions do not pile up. A
     * SQLException counts as loaded, so a database error keeps the entry.
     */
    private boolean isRelatedNewsLoaded(RelatedNews relatedNews) {
        boolean isLoaded = false;
        if (relatedNews instanceof VideoBean) {
            videoQuery.reset();
            try {
                videoQuery.where().eq("newsid", relatedNews.getNewsId());
                PreparedQuery<VideoBean> query = videoQuery.prepare();
                VideoBean videoBean = videoDao.queryForFirst(query);
                isLoaded = (videoBean != null && videoBean.isLoaded());
            } catch (SQLException e) {
                e.printStackTrace();
                isLoaded = true;
            }
        } else {
            articleQuery.reset();
            try {
                articleQuery.where().eq("_id", relatedNews.getNewsId());
                PreparedQuery<ArticleBean> query = articleQuery.prepare();
                ArticleBean ArticleBean = articleDao.queryForFirst(query);
                isLoaded = (ArticleBean != null && ArticleBean.isLoaded());
            } catch (SQLException e) {
                e.printStackTrace();
                isLoaded = true;
            }
        }
        return isLoaded;
    }

    private void removeUnloadedRelated(ListItem listItem) {
        // Used only in replaceMode, with one database lookup per entry. A null list leaves nothing
        // to prune.
        if (listItem.relatedNews == null) return;
        // Walks backwards so remove(i) never shifts an entry that has not been checked yet. It
        // changes listItem.relatedNews, the fresh ArrayList each caller builds, not the bean's own
        // list.
        for (int i = listItem.relatedNews.size() - 1; i >= 0; i--) {
            if (!isRelatedNewsLoaded(listItem.relatedNews.get(i))) {
                listItem.relatedNews.remove(i);
            }
        }
    }

    /**
     * Position of the first row of the given type, or -1.
     */
    private int findItemPosition(int viewType) {
        int position = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == viewType) {
                position = i;
                break;
            }
        }
        return position;
    }

    /** The page's ad arrived: it takes the place of the placeholder row (43). */
    public void setAd(AdEntry entry) {
        changeAdItem(entry);
    }

    /**
     * Same as removeItemsOfType, so type 11 rows are never removed this way.
     */
    public void removeItemType(int type) {
        removeItemsOfType(type);
    }

    /** The loading row (type 1) goes once the content or an error is there. */
    public void removeLoadingItem() {
        removeFirstItem();
    }

    /** The app was shared from the share banner: the banner starts counting again. */
    public void notifyAppInvited() {
        resetShareBanner();
    }

    /** The page is going away: its rows are let go. */
    public void onStop() {
        // clear() also sets the fragment to null, so later applyBean calls change nothing.
        clear();
    }

    /** After a pause the article's web row restores its state on its next bind. */
    public void onResumeState() {
        requestStopPlayback();
    }

    /**
     * Gives the comments and news-block rows new row objects (see refreshVisibleBannerItems).
     */
    public void refreshContent() {
        refreshVisibleBannerItems();
    }

    /**
     * Resumes, and detachRecycler below pauses, the web views of the shown rows of types 11 and
     * 37.
     */
    public void attachRecycler(RecyclerView recyclerView) {
        resumeHolders(recyclerView);
    }

    public void detachRecycler(RecyclerView recyclerView) {
        releaseHolders(recyclerView);
    }

    /**
     * Same as setBean: addItem becomes replaceMode.
     */
    public void setContent(GenericNewsBean bean, boolean addItem) {
        setBean(bean, addItem);
    }

    public void setComments(NewsListFragment fragment, GenericNewsBean bean, int commentsCount, CommentsBean comments) {
        // commentsCount is stored as the comments offset.
        attach(fragment, bean, commentsCount, comments);
    }

    /** The comments could not be loaded: the comments row goes. */
    public void setCommentsError() {
        removeCommentsItem();
    }

    /** The article's text is bound again (in the new font size) on its next bind. */
    public void updateFontSize() {
        setRebindRequired(true);
    }

    /**
     * The item, such as an AdEntry from setAd, is given to ItemList.addAt together with 43.
     */
    public void changeAdItem(ListItem item) {
        LOG.d("changeAdItem");
        items.addAt(this, item, 43);
    }

    /**
     * Drops the fragment and every row. The count is read before clear() because the list reports
     * 0 afterwards, and removal of that many rows is then reported starting at position 0. items
     * itself stays non-null, so getItemCount returns 0.
     */
    public void clear() {
        if (fragment != null) {
            fragment = null;
        }
        if (items != null) {
            int itemCount = items.size();
            items.clear();
            notifyItemRangeRemoved(0, itemCount);
        }
    }
}
