/*
 * Loads web images into views that implement WebImage and keeps track of the bitmaps it has shown,
 * so they can be reused and freed later. init must run before any display call: it creates the
 * ImageDownloader, the target sizes and the list of loaded entries. Each request carries an Entry
 * in userParam2, and onImageLoad uses it to set the bitmap only on a view that still wants that
 * url, then records the Entry. recycle only marks entries with a deadline, and a CountDownTimer
 * later frees the marked bitmaps and drops their entries. canBeShown blocks network loads when the
 * settings report no network and the image is not cached.
 */
package ru.vellavio.mailnews.managers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.Vector;

import ru.pelraro.mailnews.St;
import ru.pelraro.mailnews.widgets.BgImgContainer;
import ru.pelraro.mailnews.widgets.MainPageGalleryImage;
import ru.pelraro.webimage.ImageDownloader;

/**
 * 
 *	Менеджер работы с изображениями
 */
public class NewsBlocImgLoader implements ImageDownloader.OnImageLoad
{
	/**
	 * Each SIZE_ value is an index into arSizes; SIZE_FULL maps to a null size.
	 */
	public static final int SIZE_FULL = 0;
	public static final int SIZE_LIST_SMALL = 1;
	public static final int SIZE_LIST_BIG = 2;
	public static final int SIZE_ARTICLE = 3;
	public static final int SIZE_COMMENTS = 4;
	public static final int SIZE_WEATHER_AND_JAM = 5;
	public static final int SIZE_MAIN_PAGE_GALLERY = 6;

    /**
     * The static methods all work through INSTANCE, so they use whichever object was constructed
     * last.
     */
    public NewsBlocImgLoader(){ INSTANCE = this; }
	public static NewsBlocImgLoader INSTANCE;
	
	/**
	 * One slot per SIZE_ constant, filled by init.
	 */
	Point[] arSizes = new Point[7];
	
	
	int SMALL_CACHE_SIZE = 5;
	
	
	
	/**
	 * Links a url, its target view and its size index. bitmap is set once the image is shown, and
	 * a recycledTime of 0 means the entry is live.
	 */
	private static class Entry
	{
		public Entry( String url, WebImage wi, int size ) 
		{ 
			this.url = url; 
			this.wi = wi; 
			this.size = size;
		}

		public String url;
		public WebImage wi;
		public int size = 0;
		
		public Bitmap bitmap;
		public long recycledTime = 0;
	};
	
	
	/**
	 * Entries whose bitmaps were set on a view; the recycle timer scans this list and removes
	 * freed entries from it.
	 */
	private Vector<Entry> arLoadedBitmaps;
	
	public int getLoadedSize() {return arLoadedBitmaps.size();}

    
	/**
	 * @param context контекст
	 * @param externalDir внешняя директория, в которой создается кэш
	 * @param set настройки отображения изображений
	 */
	public void init( Context context, String externalDir, ImagesSettings set )
	{
		m_imgSettings = set;
		
		String folder = "imageCache";
		String extDir = externalDir + folder;
		// No separator is added, so externalDir must end with one: "/sdcard/app/" gives
		// "/sdcard/app/imageCache".
		imgLoader = new ImageDownloader( context.getCacheDir().getAbsolutePath() + "/" + folder, extDir );
		
		arSizes[0] = null;
		
		int w, h;
	
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Taking the shorter and longer screen side makes the sizes the same in either
		// orientation.
		int sw = Math.min(dm.heightPixels, dm.widthPixels);
		int sh = Math.max(dm.heightPixels, dm.widthPixels);
		//article`s width is a full screen width - padding*2
		w = sw - St.dp2px(context, 10) * 2;	//width padding
		// For example, sw = 1080 and a 10 dp padding of 30 px gives w = 1020 and h = 680, a 3:2
		// ratio.
		h = w * 2 / 3;
		arSizes[SIZE_ARTICLE] = new Point( w, h );
		// The big list size and the article size share one Point object.
		arSizes[SIZE_LIST_BIG] = arSizes[SIZE_ARTICLE];
		//small images in news list have a fixed size
		w = St.dp2px(context, 100);
		h = w * 2 / 3;
		arSizes[SIZE_LIST_SMALL] = new Point(w, h);	
		
		
		arSizes[SIZE_COMMENTS] = new Point(St.dp2px(context, 60), St.dp2px(context, 60));
		arSizes[SIZE_WEATHER_AND_JAM] = new Point(St.dp2px(context, 34), St.dp2px(context, 34));
		
		// The width is a third of the long side and the height a third of the short side, so
		// 1920x1080 gives 640x360.
		arSizes[SIZE_MAIN_PAGE_GALLERY] = new Point(sh / 3, sw / 3);

		
		arLoadedBitmaps = new Vector<Entry>();
	}

