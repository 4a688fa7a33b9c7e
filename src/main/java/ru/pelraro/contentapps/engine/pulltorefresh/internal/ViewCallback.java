/*
 * Callback interface that receives the view that was clicked.
 */
package ru.pelraro.contentapps.engine.pulltorefresh.internal;

import android.view.View;

public interface ViewCallback {
    public void onViewClick(View view);
}
