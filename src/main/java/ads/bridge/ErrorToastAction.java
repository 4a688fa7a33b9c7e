/*
 * Shows a short error toast with a fixed string resource, using the owner's bridge context, and
 * does nothing when that context is null.
 */
package ads.bridge;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import functions.Function0;
import runtime.Lambda;

public final class ErrorToastAction extends Lambda implements Function0<Unit> {
    public final AdBannerController owner;

    public ErrorToastAction(AdBannerController adBannerController) {
        super(0);
        this.owner = adBannerController;
    }

    @Override
    public final Unit invoke() {
        Context context = this.owner.bridge.context;
        if (context != null) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, context.getText(ru.pelraro.mailnews.R.string.vk_apps_error_has_occured), 0).show();
        }
        return Unit.INSTANCE;
    }
}