	CountDownTimer m_timer = null;
	
	private final void recycleEntry( Entry e )
	{
		// Marks the entry to be freed 2500 ms from now instead of at once; canReuseBitmap can
		// clear the mark before then.
		e.recycledTime = System.currentTimeMillis() + 2500;
		// One timer at a time. It ticks every 3000 ms for 6000 ms, then clears m_timer so the next
		// recycle starts a new one, or starts a new one itself while entries still wait.
		if ( m_timer == null )
		{
			m_timer = getRecycleTimer();
			m_timer.start();
		}		
	}
	
	public void recycle( Bitmap bmp )
	{
		if ( bmp != null )
		{
			// Matches by identity and marks every entry holding this bitmap; a bitmap that is not
			// tracked is left alone.
			for ( Entry e : arLoadedBitmaps )
				if ( e.bitmap == bmp )
					recycleEntry(e);
		}
	}
	
	/*
		Прокладка надчтобы контролировать доступность интернета.
	*/
	public static void displayWebImage( String url, WebImage wi, int size )
	{
		// Gallery images show a no-connect state and skip loading when offline with no cached
		// copy.
		if ( wi instanceof MainPageGalleryImage)
		{
			boolean can = canBeShown(url);
			((MainPageGalleryImage)wi).setNoConnect( ! can );
			if ( can == false ) return;
		}
		
		// Cancels any pending load for this view so that an older request cannot fill it.
		INSTANCE.imgLoader.cancelByUserParam(wi);
		
		wi.setWebImageUrl(url);
		
		if ( url == null )
		{
			// A null url clears the view instead of loading.
			wi.setWebImage(url, null);
		}
		else
		{
			Entry e = new Entry(url, wi, size);
			INSTANCE.imgLoader.loadImage( INSTANCE.getLoadBitmap(e) );
		}
	}
	
	public void clearMemory()
	{
		try
		{
			// The timer is stopped before the list is cleared so that no tick works on entries
			// that are being freed.
			if ( m_timer != null )
			{
				m_timer.cancel();
				m_timer = null;
			}
			for ( Entry e : arLoadedBitmaps )
				if ( e.bitmap != null )
				{
					e.bitmap.recycle();
				}
			arLoadedBitmaps.clear();
		}
		catch( Throwable e )
		{
			e.printStackTrace();
		}
	}
	
	public void destroy()
	{
		clearMemory();
	}

	ImagesSettings m_imgSettings;
	
	public static boolean canBeShown( String url )
	{
		boolean shown = true;
		
		// Only an offline report from the settings blocks an image; a null url or missing settings
		// count as showable.
		if ( 	url != null && 
				INSTANCE.m_imgSettings != null &&
				INSTANCE.m_imgSettings.isNetworkAvaliable() == false  )
		{
			//если сеть не доступна - остается один вариант - смотреть в кэш
			shown = false;
			
			try
			{
				// Offline, the image is showable only from the disk cache, and any error while
				// checking counts as not showable.
				shown = INSTANCE.hasCachedImage(url);
			}
			catch( Throwable err )
			{
				shown = false;
			}
		}	
		
		return shown;
	}
	
	
	public static boolean displayImageIfNeed( String url, BgImgContainer iv, boolean ignoreSetting )
	{
		return displayImageIfNeed( url, iv, ignoreSetting, SIZE_FULL );
	}
	
