/*
 * Forwards an asynchronous result to an AuthHost together with its Context. Kind 0 passes an
 * AuthResult to handleAuthResult, and any other kind passes an error String to handleError.
 */
package oauth;

import android.content.Context;

import androidx.appcompat.widget.AuthHost;

import currency.drawable.Consumer;

public final class ViewConsumer implements Consumer {
    public final int kind;
    public final AuthHost view;
    public final Context context;

    public ViewConsumer(AuthHost view, Context context, int kind) {
        this.kind = kind;
        this.view = view;
        this.context = context;
    }

    @Override
    public final void accept(Object obj) {
        // obj must have the type its branch casts to, or a ClassCastException is thrown before
        // AuthHost is called.
        switch (this.kind) {
            case 0:
                AuthHost.handleAuthResult(this.view, this.context, (auth2.AuthResult) obj);
                return;
            default:
                AuthHost.handleError(this.view, this.context, (String) obj);
                return;
        }
    }
}
