package app.activity;

import android.content.Intent;

/** Hears the results of the activities a mini-app screen started for its bridge handlers. */
public interface ActivityResultListener {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
