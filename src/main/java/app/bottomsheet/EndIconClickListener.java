/*
 * Click callback for an InputView's end icon or end title. Variant 0 forwards the click to the
 * view's endIconClickListener along with its ivEndIcon. Any other variant forwards it to
 * endTitleClickListener along with its endTitle. The listener fields are read when the click
 * happens, so replacing them later takes effect without registering this callback again. It always
 * returns Unit.
 */
package app.bottomsheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EndIconClickListener extends Lambda implements Function1 {
    // 0 handles the end icon, any other value the end title
    public final int variant;
    /**
     * Owner of both the listener fields and the views passed to them.
     */
    public final InputView inputView;

    public EndIconClickListener(InputView inputView, int variant) {
        super(1);
        this.variant = variant;
        this.inputView = inputView;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                {
                    // The clicked view must be non-null but is otherwise unused; the stored
                    // ivEndIcon is passed instead.
                    Intrinsics.checkNotNullParameter((View) obj, "it");
                    InputView inputView = this.inputView;
                    Function1 endIconClickListener = inputView.endIconClickListener;
                    // Without a listener the click does nothing, and the ivEndIcon initialisation
                    // check never runs.
                    if (endIconClickListener != null) {
                        ImageView ivEndIcon = inputView.ivEndIcon;
                        if (ivEndIcon == null) {
                            // If ivEndIcon is still unset, this throws an uninitialised-property
                            // exception instead of passing null.
                            Intrinsics.throwUninitializedPropertyAccessException("ivEndIcon");
                            throw null;
                        }
                        endIconClickListener.invoke(ivEndIcon);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter((View) obj, "it");
                    InputView inputView = this.inputView;
                    Function1 endTitleClickListener = inputView.endTitleClickListener;
                    if (endTitleClickListener != null) {
                        TextView endTitle = inputView.endTitle;
                        // The same rule applies to endTitle: an unset view throws, but only when a
                        // title listener exists.
                        if (endTitle == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("endTitle");
                            throw null;
                        }
                        endTitleClickListener.invoke(endTitle);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
