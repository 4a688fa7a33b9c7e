package ru.pelraro.contentapps.engine.activity;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.dialogs.SharingDialogFragment;
import ru.pelraro.contentapps.engine.beans.ArticleVideoBean;
import ru.pelraro.contentapps.engine.ctrl.SimpleWebView;
import ru.pelraro.contentapps.engine.fragment.ContentFragment;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.arch.deprecated.ToastHelper;
import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogConfig;

@LogConfig(level = Level.D, tag = "VideoPlayer")
public class VideoPlayer extends ContentFragment implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, View.OnTouchListener {

    public enum VideoPlayerState {
        IDLE, INITIALIZED, PREPARED, PREPARING, STARTED, PAUSED, STOPPED, COMPLETE, SEEKED
    }

    /**
     * Set in onCreate from the arguments; onCreateView and the chrome callbacks dereference it
     * without a null check, so the arguments must carry a bean.
     */
    private ArticleVideoBean video;

    private static final Log log = Log.getLog(VideoPlayer.class);

	private SimpleWebView webView;
    /**
     * MATCH_PARENT params shared by every addView into webContainer, for both the web view and the
     * full-screen custom view.
     */
    private ViewGroup.LayoutParams layoutParams;
    private ViewGroup webContainer;
    private ProgressBar progressBar;
    /**
     * Transparent fallback returned by getVideoLoadingProgressView when the default implementation
     * throws.
     */
    private FrameLayout loadingView;

    public VideoPlayer()
    {
    }

    public static VideoPlayer newInstance(ArticleVideoBean video){
        VideoPlayer fragment = new VideoPlayer();
        Bundle args = new Bundle();
        // The key holds the whole serializable bean, not a URL string, and onCreate reads the same
        // key, so both must change together.
        args.putSerializable("ext_url", video);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        video = (ArticleVideoBean)getArguments().getSerializable("ext_url");
     }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(getLayoutId(), container, false);

