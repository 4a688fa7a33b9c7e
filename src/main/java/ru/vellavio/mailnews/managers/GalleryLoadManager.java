package ru.vellavio.mailnews.managers;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

import ru.vellavio.mailnews.interfaces.IAmPhoto;
import ru.pelraro.mailnews.interfaces.GalleryInterface;
import ru.pelraro.mailnews.widgets.GalleryImageItem;
import ru.pelraro.webimage.ImageDownloader;

/**
 * 
 *	Загрузчик для галереи в режиме постраничного листания.
 *	Главная идея - нельзя грузить все сразу, нужно контролировать повторяющиеся ссылки и грузить в очередном режиме.
 */

public class GalleryLoadManager implements ImageDownloader.OnImageLoad, View.OnLongClickListener
{
	/**
	 * Loads gallery pages one at a time: at most one download runs (m_curLoad), one more waits
	 * (m_nextLoad), and each finished download starts the next.
	 */
	public GalleryLoadManager( GalleryInterface gal )
	{
		m_gallery = gal;
	}
	
	public void destroy()
	{
		m_gallery = null;
	}
	
	final void load()
	{
		// m_curLoad stays set until the callback arrives, and that callback calls loadNext to keep
		// the chain going.
		NewsBlocImgLoader.INSTANCE.load(new ImageDownloader.LoadBitmap(m_curLoad, this));
	}
	
	final void loadNext()
	{
		if ( m_gallery != null )
		{
			// A page the user asked for goes before scanning for empty pages.
			m_curLoad = m_nextLoad;
			m_nextLoad = null;
			// Null here means every attached page has a live bitmap, so the chain stops.
			if ( m_curLoad == null ) m_curLoad = getFirstEmptyLink();
			if ( m_curLoad != null ) 
				load();
		}
	}
	
	/**
	 * Only children attached to the ViewPager are checked. Returns null when all of them have a
	 * live bitmap.
	 */
	String getFirstEmptyLink()
	{
		ViewPager vp = m_gallery.getViewPager();
		int cc = vp.getChildCount();
		for ( int i=0; i<cc; ++i )
		{
			View ch = vp.getChildAt(i);
			if ( ch instanceof GalleryImageItem )
			{
				GalleryImageItem gi = (GalleryImageItem)ch;
				if ( gi.getBitmap() == null || gi.getBitmap().isRecycled() )
					return gi.getWebImageUrl();
			}
		}
		return null;
	}
	
	public void onSetCurrentItem( int pos, Object item)
	{
		m_curPos = pos;
		GalleryImageItem gi = (GalleryImageItem)item;
		m_gallery.onSetCurrentView(gi);
		String url = m_gallery.getFotos().get(pos).getImageUrl();
		
		if ( gi.getDrawable() != null )
		{
			//картинка уже загружена для данного элемента - начинаем загрузку следующей
			if ( m_curLoad == null ) 
				loadNext();
		}
		else if ( m_curLoad == null )
		{
			//загрузка сейчас не идет - начинаем данную загрузку
			m_curLoad = url;
			load();
		}
		else if ( m_curLoad == url || m_curLoad.equals(url) ) {} //загрузка идет данного элемента - нечего делать
		else 
		{
			// There is only one waiting slot, so a later page replaces an earlier queued url.
			m_nextLoad = url; //просто запускаем загрузку следующей и, когда она завершится, автоматиизм начнет загрузку нашей
		}
	}	

	public int getUrlPos( String url )
	{
		int pos = 0;
		for ( IAmPhoto p : m_gallery.getFotos() )
		{
			if ( url == p.getImageUrl() || url.equals(p.getImageUrl()) )
				return pos;
			++pos;
		}
		return -1;
	}	
	
	/**
	 * Several attached pages can share one url, so all of them are collected.
	 */
	ArrayList<GalleryImageItem> getUrlItem( String url )
	{
		ArrayList<GalleryImageItem> ar = new ArrayList<GalleryImageItem>();
		ViewPager vp = m_gallery.getViewPager();
		int cc = vp.getChildCount();
		for ( int i=0; i<cc; ++i )
		{
			View ch = vp.getChildAt(i);
			if ( ch instanceof GalleryImageItem )
			{
				GalleryImageItem gi = (GalleryImageItem)ch;
				String u = gi.getWebImageUrl();
				if ( url == u || url.equals(u) ) ar.add(gi);
			}
		}
		return ar;
	}
	
	public void onImageLoad( Bitmap bitmap, String url )
	{
		// After destroy the bitmap has no view, so it goes back to the loader. loadNext is not
		// called, so the chain ends.
		if ( m_gallery == null ) 
			NewsBlocImgLoader.INSTANCE.recycle(bitmap);
		else 
		{
			ArrayList<GalleryImageItem> ar = getUrlItem(url);
			// The page left the pager before the download finished. Either way loadNext below
			// moves the queue on.
			if ( ar.size() < 1 ) 
				NewsBlocImgLoader.INSTANCE.recycle(bitmap);
			else
			for ( GalleryImageItem gi : ar )
			{
				gi.setLongClickListener(this);
				gi.setImageBitmap(bitmap);
			}
			loadNext();
		}		
	}	

	public void onImageError( String url )
	{	
		if ( m_gallery == null ) return;
		
		m_curLoad = null;
		// Errors for pages other than the current one are ignored here.
		if ( m_curPos == getUrlPos(url) )
		{	
			//ошибка в загрузке была именно для текущего элемента
			//проверим соседние элементы на то, что их изображения уже не существуют
			ViewPager vp = m_gallery.getViewPager();

			int cc = vp.getChildCount();
			int countRecycle = 0;
			for ( int i=0; i<cc; ++i )
			{
				View ch = vp.getChildAt(i);
				if ( ch instanceof GalleryImageItem )
				{
					GalleryImageItem gi = (GalleryImageItem)ch;
					Bitmap b = gi.getBitmap();
					if ( b != null && b.isRecycled() )
					{
						//удаляем битмап, что чтобы грузить далее если нужно
						gi.recycle();
						++countRecycle;
					}
				}
			}
			
			// Some pages lost their bitmaps, so the same url is loaded again for them.
			if ( countRecycle > 0 )
			{
				//некоторые битмапы оказались битыми, грузим их.
				m_curLoad = url;
				this.load();
			}
			else 
			{
				//если все элементы целы, то покажем эту странную ошибку
				m_gallery.onImageError(url);
			}	
		}		
		// A page the user asked for is still loaded after a failed download.
		if ( m_curLoad == null && m_nextLoad != null ) 
			loadNext();
	}
	
	@Override
	public void onImageLoad( ImageDownloader.LoadBitmap lb )
	{
		if ( lb.success ) onImageLoad( lb.bitmap, lb.url );
		else onImageError(lb.url);
	}
	
	@Override
	public boolean onLongClick(View v){
		m_gallery.shareMenu();
		return true;
	}

	String m_curLoad;
	String m_nextLoad;
	int m_curPos = -1;
	
	GalleryInterface m_gallery;
}