	boolean canReuseBitmap( WebImage wi, String url, int size )
	{
		try
		{
			for ( Entry e : arLoadedBitmaps )
			{
				if ( e.url.equals(url) && e.bitmap != null && ! e.bitmap.isRecycled() )
				{
					imgLoader.cancelByUserParam(wi);
					wi.setWebImageUrl(url);
					// An entry that is still marked is taken back: its mark is cleared and it
					// moves to the new view. A live entry is copied instead, so that each view has
					// its own bitmap.
					if ( e.recycledTime > 0 )
					{
						//помеченный на удаление, отменяем это
						e.recycledTime = 0;
						wi.setWebImage(url, e.bitmap);
						e.wi = wi;
					}
					else 
					{
						Entry ent = new Entry(url, wi, size );
						ent.bitmap = e.bitmap.copy( e.bitmap.getConfig(), e.bitmap.isMutable() );
						wi.setWebImage(url, ent.bitmap);
					}
					return true;
				}
			}
		}
		catch( Throwable e )
		{
		}
		// Also returned when the search throws, so the caller falls back to a fresh load.
		return false;
	}
	
	public static boolean displayImageIfNeed( String url, BgImgContainer iv, boolean ignoreSetting, int size )
	{
		boolean displayed = false;
		
		if ( iv != null && iv.getImageView() != null )
		{
			// The checks run in order: images disabled, empty url, offline with no cache, then
			// reuse or a new load.
			if ( ignoreSetting == false && 
				 INSTANCE.m_imgSettings != null &&
				 INSTANCE.m_imgSettings.isImagesEnabled() == false  )
			{
				//если картинки отключены - код, который учитывает это
				iv.setVisibility(View.GONE);
			}
			else if ( TextUtils.isEmpty ( url ) )
			{
				//если внезапно все же пустой адрес картинки - очищаем ресурсы
				iv.setVisibility(View.GONE);
				displayImage(null, iv.getImageView());
			}
			else if ( canBeShown(url) == false )
			{
				iv.setNoConnect();
			}
			else
			{
				WebImage wi = (WebImage)iv.getImageView();
				
				iv.setVisibility(View.VISIBLE);
				
				if ( INSTANCE.canReuseBitmap(wi, url, size) ) displayed = true;
				else
				{
					iv.resetImage();
					displayWebImage( url, wi, size );
					displayed = true;
				}
			}
		}
		
		return displayed;
	}
	

	public static boolean displayImageIfNeed( String url, BgImgContainer iv, int size )
	{
		return displayImageIfNeed( url, iv, false, size );
	}
	
	public static void displayImage( String url, ImageView iv )
	{
		// A null url clears any ImageView, but a non-null url needs a WebImage.
		if ( url == null ) 
		{
			iv.setImageDrawable(null);
		}
		else if ( ! (iv instanceof WebImage) )
			throw new IllegalStateException( "Don't load image into ImageView" );
		
		else 
			displayWebImage( url, (WebImage)iv, SIZE_FULL );
	}
	
	public interface WebImage
	{
		public Drawable getCurrentDrawable();
		
		public String getWebImageUrl();
		public void setWebImageUrl( String url );
		
		public void setWebImage( String url, Bitmap b );
		
		public void setEmptyImage();
	}
	

	ImageDownloader imgLoader;
	
	public boolean hasCachedImage( String url )
	{
		File f = imgLoader.getCachedFile(url);
		// A cached copy counts only if it is a regular file, not a directory.
		boolean ret = f.exists() && ! f.isDirectory();
		return ret;
	}
	
