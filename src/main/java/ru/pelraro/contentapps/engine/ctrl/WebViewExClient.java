/*
 * Sends every URL the page tries to load to WebViewEx.onLinkClicked instead of navigating, and
 * passes page-finished events to the view's PageCommitListener.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * Implementation of WebViewClient, passing link clicks to WebViewEx
 */
public class WebViewExClient extends WebViewClient {
    
    final WebViewEx webView;
    
    protected WeakReference<Activity> activityRef;
  
    public WebViewExClient(WebViewEx webView, Activity activity) {
        super();
        this.webView = webView;
        activityRef = new WeakReference<Activity>(activity);
    }
  
    /**
     * Переопределение для обработки событий на ссылках
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        ((WebViewEx)view).onLinkClicked(url);
        // Returning true stops the WebView from loading the URL itself, so only WebViewEx decides
        // what a link does.
        return true;
    }
  
  @Override
  public void onPageFinished(WebView view, String url) {

    if (webView.pageLoadListener != null) {
      // PageLoadListener пока не объявляет обработчика
    }
    // The listeners come from the WebViewEx given to the constructor, while the callback receives
    // the view passed in here.
    if (webView.pageCommitListener != null) webView.pageCommitListener.onPageCommitVisible(view);
    super.onPageFinished(view, url);
  }

}
