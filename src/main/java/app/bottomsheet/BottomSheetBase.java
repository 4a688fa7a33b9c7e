package app.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.CountListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The modal bottom sheet dialog. BottomSheetClickListener reads its state: whether it may be
 * cancelled, whether a touch outside closes it (read from the theme once), the cancel action and
 * the button listeners, and whether a button closes it.
 */
public class BottomSheetBase extends AppCompatDialog {
    public boolean cancelable = true;
    public boolean cancelOnTouchOutside = true;
    public boolean cancelOnTouchResolved;
    public Function0<Unit> cancelAction;
    public CountListener positiveListener;
    public CountListener negativeListener;
    public boolean dismissOnAction = true;
    public boolean buttonDismissed;
    /** Scroll offset (px) up to which BottomSheetScrollListener keeps the header shadow hidden. */
    public static final int SHADOW_THRESHOLD = 0;
    /** The shadow under the sheet's header; BottomSheetScrollListener shows it once content scrolls. */
    public View headerShadow;

    public BottomSheetBase(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        // An explicit choice wins over the theme's windowCloseOnTouchOutside.
        this.cancelOnTouchOutside = cancel;
        this.cancelOnTouchResolved = true;
    }

    /** Closes the sheet (there is no slide-out animation here). */
    public void hideAnimated() {
        dismiss();
    }

    /** Closes the sheet at once. */
    public void hideImmediately() {
        dismiss();
    }

    /**
     * The sheet's host context and theme, as SuperappServices.applyTheme reads and sets them.
     */
    public abstract static class Sheet {
        public final Context host;
        public int themeRes;

        protected Sheet(Context host) {
            this.host = host;
        }

        public void setTheme(int themeRes) {
            this.themeRes = themeRes;
        }
    }

    /**
     * What the sheet shows: icon, title, subtitle, message, a list adapter and up to two buttons.
     * The callers use two spellings of each setter (setTitle/title, setPrimaryButton/primaryButton,
     * setPositiveButton); each returns this builder. A button's listener may be a
     * DialogInterface.OnClickListener, a View.OnClickListener, a Function0 or a Function1 of the
     * sheet; after its click the sheet closes.
     */
    public abstract static class Config extends Sheet {
        public final Context context;
        /** The second constructor argument (the caller's state holder, e.g. a WebViewHolder); kept as given. */
        public final Object holder;
        public Drawable icon;
        public int iconRes;
        public int iconTintAttr;
        public CharSequence title;
        public CharSequence subtitle;
        public CharSequence message;
        public int messageGravity = Gravity.CENTER;
        public int messageMaxLines = Integer.MAX_VALUE;
        public Object adapter;
        public boolean adapterFlag1;
        public boolean adapterFlag2;
        public CharSequence primaryText;
        public Object primaryListener;
        public CharSequence secondaryText;
        public Object secondaryListener;
        /** A third button (BUTTON_NEUTRAL), under the other two. */
        public CharSequence neutralText;
        public Object neutralListener;
        public String tag;
        /** A view of the caller's own, shown under the texts (setView). */
        public View view;
        /** Run when the sheet closes in any way (onClose). */
        public Function0<?> onCloseAction;

        protected Config(Context context, Object holder) {
            super(context);
            this.context = context;
            this.holder = holder;
        }

        public Config setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        /** An icon resource tinted with the colour the theme attribute names (0: no tint). */
        public Config setIcon(int iconRes, int tintAttr) {
            this.iconRes = iconRes;
            this.iconTintAttr = tintAttr;
            return this;
        }

        public Config icon(Drawable icon) {
            return setIcon(icon);
        }

        public Config setView(View view) {
            this.view = view;
            return this;
        }

        public Config onClose(Function0<?> action) {
            this.onCloseAction = action;
            return this;
        }

        public Config setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Config setTitle(int textId) {
            return setTitle(context.getString(textId));
        }

        public Config title(int textId) {
            return setTitle(textId);
        }

