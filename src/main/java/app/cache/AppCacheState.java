/*
 * Holds what is kept for one cached app screen: its WebView, script-bridge entry, last URL, bar
 * configuration, full-screen chrome state, a marker and three display flags. The constructor
 * applies defaults chosen by mask bits. Equality and hashing cover all nine fields, and toString
 * prints them in declaration order. AppCacheLru compares the webView of an old and a new state to
 * decide whether the old WebView is passed on.
 */
package app.cache;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.ui.StatusNavBarConfig;
import util.StringAppender;
import app.webview.handlers.JsBridgeEntry;

import kotlin.jvm.internal.Intrinsics;

public final class AppCacheState {
  public final WebView webView;
  public final JsBridgeEntry js;
  /**
   * Mutable, like the fields below it; changing any of them while the state is a key in a hashed
   * collection changes its hash code under that collection.
   */
  public String lastLoadedUrl;
  public StatusNavBarConfig statusNavBarConfig;
  public ChromeSettings chromeSettings;
  public CacheMarker recycler;
  public boolean isSwipeToCloseEnabled;
  public boolean isDevConsoleShowed;
  public boolean isBannerAdShowed;

  /**
   * Example: defaultsMask 0x50 sets bits 0x10 and 0x40, so chromeSettings becomes an empty
   * ChromeSettings and swipe-to-close becomes true, while the dev-console and banner flags keep
   * the values passed in.
   */
  public AppCacheState(WebView webView, JsBridgeEntry js, String lastLoadedUrl, StatusNavBarConfig statusNavBarConfig, ChromeSettings chromeSettings, CacheMarker recycler, boolean isSwipeToCloseEnabled, boolean isDevConsoleShowed, boolean isBannerAdShowed, int defaultsMask) {
      // Bits of defaultsMask select defaults; lastLoadedUrl, statusNavBarConfig and recycler always start empty.
      chromeSettings = (defaultsMask & 0x10) != 0 ? new ChromeSettings(null, null) : chromeSettings;
      boolean isSwipeToCloseEnabled1 = (defaultsMask & 0x40) != 0 ? true : isSwipeToCloseEnabled;
      isDevConsoleShowed = (defaultsMask & 0x80) != 0 ? true : isDevConsoleShowed;
      // Bit 0x100 forces the banner flag off, while bits 0x40 and 0x80 force their flags on.
      isBannerAdShowed = (defaultsMask & 0x100) != 0 ? false : isBannerAdShowed;
      Intrinsics.checkNotNullParameter(js, "js");
      // Checked after the defaulting above, so a null chromeSettings is accepted when bit 0x10 is
      // set and throws otherwise.
      Intrinsics.checkNotNullParameter(chromeSettings, "chromeSettings");
      this.webView = webView;
      this.js = js;
      this.lastLoadedUrl = null;
      this.statusNavBarConfig = null;
      this.chromeSettings = chromeSettings;
      this.recycler = null;
      this.isSwipeToCloseEnabled = isSwipeToCloseEnabled1;
      this.isDevConsoleShowed = isDevConsoleShowed;
      this.isBannerAdShowed = isBannerAdShowed;
    }

  /**
   * A 31-multiplier chain over the same nine fields that equals compares, with 0 for a null field
   * and 1 or 0 for a flag. The banner flag is added last without a multiply, so two states
   * differing only in it have hash codes exactly 1 apart.
   */
  @Override
  public int hashCode() {
      int recyclerHash = 0;
      int webViewHash = (webView == null ? 0 : webView.hashCode()) * 31;
      int jsHash = (js.hashCode() + webViewHash) * 31;
      String str = lastLoadedUrl;
      int urlHash = (jsHash + (str == null ? 0 : str.hashCode())) * 31;
      StatusNavBarConfig config = statusNavBarConfig;
      int configHash = (urlHash + (config == null ? 0 : config.hashCode())) * 31;
      int settingsHash = (chromeSettings.hashCode() + configHash) * 31;
      CacheMarker marker = recycler;
      if (marker != null) recyclerHash = marker.hashCode();
      int withRecycler = (settingsHash + recyclerHash) * 31;
      int withSwipe = (withRecycler + (isSwipeToCloseEnabled ? 1 : 0)) * 31;
      int withDevConsole = (withSwipe + (isDevConsoleShowed ? 1 : 0)) * 31;
      return withDevConsole + (isBannerAdShowed ? 1 : 0);
  }

