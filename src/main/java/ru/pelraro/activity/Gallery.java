/*
 * Shows a full-screen, swipeable set of photos for a gallery, an infographic or a passed-in list
 * of items, with a caption panel, favorite toggling, sharing and saving of the current image.
 * onCreate reads the type, id and optional item list from the intent, sets up the action bar and
 * views, then setupPager either builds a GalleryPagerAdapter over the items or starts a
 * GalleryLoadTask when there are none. loadGalleryData and loadInfographic fill the shared fields
 * objects, title, description, url and galleryBloc or infographic from the database, falling back
 * to the server. Each page change refreshes the caption panel through onPageSelected, and the
 * adapter reports the visible image back through showImage so save and share actions can use it.
 */
package ru.pelraro.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.StatFs;
import android.provider.Settings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.polites.android.GestureViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.GalleryManager;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.vellavio.mailnews.model.NewsItem;
import ru.vellavio.mailnews.parser.MailNewsJsonParser;
import ru.vellavio.mailnews.utils.ImageRecycler;
import ru.vellavio.mailnews.utils.RateFormatter;
import ru.vellavio.mailnews.utils.ServerConfig;
import ru.pelraro.contentapps.engine.ArticleSharer;
import ru.pelraro.contentapps.engine.activity.GalleryBase;
import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.GalleryPhotoBean;
import ru.pelraro.contentapps.engine.beans.Infographic;
import ru.pelraro.contentapps.engine.ctrl.GalleryDialog;
import ru.pelraro.contentapps.engine.ctrl.ValueChangedListener;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.HttpUtils;
import ru.pelraro.contentapps.engine.widgets.ActionBar;
import ru.pelraro.contentapps.engine.widgets.ExtLinkSpan;
import ru.pelraro.ctrl.LoadingDialog;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.Utils;
import ru.pelraro.mailnews.adapters.GalleryPagerAdapter;
import ru.pelraro.mailnews.gallery.GalleryHost;
import ru.pelraro.mailnews.widgets.GalleryImageItem;
import ru.vellavio.mailnews.managers.NetworkReachableChecker;

/**
 *         Active for create and show galery photos
 */

