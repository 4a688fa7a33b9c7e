/*
 * Static helpers for Android views, intents, URIs, JSON colours and API calls, keeping no state of
 * their own. callWithChain wraps a chain call in retry layers, chosen from the request's retry
 * count and the main-thread flag, before executing it. The $default and short-name overloads fill
 * defaults from a bit mask and delegate. Other helpers update shadows on ElevatedDrawable
 * backgrounds, open links, theme a LayoutInflater and find views with click handlers.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.ads.Log2;
import app.coroutine.ShapeSegment;
import app.core2.AppUtils;
import app.dispatch.ErrorLogger;
import app.retry.TokenRetryCall;
import app.task.ApiManager2;
import app.theme.ThemeAccentChecker;

import app.http.HttpRequest;

import api.ApiCall;
import chain.ConfiguredChainCall;

import kotlin.jvm.internal.Intrinsics;

import passport.ClickListener;

import kotlin.Unit;

import org.json.JSONObject;

import rs.l_2;

import superapp.bridge.ArcSegment;
import superapp.bridge.DefaultSegment;
import superapp.bridge.ElevatedDrawable;
import superapp.bridge.ServiceFactory;

import textutil.StringBuilders;

import viewutil.ViewElevations;

public class AndroidUtilsKt {

  /**
   * Type 1 gives an ArcSegment; every other value gives a DefaultSegment.
   */
  public static ShapeSegment createDecoder(int type) {
    return switch (type) {
      case 1 -> new ArcSegment();
      default -> new DefaultSegment();
    };
  }

  /**
   * Mask bit 4 forces the flag to true whatever the caller passed: i = 4 gives true, while i = 0
   * keeps z.
   */
  public static Object callWithChain$default(ApiManager2 apiManager2, HttpRequest httpRequest, ApiCall chainCall, boolean z, int i) {
    if ((i & 4) != 0) {
      z = true;
    }
    return callWithChain(apiManager2, httpRequest, chainCall, z);
  }

  /** callWithChain$default under the name the form requests call it by. */
  public static Object callWithChain(ApiManager2 apiManager2, HttpRequest httpRequest, ApiCall chainCall, boolean z, int i) {
    return callWithChain$default(apiManager2, httpRequest, chainCall, z, i);
  }

  /**
   * A nonzero retry count wraps the call in TokenRetryCall and then ConfiguredChainCall. The
   * main-thread flag adds one more TokenRetryCall outside, built with a different constructor,
   * whose count is never below 1. For example, a retry count of 0 on the main thread executes
   * TokenRetryCall(apiManager2, chainCall, 1).
   */
  public static final <T> T callWithChain(ApiManager2 apiManager2, HttpRequest httpRequest, ApiCall<? extends T> chainCall, boolean isMainThread) {
    Intrinsics.checkNotNullParameter(apiManager2, "<this>");
    Intrinsics.checkNotNullParameter(httpRequest, "call");
    Intrinsics.checkNotNullParameter(chainCall, "chainCall");
    ApiCall<? extends T> call = chainCall;
    if (httpRequest.retryCount != 0) {
      call = new TokenRetryCall<>(apiManager2, httpRequest.retryCount, chainCall);
    }
    if (httpRequest.retryCount != 0) {
      call = new ConfiguredChainCall<>(apiManager2, httpRequest.retryCount, call, apiManager2.config);
    }
    return apiManager2.execute(isMainThread ? new TokenRetryCall<>(apiManager2, call, httpRequest.retryCount < 1 ? 1 : httpRequest.retryCount) : call);
  }

  /**
   * Only ElevatedDrawable backgrounds are touched, and the shadow is rebuilt only when the radius
   * actually changes.
   */
  public static void setShadowRadius(View view, final float f) {
    Drawable background = view.getBackground();
    if (background instanceof ElevatedDrawable) {
      ElevatedDrawable iframeDrawable = (ElevatedDrawable) background;
      ElevatedDrawable.ShadowState iframeState = iframeDrawable.state;
      if (iframeState.shadowRadius != f) {
        iframeState.shadowRadius = f;
        iframeDrawable.updateShadow();
      }
    }
  }

  /**
   * Nothing happens unless the overlay exists and is enabled; the view's current elevation is then
   * copied in when it differs.
   */
  public static void syncElevation(View view, final ElevatedDrawable background) {
    if (background.state.overlay != null && background.state.overlay.enabled) {
      final float elevation = ViewElevations.getElevation(view);
      ElevatedDrawable.ShadowState state = background.state;
      if (state.elevation != elevation) {
        state.elevation = elevation;
        background.updateShadow();
      }
    }
  }

  /**
   * optString gives "" for a missing key, so missing and empty values both return defaultValue. A
   * value that Color.parseColor rejects is logged and also falls back, while "#FF0000" gives
   * 0xFFFF0000.
   */
  public static int optColor(JSONObject json, String key, int defaultValue) {
    String color = json.optString(key);
    if (!TextUtils.isEmpty(color)) {
      try {
        return Color.parseColor(color);
      } catch (Throwable t) {
        Log2.error("JsonParser: Error parsing color " + color);
      }
    }
    return defaultValue;
  }

  public static void checkArgument(final boolean b) {
    if (!b) {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK; a
   * failure, such as no app handling the link, is logged and not rethrown.
   */
  public static void openLink(String url, Context context) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    try {
      context.startActivity(intent);
    } catch (Throwable t) {
      ErrorLogger.log(t, StringBuilders.create("IntentUtils: Unable to open link - "));
    }
  }

  public static final String simpleNameOf(Object obj) {
    return obj.getClass().getSimpleName();
  }

  public static final Uri.Builder appendEmptyPath(Uri.Builder builder) {
    Uri.Builder builder2 = builder.appendEncodedPath("");
    Intrinsics.checkNotNullExpressionValue(builder2, "appendEncodedPath(\"\")");
    return builder2;
  }

  /** The params every page of the host's site gets from the app: the API version the session speaks (v). */
  public static final Uri.Builder withCommonParams(Uri.Builder builder) {
    return builder.appendQueryParameter("v", app.core.AppContext.INSTANCE.getState().version);
  }

  public static ServiceFactory createDefaultOptions() {
    return new ServiceFactory(0);
  }

  /**
   * Only 1 to 3 are mapped; any other value throws NullPointerException through throw null.
   */
  public static long getVersionCode(int n) {
    return switch (n) {
      case 1 -> 6681325L;
      case 2 -> 7252141L;
      case 3 -> 6706576L;
      default -> throw null;
    };
  }

  /**
   * A theme that already has the accent attribute keeps the inflater; otherwise a clone is made
   * over the context that AppUtils.applyAppTheme returns.
   */
  public static final LayoutInflater withStyledContext(LayoutInflater layoutInflater) {
    Resources.Theme theme = layoutInflater.getContext().getTheme();
    Intrinsics.checkNotNullExpressionValue(theme, "context.theme");
    if (ThemeAccentChecker.hasAccentAttr(theme)) {
      return layoutInflater;
    }
    Context context = layoutInflater.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "context");
    LayoutInflater cloned = layoutInflater.cloneInContext(AppUtils.applyAppTheme(context));
    Intrinsics.checkNotNullExpressionValue(cloned, "cloneInContext(context.styledSak())");
    return cloned;
  }

  /** findViewByIdWithClick under the name the filter screens call; mask bit 2 leaves the click handler out. */
  public static View findViewById(View view, int id, final l_2 click, int mask) {
    return findViewByIdWithClick(view, id, (mask & 2) != 0 ? null : click);
  }

  /**
   * Same as findViewById: mask bit 2 drops the click handler.
   */
  public static View findViewByIdWithClick$default(View view, int i, final l_2 function1, int i2) {
    return findViewByIdWithClick(view, i, (i2 & 2) != 0 ? null : function1);
  }

  /**
   * Returns null when no view has the id. The handler is attached only when both the view and the
   * handler exist, and each click passes the clicked view to it.
   */
  public static final <T extends View> T findViewByIdWithClick(View view, int n, final l_2<? super View, Unit> click) {
    Intrinsics.checkNotNullParameter(view, "<this>");
    T viewById = view.findViewById(n);
    if (click != null && viewById != null) {
      // ClickListener takes the Function1 twin (rs.Function1); the handler is handed on through it.
      viewById.setOnClickListener(new ClickListener(new rs.Function1<View, Unit>() {
        @Override
        public Unit invoke(View clicked) {
          return click.invoke(clicked);
        }
      }, 7));
    }
    return viewById;
  }
}
