/*
 * Event consumer tied to an Onboarding owner. onEvent ignores the host and only requires owner to
 * be non-null, throwing NullPointerException otherwise.
 */
package app.bottomsheet;

import app.callbacks.EventConsumer;

import java.util.Objects;

public final class SheetStateListener implements EventConsumer {

  public  final Onboarding owner;

    @Override
    public void onEvent(final BottomSheetBase host) {
        Objects.requireNonNull(this.owner);
    }

    public SheetStateListener(final Onboarding owner) {
        super();
        this.owner = owner;
    }
}
