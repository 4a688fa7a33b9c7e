/*
 * Shows a result sheet after an automatic order. showResult inflates a layout and fills its icon,
 * tint, title, description and button from a ResultMode, then keeps the shown bottom sheet in
 * dialog. The boolean argument chooses game or app wording for both the description and the button
 * label. The button's click handling is a ViewClickHandler built around this object.
 */
package app.autobuy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.ViewClickHandler;
import app.bottomsheet.BottomSheetBase;
import app.ui4.ContextUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

public final class AutoBuyResultDialog {
    public BottomSheetBase dialog;
    public final Context context;

    /**
     * Each constant holds, in constructor order, an icon drawable id, a theme color attribute id,
     * a title string id and a description string id.
     */
    public enum ResultMode {
        POSITIVE(R.drawable.vk_icon_check_circle_outline_56, R.attr.vk_dynamic_green, R.string.vk_auto_order_title_success, R.string.vk_auto_order_description_success),
        NEGATIVE(R.drawable.vk_icon_error_triangle_outline_56, R.attr.vk_dynamic_orange, R.string.vk_auto_order_title_error, R.string.vk_auto_order_description_error);

        private final int colorAttr;
        private final int descriptionRes;
        private final int iconRes;
        private final int titleRes;

        ResultMode(int i, int i2, int i3, int i4) {
            this.iconRes = i;
            this.colorAttr = i2;
            this.titleRes = i3;
            this.descriptionRes = i4;
        }

        public final int getColorAttr() {
            return this.colorAttr;
        }

        public final int getDescriptionRes() {
            return this.descriptionRes;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final int getTitleRes() {
            return this.titleRes;
        }
    }

    public AutoBuyResultDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final void showResult(boolean z, ResultMode resultMode) {
        Intrinsics.checkNotNullParameter(resultMode, "mode");
        // The layout is inflated without a parent, so it can be attached to the sheet later.
        View from = LayoutInflater.from(this.context).inflate(R.layout.vk_order_result_dialog, null, false);
        Intrinsics.checkNotNullExpressionValue(from, "view");
        ImageView imageView = (ImageView) from.findViewById(R.id.result_icon);
        TextView textView = (TextView) from.findViewById(R.id.result_title);
        TextView textView2 = (TextView) from.findViewById(R.id.result_description);
        Button button = (Button) from.findViewById(R.id.result_button);
        imageView.setImageResource(resultMode.getIconRes());
        Context context = this.context;
        // colorAttr is an attribute id, not a color, so it is resolved against the context's theme
        // before the icon is tinted.
        imageView.setColorFilter(ContextUtilsKt.resolveColorAttr(context, resultMode.getColorAttr()));
        textView.setText(resultMode.getTitleRes());
        Context context2 = this.context;
        Object[] objArr = new Object[1];
        // The description string takes one format argument. With z true it gets the in-the-game
        // phrase; with false it gets the in-the-app phrase.
        objArr[0] = context2.getString(z ? R.string.vk_in_the_game : R.string.vk_in_the_app);
        textView2.setText(context2.getString(resultMode.getDescriptionRes(), objArr));
        button.setText(z ? R.string.vk_order_auto_buy_continue_play : R.string.vk_order_auto_buy_return_to_app);
        button.setOnClickListener(new ViewClickHandler(this));
        // The view is attached to a new builder, given an empty title and shown. The result
        // replaces any earlier sheet reference in dialog.
        this.dialog = ((BottomSheetBase.Builder) BottomSheetBase.Companion.attach(new BottomSheetBase.Builder(this.context, null, 2), from, false, 2, null)).setTitle("").show(null);
    }
}
