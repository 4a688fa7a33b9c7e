/*
 * Restores WRAP_CONTENT height on a WebViewEx; collapseHeight posts it 500 ms after shrinking the
 * view, so the view is measured again.
 */
package ru.pelraro.contentapps.engine.ctrl;

import android.view.ViewGroup;

final class MeasureRunnable implements Runnable {
  
  final WebViewEx webView;
  final Runnable onDone;
  
  MeasureRunnable(WebViewEx webView) {
    super();
    this.webView =  webView;
    this.onDone = null;
  }

  @Override
  public final void run() {
    WebViewEx webview = this.webView;
    webview.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    
    if (onDone != null) {
      webview.post(onDone);
    }
  }
}
