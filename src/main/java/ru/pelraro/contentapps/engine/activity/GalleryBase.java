/*
 * Runs a full-screen photo pager for a news item, photo gallery, infographic or story, picked by
 * the intent's "type" extra. onCreate calls readIntent to fill photos, newsId and favType. It then
 * either shows the supplied photos at once or, for types 2 and 3 with a positive id, calls
 * loadPhotos, whose results reach bindNews or bindInfographic and rebuild the pager.
 * onPageSelected keeps the caption, time, source link and "n из m" toolbar counter in step with
 * the current page. The options menu toggles a favorite record in the database, shares a link, or
 * saves the current photo through SavePhotoTask, waiting for a storage permission on API 23–28.
 * Save outcomes are pushed into saveResultSubject and shown as toasts.
 */
package ru.pelraro.contentapps.engine.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.viewpager.widget.ViewPager;

import generated.app.news.resources.AnimIds;
import generated.app.news.resources.LayoutIds;
import generated.app.news.resources.StringIds;
import generated.app.news.resources.ViewIds;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import ru.pelraro.contentapps.engine.adapters.PhotoPagerAdapter;
import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.GalleryPhotoBean;
import ru.pelraro.contentapps.engine.beans.GenericNewsBean;
import ru.pelraro.contentapps.engine.beans.Infographic;
import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.pelraro.contentapps.engine.ctrl.GalleryDialog;
import ru.pelraro.contentapps.engine.sidebar.LinkRouter;
import ru.pelraro.contentapps.engine.sidebar.SideBarItem;
import ru.pelraro.contentapps.engine.utils.AppUtils;
import ru.pelraro.contentapps.engine.utils.DateFormatter;
import ru.pelraro.contentapps.engine.widgets.MailnewsGesturedViewPager;
import ru.pelraro.contentapps.engine.widgets.URLDialogSpan;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.deprecated.FavBlocKey;
import ru.pelraro.mailnews.arch.deprecated.ToastHelper;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.models.ArticleImage;
import ru.pelraro.mailnews.arch.models.InfographicsNews;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.repository.ArticleImageRepository;
import ru.pelraro.mailnews.arch.repository.GalleryNewsLoader;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

/**
 * photos is the list the pager shows and position is the selected index. newsId and favType form
 * the favorite record's key, and type decides how the intent is read and whether content is
 * fetched.
 */
@LogTag(logTag = "GalleryBase")
public class GalleryBase extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, GalleryDialog.OnBlockChoiceListener {

    private static final Log log = Log.getLog(GalleryBase.class);

    /**
     * Shared by all instances and used only by animateOut; LinearInterpolator keeps no
     * per-animation state.
     */
    private static final Interpolator linearInterpolator = new LinearInterpolator();

    private MailnewsGesturedViewPager pager;
    private TextView sourceView, fullTextView, timeView;
    private PhotoPagerAdapter photoAdapter;
    private LinearLayout bottomFrame;
    private View noConnectView, retryView;
    /**
     * Kept in a field because the listener clears itself on tap and onLoadFailed must attach the
     * same listener again.
     */
    private View.OnClickListener retryClickListener;
    ImageView spinner;
    private Handler handler;
    /**
     * Holds the save subscriptions started by savePhoto and onRequestPermissionsResult; disposed
     * in onDestroy.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private GalleryNewsLoader newsLoader;
    private ArticleImageRepository imageRepository;
    /**
     * The running load; a retry replaces it with a new one and onDestroy disposes whichever is
     * current.
     */
    private io.reactivex.disposables.Disposable loadSubscription;
    private io.reactivex.disposables.Disposable saveSubscription;
    /**
     * Save success and error messages are pushed here, and the subscription made at the end of
     * onCreate shows each one as a long toast.
     */
    private io.reactivex.subjects.PublishSubject<String> saveResultSubject;

    public boolean fromArticle;
    private FavBloc.Type favType;
    /**
     * Index of the selected page, written by onPageSelected and saved as "position" in
     * onSaveInstanceState.
     */
    private int position = 0;
    /**
     * Toolbar title from formatPageCount; empty when there are fewer than two photos.
     */
    String pageCounter;

    private List<GalleryPhotoBean> photos;
    private GalleriesBloc galleriesBloc;
    private Infographic infographic;
    private GenericNewsBean newsBean;
    private StoryBloc storyBloc;

