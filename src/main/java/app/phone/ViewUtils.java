/*
 * Static view helpers: a background-brightness test, the light navigation-icon flag, dp-to-pixel
 * rounding, keyboard hiding and showing through FocusUtils, and a lazily created main-looper
 * Handler. focusViewWhenAttached pairs with VkUiOnWindowFocusChangeListener, showing the keyboard
 * at once when the window has focus and otherwise waiting for focus to arrive.
 */
package app.phone;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.core.graphics.ColorUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.ui3.FocusUtils;

public final class ViewUtils {
  public static final ViewUtils Companion;
  public static final ViewUtils INSTANCE = new ViewUtils();
  /**
   * Filled by LazyKt.lazy with MainHandlerProvider, so the Handler is built on first access,
   * synchronized by the library default.
   */
  public static final Lazy mainHandler$delegate;

  static
  { 
    MainHandlerProvider perPtr;
    Lazy lzy;

    Companion = null;
    perPtr = MainHandlerProvider.INSTANCE;
    lzy = LazyKt.lazy(perPtr);
  
    mainHandler$delegate = lzy;
  }

  /**
   * The device's language code ("ru", "en"), which names the countries list to load.
   */
  public static final String getLang() {
    return java.util.Locale.getDefault().getLanguage();
  }

  /**
   * Light unless the background is a ColorDrawable with luminance below 0.5; null views and
   * non-colour backgrounds count as light. Black gives 0.0, so false; white gives 1.0, so true.
   */
  public static final boolean isBackgroundLight(View view) {
    Drawable drawable = null;
    ColorDrawable colorDrawable;
    boolean isLight;

    if (view != null) {
      drawable = view.getBackground();
    }
  
    isLight = true;
  
    if (drawable instanceof ColorDrawable) {
      colorDrawable = (ColorDrawable) drawable;
    } else {
      colorDrawable = null;
    }
  
    if (colorDrawable != null) {
      Integer cntInst = Integer.valueOf(colorDrawable.getColor());
  
      double dbl = ColorUtils.calculateLuminance(cntInst.intValue());
  
      if (dbl < 0.5D) {
        isLight = false;
      }
    }
  
    return isLight;
  }

  public static final void setLightNavigationBarIcons(Window window, boolean isLightNavigationBar) {
    int sdkInt = Build.VERSION.SDK_INT;

    if (sdkInt < 26) {
      return;
    }

    View decorView = window.getDecorView();
    Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
    int i = decorView.getSystemUiVisibility();
    int i2 = 0x10;

    // Sets or clears the 0x10 bit, keeping the rest; e.g. 0x2000 becomes 0x2010 when light, and
    // 0x2010 becomes 0x2000 otherwise.
    if (isLightNavigationBar) {
      i2 |= i;
    } else {
      i2 = i & ~i2;
    }

    decorView.setSystemUiVisibility(i2);
  }

  public static final int dpToPx(float dp) {
    // Rounds down: 1 dp at density 1.5 gives 1 px, and 10 dp gives 15 px.
    return (int) Math.floor(dp * Resources.getSystem().getDisplayMetrics().density);
  }

  public static final void hideKeyboard(Context ctx) {
    FocusUtils.hideKeyboard(ctx);
  }

  public static final void focusViewWhenAttached(View view) {
    Intrinsics.checkNotNullParameter(view, "view");

    view.requestFocus();

    if (view.hasWindowFocus()) {
      FocusUtils.showKeyboard(view);
    } else {
      // Registered only when the window lacks focus; the listener removes itself after the first
      // focus gain, and focus-loss events leave it registered.
      VkUiOnWindowFocusChangeListener viewUtilsListener = 
           new VkUiOnWindowFocusChangeListener(view);

      view.getViewTreeObserver().addOnWindowFocusChangeListener(viewUtilsListener);
    }
  }
}

// Shows the keyboard once the window gains focus, then unregisters itself.
class VkUiOnWindowFocusChangeListener implements ViewTreeObserver.OnWindowFocusChangeListener {
  View v;

  public VkUiOnWindowFocusChangeListener(View v) {
    this.v = v;
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    ViewTreeObserver vto;
    final View view = v;

    if (hasFocus) {
      FocusUtils.showKeyboard(view);
       
      vto = view.getViewTreeObserver();
      vto.removeOnWindowFocusChangeListener(this);
    }
  } 
}
