package com.vk.auth.avatarpicker;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.dispatch2.ClickHandler;
import com.vk.superapp.provider.TempUploadType;
import dialog.listeners.CancelDialogListener;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import ru.pelraro.mailnews.R;

/**
 * Picks a new avatar: a list of options (gallery, camera, delete) whose clicks ClickHandler runs;
 * the picked image's address is the result (no address: delete the avatar). Cancelling, or a pick
 * that brings nothing back, ends with result code 0.
 */
public class AuthAvatarPickerActivity extends AppCompatActivity {

    /** The companion's marker, read where the callers touch the class. */
    public static int d;

    /** The options in the order the list shows them. */
    public final List<a_2> a = Arrays.asList(a_2.GALLERY, a_2.CAMERA, a_2.DELETE);

    /** Where the camera writes the photo. */
    public Uri b;

    /** The photo file the camera writes. */
    public File c;

    public enum a_2 {
        GALLERY(R.string.vk_auth_avatar_gallery),
        CAMERA(R.string.vk_auth_avatar_camera),
        DELETE(R.string.vk_auth_avatar_delete);

        public final int titleRes;

        a_2(int titleRes) {
            this.titleRes = titleRes;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CharSequence[] titles = new CharSequence[a.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = getString(a.get(i).titleRes);
        }
        new AlertDialog.Builder(this)
                .setItems(titles, new ClickHandler(this))
                .setOnCancelListener(new CancelDialogListener(this))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri picked = null;
        if (resultCode == RESULT_OK) {
            // 2: a gallery pick brings its address back; 3: the camera wrote to b.
            picked = requestCode == 2 && data != null ? data.getData() : requestCode == 3 ? b : null;
        }
        if (picked != null) {
            n(picked);
            return;
        }
        if (c != null) {
            c.delete();
        }
        setResult(RESULT_CANCELED);
        finish();
    }

    /** A new file for the camera's photo, under the temporary uploads folder of the cache. */
    public File m() {
        File dir = new File(getCacheDir(), TempUploadType.TEMP_UPLOADS.getFolderName());
        dir.mkdirs();
        try {
            return File.createTempFile("avatar", ".jpg", dir);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends with the picked image's address; null asks to delete the avatar. */
    public void n(Uri uri) {
        setResult(RESULT_OK, new Intent().setData(uri));
        finish();
    }
}
