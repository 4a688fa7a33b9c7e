package ru.pelraro.contentapps.engine.fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ru.pelraro.ads.mediation.viewholders.AbstractAdHolder;
import ru.pelraro.ads.mediation.views.ServiceBannersSupportActions;
import ru.pelraro.contentapps.engine.adapters.ContentListAdapter;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;

/**
 * The fragment that shows an article's list through ContentListAdapter (ArticleFragmentBase hands
 * itself in): what the adapter asks of it about its mode, ads and layout.
 */
public interface NewsListFragment {

    FragmentActivity getActivity();

    StaggeredGridLayoutManager getLayoutManager();

    ContentListAdapter.ListItem getAdItem();

    AbstractAdHolder getAdHolderView();

    ServiceBannersSupportActions getServiceBanners();

    boolean hasAds();

    boolean isCompactMode();

    boolean isFullNews();

    boolean isPreviewMode();

    boolean isRelatedMode();

    void onHolderAttached(RecyclerViewHolder holder);

    void onHolderDetached(RecyclerViewHolder holder);

    void onRefresh();
}
