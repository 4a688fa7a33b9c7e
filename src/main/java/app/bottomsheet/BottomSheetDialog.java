/*
 * Base dialog fragment that tracks whether it is showing and notifies an optional DismissListener
 * on each show and hide. It keeps its observer registered in ObserverRegistry only while shown.
 * Showing clears the dismissed flag and registers the observer. The first of dismiss,
 * dismissAllowingStateLoss or onDismiss to run sets the flag, calls onHidden and unregisters.
 */
package app.bottomsheet;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import app.ads.ActionDispatcher;
import app.observers.Observer;
import app.observers.ObserverRegistry;

public abstract class BottomSheetDialog extends f.q_2 {

    public DismissListener listener;

    /**
     * One observer instance per dialog, so register and unregister always act on the same object.
     */
    public final Observer observer = new ActionDispatcher(this);

    /**
     * Starts false, so a dismissal before any show still runs onHidden and unregister once.
     */
    public boolean dismissed;

    @Override
    public void dismiss() {
        // The fragment's own dismiss runs before the guard, so it runs even when the dialog was
        // already dismissed.
        super.dismiss();
        // dismiss, dismissAllowingStateLoss and onDismiss share this guard, so onHidden and unregister happen once per
        // showing.
        if (!this.dismissed) {
            this.dismissed = true;
            final DismissListener listener = this.listener;
            if (listener != null) {
                listener.onHidden();
            }
            final ObserverRegistry registry = ObserverRegistry.INSTANCE;
            registry.unregister(this.observer);
        }
    }

    @Override
    public void show(final FragmentManager manager, final String tag) {
        // After the state is saved the call is dropped entirely: the dialog is not shown, the flag
        // keeps its value and no listener fires.
        if (!manager.isStateSaved()) {
            super.show(manager, tag);
            this.dismissed = false;
            final DismissListener listener = this.listener;
            if (listener != null) {
                listener.onShown();
            }
            final ObserverRegistry registry = ObserverRegistry.INSTANCE;
            registry.register(this.observer);
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        if (!this.dismissed) {
            this.dismissed = true;
            final DismissListener listener = this.listener;
            if (listener != null) {
                listener.onHidden();
            }
            final ObserverRegistry registry = ObserverRegistry.INSTANCE;
            registry.unregister(this.observer);
        }
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!this.dismissed) {
            this.dismissed = true;
            final DismissListener listener = this.listener;
            if (listener != null) {
                listener.onHidden();
            }
            final ObserverRegistry registry = ObserverRegistry.INSTANCE;
            registry.unregister(this.observer);
        }
    }

    /**
     * onShown fires after the base show, and onHidden fires once per dismissal because of the
     * dismissed guard.
     */
    public static interface DismissListener {

        public void onShown();


        public void onHidden();
    }
}