public class Gallery extends GalleryBase implements OnPageChangeListener,
		View.OnClickListener, ValueChangedListener, GalleryHost {
	/**
	 * Created in onCreate when the intent action is the sharing action and again in hideImages;
	 * onActivityResult uses it for request code 4.
	 */
	ArticleSharer sharingHelper;

	static {
		// Sets GalleryBase's galleryActivityClass to this class when the class is loaded.
		galleryActivityClass = Gallery.class;
	}

	ScrollView scrollView;

	ImageView spinner;

	/** The type. */
	public int type;
	/**
	 * INFOGRAPHICS when type is 3, GALLERY otherwise; picks both the favorites table key and which
	 * loaded object saveFavorite stores.
	 */
	private FavBloc.Type favType;

	private GalleriesBloc galleryBloc;

	private Infographic infographic;

	/**
	 * Has an empty body.
	 */
	public static void reset() {
	}

	/**
	 * open full description without dialog
	 * 
	 * @param itemId
	 */
	public static void openFullDescription(Context ctx, long itemId) {
		// Type 2 with full_description set makes onPageSelected show the title and full text on
		// page 0 once the pager has more than one page.
		Intent newIntent = new Intent(ctx, Gallery.class);
		newIntent.putExtra("id", itemId);
		newIntent.putExtra("full_description", true);
		newIntent.putExtra("type", 2);
		newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(newIntent);
	}

	GalleryManager galleryManager;
	Dialog dialog;
	GalleryDialog galleryDialog;
	List<NewsItem> objects;
	GalleryPagerAdapter pagerAdapter;
	private GestureViewPager pager;
	/**
	 * Start page; only type 0 sets it, from the id extra, and onSaveInstanceState stores it under
	 * "position".
	 */
	private int position = 0;
	/**
	 * -1 means a plain list of photos with no gallery id: the favorite button is hidden, the share
	 * button is disabled and the overflow button saves instead of opening the chooser.
	 */
	public long itemId = -1;
	boolean controlsVisible = false;
	private boolean showFullDescription;

	private ActionBar actionBar;

	private TextView galleriesNameView;

	public String title;

	public String description;

	public String url;

	/**
	 * Index of the last adapter page, set in setupPager; staying at -1 until then keeps the full
	 * description hidden.
	 */
	private int lastPageIndex = -1;

	private Runnable keepScreenOffRunnable;

	private View bottomFrame;

	private boolean isFavorite = false;

	private TextView descriptionView;

	private TextView timeView;

	private TextView sourceView;
	private TextView fullTextView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_gallery);

		type = getIntent().getIntExtra("type", 0);
		favType = type == 3 ? FavBloc.Type.INFOGRAPHICS
				: FavBloc.Type.GALLERY;
		// Null when the intent carries no list, which sends setupPager down the loading path.
		objects = (List<NewsItem>) getIntent().getSerializableExtra("objects");
		itemId = getIntent().getLongExtra("id", 0);
		// Example: type 0 with id 5 opens page 5, and itemId becomes -1 so no favorite or gallery
		// lookup uses it.
		if (type == 0 && itemId > -1) {
			// for type 0 the id extra holds the start position
			position = (int) itemId;
			itemId = -1;
		}

		showFullDescription = getIntent().getExtras().getBoolean(
				"full_description", false);

		if ("ru.pelraro.mailnews.SharingMM".equals(getIntent().getAction())) {
			sharingHelper = new ArticleSharer(type, itemId, this);
			sharingHelper.shareArticle();
		}

		// itemId is 0 here only when the id extra was absent or really 0, since type 0 has already
		// turned any id of 0 or more into -1.
		if (ImageRecycler.isEmpty(objects) && itemId == 0) {
			onBackPressed();

		} else {
			try {
				// A database failure is only printed and leaves isFavorite false, so the star
				// starts unchecked.
				isFavorite = DatabaseManagerBase.getInstance().isFavorite(
						itemId, favType);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// init action bar
			actionBar = (ActionBar) findViewById(R.id.action_bar);
			// the screen's bar is its own (action_bar), not the layout's toolbar over it
			findViewById(R.id.myToolBar).setVisibility(View.GONE);
			// With an id the overflow button opens the share chooser and the separate share button
			// saves; without one the overflow button is the save action.
			actionBar.setOverflowMenuDrawable(itemId > -1 ? R.drawable.ic_menu_share :R.drawable.ic_menu_download );
			actionBar.setOverflowBtnClickListener(this);
			actionBar.setOnShareBtnDrawableRes(R.drawable.ic_menu_download);
			actionBar.setOnShareBtnEnabled(itemId>-1);
			actionBar.setOnShareClickListener(this);
			actionBar.setOnBackClickListener(new GalleryBackClickListener(this));

			if (itemId == -1) {
				actionBar.setFontButtonVisibility(false);
			} else {
				actionBar.setFontBtnListener(this);
				actionBar.setFontButtonDrawable(isFavorite ? R.drawable.ic_ab_favorite_checked
						: R.drawable.ic_ab_favorite_unchecked);
			}

			scrollView = (ScrollView) findViewById(R.id.scroll);
			pager = (GestureViewPager) findViewById(R.id.gesturePager);
			galleriesNameView = (TextView) findViewById(R.id.galleries_name);
			descriptionView = (TextView) findViewById(R.id.text);
			timeView = (TextView) findViewById(R.id.time);
			sourceView = (TextView) findViewById(R.id.source);
			bottomFrame = findViewById(R.id.bottomFrame);

			spinner = (ImageView) findViewById(R.id.spinner);
			fullTextView = (TextView) findViewById(R.id.text_full);
			if (NetworkReachableChecker.INSTANCE.isReachable()) {
				spinner.startAnimation(AnimationUtils.loadAnimation(this,
						R.anim.spinner_rotate));
			} else {
				spinner.setVisibility(View.GONE);
				findViewById(R.id.no_connect).setVisibility(View.VISIBLE);
			}

			// The system setting "dim_screen" is read with a default of 1, so the screen is kept
			// on unless it is 0.
			if (Settings.System.getInt(getContentResolver(),
					"dim_screen", 1) != 0) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				keepScreenOffRunnable = new KeepScreenOffRunnable(this);
				// The runnable is posted 1000 * 60 * 9 = 540000 ms (nine minutes) ahead; onDestroy
				// removes it if the activity goes away first.
				actionBar.postDelayed(
						keepScreenOffRunnable,
						1000 * 60 * 9);
			}

			// Must follow the view lookups above, because it changes the visibility of bottomFrame
			// and actionBar.
			updateControlsVisibility();

			if (savedInstanceState != null) {
				if (savedInstanceState.containsKey("position")) {
					Log.d("GalleryDebug", "onCreate from bundle");
					pager.setCurrentItem(savedInstanceState.getInt("position"),
							false);
				}
			}

			setupPager();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with onResume so the adapter gets reachability updates only while the activity is
		// in the foreground.
		NetworkReachableChecker.INSTANCE.removeObserver(pagerAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (pagerAdapter != null) {
			// Removing before adding keeps the adapter from being registered twice if it is
			// already an observer.
			NetworkReachableChecker.INSTANCE.removeObserver(pagerAdapter);
			NetworkReachableChecker.INSTANCE.addObserver(pagerAdapter);
		}
	}

	final void setupPager() {
		// An empty list is treated like a missing one: loading is handed to GalleryLoadTask with a
		// callback bound to this activity.
		if (objects == null || objects.size() == 0) {
			// no photos yet, load them
			GalleryLoadTask task = new GalleryLoadTask(Gallery.this,
					new GalleryLoadCallback(Gallery.this));
			task.start();
		} else {
			galleryManager = new GalleryManager(this, (byte) 0);
			pagerAdapter = new GalleryPagerAdapter(
					this, objects, this, galleryManager);

			NetworkReachableChecker.INSTANCE.addObserver(pagerAdapter);
			pager.setAdapter(pagerAdapter);
			// Example: 10 photos give lastPageIndex 9; a single photo gives 0, which keeps the
			// full description hidden.
			lastPageIndex = pagerAdapter.getCount() - 1;
			pager.setCurrentItem(position, false);
			// Called by hand because setCurrentItem with the listener not yet attached does not
			// report the first page.
			onPageSelected(position);
			// Keeps one page on each side in memory besides the visible one.
			pager.setOffscreenPageLimit(1);
			pager.setOnPageChangeListener(this);
		}
	}

	@Override
	protected void onDestroy() {
		if (actionBar != null && keepScreenOffRunnable != null) {
			// Stops the pending keep-screen runnable from running against a destroyed activity.
			actionBar.removeCallbacks(keepScreenOffRunnable);
		}
		currentImage = null;
		if (pagerAdapter != null) {
			pagerAdapter.release();
			NetworkReachableChecker.INSTANCE.removeObserver(pagerAdapter);
		}
		if (galleryManager != null) {
			galleryManager.release();
		}
		super.onDestroy();
	}

	/**
	 * Hides the view for null or empty text; otherwise strips trailing newlines, so "Caption\n\n"
	 * shows as "Caption", and text made only of newlines leaves a visible empty view.
	 */
	private static void setTextOrHide(TextView textView, String text) {
		if (TextUtils.isEmpty(text)) {
			textView.setVisibility(View.GONE);
		} else {
			StringBuilder sb = new StringBuilder(text);
			while (sb.length() > 0 && sb.charAt(sb.length() - 1) == '\n') {
				sb.deleteCharAt(sb.length() - 1);
			}
			text = sb.toString();
			textView.setText(text);
			textView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		Log.d("GalleryDebug", "onSaveInstanceState");
		super.onSaveInstanceState(outState);
		outState.putInt("position", position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int ind) {
		boolean dialogWillAppeared = false;
		// An index at or past the item count means the page after the last photo; the panel then
		// shows item 0 and a GalleryDialog is built over the pager.
		if (ind >= objects.size()) {
			ind = 0;
			dialogWillAppeared = true;
		}
		NewsItem currentItem = objects.get(ind);

		int size = objects.size();
		// Counter shown only for two or more items; for example index 2 of 10 gives "3 из 10".
		String title = size < 2 ? "" : String.format("%s из %s", ind + 1, size);

		actionBar.setTitleText(title);

		// A date of 0 counts as absent, so setTextOrHide hides the time view.
		String dateStr = currentItem.getDate() == 0 ? "" : RateFormatter.getInstance()
				.formatDate(currentItem.getDate());
		setTextOrHide(timeView, dateStr);
		setTextOrHide(descriptionView, currentItem.getDescription());

		String source = currentItem.getSource();
		final String sourceUrl = currentItem.getSourceUrl();
		// The source line needs both a name and a URL; the whole name becomes one white link that
		// opens the URL through ExtLinkSpan.
		if (TextUtils.isEmpty(source) || TextUtils.isEmpty(sourceUrl)) {
			sourceView.setVisibility(View.GONE);
		} else {
			sourceView.setVisibility(View.VISIBLE);
			Spannable ss = new SpannableString(source);
			ss.setSpan(new ExtLinkSpan(sourceUrl, this), 0, source.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			ss.setSpan(new ForegroundColorSpan(Color.WHITE), 0, source.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sourceView.setMovementMethod(LinkMovementMethod.getInstance());
			sourceView.setText(ss);
		}
		if (dialogWillAppeared) {
			// Hides the panel and action bar so only the dialog shows; updateControlsVisibility
			// keeps them hidden while dialog is non-null.
			setControlsVisible(false);
			galleryDialog = new GalleryDialog(this, itemId);
			galleryDialog.prepare();
			galleryDialog.setOnGalleryDialogClick(this);
			dialog = GalleryDialog.createDialog(galleryDialog);
			dialog.setOnCancelListener(new GalleryCancelListener(this));
		}

		// The full description shows only on page 0, only when the intent asked for it, and only
		// once the pager has its pages (lastPageIndex > 0, set in setupPager).
		boolean descriptionIsVisible = (ind == 0 && showFullDescription && lastPageIndex > 0);
		if (descriptionIsVisible) {
			galleriesNameView.setVisibility(View.VISIBLE);
			setTextOrHide(galleriesNameView, this.title);
			setTextOrHide(fullTextView, description);
		} else {
			fullTextView.setVisibility(View.GONE);
			galleriesNameView.setVisibility(View.GONE);
		}
		// Each page change restarts the spinner and hides the no-connection notice until
		// hideLoading runs.
		reload();
		
		// оценка высоты нижней рамки
		// если высота меньше трети высоты экрана, то будет задействована вся
		// рамка
		// иначе scroll weight = 1
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int widthMS = View.MeasureSpec.makeMeasureSpec(dm.widthPixels,
				View.MeasureSpec.AT_MOST);

		// A height spec of 0 is UNSPECIFIED mode, so the frame reports its full natural height
		// within the screen width.
		bottomFrame.measure(widthMS, 0);
		int measuredH = bottomFrame.getMeasuredHeight();
		int screenH = getResources().getDisplayMetrics().heightPixels;
		LinearLayout.LayoutParams scrollLayoutParams = (LinearLayout.LayoutParams) scrollView
				.getLayoutParams();
		// Example: on a 1920 px tall screen the limit is 640; a 500 px panel wraps its content,
		// while a 900 px panel gets height 0 and weight 1 so it fills only the space left and
		// scrolls.
		if (measuredH < screenH / 3) {
			scrollLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			scrollLayoutParams.weight = 0;
		} else {
			scrollLayoutParams.height = 0;
			scrollLayoutParams.weight = 1;
		}
		scrollView.setLayoutParams(scrollLayoutParams);
	}

	private void setControlsVisible(boolean controlsVisible) {
		this.controlsVisible = controlsVisible;
		if (this.controlsVisible) {
			bottomFrame.setVisibility(View.VISIBLE);
			actionBar.setVisibility(View.VISIBLE);
		} else {
			bottomFrame.setVisibility(View.GONE);
			actionBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ab_overflow) {

			// With a gallery id this opens the save chooser; without one it saves the visible
			// image directly, and does nothing before the adapter has reported an image.
			if (itemId > -1) {
				hideImages();
			} else {
				if (currentImage != null) {
					saveBitmap(currentImage.getBitmap(), currentImage.getUrl());
				}					
			}

		} else if(v.getId() == R.id.ab_share){
			//сохранение по кнопке
			if (currentImage != null) {
				saveBitmap(currentImage.getBitmap(), currentImage.getUrl());
			}
			
		}  else if (v.getId() == R.id.ab_font) {
			// The flag is flipped first so saveFavorite gets the new state, and flipped back if
			// the store fails so it still matches the database.
			isFavorite = !isFavorite;
			if (saveFavorite(isFavorite)) {
				actionBar.setFontButtonDrawable(isFavorite ? R.drawable.ic_ab_favorite_checked
						: R.drawable.ic_ab_favorite_unchecked);
			} else {
				isFavorite = !isFavorite;
			}
		} else {
			// Any other click sent to this listener toggles the caption panel and action bar.
			setControlsVisible(!controlsVisible);
		} 
	}

	/**
	 * Save favorite.
	 * 
	 * @param add
	 *            true, если надо добавить, (тогда суппозиция, что данные уже
	 *            завелись), false, если надо удалить
	 * @return true, если успешно
	 */
	private boolean saveFavorite(boolean add) {
		boolean result = false;
		// Both adding and removing wait for the matching galleryBloc or infographic, which
		// loadGalleryData or loadInfographic set; until then only a toast shows and false is
		// returned.
		if (favType == FavBloc.Type.GALLERY && galleryBloc == null) {
			Utils.showToast(this, getString(R.string.wait_for_loading_data));
		} else if (favType == FavBloc.Type.INFOGRAPHICS && infographic == null) {
			Utils.showToast(this, getString(R.string.wait_for_loading_data));
		} else {
			try {
				if (add) {
					if (favType == FavBloc.Type.GALLERY) {
						DatabaseManagerBase.getInstance().addFavBloc(
								FavBloc.create(galleryBloc));
					} else if (favType == FavBloc.Type.INFOGRAPHICS) {
						DatabaseManagerBase.getInstance().addFavBloc(
								FavBloc.create(infographic));
					}
				} else {
					// Removal needs only the id and type, not the loaded object.
					DatabaseManagerBase.getInstance().deleteFavBloc(itemId,
							favType);
				}
				int messageId = add ? R.string.added_to_favorite
						: R.string.deleted_from_favorite;
				Toast.makeText(this, messageId, Toast.LENGTH_SHORT).show();
				// Reached only when the database call did not throw; any Throwable is logged and
				// leaves the result false.
				result = true;
			} catch (Throwable e) {
				Log.d("ADD_FAV", "FAV");
				e.printStackTrace();
			}
		}
		return result;
	}

	private void updateControlsVisibility() {
		// Shown only in portrait and with no gallery dialog open, so turning to landscape hides
		// the panel and action bar.
		this.setControlsVisible(this.dialog == null
				&& getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.d("GalleryDebug", "onConfigurationChanged()");
		updateControlsVisibility();
		if (dialog != null && galleryDialog != null) {
			galleryDialog.refresh();
		}
		// Setting the current page again without animation keeps the same photo after the layout
		// change.
		int pos = pager.getCurrentItem();
		if (pagerAdapter != null) {
			Log.d("Gallery", "pos=" + pos);
			pager.setCurrentItem(pos, false);
		}
	}

	final void loadInfographic() {
		try {
			infographic = null;
			try {
				// A lookup failure is ignored and treated like a missing record, which sends the
				// code to the network fetch.
				infographic = DatabaseManager.getInstanceDatabaseManager().getInfographic(itemId);
			} catch (Exception e) {
			}
			// The server is asked when nothing is stored or the stored record has an empty URL;
			// the parsed result is stored with the current time.
			if (infographic == null
					|| TextUtils.isEmpty(infographic.getUrl())) {
				String s = HttpUtils.a(ServerConfig.getInstance().infographicUrl
						+ "&id=" + itemId, null, false);
				JSONObject json = new JSONObject(s);
				infographic = MailNewsJsonParser.getInstance().parseInfographic(json,
						System.currentTimeMillis());
				DatabaseManager.getInstanceDatabaseManager().addInfographics(
						Arrays.asList(infographic));
			}
			// On success the screen shows just this one infographic; on any failure objects is
			// left unchanged.
			if (infographic!=null) {
				title = infographic.getTitle();
				description = infographic.getDescription();
				url = infographic.getUrl();
				objects = new ArrayList<NewsItem>();
				objects.add(infographic);
			}

		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	final void loadGalleryData() {
		try {
			// Both are cleared first, so a failure below leaves them null rather than holding an
			// earlier gallery's data.
			objects = null;
			galleryBloc = null;
			// The database is read only for a gallery marked as loaded, or when offline; otherwise
			// the code goes straight to the server.
			if (SettingsManager.getInstance().isGalleryLoaded(itemId)
					|| !NetworkReachableChecker.INSTANCE.isReachable()) {
				objects = DatabaseManager.getInstanceDatabaseManager().getGalleryPhotos(itemId);
				galleryBloc = DatabaseManager.getInstanceDatabaseManager().getGalleryBloc(itemId);
			}

			// Any missing piece, whether no photos, no bloc or a bloc with an empty URL, forces a
			// full refetch.
			if (objects == null || objects.size() <= 0 || galleryBloc == null
					|| TextUtils.isEmpty(galleryBloc.getUrl())) {

				String json = HttpUtils
						.a(ServerConfig.getInstance().galleryUrl + "&id="
								+ itemId, null, false);
				JSONObject jsonObj = new JSONObject(json);
				galleryBloc = MailNewsJsonParser.getInstance().parseGalleryBloc(jsonObj);
				List<GalleryPhotoBean> photos = MailNewsJsonParser.getInstance()
						.parseGalleryPhotos(jsonObj);
				// Stored photos are deleted before the new ones are added, so the list is replaced
				// rather than merged, and the count saved is the number parsed.
				DatabaseManager.getInstanceDatabaseManager().deleteGalleryPhotos(
						itemId);
				DatabaseManager.getInstanceDatabaseManager().addGalleryPhotos(photos);
				DatabaseManager.getInstanceDatabaseManager().setGalleryPhotoCount(
						itemId, photos.size());
				// Photos are read back from the database so objects has the same form as on the
				// cached path.
				objects = DatabaseManager.getInstanceDatabaseManager().getGalleryPhotos(
						itemId);
				SettingsManager.getInstance().setGalleryLoaded(itemId);

			}

			// Runs on both paths; any Throwable is swallowed and leaves title, description and url
			// as they were.
			description = galleryBloc.getDescription();
			url = galleryBloc.getUrl();
			title = galleryBloc.getTitle();
		} catch (Throwable e) {
		}
	}

	/**
	 * Opens a gallery by id.
	 */
	public static void openGallery(Context ctx, long id) {
		// Type 2 with no item list, so onCreate goes to the loading path.
		startGallery2(ctx, 2, id, null);
	}

	public static void startGallery2(Context ctx, int type, long id,
			Serializable objects) {
		Intent newIntent = new Intent(ctx, Gallery.class);
		newIntent.putExtra("id", id);
		newIntent.putExtra("type", type);
		newIntent.putExtra("objects", objects);
		newIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(newIntent);
	}

	@Override
	public final List<NewsItem> getImages() {
		return objects;
	}

	@Override
	public final ViewPager getViewPager() {
		return pager;
	}

	@Override
	public final void onValueChanged(final int action, final long id) {
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		switch (action) {
		// Action 0 restarts this screen with the full description of the given id; action 1 goes
		// back to page 0; action 2 opens Main with 1 and then, like action 4, finishes; other
		// values only close the dialog.
		case 0:
			finish();
			openFullDescription(this, id);
			break;
		case 1:
			updateControlsVisibility();
			pager.setCurrentItem(0, false);
			break;
		case 2:
			Main.run(this, 1);
			// falls through to finish
		case 4:
			finish();
			break;
		default:
			break;
		}
	}

	GalleryImageItem currentImage = null;

	@Override
	public final void showImage(GalleryImageItem image) {
		// Called by the pager adapter; the save and share actions work on this image and do
		// nothing while it is null.
		this.currentImage = image;
	}

	@Override
	public final void hideImages() {
		// Opens a share chooser whose GallerySaveChooser gets the current image URL, titled with
		// the save-photo string; a fresh ArticleSharer replaces any earlier one.
		if (currentImage!=null) {
			String url = currentImage.getUrl();
			sharingHelper = new ArticleSharer(type, itemId, this);
			sharingHelper.showShareChooser(new GallerySaveChooser(this,url),getString(R.string.save_photo));
		} 
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The menu key opens the same save chooser and is still passed on to the default
			// handling.
			hideImages();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void reload() {
		spinner.setVisibility(View.VISIBLE);
		spinner.startAnimation(AnimationUtils.loadAnimation(this,
				R.anim.spinner_rotate));
		findViewById(R.id.no_connect).setVisibility(View.GONE);
	}

	public static long getAvailableBytes(String path) {
		StatFs fs;
		fs = new StatFs(path);
		long availableBlocks = (long) fs.getAvailableBlocks();
		long size = fs.getBlockSize();
		// Both factors are long, so the product cannot overflow int; for example 1000 free blocks
		// of 4096 bytes give 4096000.
		long totalSize = size * availableBlocks;
		return totalSize;
	}
	
	
	public final void saveBitmap(Bitmap bitmap, String url){
		LoadingDialog loadingDialog = new LoadingDialog(this);
		// The dialog goes to the callback so the result handler can close it when the background
		// save ends.
		loadingDialog.show();
		GallerySaveResultCallback callback = new GallerySaveResultCallback(this, loadingDialog);
		GallerySaveBitmapTask saveBdTask = new GallerySaveBitmapTask(this, callback, url, bitmap);
		saveBdTask.execute();
	}

	@Override
	public final void showLoading() {		
		// Clears the current image, stops the spinner, shows the no-connection notice and then an
		// error dialog whose callback is GalleryEmptyCallback.
		GalleryPagerAdapter.clearImage(currentImage);
		hideLoading();
		Utils.showInfoDialog(this, getString(R.string.load_gallery_error), new GalleryEmptyCallback(this)); 
	}

	@Override
	public final void hideLoading() {
		spinner.clearAnimation();
		spinner.setVisibility(View.GONE);
		findViewById(R.id.no_connect).setVisibility(View.VISIBLE);				
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("GalleryDebug", "onActibityResult");
		// Request code 4 with a live sharer continues the share without further prompts; the base
		// class still gets every result.
		if (requestCode == 4 && sharingHelper != null) {
			sharingHelper.shareSilently();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/** Opens an item of the given type (0 photos from objects, 2 gallery, 3 infographic): see startGallery2. */
	public static void run(Context ctx, int type, long id, Serializable objects) {
		startGallery2(ctx, type, id, objects);
	}

	/** Opens a gallery by id. */
	public static void run(Context ctx, long id) {
		openGallery(ctx, id);
	}

}
