/*
 * Forwards a view click to one of two optional listeners held by the owner, chosen by the kind
 * fixed at construction.
 */
package app.ads;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final com.my.target.n_2 owner;

    @Override
    public final void onClick(View view) {
        // Kind 0 uses owner.L; every other kind uses owner.K, cast to a narrower listener type. A
        // null listener turns the click into a no-op.
        switch (kind) {
            case 0: {
                com.my.target.f1_2.a_2 listener = owner.L;
                if (listener != null) {
                    listener.a();
                }
                return;
            }
            default: {
                com.my.target.f_2.a_2 listener = owner.K;
                if (listener != null) {
                    ((com.my.target.c2_2.d_2) listener).c();
                }
                return;
            }
        }
    }

    public ClickListener(com.my.target.n_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