	public File getCachedImage( String url ){ return imgLoader.getCachedFile(url); }
	
	public void load( ImageDownloader.LoadBitmap lb )
	{
		// Requests sent here keep the listener given in lb and carry no Entry, so onImageLoad
		// below never receives them.
		lb.userParam = lb;
		imgLoader.loadImage(lb);
	}
	
	ImageDownloader.LoadBitmap getLoadBitmap( Entry ent )
	{
		ImageDownloader.LoadBitmap ret = new ImageDownloader.LoadBitmap( ent.url, this );
		ret.userInt = ent.size;
		// SIZE_FULL gives a null desired size.
		ret.desiredSize = arSizes[ent.size];
		ret.userParam = ent.wi;
		ret.userParam2 = ent;
		return ret;
	}

	CountDownTimer getRecycleTimer()
	{
		// Lives 6000 ms and ticks every 3000 ms, so each marked entry is freed on the first tick
		// after its deadline.
		return new CountDownTimer( 6000, 3000 )
		{
			@Override
			public void onFinish()
			{
				// Starts a new timer if any entry is still marked, so marks made near the end are
				// not lost.
				m_timer = null;
				for ( Entry e : arLoadedBitmaps )
					if ( e.recycledTime != 0 )
					{
						m_timer = getRecycleTimer();
						m_timer.start();
						break;
					}
			}
			
			@Override
			public void onTick( long left )
			{
				try
				{
					long t = System.currentTimeMillis();
					
					//надо разобрать список
					int sz = arLoadedBitmaps.size();
					// Iterating backwards keeps remove(i) from shifting entries that are not yet
					// visited.
					for ( int i=sz-1; i>=0; --i )
					{
						Entry e = arLoadedBitmaps.get(i);
						if ( e.recycledTime != 0 && e.recycledTime <= t )
						{
							//пора
							if ( e.bitmap != null )
							{
								Bitmap b = e.bitmap;
								e.bitmap = null;
								b.recycle();
							}
							arLoadedBitmaps.remove(i);
						}
					}
				}
				catch( Throwable e )
				{
					e.printStackTrace();
				}
			}
		};		
	}
	
	


	@Override
	public void onImageLoad( ImageDownloader.LoadBitmap lb )
	{
		Entry ent = (Entry)lb.userParam2;
		// The result is dropped if the load was cancelled, the entry has no view, or the view now
		// wants another url; its bitmap is then marked for delayed freeing.
		if ( lb.canceled || ent.wi == null || ! lb.url.equals(ent.wi.getWebImageUrl() ) )
		{
			//загрузка больше не нужна - отложенно освобождаем битмап
			if ( lb.bitmap != null )
			{
				ent.bitmap = lb.bitmap;
				recycleEntry(ent);
			}
		}
		else
		{
			String url = lb.url;
			Bitmap b = lb.bitmap;
			
			boolean bSet = false;
			
			try
			{
				ent.wi.setWebImage(url, b);
				bSet = true;
			}
			catch( Throwable err ){ err.printStackTrace(); }
			
			if ( b != null )
			{
				if ( bSet )
				{
					ent.bitmap = b;
					arLoadedBitmaps.add(ent);
				}
				else
				{
					// setWebImage threw, so no view holds this bitmap and it is freed at once.
					b.recycle();
				}
			}
		}
	}
	
	public static void recycleImageView( ImageView imageView )
	{
		Drawable toRecycle;
 		// Only BitmapDrawable bitmaps are passed on, and recycle marks them only if they are
 		// tracked.
 		if ((toRecycle = imageView.getDrawable()) != null &&
	        	(toRecycle instanceof BitmapDrawable)){
	        Bitmap bmp = ((BitmapDrawable)toRecycle).getBitmap();
	        INSTANCE.recycle(bmp);
         }
	}
	
	
	public static interface ImagesSettings
	{
		public boolean isNetworkAvaliable();
		public boolean isImagesEnabled();
	}


}
