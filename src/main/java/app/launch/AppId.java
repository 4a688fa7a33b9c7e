/*
 * Maps internal app entries to numeric ids and URL path segments: the companion tests raw ids
 * against the pay entries and resolves a URL's path to an entry, falling back to APP_ID_UNKNOWN.
 */
package app.launch;

import android.net.Uri;

import androidx.fragment.app.y_2;

import app.task.ApiConfig;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import regex.n_2;

/* Internal apps */
public enum AppId {
  APP_ID_UNKNOWN(-1, null),
  APP_ID_VK_PAY_OLD(6217559, "vkpay"),
  APP_ID_VK_PAY(7131443, "vkpay"),
  APP_ID_VK_PAY_LOCAL(7658749, null),
  APP_ID_ACCOUNT(7344294, "account"),
  APP_ID_BLOCKED(6772175, "blocked"),
  APP_ID_COVID_19(7362610, null),
  APP_ID_VK_COMBO(7354476, "vkcombo");

  private final String pathSegment;
  private final int appId;

  /**
   * Joins the scheme, ApiConfig.host, a slash and the segment through y_2.a, and entries with a
   * null segment pass null.
   */
  public final String buildUrl() {
    return y_2.a("https://", ApiConfig.host, "/", pathSegment);
  }

  public final String getPathSegment() {
    return pathSegment;
  }

  public final int getAppId() {
    return appId;
  }

  public final long getId() {
    return (long) appId;
  }

  AppId(int appId, String pathSegment) {
    this.appId = appId;
    this.pathSegment = pathSegment;
  }

  public static final Companion Companion = new Companion(null);
  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}

    /**
     * The long argument is compared with int ids widened to long, so 7131443 and 6217559 give
     * true.
     */
    public final boolean isVkPay(long id) {
       return id == APP_ID_VK_PAY_OLD.getAppId() || id == APP_ID_VK_PAY.getAppId();
    }

    /** The pay apps the card handlers serve: the two above and APP_ID_VK_PAY_LOCAL. */
    public final boolean isSupported(long id) {
       return isVkPay(id) || id == APP_ID_VK_PAY_LOCAL.getAppId();
    }
    
    public final AppId fromUrl(String url) {
      Intrinsics.checkNotNullParameter(url, "url");
      Uri e = Uri.parse(url);
      String path = e.getPath();
      if (path == null) {
        throw new IllegalArgumentException("Empty url for vk ui");
      }
      AppId result = null;
      for (AppId target : AppId.values()) {
        // Entries with a null segment are skipped, and entries are scanned in declaration order
        // with the first hit winning, so a path matching "/vkpay" yields APP_ID_VK_PAY_OLD, which
        // precedes APP_ID_VK_PAY with the same segment.
        if (target.getPathSegment() != null && n_2.W(path, "/" + target.getPathSegment(), false, 2)) {
          result = target;
          break;
        }
      }
      return result == null ? AppId.APP_ID_UNKNOWN : result;
    }

  }
}
