// Stand-in for a shrinker-merged name filed under androidx.appcompat.widget (u_2), one class with several roles:
// - Firebase instance ids' request-deduplication step (store, pair): once a token request for a pair ends, the
//   pair is dropped from the store;
// - the measurement SDK's script interpreter (Google Tag Manager / Analytics internals, not served), made with its
//   kind number; J(scope, value) evaluates a value in a scope. No script is run here: a value evaluates to itself;
// - the sign-in SDK's OAuth config: b = the OAuth activity's class, c = the services not opened through it;
//   D(activity, hashes) opens the Sber ID sign-in with the request's hashes (Sber's SDK is not available here:
//   nothing opens);
// - the sign-in SDK's alert helper: B(activity, title, message, button, uri) shows an alert whose button opens uri
//   (when there is one) and closes it;
// - handleAuthResult(result, context, callback) ends an OAuth sign-in with its result (the SDK's OAuth screens are
//   not available here: there is nothing to end).
package androidx.appcompat.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

public class u_2 {

    public final com.google.firebase.iid.b_2 store;

    public final Pair<String, String> pair;

    public final int a;

    public Object b;

    public Object c;

    public u_2(com.google.firebase.iid.b_2 store, Pair<String, String> pair) {
        this.store = store;
        this.pair = pair;
        this.a = 0;
    }

    public u_2(int kind) {
        this.a = kind;
        this.store = null;
        this.pair = null;
    }

    public v7.n_2 J(Object scope, v7.n_2 value) {
        return value;
    }

    public static void D(android.app.Activity activity, auth4.AuthHashes hashes) {
    }

    public static void B(Activity activity, String title, String message, String button, Uri uri) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(button, (dialog, which) -> {
            if (uri != null) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        }).show();
    }

    public void handleAuthResult(app.auth.model.AuthResult result, android.content.Context context, Object callback) {
    }
}