        // Built before the chrome client is installed so the fallback view exists whenever
        // getVideoLoadingProgressView runs.
        loadingView = new FrameLayout(getContext());
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // setBackground exists only from API 16, so older devices use setBackgroundDrawable.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            loadingView.setBackground(new ColorDrawable(Color.TRANSPARENT));
        } else {
            loadingView.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }


        progressBar = (ProgressBar)root.findViewById(AppResources.IdRes.media_progress_bar);
        webContainer = (ViewGroup)root.findViewById(AppResources.IdRes.webview_container);

        // If the view hierarchy is rebuilt while this fragment instance survives, the previous web
        // view is detached from its old parent and destroyed before a new one replaces it.
        if (webView != null) {
            if (webView.getParent() instanceof ViewGroup)
                ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
        webView = new SimpleWebView(this.getActivity());
        // Opaque black in ARGB, so the area around the video stays dark.
        webView.setBackgroundColor(0xff000000);

        WebSettings settings = webView.getSettings();
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later this lets a secure page load some insecure subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // From API 17 media may start without a user tap.
        if (Build.VERSION.SDK_INT >= 17)
            settings.setMediaPlaybackRequiresUserGesture(false);
        if (Build.VERSION.SDK_INT >= 23)
            settings.setOffscreenPreRaster(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The spinner is hidden after any page finishes, including pages loaded later
                // through loadByUrl.
                if(progressBar!=null)
                    progressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView that navigation was handled here, through
                // loadByUrl.
                webView.loadByUrl(url);
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onHideCustomView() {
                if (webContainer != null && webView != null) {
                    webContainer.removeAllViews();
                    if (Uri.parse(video.getVideoUrl()).getHost().equalsIgnoreCase("www.youtube.com")) {
                        webContainer.setPadding(webContainer.getPaddingLeft(), UtilsBase.getStatusBarHeight(getActivity()), webContainer.getPaddingRight(), webContainer.getPaddingBottom());
                        webContainer.setBackgroundColor(Color.BLACK);
                    }
                    // The web view goes back into the emptied container, and setUiVisibility(true,
                    // false) restores the activity's UI that onShowCustomView hid.
                    webContainer.addView(webView, layoutParams);
                    if (getActivity() instanceof BaseFragmentActivity)
                        ((BaseFragmentActivity) getActivity()).setUiVisibility(true, false);
                }
            }

            @Override
            public View getVideoLoadingProgressView() {
                View v = null;
                try {
                    // If the platform default throws, the error is logged and loadingView is
                    // detached from any earlier parent so the WebView can attach it again.
                    v = super.getVideoLoadingProgressView();
                }
                catch (Throwable t) {
                    log.d("getviewoloadingprogress trowable " , t);
                    if(loadingView.getParent() instanceof  ViewGroup){
                        ((ViewGroup)loadingView.getParent()).removeView(loadingView);
                    }
                    v = loadingView;
                }

                return v;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (webContainer != null) {
                    webContainer.removeAllViews();
                    // Zero padding lets the full-screen view cover the strip kept for the status
                    // bar.
                    if (Uri.parse(video.getVideoUrl()).getHost().equalsIgnoreCase("www.youtube.com")) {
                        webContainer.setPadding(0, 0, 0, 0);
                        webContainer.setBackgroundColor(Color.BLACK);
                    }
                    // The page's full-screen view replaces the web view in the same container
                    // rather than being shown in a separate window.
                    webContainer.addView(view, layoutParams);
                    if (getActivity() instanceof BaseFragmentActivity)
                        ((BaseFragmentActivity) getActivity()).setUiVisibility(false, false);
                }
            }

        });

        // Initial layout matches what onHideCustomView restores, so leaving full screen returns to
        // the same look.
        if (Uri.parse(video.getVideoUrl()).getHost().equalsIgnoreCase("www.youtube.com")) {
            webContainer.setPadding(webContainer.getPaddingLeft(), UtilsBase.getStatusBarHeight(getActivity()), webContainer.getPaddingRight(), webContainer.getPaddingBottom());
            webContainer.setBackgroundColor(Color.BLACK);
        }
        webContainer.addView(webView, layoutParams);
        log.d("videourl = " + video.getVideoUrl());
        // The first load calls loadUrl directly, and only later link navigations pass through
        // shouldOverrideUrlLoading.
        webView.loadUrl(video.getVideoUrl());


        return root;
    }

    public void share(){
        // Slots are url, title, text preview and image, passed in that order to
        // SharingDialogFragment along with the news id.
        String[] share = new String[4];
        // Without a bean no dialog opens and a toast asks the user to wait for the data.
        if (video !=null) {

            share[0] = video.getUrl();
            share[1]= video.getTitle();
            share[2] = video.getTextPreview();
            share[3] = video.getImageA();

            long videoId = video.getNewsId();

            SharingDialogFragment.newInstance(6, "Видео", share[0], share[1],share[2],share[3], videoId).show(getChildFragmentManager(), SharingDialogFragment.class.getSimpleName());
        }
        else
            ToastHelper.show(getActivity(), getString(AppResources.StringRes.wait_for_loading_data));
    }

    @Override
    @SuppressLint("NewApi")
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if(webView!=null)
            webView.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if(webView!=null)
            webView.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The web view is detached from the container before it is stopped and destroyed.
        webContainer.removeAllViews();
        if (webView != null){
            try{
                // Loading a blank page stops playback before the cache and history are cleared,
                // and any throwable in these steps is ignored.
                webView.loadUrl("about:blank");
                webView.clearCache(true);
                webView.clearHistory();
                webView.destroy();
            }
            catch (Throwable t){

            }
            finally {
                // Clearing the field makes onResume and onPause skip it, and a later onCreateView
                // builds a new one without destroying this one again.
                webView = null;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        log.d("change configuration");
        super.onConfigurationChanged(newConfig);
    }

    public int getLayoutId()
    {
        // onCreateView inflates this layout and expects it to contain the media_progress_bar and
        // webview_container ids.
        return AppResources.LayoutRes.article_video;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Returning false leaves touch events unconsumed, so they pass on to other handlers.
        return false;
    }

    @Override
    public String getFragmentName()
    {
        return "VideoPlayer";
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Ends the hosting activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        getActivity().finish();
        // Returning false reports the error as unhandled, so MediaPlayer then also calls
        // onCompletion.
        return false;
    }
}
