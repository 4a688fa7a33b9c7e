/*
 * Starts the system camera for a full-size photo: it creates a timestamp-named JPEG in the host's
 * cache, stores that file's Uri on the PermissionHostFragment for the result, and launches the
 * capture with request code 122.
 */
package app.launch;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.logging.ErrorLogger;
import app.sdk.DialogController;
import app.ui2.DateFormats;

import java.io.File;
import java.util.Date;
import java.util.List;

public final class CameraLauncher implements DialogController.Listener {
  public final PermissionHostFragment fragment;
  
  public CameraLauncher(PermissionHostFragment fragment, boolean deleteAfterSend, boolean onlyFrontCamera) {
    this.fragment = fragment;
  }
  
  @Override
  public void onTakePhoto() {
    Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
    try {
      File cacheDir = fragment.fragment.w4().getCacheDir();
      String fileName = DateFormats.fileNameFormat.format(new Date()) + ".jpg";
      File file = new File(cacheDir, fileName);
      Uri uri;
      if (Build.VERSION.SDK_INT >= 24) {
        uri = FileProvider.getUriForFile(fragment.fragment.w4(), fragment.fileProviderAuthority, file);
      } else {
        uri = Uri.fromFile(file);
      }
      fragment.photoUri = uri;
      intent.putExtra("output", uri);
    } catch (Exception e) {
      ErrorLogger.INSTANCE.log("error on file create " + e);
    }
    fragment.fragment.startActivityForResult(intent, 122);
  }
  
  @Override
  public void onPermissionsDenied(List<String> denied) {
    fragment.onPermissionDenied();
  }
}
