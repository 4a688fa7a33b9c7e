package ui.checkbox;

import android.content.Context;

import app.font.Intrinsics;

public final class ContextHolder {
    public final Context context;
    /** Told when the scopes dialog closes. */
    public kotlin.jvm.functions.Function0<?> onDismissed;
    /** Told of the scopes picked. */
    public kotlin.jvm.functions.Function1<?, ?> onSelected;
    /** The scopes dialog, made on the first group request and reused (TaggedCallback case 4). */
    public CheckboxController controller;

    /**
     * context is required and fixed. onDismissed and onSelected start null and may be assigned
     * later.
     */
    public ContextHolder(Context context2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        this.context = context2;
    }
}