        public Config setSubtitle(CharSequence subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Config setSubtitle(int textId) {
            return setSubtitle(context.getString(textId));
        }

        public Config setMessage(CharSequence message, int gravity, int maxLines) {
            this.message = message;
            this.messageGravity = gravity;
            this.messageMaxLines = maxLines;
            return this;
        }

        public Config setPrimaryButton(CharSequence text, Object listener) {
            this.primaryText = text;
            this.primaryListener = listener;
            return this;
        }

        public Config setPrimaryButton(int textId, Object listener) {
            return setPrimaryButton(context.getString(textId), listener);
        }

        public Config primaryButton(int textId, Object listener) {
            return setPrimaryButton(textId, listener);
        }

        public Config setSecondaryButton(CharSequence text, Object listener) {
            this.secondaryText = text;
            this.secondaryListener = listener;
            return this;
        }

        public Config setSecondaryButton(int textId, Object listener) {
            return setSecondaryButton(context.getString(textId), listener);
        }

        public Config secondaryButton(CharSequence text, Object listener) {
            return setSecondaryButton(text, listener);
        }

        public Config setPositiveButton(int textId, Object listener) {
            return setPrimaryButton(textId, listener);
        }

        public Config setNegativeButton(int textId, Object listener) {
            return setSecondaryButton(textId, listener);
        }

        /** A list under the texts; the two flags are kept as given (nothing here reads them). */
        public Config withAdapter(Object adapter, boolean flag1, boolean flag2) {
            this.adapter = adapter;
            this.adapterFlag1 = flag1;
            this.adapterFlag2 = flag2;
            return this;
        }

        /**
         * The callers end their chains with setTag/tag and nothing else, so the tag call shows the
         * sheet under that tag.
         */
        public BottomSheetBase setTag(String tag) {
            return show(tag);
        }

        public BottomSheetBase tag(String tag) {
            return show(tag);
        }

        /** Builds the sheet's views and shows it; the tag is kept on the builder and the sheet's window. */
        public BottomSheetBase show(String tag) {
            this.tag = tag;
            final BottomSheetBase sheet = new BottomSheetBase(context, themeRes);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            root.setPadding(pad, pad, pad, pad);
            root.setGravity(Gravity.CENTER_HORIZONTAL);
            Drawable drawable = icon;
            if (drawable == null && iconRes != 0) {
                drawable = ContextCompat.getDrawable(context, iconRes);
                if (drawable != null && iconTintAttr != 0) {
                    TypedValue value = new TypedValue();
                    if (context.getTheme().resolveAttribute(iconTintAttr, value, true)) {
                        drawable = drawable.mutate();
                        drawable.setTint(value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data);
                    }
                }
            }
            if (drawable != null) {
                ImageView image = new ImageView(context);
                image.setImageDrawable(drawable);
                root.addView(image);
            }
            addText(root, title, Gravity.CENTER, Integer.MAX_VALUE);
            addText(root, subtitle, Gravity.CENTER, Integer.MAX_VALUE);
            addText(root, message, messageGravity, messageMaxLines);
            if (adapter instanceof RecyclerView.Adapter) {
                RecyclerView list = new RecyclerView(context);
                list.setLayoutManager(new LinearLayoutManager(context));
                list.setAdapter((RecyclerView.Adapter<?>) adapter);
                root.addView(list);
            }
            addButton(sheet, root, primaryText, primaryListener, DialogInterface.BUTTON_POSITIVE);
            addButton(sheet, root, secondaryText, secondaryListener, DialogInterface.BUTTON_NEGATIVE);
            addButton(sheet, root, neutralText, neutralListener, DialogInterface.BUTTON_NEUTRAL);
            if (view != null) {
                root.addView(view);
            }
            final Function0<?> closeAction = onCloseAction;
            if (closeAction != null) {
                sheet.setOnDismissListener(dialog -> closeAction.invoke());
            }
            sheet.setContentView(root);
            if (tag != null) {
                root.setTag(tag);
            }
            sheet.show();
            return sheet;
        }

        private void addText(LinearLayout root, CharSequence text, int gravity, int maxLines) {
            if (text == null) {
                return;
            }
            TextView view = new TextView(context);
            view.setText(text);
            view.setGravity(gravity);
            view.setMaxLines(maxLines > 0 ? maxLines : Integer.MAX_VALUE);
            root.addView(view);
        }

        private void addButton(final BottomSheetBase sheet, LinearLayout root, CharSequence text, final Object listener, final int which) {
            if (text == null) {
                return;
            }
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click(listener, sheet, v, which);
                    if (sheet.dismissOnAction) {
                        sheet.buttonDismissed = true;
                        sheet.dismiss();
                    }
                }
            });
            root.addView(button);
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        static void click(Object listener, BottomSheetBase sheet, View view, int which) {
            if (listener instanceof DialogInterface.OnClickListener) {
                ((DialogInterface.OnClickListener) listener).onClick(sheet, which);
            } else if (listener instanceof View.OnClickListener) {
                ((View.OnClickListener) listener).onClick(view);
            } else if (listener instanceof Function0) {
                ((Function0) listener).invoke();
            } else if (listener instanceof Function1) {
                ((Function1) listener).invoke(sheet);
            }
        }
    }

    /** The Kotlin default-argument bridges the callers call on the builder. */
    public abstract static class BaseBuilder extends Config {
        protected BaseBuilder(Context context, Object holder) {
            super(context, holder);
        }

        /** Bit 1: no tag. */
        public static BottomSheetBase show$default(Config builder, String tag, int mask, Object unused) {
            return builder.show((mask & 1) != 0 ? null : tag);
        }

        /** Bit 2: default gravity (centre); bit 4: no line limit. */
        public static Config setMessage$default(Config builder, CharSequence message, int gravity, int maxLines, int mask, Object unused) {
            return builder.setMessage(message, (mask & 2) != 0 ? Gravity.CENTER : gravity, (mask & 4) != 0 ? Integer.MAX_VALUE : maxLines);
        }

        /** Bits 2 and 4: the flags default to false. */
        public static Config withAdapter(Config builder, Object adapter, boolean flag1, boolean flag2, int mask, Object unused) {
            return builder.withAdapter(adapter, (mask & 2) == 0 && flag1, (mask & 4) == 0 && flag2);
        }
    }

    public static final Companion Companion = new Companion();

    /** The Kotlin companion's default-argument bridge for a builder's own view (bit 2: the flag at its default). */
    public static final class Companion {
        private Companion() {
        }

        public Config attach(Config builder, View view, boolean flag, int mask, Object unused) {
            return builder.setView(view);
        }

        public Config show(Config builder, View view, boolean flag, int mask, Object unused) {
            return attach(builder, view, flag, mask, unused);
        }
    }

    /** The builder the callers create: new Builder(context, holder). */
    public static class Builder extends BaseBuilder {
        public Builder(Context context, Object holder) {
            super(context, holder);
        }

        /** The Kotlin default-argument constructor (bit 2: no holder). */
        public Builder(Context context, Object holder, int mask) {
            super(context, (mask & 2) != 0 ? null : holder);
        }

        /** Whether back and a touch outside close the sheet (the sheet's own default: they do). */
        public boolean cancelable = true;
        /** The sheet's further settings: back, outside touch and button clicks closing it. */
        public final ui.modal.ModalController.Builder controllerBuilder = new ui.modal.ModalController.Builder();
        /** Run when the sheet is cancelled (back or a touch outside); may be null. */
        public Function0<?> onCancelAction;

        public Config setPositiveButton(CharSequence text, Object listener) {
            return setPrimaryButton(text, listener);
        }

        public Config setNegativeButton(CharSequence text, Object listener) {
            return setSecondaryButton(text, listener);
        }

        /** The builder as set so far; the chain goes on from it. */
        public Builder build() {
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnCancelAction(Function0<?> action) {
            this.onCancelAction = action;
            return this;
        }

        @Override
        public BottomSheetBase show(String tag) {
            BottomSheetBase sheet = super.show(tag);
            sheet.setCancelable(cancelable && controllerBuilder.cancelable);
            if (!controllerBuilder.cancelableOnOutsideTouch) {
                sheet.setCanceledOnTouchOutside(false);
            }
            sheet.dismissOnAction = controllerBuilder.dismissOnButtonClick;
            final Function0<?> cancelAction = onCancelAction;
            if (cancelAction != null) {
                sheet.setOnCancelListener(dialog -> cancelAction.invoke());
            }
            return sheet;
        }
    }

    /**
     * The builder of a confirmation sheet: an icon, a title, a message and three buttons (the third
     * one, BUTTON_NEUTRAL, to change the phone number); a required one can't be put off.
     */
    public static class ViewBuilder extends Builder {
        public ViewBuilder(Context context, Object holder) {
            super(context, holder);
        }

        /** An icon resource tinted with the colour the theme attribute names. */
        public ViewBuilder withIcon(int iconRes, int tintAttr) {
            setIcon(iconRes, tintAttr);
            return this;
        }

        public ViewBuilder setChangeNumberButton(int textId, Object listener) {
            this.neutralText = context.getString(textId);
            this.neutralListener = listener;
            return this;
        }

        @Override
        public ViewBuilder setPositiveButton(int textId, Object listener) {
            super.setPositiveButton(textId, listener);
            return this;
        }

        /** The user has to answer: back and a touch outside don't close the sheet. */
        public ViewBuilder setRequired() {
            setCancelable(false);
            return this;
        }
    }
}