    public String title, url;
    /**
     * Intent type: 1 reads a news bean, 4 a story bloc, any other value a photo list. 3 maps to
     * the infographic favorite type, and 2 or 3 with a positive newsId triggers loadPhotos.
     */
    public int type;
    public int number;
    /**
     * readIntent overwrites this in each of its branches; onOptionsItemSelected compares it with
     * -1 to choose between sharing and saving.
     */
    public long newsId = -1;
    /**
     * Set only by setBottomFrameVisible, so it is true exactly while bottomFrame is visible.
     */
    boolean loading = false;
    private boolean favorite = false;
    /**
     * A save waiting on the storage permission request; onRequestPermissionsResult runs it and
     * onDestroy drops it.
     */
    private SavePhotoTask pendingSave = null;
    /**
     * Last gravity applied to bottomFrame; the layout listener compares against it so layout
     * params are reset only on a change.
     */
    int gravity = Gravity.BOTTOM;
    private CoordinatorLayout coordinatorLayout;
    GalleryDialog galleryDialog;
    /**
     * The shown gallery dialog; onBlockChoice dismisses it and sets it to null, so a later choice
     * does not dismiss it twice.
     */
    Dialog dialog;
    private LinkRouter optionsMenuHelper;

    /**
     * An out-of-range index thrown by the adapter is caught and treated as "no photo", as is a
     * null result. onKeyDown uses this to decide whether to swallow the menu key.
     */
    private boolean hasPhoto() {
        GalleryPhotoBean photo = null;
        try {
            photo = photoAdapter.getPhoto(position);
        }
        catch (IndexOutOfBoundsException e) {
            /* do nothing */
        }
        return photo != null;
    }

