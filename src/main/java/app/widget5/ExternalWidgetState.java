package app.widget5;

import android.view.View;

/**
 * State of an external widget: its settings button, view, visibility and view data.
 */
public interface ExternalWidgetState {
    ExternalSettingsItem getSettingsItem();

    View getView();

    boolean isVisible();

    /** Whether the homescreen widget keeps its search field beside this block (the settings screen offers its switch then). */
    boolean isSearchFieldAvailable();

    Object loadViewData(kotlin.coroutines.Continuation<? super ExternalViewData> continuation);

    ExternalViewData getViewData();
}
