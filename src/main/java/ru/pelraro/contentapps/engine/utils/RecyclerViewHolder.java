/*
 * Builds and binds the RecyclerView holders for a news content list. The static factory
 * createViewHolder maps an integer view type to one of many nested holder subclasses. Most of them
 * wrap a row from AbstractRowForListView.createRow, while type 0 inflates a placeholder layout and
 * type 20 builds a bare spacer view. After creation, callers use bindData or bindFav to push a
 * ListItem, bean or favourite into the row, with the setup chosen by getItemViewType. The show*
 * methods switch which block of the placeholder is visible and record an empty-state code that
 * getEmptyState and getSubtype read back. resolveViewType maps a native ad wrapper to the ad row
 * types 37, 38 or 39, or -1.
 */
package ru.pelraro.contentapps.engine.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import news.engine.core.ui.DimenIds;
import news.engine.core.ui.LayoutIds;
import news.engine.core.ui.StringIds;
import news.engine.core.ui.ViewIds;
import gen.app.res.ui.ViewUtils;
import news.engine.core.ui.listeners.ItemClickListener;

import java.util.Arrays;

import ru.pelraro.ads.mediation.NativeAdWrapper;
import ru.pelraro.ads.mediation.viewholders.AdViewHolder;
import ru.pelraro.ads.mediation.viewholders.AdViewServiceHolder;
import ru.pelraro.ads.mediation.viewholders.CloseCallback;
import ru.pelraro.contentapps.engine.adapters.ContentListAdapter;
import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.GenericNewsBean;
import ru.pelraro.contentapps.engine.beans.VideoBean;
import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

/**
 * Base holder that keeps its view type and, for placeholder rows, an empty-state code. Nearly all
 * subclasses add no behaviour beyond their class, so the factory's choice shows up in toString and
 * in the instanceof checks the shared methods make against RecyclerHolderForEmptyView.
 */
