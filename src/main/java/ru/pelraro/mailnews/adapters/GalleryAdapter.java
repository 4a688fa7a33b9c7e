/*
 * Feeds a swipeable photo pager with one zoomable image view per photo. instantiateItem takes a
 * view from a reuse pool or creates one, points it at the photo's image URL and records it by
 * position. destroyItem clears the view, returns it to the pool and removes its position. getImage
 * reads the on-screen views from that position map, and setPrimaryItem tells the load manager
 * which page became current. The pager reports one more page than there are photos, and positions
 * past the last photo fall back to the first one.
 */
package ru.pelraro.mailnews.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.polites.android.GestureImageView;
import com.polites.android.GesturePagerAdapter;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import ru.vellavio.mailnews.interfaces.IAmPhoto;
import ru.vellavio.mailnews.managers.GalleryLoadManager;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.utils.Utils;
import ru.pelraro.mailnews.widgets.GalleryImageItem;

public class GalleryAdapter extends GesturePagerAdapter {

    private Context mContext;
    /**
     * Pages currently attached to the pager, keyed by position; getImage reads from this map.
     */
    private HashMap<Integer, GestureImageView> mMap;
    private List<IAmPhoto> mImages;
    private GalleryLoadManager m_loadManager;
    /**
     * Views released by destroyItem; they are reused before any new view is created.
     */
    private LinkedList<GestureImageView> viewPull;
    private View.OnClickListener onClickListener;

    @SuppressLint("UseSparseArrays")
    public GalleryAdapter(Context context, List<IAmPhoto> beans, View.OnClickListener listener, GalleryLoadManager loadManager) {
        super();
        this.mContext = context;
        this.mImages = beans;
        this.mMap = new HashMap<Integer, GestureImageView>();
        this.viewPull = new LinkedList<GestureImageView>();
        this.onClickListener = listener;
        this.m_loadManager = loadManager;
    }

    @Override
    public Object instantiateItem(View collection, int position) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        GestureImageView view;
        if (!viewPull.isEmpty())
            view = viewPull.remove(0);
        else
            view = new GalleryImageItem(mContext);
        // Positions past the end show photo 0; with 3 photos, the fourth page (position 3) shows
        // the first photo.
        IAmPhoto photo = mImages.get(position >= mImages.size() ? 0 : position);
        ((GalleryImageItem) view).setWebImageUrl(photo.getImageUrl());
        view.setLayoutParams(params);
        view.setAdjustViewBounds(true);
        view.setOnSingleTapListener(onClickListener);
        // The tag stores the page position on the view.
        view.setTag(position);
        mMap.put(position, view);

        ((ViewPager) collection).addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(View collection, int position, Object view) {
        GestureImageView v = (GestureImageView) view;
        // Recycles the image, clears the bitmap and passes a null URL to the image loader before
        // pooling the view, so a reused view does not keep showing the old photo.
        Utils.recycleImageView(v);
        v.setImageBitmap(null);
        NewsBlocImgLoader.displayImage(null, v);
        viewPull.add(v);
        mMap.remove(position);
        ((ViewPager) collection).removeView(v);
    }

    /**
     * Releases the images of the views still in the map; the map and the pool keep their entries.
     */
    public void clear() {

        for (GestureImageView view : mMap.values()) {
            NewsBlocImgLoader.displayImage(null, view);
            Utils.recycleImageView(view);
        }

    }

    @Override
    public int getCount() {
        // Reports one page more than the photo list holds.
        return mImages.size() + 1;
    }

    @Override
    public GestureImageView getImage(int position) {
        return mMap.get(position);
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Any error from the pager or the load manager is caught and ignored.
        try {
            super.setPrimaryItem(container, position, object);
            // защита от ArrayIndexOutOfBUndes
            position = position >= mImages.size() ? 0 : position;
            // The load manager receives the clamped position and the page object.
            m_loadManager.onSetCurrentItem(position, object);
        } catch (Throwable ex) {
        }
    }
}