    /**
     * Reads the favorite flag first, so onCreateOptionsMenu can choose item 103 or 104. A database
     * error only logs and leaves favorite false. It needs readIntent to have set newsId and
     * favType already.
     */
    private void initViews() {
        try {
            favorite = DatabaseManagerBase.getInstance().isFavorite(newsId, favType);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        pager = findViewById(ViewIds.gesturePager);
        timeView = findViewById(ViewIds.time);
        sourceView = findViewById(ViewIds.source);
        bottomFrame = findViewById(ViewIds.bottomFrame);
        spinner = findViewById(ViewIds.spinner);
        fullTextView = findViewById(ViewIds.text_full);
        noConnectView = findViewById(ViewIds.no_connect);

        // The frame sits at the bottom while the parent is at least as tall, else it is pinned to
        // the top. For example, a 900 px frame in an 800 px parent switches to TOP. Params are
        // reapplied only on a change, since setLayoutParams asks for another layout, which calls
        // this listener again.
        bottomFrame.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            log.d("onGlobalLayout");
            int g = (((View) bottomFrame.getParent()).getHeight() >= bottomFrame.getHeight())?Gravity.BOTTOM:Gravity.TOP;
            if (g != gravity) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) bottomFrame.getLayoutParams();
                gravity = g;
                lp.gravity = g;
                bottomFrame.setLayoutParams(lp);
            }
        });

        spinner.startAnimation(AnimationUtils.loadAnimation(this, AnimIds.spinner_rotate));
        // Detaches itself first, so further taps do nothing until onLoadFailed attaches it again.
        // It shows the spinner and hides the error view.
        retryClickListener = view -> {
            retryView.setOnClickListener(null);
            spinner.startAnimation(AnimationUtils.loadAnimation(GalleryBase.this, AnimIds.spinner_rotate));
            spinner.setVisibility(View.VISIBLE);
            noConnectView.setVisibility(View.GONE);
            log.d("onClick_with post delayed");
            // After 500 ms, an already filled photo list only refreshes the adapter; an empty one
            // starts a new load, whose disposable replaces loadSubscription.
            view.postDelayed(() -> {
                if (photos != null && !photos.isEmpty()) {
                    if (photoAdapter != null)
                        photoAdapter.notifyDataSetChanged();
                } else {
                    loadSubscription = loadPhotos();
                }
            }, 500);
        };
        retryView = noConnectView.findViewById(ViewIds.txt_repeat_load);
        retryView.setOnClickListener(retryClickListener);
    }

    /**
     * Builds a new adapter over the current photos list each time, so a list replaced by bindNews,
     * bindInfographic or handleError is picked up.
     */
    private void setupPager() {
        photoAdapter = new PhotoPagerAdapter(this, photos);

        pager.setAdapter(photoAdapter);
        pager.setCurrentItem(position, false);
        // The page listener is attached only below, so the caption, counter and source for the
        // starting page are filled by calling onPageSelected directly.
        onPageSelected(position);
        pager.setOffscreenPageLimit(1);
        // Removing before adding keeps one registration when setupPager runs again after a reload
        // or an error.
        pager.removeOnPageChangeListener(this);
        pager.addOnPageChangeListener(this);
    }


    /**
     * Flips the flag first, since setFavorite takes the new value, and flips it back when
     * setFavorite refuses or fails. The menu is then rebuilt so item 103 or 104 matches the stored
     * state.
     */
    private void toggleFavorite() {
        favorite = !favorite;
        if (!setFavorite(favorite)) {
            favorite = !favorite;
        }
        invalidateOptionsMenu();
    }


    private void reloadPager() {
        setupPager();
        invalidateOptionsMenu();
    }

    /**
     * Type 1 with an external URL shares the news link, and type 4 shares the story's link. Every
     * other case uses the title and url fields that bindNews or bindInfographic fill.
     */
    public void share() {
        if (type == 1 && newsBean != null && newsBean.getExtURL() != null) {
            AppUtils.share(this, newsBean.getExtURL(), newsBean.getTitle(), getString(StringIds.share_link));
            return;
        }

        if (type == 4 && storyBloc != null) {
            AppUtils.share(this, storyBloc.getUrl(), storyBloc.getTitle(), getString(StringIds.share_link));
            return;
        }

        AppUtils.share(this, url, title, getString(StringIds.share_link));
    }

    /**
     * The bottom frame is hidden while the dialog is up. Cancelling the dialog counts as choice 4,
     * which leaves the screen through onBackPressed.
     */
    void showGalleryDialog() {
        setBottomFrameVisible(false);
        galleryDialog = new GalleryDialog(this, newsId);
        galleryDialog.setOnGalleryDialogClick(this);
        galleryDialog.setGalleries();
        dialog = GalleryDialog.showFullScreen(galleryDialog);
        dialog.setOnCancelListener(dialogInterface -> onBlockChoice(4, 0));
    }

    /**
     * The throwable is only logged. The error view and bottom frame are shown, the spinner is
     * stopped, and the retry listener is attached again so the user can try once more.
     */
    public void onLoadFailed(Throwable e) {
        log.d("onLoadFiled with ex = " + e);
        spinner.clearAnimation();
        noConnectView.setVisibility(View.VISIBLE);
        spinner.setVisibility(View.GONE);
        setUiVisibility(true, false);
        setBottomFrameVisible(true);
        retryView.setOnClickListener(retryClickListener);
    }

    /**
     * Adding needs the loaded object for favType, so until it exists a "wait for loading" toast
     * appears and false is returned. Removing needs only newsId and favType.ordinal(). Any
     * throwable from the database is logged and turns into false, which toggleFavorite uses to
     * undo its flip. Only gallery adds send an analytics event.
     */
    protected boolean setFavorite(boolean favorite){
        if (favType == FavBloc.Type.GALLERY && galleriesBloc == null) {
            ToastHelper.show(this, getString(StringIds.wait_for_loading_data));
            return false;
        }

        if (favType == FavBloc.Type.INFOGRAPHICS && infographic == null) {
            ToastHelper.show(this, getString(StringIds.wait_for_loading_data));
            return false;
        }

        if (favType == FavBloc.Type.NEWS && newsBean == null) {
            ToastHelper.show(this, getString(StringIds.wait_for_loading_data));
            return false;
        }

        try{
            if (favorite){
                if (favType == FavBloc.Type.GALLERY){
                    Analytics.sendEvent(GalleryBase.this, "Избранное", "Фото", "top");
                    DatabaseManagerBase.getInstance().addFavBloc(FavBloc.create(galleriesBloc));
                } else if (favType == FavBloc.Type.INFOGRAPHICS){
                    DatabaseManagerBase.getInstance().addFavBloc(FavBloc.create(infographic));
                } else if (favType == FavBloc.Type.NEWS) {
                    DatabaseManagerBase.getInstance().addFavBloc(FavBloc.create(newsBean));
                }
            } else {
                DatabaseManagerBase.getInstance().deleteFavBloc(FavBlocKey.of(newsId, favType.ordinal()));
            }
            Toast.makeText(GalleryBase.this,
                    favorite ? StringIds.added_to_favorite : StringIds.deleted_from_favorite,
                    Toast.LENGTH_SHORT).show();
            return true;
        } catch (Throwable t){
            t.printStackTrace();
        }
        return false;
    }

    public void setBottomFrameVisible(boolean visible) {
        loading = visible;
        if (loading) {
            bottomFrame.setVisibility(View.VISIBLE);
        } else {
            bottomFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The index is read before the adapter check, but it is applied only when an adapter
        // exists.
        int position = pager.getCurrentItem();

        if (photoAdapter == null) {
            return;
        }

        // Reapplies the current page without animation after a configuration change.
        pager.setCurrentItem(position, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The disposables, image repository and handler are created before any path that can use
        // them, including an early return.
        disposables = new io.reactivex.disposables.CompositeDisposable();
        imageRepository = new ArticleImageRepository(getContentResolver());
        handler= new Handler(Looper.getMainLooper());
        setContentView(LayoutIds.photo_gallery);

        coordinatorLayout = (CoordinatorLayout) findViewById(ViewIds.coordinatorLayout);
        // Opaque black ARGB value for the status bar area.
        coordinatorLayout.setStatusBarBackgroundColor(0xFF000000);
        setSupportActionBar((Toolbar) findViewById(ViewIds.myToolBar));
        optionsMenuHelper = new LinkRouter(this);
        photos = new ArrayList<>();

        // true means there is nothing to show: no photos and newsId 0. The screen then leaves
        // before initViews, so the view fields stay unset.
        if (readIntent(savedInstanceState)){
            onBackPressed();
            return;
        }

        initViews();

        // The setting defaults to 1 when absent, so the screen is kept on unless DIM_SCREEN reads
        // 0.
        if(Settings.System.getInt(getContentResolver(), Settings.System.DIM_SCREEN, 1) != 0) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        updateLayout();
        if (savedInstanceState != null && savedInstanceState.containsKey("position"))
            pager.setCurrentItem(savedInstanceState.getInt("position"), false);

        // Only types 2 and 3 with a positive id fetch their content. Every other case builds the
        // pager at once from the photos readIntent produced.
        if (newsId > 0 && (type == 2 || type == 3))
            loadSubscription = loadPhotos();
        else {
            setupPager();
        }

        // Created last in onCreate; onPhotoSaved and reportSaveError check it for null before
        // pushing.
        saveResultSubject = io.reactivex.subjects.PublishSubject.create();
        saveSubscription = saveResultSubject
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(message -> Toast.makeText(GalleryBase.this, message, Toast.LENGTH_LONG).show());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        LinkRouter hlp = optionsMenuHelper;
        hlp.attachMenu(menu);
        hlp.setTitle(pageCounter);
        hlp.setEnabled(false);
        // 103 or 104 is chosen from the favorite flag, and onOptionsItemSelected treats both the
        // same, as a toggle.
        hlp.setMenuItems(new int[]{favorite ? 103 : 104, 101, 111});
        return true;
    }

    /**
     * Stops the running load, drops any save still waiting on permission, disposes the save
     * subscriptions and the toast subscription, clears the handler's queue, and detaches the page
     * listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadSubscription != null)
            loadSubscription.dispose();
        pendingSave = null;
        disposables.dispose();
        disposables.dispose();
        if (saveSubscription != null)
            saveSubscription.dispose();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler=null;
        }
        if (pager != null)
            pager.removeOnPageChangeListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware menu key is consumed while a photo is on the current page.
        if (keyCode == KeyEvent.KEYCODE_MENU && hasPhoto()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (item.getItemId() == 104){
            toggleFavorite();
            return true;
        }

        if (item.getItemId() == 103){
            toggleFavorite();
            return true;
        }

        // With newsId above -1 this shares; otherwise it saves the current page's full image.
        if (item.getItemId() == 101){
            if (newsId > -1) {
                share();
            } else {
                savePhoto(photoAdapter.getPhoto(position).getImageFull(), position);
            }
            return true;
        }

        if (item.getItemId() == 111) {
            // Saves only when the adapter exists, has pages, and position is within its count.
            if (photoAdapter != null && photoAdapter.getCount() != 0 && position < photoAdapter.getCount()) {
                savePhoto(photoAdapter.getPhoto(position).getImageFull(), position);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * this.position keeps the raw index. The local copy wraps a page past the last photo to 0 and
     * marks it as the first page. For example, page 5 with five photos shows photo 0's caption and
     * opens the gallery dialog.
     */
    @Override
    public void onPageSelected(int position) {
        this.position = position;

        boolean isFirstPage = false;

        if (photos != null && photos.size() > 1 &&
                position >= photos.size()) {
            position = 0;
            isFirstPage = true;
        }

        // With no photos, only an infographic's date and description are shown. The source link
        // and counter stay as they were.
        if (photos == null || photos.isEmpty()) {
            if (infographic != null) {
                String date = "";
                if (infographic.getDate() != 0) {
                    date = DateFormatter.formatFullDate(infographic.getDate());
                }
                setTextOrHide(timeView, date);
                setTextOrHide(fullTextView, infographic.getDescription());
            }
            return;
        }

        noConnectView.setVisibility(View.GONE);
        spinner.startAnimation(AnimationUtils.loadAnimation(this, AnimIds.spinner_rotate));
        spinner.setVisibility(View.VISIBLE);

        GalleryPhotoBean galleryPhotoBean = photos.get(position);
        // For example, position 2 of 12 photos gives "3 из 12".
        pageCounter = formatPageCount(position, photos.size());
        optionsMenuHelper.setTitle(pageCounter);

        String date = "";
        // A date of 0 counts as missing, so the time view is hidden.
        if (galleryPhotoBean.getDate() != 0) {
            date =DateFormatter.formatFullDate(galleryPhotoBean.getDate());
        }

        setTextOrHide(timeView, date);
        setSourceLink(galleryPhotoBean.getSource(), galleryPhotoBean.getSourceUrl());
        if (isFirstPage)
            showGalleryDialog();
        setTextOrHide(fullTextView, galleryPhotoBean.getDescription());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.pause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Must match the request code that savePhoto passes to requestPermissions.
        if (requestCode == 4369) {
            // An empty result array, as for an interrupted request, counts as denied.
            boolean permissionGranted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // On a grant the parked task runs now. A denial, or no parked task, reports a save
            // error instead.
            if (permissionGranted && pendingSave != null) {
                disposables.add(pendingSave.getUriObservable().a((io.reactivex.functions.Consumer<Uri>) this::onPhotoSaved, this::reportSaveError));
            } else {
                reportSaveError(new SecurityException("no permission for write to external storage"));
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle b) {
        super.onSaveInstanceState(b);
        // readIntent reads this back into number, which then sets the starting page when newsId is
        // positive.
        b.putInt("position", position);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Null-checked because the views are never bound when onCreate leaves early.
     */
    public void hideSpinner() {
        if (spinner != null) {
            spinner.clearAnimation();
            spinner.setVisibility(View.GONE);
        }
    }

    /**
     * Type 3 fetches the infographic for newsId, passes it through saveInfographic, and ends in
     * bindInfographic or handleError. Any other type loads one news item through GalleryNewsLoader
     * into bindNews or handleError. The returned disposable is kept by the caller in
     * loadSubscription.
     */
    io.reactivex.disposables.Disposable loadPhotos() {
        if (type == 3)
            return ((MailNewsApplication)getApplication()).getComponent().getNewsRepository().loadInfographic(newsId)
                .b(this::saveInfographic)
                .d(throwable -> {
                    // On error, the infographic with this id is read from the database. If that
                    // read throws SQLException, the original error is rethrown instead.
                    try {
                        return DatabaseManagerBase.getInstance().getInfographic(newsId);
                    } catch (SQLException e) {
                        e.printStackTrace();
                        // propagate the original error
                        io.reactivex.exceptions.Exceptions.propagate(throwable);
                        throw null;
                    }
                })
                .b(io.reactivex.schedulers.Schedulers.io())
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a((io.reactivex.functions.Consumer<Infographic>) this::bindInfographic, this::handleError);


        // The loader is created once and reused by later retries.
        if (newsLoader == null){
            AppComponent appComponent =  ((MailNewsApplication) getApplication()).getComponent();
            newsLoader = new GalleryNewsLoader(appComponent.getNewsRepository(), appComponent.getNewsStorage());
        }
        return newsLoader
                .load(Collections.singletonList(newsId))
                .b(io.reactivex.schedulers.Schedulers.io())
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a((io.reactivex.functions.Consumer<GenericNewsBean>) this::bindNews, this::handleError);

    }

    /**
     * When the base class's override flag is set, both the system UI and the bottom frame follow
     * isNavigationShown. Otherwise they are visible in portrait and hidden in landscape.
     */
    void updateLayout(){
        boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        setUiVisibility(isOverrideNativeUiVisibility() ?
                isNavigationShown() : portrait, isOverrideNativeUiVisibility());
        setBottomFrameVisible(isOverrideNativeUiVisibility() ? isNavigationShown() : portrait);
    }

    /**
     * After a failure the error view is shown, yet a pager is still built over whatever photos
     * holds: the intent's list or the empty list from onCreate.
     */
    private void handleError(Throwable t) {
        t.printStackTrace();
        onLoadFailed(null);
        setupPager();
        invalidateOptionsMenu();
    }

    /**
     * Always taken from the first photo, using its title or else its description, with the
     * position appended. For example, title "Parade" at position 3 gives "Parade3". It is empty
     * when there are no photos or both fields are empty.
     */
    private String getTitleForPhoto(int position) {
        if (photos == null || photos.isEmpty()) {
            return "";
        }

        GalleryPhotoBean bean = photos.get(0);
        if (bean != null) {
            if (!TextUtils.isEmpty(bean.getTitle())) {
                return bean.getTitle() + position;
            } else if (!TextUtils.isEmpty(bean.getDescription())) {
                return bean.getDescription() + position;
            }
        }
        return "";
    }

    /**
     * Null or empty text hides the view. Otherwise only trailing newlines are cut, so
     * "Caption\n\n" shows as "Caption".
     */
    private void setTextOrHide(TextView textView, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            StringBuilder builder = new StringBuilder(text);
            while (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') {
                builder.deleteCharAt(builder.length() - 1);
            }
            textView.setText(builder.toString());
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Make link  for source
     */
    private void setSourceLink(String source, String sourceUrl) {
        // Both the label and the URL are needed; without either one the source view is hidden.
        if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(sourceUrl)) {
            sourceView.setVisibility(View.VISIBLE);
            Spannable spannable = new SpannableString(source);
            // The click span and the white colour span both cover the whole label.
            spannable.setSpan(new URLDialogSpan(sourceUrl, this), 0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(Color.WHITE), 0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod is what passes taps on the text to its clickable spans.
            sourceView.setMovementMethod(LinkMovementMethod.getInstance());
            sourceView.setText(spannable);
        } else {
            sourceView.setVisibility(View.GONE);
        }
    }

    /**
     * Carries everything one save needs, so it can sit in pendingSave during a permission request
     * and run later.
     */
    private static class SavePhotoTask {

        private final Context context;
        private final ArticleImageRepository imageRepository;

        /**
         * The photo's full-image address as passed by savePhoto; it is stored with the new Uri in
         * the image repository.
         */
        private final String imageName;
        private final String title;
        private final int index;

        private SavePhotoTask(Context context, ArticleImageRepository imageRepository, String imageName, String title, int index) {
            this.context = context;
            this.imageRepository = imageRepository;
            this.imageName = imageName;
            this.title = title;
            this.index = index;
        }

        /**
         * Chains insertImage for this index, then saves one ArticleImage pairing the address with
         * the returned Uri, and passes the Uri on.
         */
        io.reactivex.d_2<Uri> getUriObservable() {
            return io.reactivex.d_2
                    .b(() -> insertImage(index))
                    .b(uri -> { imageRepository.save(Collections.singletonList(new ArticleImage(imageName, uri))); return uri; })
                    .b(io.reactivex.schedulers.Schedulers.io())
                    .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        }

        /**
         * The position is prefixed and the result is cut to 19 characters once it exceeds 20.
         * Characters unsafe in file names, as well as spaces and commas, become underscores.
         * ".jpg" is added unless the name already ends in a dot and word characters. For example,
         * 3 and "Parade: day 1" give "3Parade: day 1", then "3Parade__day_1.jpg".
         */
        private String buildFileName(String title, int position) {
            String fileName = position + title;

            if (fileName.length() > 20)
                fileName = fileName.substring(0, 19);

            fileName = fileName.replace(':', '_')
                    .replace('?', '_')
                    .replace('/', '_')
                    .replace('\\', '_')
                    .replace(',','_')
                    .replace(' ', '_');

            return fileName.matches("^.+(\\.\\w+)") ?
                    fileName :
                    fileName + ".jpg";
        }

        private Uri insertImage(int position) {
            String filename = buildFileName(title, position);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, title);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
            // MediaStore's DATE_ADDED and DATE_MODIFIED columns hold seconds, hence the division
            // by 1000.
            long val = System.currentTimeMillis() / 1000;
            values.put(MediaStore.Images.ImageColumns.DATE_ADDED, val);
            values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, val);
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, val);
            Uri uri;

            // From Android Q the image collection is picked per external volume, taking whichever
            // name the set's iterator yields first. An empty set throws, so the save ends in
            // reportSaveError.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Set<String> volumes = MediaStore.getExternalVolumeNames(context);
                if (volumes.isEmpty()) throw new IllegalStateException("error get volumes");
                uri = MediaStore.Images.Media.getContentUri(volumes.iterator().next());
            } else {
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            return context.getContentResolver().insert(uri, values);
        }
    }

    /**
     * Logs the error and queues the generic save-failure toast; the throwable's message is not
     * shown.
     */
    private void reportSaveError(Throwable t) {
        t.printStackTrace();

        if (saveResultSubject != null)
            saveResultSubject.onNext(getString(StringIds.save_photo_error));
    }

    /**
     * Fewer than two photos give an empty counter. Otherwise the index is shown one-based, so 0 of
     * 5 gives "1 из 5".
     */
    private String formatPageCount(int num, int count) {
        if (count < 2) {
            return "";
        }

        return String.format("%s из %s", num + 1, count);
    }

    /**
     * Returns true when there are no photos and newsId is 0, which onCreate treats as nothing to
     * show. Type 1 takes a news bean, type 4 a story bloc, and other types a photo list with "id"
     * as newsId. For type 0, "id" is also the starting page.
     */
    private boolean readIntent(Bundle savedInstanceState){
        type = getIntent().getIntExtra("type", 0);
        // 3 maps to infographics, 1 to news, and every other type to gallery.
        favType = type == 3 ?
                FavBloc.Type.INFOGRAPHICS :
                type == 1 ?
                        FavBloc.Type.NEWS :
                        FavBloc.Type.GALLERY;
        fromArticle = getIntent().getBooleanExtra("extra_from_article", false);
        number = getIntent().getIntExtra("extra_number", 0);
        if (type == 1) {
            newsBean = (GenericNewsBean) getIntent().getSerializableExtra("objects");
            // A null or empty photo list falls back to a single photo built from the bean.
            photos = newsBean != null && newsBean.getArrayPhotoNews() != null && !newsBean.getArrayPhotoNews().isEmpty() ?
                    newsBean.getArrayPhotoNews() : Collections.singletonList(GalleryPhotoBean.createArticlePhoto(newsBean));
            position = (int) getIntent().getLongExtra("id", 0L);
            newsId = newsBean.getNewsId();
        } else if (type == 4) {
            storyBloc = (StoryBloc) getIntent().getSerializableExtra("objects");
            photos = new ArrayList<>();
            photos.add(storyBloc.getGaleryPhoto());
            newsId = storyBloc.getId();
            position = 0;
        } else {
            photos = (List<GalleryPhotoBean>) getIntent().getSerializableExtra("objects");
            newsId = getIntent().getLongExtra("id", 0);
        }
        if(type == 0)
            position = (int)getIntent().getLongExtra("id", 0L);
        // A saved position takes priority over the "extra_number" extra.
        if (savedInstanceState != null)
            number = savedInstanceState.getInt("position", number);
        // Only a positive number with a positive id moves the start. For example, type 2, id 77
        // and number 4 start on page 4, while number 0 keeps the earlier position.
        if (number > 0 && newsId > 0) {
            position = number;
        }
        return AppUtils.isEmpty(photos) && newsId == 0;
    }

    /**
     * Keeps the bottom frame in step with the toolbar and system UI whenever the base class
     * toggles them.
     */
    @Override
    protected void onUiVisibilityChanged(boolean uiVisible) {
        super.onUiVisibilityChanged(uiVisible);
        setBottomFrameVisible(uiVisible);
    }

    /**
     * One infographic becomes a one-photo list. Its title and url feed share, and the object lets
     * setFavorite add it.
     */
    private void bindInfographic(Infographic infographic) {
        title = infographic.getTitle();
        url = infographic.getUrl();
        photos = new ArrayList<>();
        photos.add(GalleryPhotoBean.valueOf(infographic));
        this.infographic = infographic;
        reloadPager();
    }

    /**
     * The loaded bean is cast to GalleriesBloc, which setFavorite needs for gallery favorites. Its
     * url and title feed share.
     */
    private void bindNews(GenericNewsBean news) {
        photos = null;
        galleriesBloc = null;

        // Copies the bean's photo list, so the pager's list is separate from the bean's.
        photos = new ArrayList<>(news.getArrayPhotoNews());
        galleriesBloc = (GalleriesBloc) news;

        url = galleriesBloc.getUrl();
        title = galleriesBloc.getTitle();
        setupPager();
        invalidateOptionsMenu();
    }

    /**
     * A null id or date makes requireNonNull throw. That sends the stream to the stored-copy
     * fallback in loadPhotos. A failed database write is only logged, and the built object is still
     * returned.
     */
    private Infographic saveInfographic(InfographicsNews news) {
        Infographic infographic = new Infographic();
        infographic.setUrl(news.getUrl());
        infographic.setDescription(news.getDescription());
        infographic.setGalleryId(Objects.requireNonNull(news.getId()));
        infographic.setImage(news.getImageFull());
        infographic.setImageFull(news.getImageFull());
        infographic.setPreview(news.getImageFull());
        infographic.setPreviewA(news.getImageA());
        infographic.setPreviewB(news.getImageB());
        infographic.setPubDate(Objects.requireNonNull(news.getDate()));
        infographic.setSource(news.getSource());
        infographic.setSourceUrl(news.getSourceUrl());
        infographic.setStoreDate(System.currentTimeMillis());
        infographic.setTitle(news.getTitle());
        try {
            DatabaseManagerBase.getInstance().addInfographics(Collections.singletonList(infographic));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return infographic;
    }


    /**
     * The dialog is dismissed before acting on the choice. Values without a case, such as 3, only
     * dismiss it.
     */
    @Override
    public void onBlockChoice(int block, long id) {
        if(dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        switch (block){
            case 0:
                // open the chosen gallery
                Analytics.trackGalleryCategory(this);
                // Opens the chosen gallery by id as type 2; launchGallery finishes this screen
                // because the context is a GalleryBase.
                launchGallery(this, id, true, 2, fromArticle, null, 0);
                break;
            case 1:
                // start the current gallery over
                updateLayout();
                // updateLayout runs first so the toolbar and bottom frame come back before jumping
                // to page 0.
                pager.setCurrentItem(0, false);
                break;
            case 2:
                // open the galleries rubric
                SideBarItem item = new SideBarItem(Rubric.GALLERY, -1, false);
                item.rubric =  Rubric.GALLERY;
                MainBlocksActivity.startWithItem(this, item, -1L);
                finish();
                break;
            case 4:
                onBackPressed();
                break;
        }
    }

    /**
     * Passes no objects and type 2, so readIntent takes id as newsId and onCreate loads the
     * gallery when id is positive.
     */
    public static void startGallery(Context context, long id, boolean fullDescription, String path, int number) {
        launchGalleryWithObjects(context, null, path, 2,
                id, fullDescription, number, -1L);
    }

    /**
     * Sends no "objects" extra, so type 2 loads by id. Called from inside a gallery, it finishes
     * the current one so galleries replace each other rather than stack.
     */
    public static void launchGallery(Context context, long id, boolean fullDescription,
                                     int type, boolean fromArticle, String path, int number) {
        Intent i = new Intent(context, GalleryBase.class);

        i.putExtra("id", id);
        i.putExtra("full_description", fullDescription);
        i.putExtra("type", type);
        i.putExtra("extra_from_article", fromArticle);
        i.putExtra("extra_number", number);
        i.putExtra("extra_from_rubric", path);

        context.startActivity(i);

        if(context instanceof GalleryBase)
            ((GalleryBase)context).finish();
    }

    /**
     * The objects must suit the type as readIntent reads it: a news bean for 1, a story bloc for
     * 4, or a photo list otherwise. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the
     * screen. With FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the task is reused
     * rather than created again.
     */
    public static void launchGalleryWithObjects(Context context, Serializable objects, String path,
                                                int type, long id, boolean fromArticle, int number, long startTime) {
        Intent i = new Intent(context, GalleryBase.class);

        i.putExtra("id", id);
        i.putExtra("type", type);
        i.putExtra("objects", objects);
        i.putExtra("extra_from_article", fromArticle);
        i.putExtra("extra_from_rubric", path);
        i.putExtra("extra_number", number);
        i.putExtra("ru.pelraro.mailnews.analytics.EXTRA_START_TIME", startTime);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        context.startActivity(i);
    }

    /**
     * Only API 23 to 28 need a runtime WRITE_EXTERNAL_STORAGE grant here. Without it, the task is
     * parked in pendingSave and resumed by onRequestPermissionsResult. Otherwise it runs now and
     * its subscription is kept in disposables.
     */
    private void savePhoto(String url, int position) {
        SavePhotoTask task = new SavePhotoTask(this, imageRepository, url, getTitleForPhoto(position), position);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission( GalleryBase.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                pendingSave = task;
                ActivityCompat.requestPermissions(this,
                        new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        4369);
                return;
            }
        }

        disposables.add(task.getUriObservable().a((io.reactivex.functions.Consumer<Uri>) this::onPhotoSaved, this::reportSaveError));
    }

    /**
     * The Uri is not used; only the success toast is queued.
     */
    private void onPhotoSaved(Uri uri) {
        if (saveResultSubject != null)
            saveResultSubject.onNext(getString(StringIds.save_photo_success));
    }

    /**
     * Fades the whole screen to transparent linearly over dur milliseconds on a hardware layer,
     * then finishes. A cancelled animation leaves the screen open.
     */
    public void animateOut(long dur) {
        ViewCompat.animate(coordinatorLayout).alpha(0).setDuration(dur)
                .setInterpolator(linearInterpolator).withLayer().setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {}

            @Override
            public void onAnimationEnd(View view) {
                finish();
            }

            @Override
            public void onAnimationCancel(View view) {}
        }).start();
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    /** Opens the gallery of the given type over the given objects (or, without them, the one loaded by id). */
    public static void openGallery(Context context, Serializable objects, String path,
                                   int type, long id, boolean fromArticle, int number, long startTime) {
        launchGalleryWithObjects(context, objects, path, type, id, fromArticle, number, startTime);
    }

    /** Opens the gallery with the id at the photo number. */
    public static void openGallery(Context context, long id, boolean fullDescription, String path, int number) {
        startGallery(context, id, fullDescription, path, number);
    }

    /** The gallery screen's class as the older screen (ru.pelraro.activity.Gallery) registers it when loaded. */
    protected static Class<? extends android.app.Activity> galleryActivityClass;
}
