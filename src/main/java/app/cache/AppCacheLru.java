/*
 * Reacts to entries of an app cache keyed by numeric app id: b gets the key with the old and new
 * state, reports the old state to the hub when no new state is given, and, when a new state brings
 * a different WebView, hands the old WebView and its script-bridge name to a background task.
 */
package app.cache;

import android.webkit.WebView;

import app.dispatch2.ActionThunk;
import app.ui5.AppHub;
import async.AsyncRunner;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.collect2.f_2;

public final class AppCacheLru extends f_2 {
  public final AppHub appHub;

  public AppCacheLru(int size, AppHub appHub) {
    super(size);
    this.appHub = appHub;
  }

  @Override
  public void b(boolean removed, Object id, Object oldCache, Object newCache) {
    long appId = ((Number) id).longValue();
    AppCacheState appCache = (AppCacheState) oldCache;
    AppCacheState appCache2 = (AppCacheState) newCache;
    Intrinsics.checkNotNullParameter(appCache, "oldValue");

    if (appCache2 == null) {
      appHub.showRemovedEntry(appId, appCache);
      return;
    }

    Objects.requireNonNull(appHub);
    Intrinsics.checkNotNullParameter(appCache, "oldEntry");
    Intrinsics.checkNotNullParameter(appCache2, "newEntry");
    WebView webView = appCache.webView;
    // A replacement with another WebView hands the old one to a background task.
    if (webView != appCache2.webView) {
      String name = appCache.js.name;
      // A null old WebView means there is nothing to hand off, so a null-to-WebView replacement
      // does nothing.
      if (webView != null) {
        AsyncRunner.run(null, new ActionThunk(webView, name), 1);
      }
    }
  }
}
