/*
 * Shows article HTML and turns taps in it into app actions. onTouchEvent hit-tests each finger
 * lift, sending link taps to handleLink and image taps to the photo gallery of currentBean.
 * WebViewExClient routes navigations through onLinkClicked, where pendingUrl stops one tap from
 * being handled twice. handleLink starts sharing for bundled share images and opens other links
 * externally, after a UrlFilter check when one is set. loadDataWithListener and invalidate give a
 * one-shot callback once content has height, and release and destroy drop listeners and state.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

import ru.pelraro.contentapps.engine.activity.GalleryBase;
import ru.pelraro.contentapps.engine.beans.ArticleBean;
import ru.pelraro.contentapps.engine.beans.GalleryPhotoBean;
import ru.pelraro.contentapps.engine.beans.GenericNewsBean;
import ru.pelraro.contentapps.engine.interfaces.UrlFilter;
import ru.pelraro.contentapps.engine.widgets.SharingWidgetHelper;
import ru.pelraro.contentapps.engine.widgets.SharingWidgetHelper.Type;
import ru.pelraro.mailnews.arch.webview.listeners.PageCommitListener;

/**
 * класс расширяющий стандартный WebView
 * содержащий привязку к вызову (по нажатии) фото в карусельке и загрузке картинки "шаринга" выбранной статьи
 * а так же логики обработки нажатий на ссылках из статьи
 */
public class WebViewEx extends WebView {

    /**
     * Holds whatever client setWebViewClient was last given.
     */
    WebViewClient webViewClient;
    
    PageLoadListener pageLoadListener;
    private PageLoadedListener pageLoadedListener;

    int pendingLoads = 0;

    int failedLoads = 0;
    String pendingUrl;
    /**
     * When null, links open externally without a check.
     */
    UrlFilter urlChecker;
    private GenericNewsBean currentBean;
    PageCommitListener pageCommitListener;
    
    private static Field sConfigCallback; 
    private static Method contentSizeChangedMethod;
    static {
        try {
            Class<?> c = Class.forName("android.webkit.BrowserFrame");
            sConfigCallback = c.getDeclaredField("sConfigCallback");
            sConfigCallback.setAccessible(true);

            contentSizeChangedMethod = 
                    WebView.class.getMethod("contentSizeChanged", boolean.class);
            contentSizeChangedMethod.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public WebViewEx(Context context) {
        super(context);
        installClient(context);
    }

    public WebViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        installClient(context);
    }

    public void setPageLoadedListener(PageLoadedListener listener) {
        this.pageLoadedListener = listener;
    }

    private void installClient(Context context) {
        // The context must be an Activity, since it is cast to one for the client.
        setWebViewClient(new WebViewExClient(this, (Activity)context));
    }
    
    @Override
    public void setWebViewClient(WebViewClient client) {
        webViewClient = client;
        super.setWebViewClient(client);
    }

    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
        super.onCreateContextMenu(menu);
    }

    /**
     * Any failure to start the ACTION_VIEW activity, such as no app for the URL, is printed and
     * ignored.
     */
    public static void openExternal(Context ctx, String url) {
        try {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void handleLink(String url) {

        // Asset URLs are matched by file name to a sharing type for the current article, which is
        // null when the bean is not an ArticleBean. Other asset URLs do nothing.
        if (url.startsWith("file:///android_asset/")) {
            // Клик на картинке.
            SharingWidgetHelper helper = new SharingWidgetHelper(getContext());
            helper.setArticle(currentBean instanceof ArticleBean ? (ArticleBean) currentBean : null);
            
            if (url.endsWith("share_mm.png")) {
                helper.getClickListener(Type.MM).onClick(this);
            } else if (url.endsWith("share_ok.png")) {
                helper.getClickListener(Type.OK).onClick(this);
            } else if (url.endsWith("share_fb.png")) {
                helper.getClickListener(Type.FB).onClick(this);
            } else if (url.endsWith("share_vk.png")) {
                helper.getClickListener(Type.VK).onClick(this);
            } else if (url.endsWith("share_tw.png")) {
                helper.getClickListener(Type.TWITTER).onClick(this);
            }

        } else {

            // Without a filter the link opens at once; with one, UrlCheckTask checks it in the
            // background before opening.
            if (urlChecker == null) {
                openExternal(this.getContext(), url);
                
            } else {
                
                (new UrlCheckTask(this, url)).start();
                
            }

        }
    }

    public void setPageLoadListener(PageLoadListener listener) {
        this.pageLoadListener = listener;
    }
    
    final void onLinkClicked(String url) {
        
        // A link already handled by onTouchEvent in this gesture is ignored, so the client's
        // navigation callback does not open it again; the next ACTION_DOWN clears pendingUrl.
        if (pendingUrl != null) {
            return;
        }
        
        handleLink(url);
    }
    
    /**
     * Отключает и подчищает WebView
     */
    public final void release() {
        ViewParent vp = getParent();
        // Removes every child of the parent, not only this view.
        if (vp  != null) {
            ((ViewGroup)vp).removeAllViews();
        }        
        clearHistory();
        // false clears only the memory cache and keeps disk files.
        clearCache(false);
        loadUrl("about:blank");
        collapseHeight();
        
        currentBean = null;
        
        Log.d("DEBUG_WVE", "destroy WebViewEx");
        pageLoadedListener = null;
    }

    /**
     * Сбрасывает статический sConfigCallback класса BrowserFrame перед уничтожением
     */
    @Override
    public void destroy() {
        try {
            if (sConfigCallback != null) {
                // A static field is not tied to this instance, so without this it would keep its
                // value after the view is gone. Exceptions from the set are ignored.
                sConfigCallback.set(null, null);
            }
        } catch (Exception e) {
        }
        
        pageLoadedListener = null;
        
        super.destroy();
    }

    /**
     * {@see WebView#loadDataWithBaseURL}
     * + listener, уведомляющий по факту размера в callback'е invalidate
     * 
     * @param baseUrl
     * @param data
     * @param mimeType
     * @param encoding
     * @param listener
     */
    public final void loadDataWithListener(String baseUrl, String data, String mimeType, String encoding, PageLoadedListener listener) {
        // invalidate calls the listener set here once getContentHeight is positive; the last load
        // argument is null.
        pageLoadedListener = listener;
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, null);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String failUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, failUrl);
    }
    
