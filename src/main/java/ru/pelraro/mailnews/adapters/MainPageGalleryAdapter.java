/*
 * Feeds a ViewPager with gallery blocks as an endlessly scrolling strip. setObjects appends a null
 * placeholder that is shown as a "go to gallery" page, and getCount reports BIG_SIZE so that pager
 * positions wrap onto the data by modulo. instantiateItem inflates a page, starts its spinner,
 * loads the image and records the image view by data position; destroyItem and clear release those
 * image views. Page width comes from the screen width and orientation, so that three pages fit in
 * portrait and four in landscape.
 */
package ru.pelraro.mailnews.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.vellavio.mailnews.managers.NewsBlocImgLoader;
import ru.vellavio.mailnews.utils.Converters;
import ru.vellavio.mailnews.utils.Utils;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.widgets.MainPageGalleryImage;

public class MainPageGalleryAdapter extends PagerAdapter {
	
	/**
	 * Size of the gallery for using infinite scroll
	 */
	public static final int BIG_SIZE = 1000000;
	
	private List<GalleriesBloc> data = Collections.emptyList();
	private LayoutInflater inflater;
	public float itemSize = 100;
	boolean m_portrait=true;
	int m_screenWidth=0;
	/**
	 * Image views keyed by data position, read by getItemId and released by clear.
	 */
	private HashMap<Integer, MainPageGalleryImage> mMap;
	
	public MainPageGalleryAdapter(Context context) {
		inflater = LayoutInflater.from(context);
		calcScreen();
		
		mMap = new HashMap<Integer, MainPageGalleryImage>();
		itemSize = context.getResources().getDimension(R.dimen.gallery_item_size); 
	}
	
	/**
	 * @param data the objects to set
	 */
	public void setObjects(ArrayList<GalleriesBloc> data) {
		if (data == null) {
			this.data = Collections.emptyList();
		} else {
			this.data = data;
			// The null is appended to the caller's own list, so that list grows by one entry on
			// each call.
			data.add(null);
		}
		
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		// Any non-empty list reports BIG_SIZE pages, so the user can keep scrolling while
		// positions repeat.
		return data.size() == 0 ? 0 : BIG_SIZE;
	}
	
	public int getDataPosition(int bigPosition){
		// With four blocks plus the placeholder (size 5), position 12 maps to 2, and positions 4,
		// 9 and 14 map to the placeholder.
		return data.size() == 0 ? 0 : bigPosition % data.size();
	}
	
	public int getDataCount(){
		// The count includes the null placeholder.
		return data.size() == 0 ? 0 : data.size();
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int bigPosition) {
		GalleriesBloc item = data.get(getDataPosition(bigPosition));
		if (item == null) {
			return getGoToGallery((ViewPager) container);
		} else {
			View layout = inflater.inflate(R.layout.gallery_item, container, false);
			ImageView spinner = (ImageView) layout.findViewById(R.id.spinner);
			spinner.clearAnimation();
			spinner.startAnimation(AnimationUtils.loadAnimation(container.getContext(), R.anim.spinner_rotate));
			layout.setTag(item.getId());
			MainPageGalleryImage img = (MainPageGalleryImage) layout.findViewById(R.id.newsbloc_img);
			img.setTag(item.getId());
			// Later pages with the same data position overwrite this entry.
			mMap.put(getDataPosition(bigPosition), img);
			NewsBlocImgLoader.displayImage(item.getImage(), img);
			TextView title = (TextView) layout.findViewById(R.id.newsbloc_title);
			title.setText(item.getTitle());
			TextView photoCount = (TextView) layout.findViewById(R.id.photoCount);
			photoCount.setText(String.valueOf(item.getPhotoCount()));
			((ViewPager) container).addView(layout);
			// Block ids are stored as Long tags, which getItemId and getPositionByTag depend on.
			layout.setTag(item.getId());
			return layout;
		}
	}
	
	public Object getGoToGallery(ViewPager container) {
		View layout = inflater.inflate(R.layout.go_to_gallery, container, false);
		layout.setTag(null);
		container.addView(layout);
		return layout;
	}
	
	public void clear(){
		// Map entries stay after clear; only their images are released.
		for(MainPageGalleryImage view : mMap.values()){
            NewsBlocImgLoader.displayImage(null, view);
            Utils.recycleImageView(view);  			
		}
	}
	
	@Override
	public void destroyItem(View collection, int bigPosition, Object view) {
		View v = (View) view;
		if (data.get(getDataPosition(bigPosition)) == null) {
			((ViewPager) collection).removeView(v);
		} else {
			MainPageGalleryImage img = (MainPageGalleryImage) v.findViewById(R.id.newsbloc_img);
			Utils.recycleImageView(img);
			img.setImageDrawable(null);
            NewsBlocImgLoader.displayImage(null, img);
			((ViewPager) collection).removeView(v);
		}
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself, so identity is checked against the view.
		return view.equals(object);
	}
	
	@Override
	public int getItemPosition(Object object){
		// POSITION_NONE makes the ViewPager rebuild every page after notifyDataSetChanged.
		return POSITION_NONE;
	}
	
	/**
	 * Returns null for the placeholder, otherwise the tag of the image cached for that data
	 * position, or 0 when there is no cached image or no tag.
	 */
	public Long getItemId(int bigPosition) {
		if(data.get(getDataPosition(bigPosition)) == null)
		{
		    return null;
		} 
		else
		{
			MainPageGalleryImage img = mMap.get(getDataPosition(bigPosition));
			Long id = null; 
			if(img != null)
            	id = (Long)img.getTag();
			if(id == null)
			    id=0L;                            
		    return id;		   
		}		
	}
	
	public void calcScreen() {
		m_screenWidth = inflater.getContext().getResources().getDisplayMetrics().widthPixels;		

		m_portrait = inflater.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	@Override
	public void notifyDataSetChanged() {
		// Screen metrics are refreshed on each data change so that an orientation change alters
		// the page width.
		calcScreen();
		super.notifyDataSetChanged();
	}



	public int getItemsCount() {
	    return m_portrait ? 3 : 4;
	}
	
	public int getItemSize() {
		// For example, in portrait a 720 px screen gives 720 / (3 - 1) = 360 px.
		return m_screenWidth / (getItemsCount() - 1);
	}
	
	public int getGalleryWidth() {
	    return getItemSize() * getItemsCount() + getPageMargin() * (getItemsCount() - 1);
	}
	
	public int getPageMargin() {
		return Converters.dp2px(inflater.getContext(), 5);
	}

	@Override
	public float getPageWidth(int position) {
		float w = getGalleryWidth();
		if (w == 0){ //Default page width
			return 1;
		}
		// Subtracting the margins leaves itemSize times the item count, so the result is 1/3 in
		// portrait. For example, with a 720 px screen and 10 px margins: 1100 - 20 = 1080, and 360
		// / 1080 ≈ 0.333.
		w -= getPageMargin() * (getItemsCount() - 1);
		float sz = getItemSize();
		return sz / w;
	}
	
	/**
	 * Returns the index in data of the block with the given Long id, counting the placeholder, or
	 * -1 when the tag is not a Long or no block matches.
	 */
	int getPositionByTag(Object tag) {
		
		if (tag != null && tag instanceof Long) {
			long id = (Long)tag;
			int pos = 0;
			for (GalleriesBloc gb : data) {
				// the list ends with a null placeholder for the "go to gallery" page
				if (gb == null || gb.getId() != id) {
					pos++;
					continue;
				} else {
					return pos;
				}
			}
		}
		return -1;
	}
}
