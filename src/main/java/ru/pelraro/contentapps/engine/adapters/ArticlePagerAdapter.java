/*
 * Feeds the article screen's view pager with one ArticleFragment per page. Pages come either from
 * a fixed array of article faces or, once a paged-list differ is set, from the differ's entities,
 * which take precedence. Each page's data is converted to an ArticleInfo before its fragment is
 * created. Fragments are recorded by position while they are instantiated and dropped when they
 * are destroyed, so the screen can reach live pages, and the page that becomes primary is reported
 * to the screen.
 */
package ru.pelraro.contentapps.engine.adapters;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;

import ru.pelraro.contentapps.engine.activity.ArticleBase;
import ru.pelraro.contentapps.engine.fragment.ArticleFragment;
import ru.pelraro.contentapps.engine.interfaces.ArticleArray;
import ru.pelraro.mailnews.arch.data.entity.ArticleEntity;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;

/**
 * Pages of ArticleBase: one ArticleFragment per article face, or per entity of a paged list once a
 * differ is set. Shows nothing until the screen marks it loaded. Keeps the fragments it created by
 * position, and tells the screen which one is current.
 */
public class ArticlePagerAdapter extends FragmentStatePagerAdapter implements ArticlePagerAdapterBase {

    private final ArticleBase activity;
    /**
     * Holds only the pages that are instantiated now: entries are added in instantiateItem and
     * removed in destroyItem.
     */
    private final SparseArrayCompat<ArticleFragment> fragments = new SparseArrayCompat<>();
    private ArticleFace[] faces = new ArticleFace[0];
    private Bundle extras;
    private AsyncPagedListDiffer<ArticleEntity> differ;
    private boolean loaded;

    public ArticlePagerAdapter(ArticleBase activity) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
    }

    public void setFaces(ArticleFace[] faces, Bundle extras) {
        // A null array counts as no faces, so getCount and the scans below never meet null.
        this.faces = faces == null ? new ArticleFace[0] : faces;
        this.extras = extras;
        notifyDataSetChanged();
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setDiffer(AsyncPagedListDiffer<ArticleEntity> differ) {
        this.differ = differ;
    }

    public SparseArrayCompat<ArticleFragment> getFragments() {
        return fragments;
    }

    @Override
    public int getCount() {
        if (!loaded) {
            return 0;
        }
        // Until loaded is set the pager sees no pages. After that, the differ's count is used
        // instead of the faces whenever a differ is set.
        return differ != null ? differ.getItemCount() : faces.length;
    }

    /**
     * The page of the article with this id; 0 when no page holds it.
     */
    public int getPosition(long articleId) {
        if (differ != null) {
            final PagedList<ArticleEntity> list = differ.getCurrentList();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    final ArticleEntity entity = list.get(i);
                    // Entities that are not loaded yet are null and are skipped.
                    if (entity != null && entity.getId() == articleId) {
                        return i;
                    }
                }
            }
            // A miss returns 0, the same as a match on the first page, so a caller cannot tell the
            // two apart.
            return 0;
        }
        for (int i = 0; i < faces.length; i++) {
            if (faces[i].getId() == articleId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The app was shared from a page's service banner: every page learns it.
     */
    public void onAppShared() {
        for (int i = 0; i < fragments.size(); i++) {
            fragments.valueAt(i).onAppInvited();
        }
    }

    @Override
    public Fragment getItem(int position) {
        final ArticleFace face;
        if (differ != null) {
            // An entity can still be null while the paged list loads; that page gets a fragment
            // with null info.
            final ArticleEntity entity = differ.getItem(position);
            face = entity == null ? null : ArticleFace.valueOf(entity, false, false);
        } else {
            face = faces[position];
        }
        return ArticleFragment.newInstance(face == null ? null : toInfo(face));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass may return a fragment restored from saved state instead of calling
        // getItem. The host and the position record are set here so both kinds of fragment get
        // them.
        final Object item = super.instantiateItem(container, position);
        if (item instanceof ArticleFragment) {
            ((ArticleFragment) item).host = activity;
            fragments.put(position, (ArticleFragment) item);
        }
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // This method can run many times for the same page. Comparing with the last fragment means
        // the screen is told only when the primary page actually changes.
        if (object instanceof ArticleFragment && object != current) {
            current = (ArticleFragment) object;
            activity.setCurrentFragment(current);
            activity.prepareFragment();
        }
    }

    private ArticleFragment current;

    private static ArticleArray.ArticleInfo toInfo(ArticleFace face) {
        final ArticleArray.ArticleType type;
        // A missing type or the text value gives TEXT, the video value gives VIDEO, and any other
        // value gives GALLERY.
        if (face.getType() == null || face.getType().getType() == ArticleType.TEXT_VALUE) {
            type = ArticleArray.ArticleType.TEXT;
        } else if (face.getType().getType() == ArticleType.VIDEO_VALUE) {
            type = ArticleArray.ArticleType.VIDEO;
        } else {
            type = ArticleArray.ArticleType.GALLERY;
        }
        // A missing date becomes 0.
        return new ArticleArray.ArticleInfo(face.getId(), face.getTitle(), face.getPreview(),
                face.getDate() == null ? 0 : face.getDate(), face.getImage(), face.getUrl(),
                face.getRubricName(), type, face.getHaveAd(), face.getHaveServiceBanner());
    }

    /** The page's fragment while it is instantiated (the ones getFragments holds), otherwise null. */
    @Override
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
