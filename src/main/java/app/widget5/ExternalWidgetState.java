package app.widget5;

import android.view.View;

/**
 * State of an external widget: its settings button, view, visibility and view data.
 */
public interface ExternalWidgetState {
    ExternalSettingsItem getSettingsItem();

    View getView();

    boolean isVisible();

    Object loadViewData(ks.d_2<? super ExternalViewData> continuation);

    ExternalViewData getViewData();
}