@LogTag(logTag = "RecyclerViewHolder")
public abstract class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Empty-state codes read through getEmptyState. NO_CHECK is set for plain messages,
     * EMPTY_STATE_NO_INTERNET after showNoInternet, and EMPTY_STATE_DISABLED_PUSHES after
     * showPushesMessage with notifications off.
     */
    public static final int NO_CHECK = 0;
    public static final int EMPTY_STATE_NO_INTERNET = 1;
    public static final int EMPTY_STATE_DISABLED_PUSHES = 2;

    private static final Log log = Log.getLog(RecyclerViewHolder.class);

    /**
     * Fixed at construction from the factory argument; one holder class can carry different
     * values, since types 25 and 40 both build RecyclerViewHolderForCommentsRowItem.
     */
    private final int viewType;
    /**
     * Starts at 0, the same value as NO_CHECK, so a holder on which no show* method ran reports no
     * empty state.
     */
    private int emptyState;

    /**
     * Stores the type passed by the factory; getViewType returns this copy, while bindData
     * branches on RecyclerView's own getItemViewType.
     */
    public RecyclerViewHolder(final View itemView, final int viewType) {
        super(itemView);
        this.viewType = viewType;
    }

    /**
     * Picks the holder class from viewType. A null parent throws IllegalStateException, and any
     * type without a case (for example 4, 6, or the -1 from resolveViewType) throws
     * IllegalArgumentException. Row-backed holders get their view from
     * AbstractRowForListView.createRow with the same number, which keeps the row layout and the
     * holder class matched by one value.
     */
    @NonNull
    public static RecyclerViewHolder createViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            throw new IllegalStateException("view group can not to be null");
        }

        View itemView;
        // Built from the application context, so views this inflater creates hold that context
        // rather than the activity's.
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext().getApplicationContext());
        AbstractRowForListView row;

        switch (viewType) {
            // Type 0 is the placeholder holder whose message blocks the show* methods toggle.
            case 0:
                itemView = inflater.inflate(LayoutIds.empty_view, parent, false);
                // Inside a staggered grid, a full-span MATCH_PARENT layout lets the placeholder
                // cover all columns instead of one cell; under any other layout manager the
                // inflated params are kept.
                if (parent instanceof RecyclerView) {
                    RecyclerView.LayoutManager manager = ((RecyclerView) parent).getLayoutManager();
                    if (manager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager.LayoutParams layoutParams =
                            new StaggeredGridLayoutManager.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            );
                        layoutParams.setFullSpan(true);
                        itemView.setLayoutParams(layoutParams);
                    }
                }
                return new RecyclerHolderForEmptyView(itemView, viewType);
            case 1:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerHolderForAutoloadItem(row, viewType);
            case 2:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerHolderForSmallImageView(row, viewType);
            case 3:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerHolderForBigImageView(row, viewType);
            case 5:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerHolderForHeader(row, viewType);
            case 7:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForBigImageWithPreview(row, viewType);
            case 8:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForBigWithoutImage(row, viewType);
            case 10:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForArticleBigImage(row, viewType);
            case 11:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForArticleWebView(row, viewType);
            case 13:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerHolderForAppPromo(row, viewType);
            case 15:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerHolderForNoInternetArticleView(row, viewType);
            case 16:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerHolderForArticlePreview(row, viewType);
            case 17:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForArticleSource(row, viewType);
            case 18:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForDoubleSmallImage(row, viewType);
            case 19:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerHolderForArticleComments(row, viewType);
            case 20:
                // Type 20 is a plain View as tall as list_padding_top, rounded to whole pixels (a
                // dimension of 8.6px becomes 9), and spanning all columns, so it adds a gap above
                // the list. The staggered-grid params are set whatever the parent's layout manager
                // is.
                StaggeredGridLayoutManager.LayoutParams lp =
                    new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        Math.round(parent.getContext().getApplicationContext().getResources()
                            .getDimension(DimenIds.list_padding_top)));
                lp.setFullSpan(true);
                itemView = new View(parent.getContext().getApplicationContext());
                itemView.setLayoutParams(lp);
                return new RecyclerHolderForTopOffset(itemView, viewType);
            // Types 25 and 40 share one holder class, and createRow still receives the actual type
            // for the row it builds.
            case 25:
            case 40:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForCommentsRowItem(row, viewType);
            case 26:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForHotStoryView(row, viewType);
            case 27:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForArticleRelatedContainer(row, viewType);
            case 28:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForArticleRelatedVideosContainer(row, viewType);
            case 29:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForArticleRelatedHotNewsContainer(row, viewType);
            case 30:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForArticleRelatedThemeNewsContainer(row, viewType);
            case 31:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForArticleRelatedStoriesContainer(row, viewType);
            case 32:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForArticleRelatedEmergencyStoryContainer(row, viewType);
            case 33:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerHolderForAllHotNews(row, viewType);
            // 37, 38 and 39 are the ad types that resolveViewType can return.
            case 37:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForAdFBBanner(row, viewType);
            case 38:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForAdMopubBanner(row, viewType);
            case 39:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForAdServiceBanner(row, viewType);
            case 43:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForAdsLoading(row, viewType);
            case 50:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForCitySelector(row, viewType);
            case 51:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForArticleGalleryBigImage(row, viewType);
            case 55:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForArticlePartnerContainer(row, viewType);
            case 56:
                row = AbstractRowForListView.createRow(parent, viewType);
                return new RecyclerViewHolderForSelectedFavItem(row, viewType);
            // Every type without a case above ends here, including the -1 that resolveViewType
            // gives for an unknown ad.
            default:
                throw new IllegalArgumentException("can't found itemViewType");
        }
    }

    public int getEmptyState() {
        return emptyState;
    }

    /**
     * Returns null whenever itemView is not an AbstractRowForListView, as with the type-20 spacer,
     * which is a plain View; reset checks for this.
     */
    public AbstractRowForListView getRowView() {
        if (itemView instanceof AbstractRowForListView) {
            return (AbstractRowForListView) itemView;
        }
        return null;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * True only for the placeholder holder while its pushes block is visible. That holds from
     * showPushesMessage until showEmptyFav, showNoComments, showNoInternet or showNoSearchResult
     * sets the block to GONE.
     */
    public boolean isNoPushesShown() {
        return this instanceof RecyclerHolderForEmptyView &&
            ((RecyclerHolderForEmptyView) this).noPushesView.getVisibility() == View.VISIBLE;
    }

    /**
     * Views that are not rows count as ready at once; rows wait until isHeightSynced reports true.
     */
    public boolean isReadyForBinding() {
        return !(itemView instanceof AbstractRowForListView) || ((AbstractRowForListView)itemView).isHeightSynced();
    }

    /**
     * Each show* method acts only on the placeholder holder and does nothing on any other. This
     * one leaves only the empty-favourites block visible and sets the empty state back to
     * NO_CHECK.
     */
    public void showEmptyFav() {
        log.d("setEmptyFavBlock");
        if (this instanceof RecyclerHolderForEmptyView) {
            RecyclerHolderForEmptyView vh = (RecyclerHolderForEmptyView) this;

            vh.noConnectionBlock.setVisibility(View.GONE);
            vh.noSearchResultBlock.setVisibility(View.GONE);
            vh.progressLoadingBlock.setVisibility(View.GONE);
            vh.emptyFavBlock.setVisibility(View.VISIBLE);
            vh.noCityContainer.setVisibility(View.GONE);
            vh.noPushesView.setVisibility(View.GONE);
            setEmptyState(NO_CHECK);
        }
    }

    /**
     * Hides the whole item and the three message blocks through ViewUtils.hideViews. It then makes
     * the item visible again with only the progress block shown. Unlike the other show* methods,
     * it leaves noPushesView and the stored empty state as they were.
     */
    public void showLoading() {
        log.d("setLoadingProcess");
        if (this instanceof RecyclerHolderForEmptyView) {
            RecyclerHolderForEmptyView vh = (RecyclerHolderForEmptyView) this;
            ViewUtils.hideViews(new View[]{itemView, vh.progressLoadingBlock,
                vh.noConnectionBlock, vh.noSearchResultBlock});
            itemView.setVisibility(View.VISIBLE);
            vh.noConnectionBlock.setVisibility(View.GONE);
            vh.noSearchResultBlock.setVisibility(View.GONE);
            vh.progressLoadingBlock.setVisibility(View.VISIBLE);
            vh.emptyFavBlock.setVisibility(View.GONE);
            vh.noCityContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Sets every block to GONE, so the placeholder shows none of its messages, and resets the
     * empty state to NO_CHECK.
     */
    public void showNoComments() {
        log.d("setNoCommentsResponce");
        if (this instanceof RecyclerHolderForEmptyView) {
            RecyclerHolderForEmptyView vh = (RecyclerHolderForEmptyView) this;
            vh.noConnectionBlock.setVisibility(View.GONE);
            vh.noSearchResultBlock.setVisibility(View.GONE);
            vh.progressLoadingBlock.setVisibility(View.GONE);
            vh.emptyFavBlock.setVisibility(View.GONE);
            vh.noCityContainer.setVisibility(View.GONE);
            vh.noPushesView.setVisibility(View.GONE);
            setEmptyState(NO_CHECK);
        }
    }

    /**
     * Shows only the no-connection block and records EMPTY_STATE_NO_INTERNET, which getSubtype
     * then reports as 1.
     */
    public void showNoInternet() {
        log.d("setNoInternetConnection");
        if (this instanceof RecyclerHolderForEmptyView) {
            RecyclerHolderForEmptyView vh = (RecyclerHolderForEmptyView) this;

            vh.noConnectionBlock.setVisibility(View.VISIBLE);
            vh.noSearchResultBlock.setVisibility(View.GONE);
            vh.progressLoadingBlock.setVisibility(View.GONE);
            vh.emptyFavBlock.setVisibility(View.GONE);
            vh.noCityContainer.setVisibility(View.GONE);
            vh.noPushesView.setVisibility(View.GONE);
            setEmptyState(EMPTY_STATE_NO_INTERNET);
        }
    }

    /**
     * Shows only the no-search-result block; the empty state goes back to NO_CHECK.
     */
    public void showNoSearchResult() {
        log.d("setNoSearchResult");
        if (this instanceof RecyclerHolderForEmptyView) {
            RecyclerHolderForEmptyView vh = (RecyclerHolderForEmptyView) this;

            vh.noConnectionBlock.setVisibility(View.GONE);
            vh.noSearchResultBlock.setVisibility(View.VISIBLE);
            vh.progressLoadingBlock.setVisibility(View.GONE);
            vh.emptyFavBlock.setVisibility(View.GONE);
            vh.noCityContainer.setVisibility(View.GONE);
            vh.noPushesView.setVisibility(View.GONE);
            setEmptyState(NO_CHECK);
        }
    }

    /**
     * Appends the concrete holder class, giving for example "...[class =
     * RecyclerHolderForEmptyView ];", so logs show which subclass the factory chose.
     */
    @Override
    public String toString() {
        return super.toString() +
            "[" +
            "class = " + getClass().getSimpleName() +
            " ]" +
            ";";
    }

    /**
     * Undoes what an earlier bind may have left on a recycled holder: an item hidden by
     * showLoading's hideViews, the row's state through resetRow, and an item click listener such
     * as the one type-5 headers get in bindData.
     */
    public void reset() {
        itemView.setVisibility(View.VISIBLE);
        if (getRowView() != null) {
            getRowView().resetRow();
        }
        itemView.setOnClickListener(null);
    }

    /**
     * Shows the pushes block, with the text chosen by isNotificationsEnabled and the strings read
     * from the given context. When enabled, it shows the no-pushes text with a back-to-news label
     * and keeps NO_CHECK. When disabled, it shows the pushes-disabled text with a
     * notification-settings label and records EMPTY_STATE_DISABLED_PUSHES, which callers can
     * detect through getEmptyState or isNoPushesShown.
     */
    public void showPushesMessage(Context context, boolean isNotificationsEnabled) {
        log.d("setNoCommentsResponce");
        if (this instanceof RecyclerHolderForEmptyView) {
            RecyclerHolderForEmptyView vh = (RecyclerHolderForEmptyView) this;
            vh.noConnectionBlock.setVisibility(View.GONE);
            vh.noSearchResultBlock.setVisibility(View.GONE);
            vh.progressLoadingBlock.setVisibility(View.GONE);
            vh.emptyFavBlock.setVisibility(View.GONE);
            vh.noCityContainer.setVisibility(View.GONE);
            vh.noPushesView.setVisibility(View.VISIBLE);
            if (isNotificationsEnabled) {
                vh.textNoPushes.setText(context.getString(StringIds.no_pushes));
                vh.txtRetryNoPushes.setText(context.getString(StringIds.back_to_news));
                setEmptyState(NO_CHECK);
            } else {
                vh.textNoPushes.setText(context.getString(StringIds.pushes_disabled));
                vh.txtRetryNoPushes.setText(context.getString(StringIds.go_to_notification_settings));
                setEmptyState(EMPTY_STATE_DISABLED_PUSHES);
            }
        }
    }

    /**
     * Marks the row priority, builds one article-launch listener for the entry and bean, stores
     * the entry on the row, then branches on getItemViewType. Types without a branch (such as 18,
     * 26 or 33) only get the entry stored. bindEntry goes straight to getRowView, so this path
     * expects a row-backed holder; favourites use bindFav instead.
     */
    public void bindData(final ContentListAdapter adapter, final GenericNewsBean bean, final ContentListAdapter.ListItem entry, View.OnClickListener onCommentsClickListener) {
        final AbstractRowForListView aRow = getRowView();

        if (aRow != null) {
           // Priority is true only for the row whose bean's news id equals the one ReportUtils
           // currently reports; the bean is read only when a row exists.
           getRowView().setImmediatePriority(ReportUtils.getInstance().getCurrentNewsId() == bean.getNewsId());
        }
        ItemClickListener articleLaunchListener  = ItemClickListener.create(adapter.getFragment().getActivity(), entry, bean);

        // The entry is set on the row before any of the type-specific binds below run.
        bindEntry(entry);

        // Banner types 38 and 39 get a close callback that asks the adapter to remove items of
        // this holder's type. It is passed with the adapter's ad holder, the entry's ad data and
        // the service-banner support flag.
        if (getItemViewType() == 38 ||
                getItemViewType() == 39) {
            CloseCallback closeCallback = () -> adapter.removeItemsOfType(getItemViewType());
            getRowView().setAdData(adapter.getAdHolder(), entry.adData, closeCallback, adapter.getServiceBannersSupport());
        } else if (getItemViewType() == 37){
            getRowView().bindAd(entry.adData);
        } else if (getItemViewType() == 51) {
            getRowView().bindNewsPhoto(adapter, bean);
            if (getRowView().getNoImageWidget() != null) {
                getRowView().getNoImageWidget().setOnClickListener(articleLaunchListener);
            }
        } else if (getItemViewType() == 10) {
            // The full-news flag comes from the entry subtype. Photo articles get no row click
            // listener, while the no-image widget still launches the article. ArticleType.valueOf
            // throws IllegalArgumentException if getArticleType returns a name the enum lacks.
            getRowView().bindNewsBean(adapter, bean, entry.subtype == ContentListAdapter.ContentSubtype.FULL_NEWS);
            getRowView().setOnClickListener(ArticleType.valueOf(bean.getArticleType()).equals(
                    ArticleType.PHOTO) ? null : articleLaunchListener);
            if (getRowView().getNoImageWidget() != null) {
                getRowView().getNoImageWidget().setOnClickListener(articleLaunchListener);
            }
        } else if (getItemViewType() == 2) {
            getRowView().bindDataEntry(entry);
            getRowView().setOnClickListener(articleLaunchListener);
            getRowView().invalidate();
        } else if (getItemViewType() == 5) {
            // Header rows are flagged as emergency from the subtype. Themes-news headers hide the
            // more button, and others wire it to the launch listener; the whole item is clickable
            // either way.
            getRowView().setEmergency(entry.subtype == ContentListAdapter.ContentSubtype.EMERGENCY_STORY);
            getRowView().setTitle(entry.bean.getTitle(), true);
            final View moreButton = getRowView().getMoreBtn();
            if (moreButton != null && entry.subtype == ContentListAdapter.ContentSubtype.THEMES_NEWS) {
                moreButton.setVisibility(View.GONE);
            } else if (moreButton != null) {
                moreButton.setOnClickListener(articleLaunchListener);
            }
            itemView.setOnClickListener(articleLaunchListener);
        } else if (getItemViewType() == 13) {
            getRowView().setOnClickListener(articleLaunchListener);
        } else if (getItemViewType() == 3) {
            // Preferences come from the application component, so the application context must be
            // a MailNewsApplication for this cast to succeed.
            SharedPreferencesService settings = ((MailNewsApplication) itemView.getContext().getApplicationContext())
                    .getComponent().getPreferencesService();
            // Editor-video and infographic entries get the preview padding on the left, right and
            // bottom, keep their top padding, and take a black or white background by the
            // dark-theme setting. The video branch casts entry.bean to VideoBean. All other
            // subtypes bind the entry normally with dimming off.
            if (entry.subtype == ContentListAdapter.ContentSubtype.EDITORS_VIDEO) {
                itemView.setPadding(Math.round(itemView.getContext().getResources().getDimension(DimenIds.article_preview_left_padding)), itemView.getPaddingTop(),
                        Math.round(itemView.getContext().getResources().getDimension(DimenIds.article_preview_right_padding)),
                        Math.round(itemView.getContext().getResources().getDimension(DimenIds.article_default_top_padding)));
                itemView.setBackgroundColor(ViewUtils.isDarkTheme(settings) ? Color.BLACK : Color.WHITE);
                getRowView().bindVideo((VideoBean) entry.bean);
            } else if (entry.subtype == ContentListAdapter.ContentSubtype.INFOGRAPHIC) {
                itemView.setPadding(Math.round(itemView.getContext().getResources().getDimension(DimenIds.article_preview_left_padding)), itemView.getPaddingTop(),
                        Math.round(itemView.getContext().getResources().getDimension(DimenIds.article_preview_right_padding)),
                        Math.round(itemView.getContext().getResources().getDimension(DimenIds.article_default_top_padding)));
                itemView.setBackgroundColor(ViewUtils.isDarkTheme(settings) ? Color.BLACK : Color.WHITE);
                getRowView().bindInfographic(bean);
            } else {
                getRowView().bindDataEntry(entry);
                getRowView().applyDimming(false);
            }
            getRowView().setOnClickListener(articleLaunchListener);
            getRowView().invalidate();
        } else if (getItemViewType() == 15) {
            // This branch tests entry for null before reading its subtype. The ad-alert subtype
            // shows the message-sent state, and anything else, including a null entry, shows the
            // load error.
            if (entry != null && entry.subtype == ContentListAdapter.ContentSubtype.SUBTYPE_AD_ALERT) {
                getRowView().showMessageSent(adapter);
            } else {
                getRowView().showLoadError(adapter);
            }
        } else if (getItemViewType() == 16) {
            getRowView().setArticlePreview(bean.getTextPreview());
        } else if (getItemViewType() == 17) {
            getRowView().setSource(bean);
        } else if (getItemViewType() == 19) {
            // Comment rows receive the offset and comment list carried on the entry, plus the
            // caller's comments click listener.
            getRowView().setCommentBean(bean, entry.commentsOffset, entry.comments, onCommentsClickListener);
        } else if(getItemViewType() == 29 ||
                  getItemViewType() == 30 ||
                  getItemViewType() == 32 ||
                  getItemViewType() == 31 ||
                  getItemViewType() == 27 ||
                  getItemViewType() == 28 ||
                  getItemViewType() == 55
        ){
            // The related-content containers 27 to 32 and the partner container 55 share one bind,
            // with the launch listener and entry, followed by a text-size refresh.
            getRowView().bindRelatedContainer(articleLaunchListener, entry);
            getRowView().updateTextSizes();
        }
    }

    private void bindEntry(ContentListAdapter.ListItem entry) {
        getRowView().setDataEntry(entry);
    }

    /**
     * Tests the wrapper's type first against a fixed string, then against the types AdViewHolder
     * supports, then those AdViewServiceHolder supports. A type found in both lists therefore
     * resolves to 38. An unmatched type gives -1, which createViewHolder rejects. wrapper must be
     * non-null.
     */
    public static int resolveViewType(NativeAdWrapper wrapper) {
        if ("facebook".equals(wrapper.getType())) {
            return 37;
        } else if (Arrays.asList(AdViewHolder.SUPPORTED_AD_TYPES).contains(wrapper.getType())) {
            return 38;
        } else if (Arrays.asList(AdViewServiceHolder.SUPPORTED_AD_TYPES).contains(wrapper.getType())) {
            return 39;
        } else {
            return -1;
        }
    }

    private void setEmptyState(int emptyState) {
        this.emptyState = emptyState;
    }

    /**
     * Marker subclass with no behaviour of its own, chosen for type 56; the factory's per-type
     * classes like this one let toString name the row kind.
     */
    private static class RecyclerViewHolderForSelectedFavItem extends RecyclerViewHolder {
        RecyclerViewHolderForSelectedFavItem(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    /**
     * Favourites bind path used in place of bindData. It sets the row's news id, turns dimming
     * off, then hands the FavBloc to the row; it needs a row-backed holder.
     */
    public void bindFav(FavBloc favEntry) {
        getRowView().setNewsId(favEntry.getNewsId());
        getRowView().applyDimming(false);
        getRowView().setDataFav(favEntry);
    }

    private static class RecyclerViewHolderForArticleGalleryBigImage extends RecyclerViewHolder {
        RecyclerViewHolderForArticleGalleryBigImage(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerViewHolderForAdsLoading extends RecyclerViewHolder {
        RecyclerViewHolderForAdsLoading(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerViewHolderForCitySelector extends RecyclerViewHolder {
        RecyclerViewHolderForCitySelector(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerViewHolderForAdFBBanner extends RecyclerViewHolder {
        RecyclerViewHolderForAdFBBanner(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerViewHolderForAdMopubBanner extends RecyclerViewHolder {
        RecyclerViewHolderForAdMopubBanner(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerViewHolderForAdServiceBanner extends RecyclerViewHolder {
        RecyclerViewHolderForAdServiceBanner(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerViewHolderForArticleRelatedEmergencyStoryContainer extends RecyclerViewHolder {
        RecyclerViewHolderForArticleRelatedEmergencyStoryContainer(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerViewHolderForArticlePartnerContainer extends RecyclerViewHolder {
                RecyclerViewHolderForArticlePartnerContainer(final AbstractRowForListView itemView, int viewType) {
                    super(itemView, viewType);
                }
            }

    private static class RecyclerViewHolderForArticleRelatedStoriesContainer extends RecyclerViewHolder {
        RecyclerViewHolderForArticleRelatedStoriesContainer(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerViewHolderForArticleRelatedThemeNewsContainer extends RecyclerViewHolder {
        RecyclerViewHolderForArticleRelatedThemeNewsContainer(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerViewHolderForArticleRelatedHotNewsContainer extends RecyclerViewHolder {
        RecyclerViewHolderForArticleRelatedHotNewsContainer(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerViewHolderForArticleRelatedVideosContainer extends RecyclerViewHolder {
        RecyclerViewHolderForArticleRelatedVideosContainer(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerViewHolderForArticleRelatedContainer extends RecyclerViewHolder {
        RecyclerViewHolderForArticleRelatedContainer(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerViewHolderForHotStoryView extends RecyclerViewHolder {
        RecyclerViewHolderForHotStoryView(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerViewHolderForCommentsRowItem extends RecyclerViewHolder {
        RecyclerViewHolderForCommentsRowItem(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    /**
     * Holds the type-20 spacer, a plain View, so getRowView returns null for this holder and reset
     * skips resetRow.
     */
    private static class RecyclerHolderForTopOffset extends RecyclerViewHolder {
        RecyclerHolderForTopOffset(final View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerHolderForArticleComments extends RecyclerViewHolder {
        RecyclerHolderForArticleComments(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerViewHolderForDoubleSmallImage extends RecyclerViewHolder {
        RecyclerViewHolderForDoubleSmallImage(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerViewHolderForArticleSource extends RecyclerViewHolder {
        RecyclerViewHolderForArticleSource(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerHolderForArticlePreview extends RecyclerViewHolder {
        RecyclerHolderForArticlePreview(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerHolderForNoInternetArticleView extends RecyclerViewHolder {
        RecyclerHolderForNoInternetArticleView(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerHolderForAllHotNews extends RecyclerViewHolder {
        RecyclerHolderForAllHotNews(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerHolderForAppPromo extends RecyclerViewHolder {
        RecyclerHolderForAppPromo(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerViewHolderForArticleWebView extends RecyclerViewHolder {
        RecyclerViewHolderForArticleWebView(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerViewHolderForArticleBigImage extends RecyclerViewHolder {
        RecyclerViewHolderForArticleBigImage(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerViewHolderForBigWithoutImage extends RecyclerViewHolder {
        RecyclerViewHolderForBigWithoutImage(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerViewHolderForBigImageWithPreview extends RecyclerViewHolder {
        RecyclerViewHolderForBigImageWithPreview(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerHolderForHeader extends RecyclerViewHolder {
        RecyclerHolderForHeader(final View itemView, int viewType) {
            super(itemView, viewType);
        }

        @Override
        public void reset() {
            super.reset();
        }
    }

    private static class RecyclerHolderForBigImageView extends RecyclerViewHolder {
        RecyclerHolderForBigImageView(final AbstractRowForListView itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    /**
     * Takes a plain View parameter, although the factory always passes the row built by createRow.
     */
    private static class RecyclerHolderForAutoloadItem extends RecyclerViewHolder {
        RecyclerHolderForAutoloadItem(final View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    private static class RecyclerHolderForSmallImageView extends RecyclerViewHolder {
        RecyclerHolderForSmallImageView(final View itemView, int viewType) {
            super(itemView, viewType);
        }
    }

    /**
     * Looks up its blocks once, in the constructor, and the show* methods in the base class then
     * only flip their visibility.
     */
    private static class RecyclerHolderForEmptyView extends RecyclerViewHolder {
        private ViewGroup noConnectionBlock;
        private ViewGroup progressLoadingBlock;
        private ViewGroup noSearchResultBlock;
        private ViewGroup emptyFavBlock;
        private ViewGroup noCityContainer;
        private View noPushesView;
        private final TextView textNoPushes;
        private final TextView txtRetryNoPushes;

        RecyclerHolderForEmptyView(final View itemView, int viewType) {
            super(itemView, viewType);
            noConnectionBlock = (ViewGroup) itemView.findViewById(ViewIds.no_connection_block);
            progressLoadingBlock = (ViewGroup) itemView.findViewById(ViewIds.progress_loading_block);
            noSearchResultBlock = (ViewGroup) itemView.findViewById(ViewIds.no_searchresult_block);
            emptyFavBlock = (ViewGroup) itemView.findViewById(ViewIds.empty_fav_block);
            noCityContainer = (ViewGroup) itemView.findViewById(ViewIds.no_city_container);
            // The two pushes texts are searched inside noPushesView, so the layout must contain
            // the no_pushes view with both text views nested in it, or this constructor fails.
            noPushesView = itemView.findViewById(ViewIds.no_pushes);
            textNoPushes = (TextView) noPushesView.findViewById(ViewIds.text_no_pushes);
            txtRetryNoPushes = (TextView) noPushesView.findViewById(ViewIds.txt_retry_no_pushes);
        }
    }

    /**
     * Starts at 0, and only the accessor pair below reads or writes it.
     */
    private int swipeAction;

    /** What a swipe of the row does: 0 nothing, 1 dismisses the list's header item. */
    public int getSwipeAction() {
        return swipeAction;
    }

    public void setSwipeAction(int swipeAction) {
        this.swipeAction = swipeAction;
    }

    /** What a placeholder row shows, as its empty state: 1 (EMPTY_STATE_NO_INTERNET) the error a tap retries. */
    public int getSubtype() {
        return getEmptyState();
    }

    /** The row view the holder binds (comment rows: its name block and context menu). */
    public AbstractRowForListView getRowHolder() {
        return getRowView();
    }
}
