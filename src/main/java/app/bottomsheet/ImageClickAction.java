/*
 * No-argument callback that passes its image view to an optional click function;
 * MenuItemViewBinder uses it as a layout listener action.
 */
package app.bottomsheet;

import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function1<View, Unit> action;

    public final ImageView imageView;

    public ImageClickAction(final Function1<? super View, Unit> action, final ImageView imageView) {
        super(0);
        this.action = (Function1<View, Unit>)action;
        this.imageView = imageView;
    }

    @Override
    public final Unit invoke() {
        final Function1<View, Unit> action = this.action;
        // A null action makes the call a no-op that still returns Unit.
        if (action != null) {
            action.invoke(this.imageView);
        }
        return Unit.INSTANCE;
    }
}
