/*
 * Binds MenuBottomSheetAction items into menu rows that hold a text, an icon and a check icon.
 * createHolder runs once per row view: it sets the base text color, makes the icon visible, hides
 * the check icon and caches the three views. bind then fills the text, colors and icon for each
 * item. For onboarding items it also hooks the onClick callback to the icon's layout.
 */
package app.bottomsheet;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import adapters.WrapperHolder;
import app.ui4.ViewUtilsKt;
import app.views.ViewConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ru.pelraro.mailnews.R;
import v7.State;

public final class MenuItemViewBinder extends State {
    public final int textColor;

    public final Context context;

    public final int activeColor;

    public final int inactiveColor;

    /**
     * May be null; ImageClickAction then does nothing.
     */
    public final Function1<View, Unit> onClick;

    @Override
    public void bind(final WrapperHolder wrapperHolder, final Object item, final int position) {
        final MenuBottomSheetAction menuBottomSheetAction = (MenuBottomSheetAction)item;
        final View viewById = wrapperHolder.getView(R.id.action_text);
        final Context context = this.context;
        final int activeColor = this.activeColor;
        final int textColor = this.textColor;
        final TextView textView = (TextView) viewById;
        final String string;
        // A non-empty name wins over the name resource.
        if (menuBottomSheetAction.name != null && menuBottomSheetAction.name.length() != 0) {
            string = menuBottomSheetAction.name;
        }
        else if (menuBottomSheetAction.nameResId != 0) {
            string = context.getString(menuBottomSheetAction.nameResId);
        }
        else {
            // With no name and nameResId 0 the text is set to empty, so a reused row keeps none of
            // its earlier text.
            string = "";
        }
        textView.setText(string);
        // The active text color applies only to highlighted items without an icon. A highlighted
        // item with iconResId 7 keeps textColor and has its icon tinted instead.
        if (menuBottomSheetAction.iconResId == 0 && menuBottomSheetAction.highlighted) {
            textView.setTextColor(activeColor);
        }
        else {
            textView.setTextColor(textColor);
        }
        final View viewById2 = wrapperHolder.getView(R.id.action_icon);
        final int activeColor2 = this.activeColor;
        final int inactiveColor = this.inactiveColor;
        final Function1<View, Unit> function1 = this.onClick;
        final ImageView imageView = (ImageView) viewById2;
        // An iconResId of 0 leaves the image view with no drawable.
        imageView.setImageResource(menuBottomSheetAction.iconResId);
        if (menuBottomSheetAction.highlighted) {
            imageView.setColorFilter(activeColor2);
        }
        else {
            imageView.setColorFilter(inactiveColor);
        }
        // Only onboarding items get the callback, which ImageClickAction runs with this icon view.
        if (menuBottomSheetAction.showOnboarding) {
            ViewUtilsKt.addLayoutListener$default(imageView, 0L, new ImageClickAction(function1, imageView), 1);
        }
    }

    @Override
    public WrapperHolder createHolder(final View view) {
        final WrapperHolder wrapperHolder = new WrapperHolder(22);
        final int textColor = this.textColor;
        final View[] viewArray = new View[3];
        final int config = ViewConfig.DEFAULT;
        final View viewById = view.findViewById(R.id.action_text);
        ((TextView) viewById).setTextColor(textColor);
        viewArray[0] = viewById;
        final View viewById2 = view.findViewById(R.id.action_icon);
        // The icon is made visible and the check icon gone here, and bind never changes the
        // visibility of either.
        ViewUtilsKt.setVisible(((ImageView) viewById2));
        viewArray[1] = viewById2;
        final View viewById3 = view.findViewById(R.id.action_check_icon);
        ViewUtilsKt.setGone(viewById3);
        viewArray[2] = viewById3;
        wrapperHolder.storeViews(viewArray);
        return wrapperHolder;
    }

    public MenuItemViewBinder(final int textColor, final Context context, final int activeColor, final int inactiveColor, final Function1<? super View, Unit> onClick) {
        super(3);
        this.textColor = textColor;
        this.context = context;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.onClick = (Function1<View, Unit>)onClick;
    }
}
