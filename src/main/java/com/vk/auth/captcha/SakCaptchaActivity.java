package com.vk.auth.captcha;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import app.sdk.WebViewCustomizer;
import app.bottomsheet.CancelCallbackAdapter;
import app.superapp.SuperappServices;
import internal.InternalUi;
import f.g_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import superapp.bridge.ServiceFactory;
import ui.input.CaptchaDialogFragment;

/**
 * Transparent, untransitioned activity whose only content is a captcha dialog. It reads the image
 * url and size from its intent and passes them as fragment arguments. The activity finishes when
 * the dialog is cancelled.
 */
public final class SakCaptchaActivity extends g_2 {
   @Override
   public void onCreate(Bundle savedInstanceState) {
      InternalUi internalUi = SuperappServices.getSuperappInternalUi();
      WebViewCustomizer ui = SuperappServices.getSuperappUi();
      // The theme comes from the internal UI service and is set before super.onCreate.
      super.setTheme(((ServiceFactory)internalUi).getThemeStyle(ui));
      // A zero color gives a fully transparent window background, so only the dialog is visible.
      super.getWindow().setBackgroundDrawable(new ColorDrawable(0));
      super.onCreate(savedInstanceState);
      // Zero animation resources for both enter and exit.
      super.overridePendingTransition(0, 0);
      String url = super.getIntent().getStringExtra("url");
      // A missing "url" extra makes this check throw, so the activity cannot start without an
      // image url.
      Intrinsics.checkNotNull(url);
      // getIntExtra returns -1 when the extra is missing, so a missing size reaches the fragment
      // as -1.
      Integer height = super.getIntent().getIntExtra("height", -1);
      Integer width = super.getIntent().getIntExtra("width", -1);
      Intrinsics.checkNotNullParameter(url, "img");
      CaptchaDialogFragment dialog = new CaptchaDialogFragment();
      Bundle arguments = new Bundle(3);
      arguments.putString("url", url);
      int value;
      if (height != null) {
         value = height.intValue();
      } else {
         value = -1;
      }

      arguments.putInt("height", value);
      if (width != null) {
         value = width.intValue();
      } else {
         value = -1;
      }

      arguments.putInt("width", value);
      dialog.setArguments(arguments);
      SakCaptchaActivity.FinishListener listener = new SakCaptchaActivity.FinishListener();
      Intrinsics.checkNotNullParameter(listener, "listener");
      // Cancelling the dialog runs FinishListener, which closes this activity.
      dialog.cancelCallback = new CancelCallbackAdapter(listener);
      FragmentManager fragmentManager = super.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
      // The dialog is shown under the tag "SAK_CAPTCHA" in this activity's fragment manager.
      dialog.show(fragmentManager, "SAK_CAPTCHA");
   }

   @Override
   public void finish() {
      super.finish();
      // Turning off the exit animation after finish mirrors the zero enter transition in onCreate.
      super.overridePendingTransition(0, 0);
   }


   // Closes the activity once the captcha dialog is cancelled.
   public final class FinishListener extends Lambda<Unit> implements Function0<Unit> {
      public FinishListener() {
         super(0);
      }

      @Override
      public final Unit invoke() {
         SakCaptchaActivity.this.finish();
         return Unit.INSTANCE;
      }
   }
}
