/*
 * Single-method callback that receives an Android Context.
 */
package app.auth.session;

import android.content.Context;

public interface ContextCallback {

    void invoke(final Context context);
}
