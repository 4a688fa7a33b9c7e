/*
 * Keeps link taps inside the tapped WebView: shouldOverrideUrlLoading loads the URL into that same
 * view and returns false.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SimpleWebViewClient extends WebViewClient {
      
  final SimpleWebView webView;
  
  SimpleWebViewClient(SimpleWebView webView) {
    super();
    this.webView = webView;
  }
  
  /**
   * Переопределение для обработки событий на ссылках
   */
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url) {
          view.loadUrl(url);
          return false;
  }
}