  @Override
  public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof AppCacheState)) {
        return false;
      }

      AppCacheState cache = (AppCacheState) obj;
      if (!Intrinsics.areEqual(webView, cache.webView)) {
        return false;
      }
      if (!Intrinsics.areEqual(js, cache.js)) {
        return false;
      }
      if (!Intrinsics.areEqual(lastLoadedUrl, cache.lastLoadedUrl)) {
        return false;
      }
      if (!Intrinsics.areEqual(statusNavBarConfig, cache.statusNavBarConfig)) {
        return false;
      }
      if (!Intrinsics.areEqual(chromeSettings, cache.chromeSettings)) {
        return false;
      }
      if (!Intrinsics.areEqual(recycler, cache.recycler)) {
        return false;
      }
      if (isSwipeToCloseEnabled != cache.isSwipeToCloseEnabled) {
        return false;
      }
      if (isDevConsoleShowed != cache.isDevConsoleShowed) {
        return false;
      }
      if (isBannerAdShowed != cache.isBannerAdShowed) {
        return false;
      }
      return true;
  }

  /**
   * Null fields print as "null". The last flag and the closing parenthesis are added by
   * StringAppender.appendAndBuild.
   */
  @Override
  public String toString() {
      WebView view = webView;
      JsBridgeEntry entry = js;
      String str = lastLoadedUrl;
      StatusNavBarConfig config = statusNavBarConfig;
      ChromeSettings sets = chromeSettings;
      CacheMarker marker = recycler;
      boolean isSwipeToCloseEnabled1 = isSwipeToCloseEnabled;
      StringBuilder sb = new StringBuilder();
      sb.append("AppCache(webView=");
      sb.append((Object)view == null ? "null" : view);
      sb.append(", js=");
      sb.append((Object)entry);
      sb.append(", lastLoadedUrl=");
      sb.append(str == null ? "null" : str);
      sb.append(", statusNavBarConfig=");
      sb.append(config == null ? "null" : config);
      sb.append(", chromeSettings=");
      sb.append((Object)sets);
      sb.append(", recycler=");
      sb.append(marker == null ? "null" : marker);
      sb.append(", isSwipeToCloseEnabled=");
      sb.append(isSwipeToCloseEnabled1);
      sb.append(", isDevConsoleShowed=");
      sb.append(isDevConsoleShowed);
      sb.append(", isBannerAdShowed=");
      return StringAppender.appendAndBuild(sb, isBannerAdShowed, ")");
  }

  /**
   * Has no members; any implementing object can be stored in recycler, where it only takes part in
   * equality, hashing and printing.
   */
  public interface CacheMarker {
  }
  /**
   * Pairs a full-screen custom view with its callback as a value; either field may be null, and
   * the no-argument constructor creates the pair with both null.
   */
  public static final class ChromeSettings {
    public final View fullScreenView;
    public final WebChromeClient.CustomViewCallback customViewCallback;

    public ChromeSettings() {
      this(null, null);
    }

    public ChromeSettings(View view, WebChromeClient.CustomViewCallback viewCallback) {
      this.fullScreenView = view;
      this.customViewCallback = viewCallback;
    }

    /**
     * The view hash times 31 plus the callback hash, with 0 for each null: an empty pair hashes to
     * 0, and a view hashing to 2 with no callback gives 62.
     */
    @Override
    public int hashCode() {
      int callbackHash = 0;
      int viewHash = (fullScreenView == null ? 0 : fullScreenView.hashCode()) * 31;
      WebChromeClient.CustomViewCallback callback = customViewCallback;
      if (callback != null) callbackHash = callback.hashCode();
      return viewHash + callbackHash;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (!(obj instanceof ChromeSettings)) {
        return false;
      }

      ChromeSettings obj2 = (ChromeSettings) obj;
      if (!Intrinsics.areEqual(fullScreenView, obj2.fullScreenView)) {
        return false;
      }
      if (!Intrinsics.areEqual(customViewCallback, obj2.customViewCallback)) {
        return false;
      }
      return true;
    }

    @Override
    public String toString() {
      View view = fullScreenView;
      WebChromeClient.CustomViewCallback callback = customViewCallback;
      StringBuilder sb = new StringBuilder();
      sb.append("ChromeSettings(fullScreenView=");
      sb.append((Object)view == null ? "null" : view);
      sb.append(", customViewCallback=");
      sb.append((Object)callback == null ? "null" : callback);
      sb.append(")");
      return sb.toString();
    }
  }
}
