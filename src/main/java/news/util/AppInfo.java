package news.util;

import android.content.Context;

import app.device.DeviceInfoProvider;

import app.rubrics.datasource.CacheFactory;

import java.io.File;

import news.ui.ShareDialogHelper;

import ru.pelraro.mailnews.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Helper with information related to the app.
 *
 * @property context app context
 * @property dialogHelper dialog helper
 * @property settings app settings
 */
public final class AppInfo {
   public static final CompanionC Companion = new CompanionC(null);
   public final Context context;
   public final ShareDialogHelper dialogHelper;
   public final DeviceInfoProvider settings;
   public final CacheFactory buildInfo;
   public final File cacheDir;

   /**
    * Get app title.
    *
    * @return app name + version
    */
   public final String getAppTitle() {
      // The result is the app name, a space, then the version. For example, a version of "5.1"
      // gives "<app name> 5.1".
      return this.context.getString(R.string.app_name) + ' ' + this.settings.getAppVersion();
   }

   /**
    * All dependencies are stored as given, and none of them is read here except context and
    * settings.
    */
   public AppInfo(final Context context, final ShareDialogHelper dialogHelper, final DeviceInfoProvider settings, final CacheFactory buildInfo, final File cacheDir) {
      this.context = context;
      this.dialogHelper = dialogHelper;
      this.settings = settings;
      this.buildInfo = buildInfo;
      this.cacheDir = cacheDir;
   }

   public static final class CompanionC {

      public CompanionC(final DefaultConstructorMarker constructorMarker) {
      }

   }
}
