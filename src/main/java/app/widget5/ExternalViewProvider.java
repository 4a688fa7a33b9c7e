/*
 * Supplies an external widget block's settings button, its view, a pending intent per item id, and
 * view data loaded through a continuation-passing call.
 */
package app.widget5;

import android.app.PendingIntent;
import android.view.View;

/**
 * Источник представления внешнего виджета
 *
 * @see ExternalWidgetState
 */
public interface ExternalViewProvider {
    Object loadViewData(kotlin.coroutines.Continuation<? super ExternalViewData> continuation);

    ExternalSettingsItem getSettingsItem();

    View getView();

    PendingIntent getPendingIntent(int itemId);
}
