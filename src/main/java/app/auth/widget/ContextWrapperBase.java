/*
 * Bottom-sheet fragment base whose wrapContext returns the given context after
 * AppUtils.applyAppTheme has been applied to it.
 */
package app.auth.widget;

import android.content.Context;

import app.bottomsheet2.BaseBottomSheetFragment;
import app.core2.AppUtils;

public abstract class ContextWrapperBase extends BaseBottomSheetFragment {
    @Override
    public Context wrapContext(Context context) {
        return AppUtils.applyAppTheme(context);
    }
}
