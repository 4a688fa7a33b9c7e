/*
 * Holder for ViewHost, a contract for something that exposes a View and can be hidden.
 */
package app.sdk;

import android.view.View;

public interface ViewContainer {
    public interface ViewHost {
        void hide();
        View getView();
    }
}
