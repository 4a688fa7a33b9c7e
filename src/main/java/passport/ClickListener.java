/*
 * Adapts a one-argument function to a View click listener: each click passes the clicked view to
 * the stored function and ignores what it returns. The type chosen at construction selects a
 * switch case, but every case makes the same call, and all cases except type 5 first check that
 * the function is not null.
 */
package passport;

import android.view.View;

import app.font.Intrinsics;

import rs.Function1;

public final class ClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 pick a case; every other value runs the default case, which behaves like the
     * rest.
     */
    public final int type;
    public final Function1 listener;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Function1 listener = this.listener;
                // checkNotNullParameter throws at click time if the stored function is null.
                Intrinsics.checkNotNullParameter(listener, "$tmp0");
                listener.invoke(view);
                return;
            }
            case 1: {
                Function1 listener = this.listener;
                Intrinsics.checkNotNullParameter(listener, "$tmp0");
                listener.invoke(view);
                return;
            }
            case 2: {
                Function1 listener = this.listener;
                Intrinsics.checkNotNullParameter(listener, "$tmp0");
                listener.invoke(view);
                return;
            }
            case 3: {
                Function1 listener = this.listener;
                Intrinsics.checkNotNullParameter(listener, "$tmp0");
                listener.invoke(view);
                return;
            }
            case 4: {
                Function1 listener = this.listener;
                Intrinsics.checkNotNullParameter(listener, "$tmp0");
                listener.invoke(view);
                return;
            }
            // Type 5 skips the null check, so a null function fails only when invoked, with a
            // NullPointerException.
            case 5: {
                Function1 listener = this.listener;
                listener.invoke(view);
                return;
            }
            case 6: {
                Function1 listener = this.listener;
                Intrinsics.checkNotNullParameter(listener, "$tmp0");
                listener.invoke(view);
                return;
            }
            default: {
                Function1 listener = this.listener;
                Intrinsics.checkNotNullParameter(listener, "$tmp0");
                listener.invoke(view);
                return;
            }
        }
    }

    public ClickListener(Function1 listener, int type) {
        this.type = type;
        // Both branches store the function as given, so the type changes nothing here; it only
        // matters to the switch in onClick.
        if (type != 1) {
            this.listener = listener;
        } else {
            this.listener = listener;
        }
    }
}
