/*
 * Opens links. A URI whose host matches a host pattern goes to the in-app browser activity. Any
 * other URI goes to an external browser chosen from those listed, as a Custom Tab intent when that
 * browser's flag d is true and as a plain VIEW intent otherwise. A toast shows when no browser was
 * found or starting it failed. fetchPage resolves a screen URL through the network client and
 * wraps the result together with an ActionDispatcher for the context.
 */
package app.sdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import app.ads.ActionDispatcher;
import app.core2.AppUtils;
import app.superapp.SuperappServices;
import app.ui3.DensityUtils;
import app.ui3.VkHosts;
import app.ui4.ContextUtilsKt;
import app.ui5.AppHub;

import com.vk.superapp.browser.ui.VkBrowserActivity;

import ef.a_2;
import ef.b_2;
import ef.h_2;
import ef.i_2;

import kotlin.Unit;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

public class BrowserLauncher implements PurchaseTypes {
    public BrowserLauncher(int i) {}

    /**
     * uri is not null-checked here; a URI with no host, such as an opaque one, skips the pattern
     * and goes to openInBrowser.
     */
    public void openUri(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        VkHosts vkHosts = VkHosts.INSTANCE;
        String host = uri.getHost();
        // The pattern is a lazily held value read on each call; a matching host sends the full URI
        // string to the in-app browser.
        if (host != null && ((zs.g_2) VkHosts.hostRegex.getValue()).b(host)) {
            String qs = uri.toString();
            Intrinsics.checkNotNullExpressionValue(qs, "uri.toString()");
            VkBrowserActivity.t(context, qs);
        } else {
            openInBrowser(context, uri);
        }
    }

    public void openInBrowser(Context context, Uri uri) {
        Intent et;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Context themedContext = AppUtils.applyAppTheme(context);
        List<h_2> matchers = i_2.a;
        a_2 bestBrowser;
        select: {
            try {
                // Browsers are walked in list order, and each is offered to every matcher, so list
                // order outranks matcher order.
                List<a_2> browsers = b_2.a(context);
                // the first browser accepted by any matcher wins
                for (a_2 browser : browsers) {
                    for (h_2 matcher : i_2.a) {
                        if (matcher.a(browser)) {
                            bestBrowser = browser;
                            break select;
                        }
                    }
                }
                // With no match, the first listed browser is used; an empty list gives null, which
                // ends in the toast.
                bestBrowser = !browsers.isEmpty() ? browsers.get(0) : null;
            } catch (Exception eex) {
                // Any failure while listing or matching is logged and treated as no browser found.
                Log.e("BrowserSelector", "Exception in select browser", eex);
                bestBrowser = null;
            }
        }

        boolean opnd = false;
        if (bestBrowser != null) {
            // The Custom Tab branch adds a tinted close icon, an opaque toolbar color, share
            // options and a session extra.
            if (bestBrowser.d.booleanValue()) {
                int tintColor = ContextUtilsKt.resolveColorAttr(themedContext, R.attr.vk_header_tint);
                Intrinsics.checkNotNullParameter(context, "context");
                Drawable drawable = ContextUtilsKt.getDrawableCompat2(context, R.drawable.vk_icon_arrow_left_outline_28);
                Bitmap btmp = (Bitmap) null;
                if (drawable != null) {
                    // A tint of 0 leaves the drawable untouched; mutate stops the color filter
                    // from reaching other users of the same drawable state.
                    if (tintColor != 0) {
                        drawable.mutate();
                        drawable.setColorFilter(new PorterDuffColorFilter(tintColor, PorterDuff.Mode.SRC_IN));
                    }
                    // Only a drawable with positive intrinsic size is rendered, into a square
                    // bitmap 24 dp wide; otherwise no close-icon extra is set.
                    if (drawable.getIntrinsicHeight() > 0 && drawable.getIntrinsicWidth() > 0) {
                        int sz = DensityUtils.dpToPx(24);
                        Bitmap bitmap = Bitmap.createBitmap(sz, sz, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        Rect bnds = drawable.getBounds();
                        Intrinsics.checkNotNullExpressionValue(bnds, "drawable.bounds");
                        // The drawable's bounds are swapped only for drawing and restored in
                        // finally, even if draw throws.
                        try {
                            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            drawable.draw(canvas);
                            btmp = bitmap;
                        } finally {
                            drawable.setBounds(bnds);
                        }
                    }
                }
                Intent cstomtab = new Intent("android.intent.action.VIEW");
                cstomtab.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                // Forces the alpha to opaque; for example, a resolved 0x00336699 becomes
                // 0xff336699.
                Integer tb = 0xff000000 | ContextUtilsKt.resolveColorAttr(themedContext, R.attr.vk_header_background);
                androidx.core.app.ActivityOptionsCompat.makeCustomAnimation(themedContext, android.R.anim.fade_in, android.R.anim.fade_out).toBundle();
                cstomtab.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true);
                cstomtab.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
                if (btmp != null) {
                    cstomtab.putExtra("android.support.customtabs.extra.CLOSE_BUTTON_ICON", btmp);
                }
                // Custom Tabs recognize the intent by the presence of the session key, so it is
                // added with a null binder.
                if (!cstomtab.hasExtra("android.support.customtabs.extra.SESSION")) {
                    Bundle bndl = new Bundle();
                    androidx.core.app.BundleCompat.putBinder(bndl, "android.support.customtabs.extra.SESSION", null);
                    cstomtab.putExtras(bndl);
                }
                cstomtab.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                Bundle bndl2 = new Bundle();
                if (tb != null) {
                    bndl2.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", tb);
                }
                cstomtab.putExtras(bndl2);
                cstomtab.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 1);
                et = cstomtab;
            } else {
                et = new Intent("android.intent.action.VIEW");
            }
            Intrinsics.checkNotNullExpressionValue(et, "if (bestBrowser.useCusto\u2026nt.ACTION_VIEW)\n        }");
            et.setData(uri);
            // Pins the intent to the chosen browser's package so that only that browser handles
            // it.
            et.setPackage(bestBrowser.a_5);
            if (ContextUtilsKt.findActivity(context) == null) {
                et.addFlags(268435456);
            }
            // Any throwable from startActivity leaves opnd false, so the toast is shown instead of
            // an error propagating.
            try {
                context.startActivity(et);
                opnd = true;
            } catch (Throwable t) {}
        }
        if (!opnd) {
            Toast.makeText(context, R.string.vk_error_no_browser, 0).show();
        }
    }

    /**
     * Only context and url are null-checked; referUrl is passed to resolveScreen as given.
     */
    public jr.j_2<Unit> fetchPage(Context context, String url, String referUrl) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        jr.j_2 mrg = jr.j_2.a(((AppHub) SuperappServices.getSuperappApi().networkClient).resolveScreen(url, referUrl));
        ActionDispatcher dsptchr = new ActionDispatcher(context);
        return new vr.u_2<>(mrg, dsptchr);
    }
}