    @Override
    public void invalidate() {
        super.invalidate();
        
        // Fires at most once per listener, since it is cleared after the call; later redraws do
        // nothing until a new one is set.
        if (getContentHeight() > 0) {
            if (pageLoadedListener != null) {
                pageLoadedListener.onPageLoaded();
                pageLoadedListener = null;
            }
        }

    }

    protected final void setHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Does nothing before the view has layout params, for example before it is added to a
        // parent.
        if (lp != null) {
            lp.height = height;
            setLayoutParams(lp);
            requestLayout();
        }
    }
    
    public final void collapseHeight() {
        // 8 px first, then MeasureRunnable restores WRAP_CONTENT after 500 ms, so the height is
        // measured again from the current content.
        setHeight(8);
        postDelayed(new MeasureRunnable(this), 500);
    }
    
    @Override 
    @SuppressLint("NewApi")
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    
    /**
     * @param pageChecker the UrlFilter to set
     */
    public final void setUrlChecker(UrlFilter pageChecker) {
        this.urlChecker = pageChecker;
    }

    @Override
    public boolean onTouchEvent(MotionEvent evt) {
        
        if (evt.getAction() == MotionEvent.ACTION_DOWN) {
            pendingUrl=null;
        }
        
        // Only the finger lift is hit-tested, and results with an empty extra are skipped.
        if (MotionEvent.ACTION_UP == evt.getAction()) {
            HitTestResult result = getHitTestResult();
            if(result!=null && !TextUtils.isEmpty(result.getExtra())){
                if (result.getType() == HitTestResult.SRC_ANCHOR_TYPE
                        || result.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    pendingUrl = result.getExtra();
                    String url = result.getExtra();
                    handleLink(url);
                }
                // Image taps open the gallery only when currentBean is set and one of its photos
                // has the same file name.
                if (result.getType() == HitTestResult.IMAGE_TYPE && currentBean != null) {
                    String imgSrcUrl = result.getExtra();
                    GalleryPhotoBean gph = null;
                    int index = 0;
                    if (currentBean.getArrayPhotoNews() != null) {
                        ArrayList<GalleryPhotoBean> photos = new ArrayList<>(currentBean.getArrayPhotoNews());
                        for (GalleryPhotoBean photo : photos) {
                            // Compares from the last '/' on, so "a/b/img1.jpg" and "c/img1.jpg"
                            // both give "/img1.jpg". Both URLs must contain a '/'. index counts
                            // the photos before the match and becomes the gallery start position.
                            if (photo.getImageUrl().substring(photo.getImageUrl().lastIndexOf("/"))
                                    .equals(imgSrcUrl.substring(imgSrcUrl.lastIndexOf("/")))) {
                                gph = photo;
                                break;
                            }
                            index++;
                        }
                        if(gph != null) {
                            // The gallery gets the copied list, so later changes to the bean's own
                            // list do not reach it.
                            GalleryBase.launchGalleryWithObjects(getContext(), photos, null, 0, index, false, 0, -1L);
                        }
                    }
                }
            }
        }
        // Every path ends in WebView's own handling, so normal touch behaviour still runs.
        return super.onTouchEvent(evt);
    }

    public void setCurrentBean(GenericNewsBean currentBean) {
        this.currentBean = currentBean;
    }

    public GenericNewsBean getCurrentBean() {
        return currentBean;
    }

    /** Told from WebViewExClient.onPageFinished. */
    public void setPageCommitVisibleListener(PageCommitListener listener) {
        pageCommitListener = listener;
    }

    public void pauseTracking() {
        try {
            // Any throwable from the WebView pause or resume call is swallowed.
            onPause();
        } catch (Throwable th) {
        }
    }

    public void resumeTracking() {
        try {
            onResume();
        } catch (Throwable th) {
        }
    }

    /**
     * A view for a row that is not attached yet: screen width and a 10 px height, so it has a
     * size before it is laid out. The row passes whether the host is the article screen; this
     * copy keeps no parent state.
     */
    public static WebViewEx createOffscreen(Context context, boolean contextParent) {
        WebViewEx result = new WebViewEx(context);
        result.layout(0, 0, context.getResources().getDisplayMetrics().widthPixels, 10);
        return result;
    }
}
