/*
 * Holds the views and settings of a bottom sheet in public fields that callers fill in, then
 * builds the button area and the optional bottom slot from them. root must be assigned first,
 * because findView, setupButtons and setupCustomBottom all look views up under it. setupButtons
 * shows, hides or restacks the positive and negative buttons based on their text, tags them -1 and
 * -2, and attaches the one shared buttonClickListener. updateButtonText can later switch either
 * button to its normal or alternative text. SheetScrollListener reads rvList, autoCollapse and
 * onStateChanged from this object while the list scrolls. Builder keeps its own separate set of
 * options and defaults.
 */
package ui.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vk.core.ui.themes.VKPlaceholderView;

import di.DiContainer;

import kotlin.Unit;

import app.ads.SuggestionClickListener;

import app.bottomsheet.BottomSheetBase;
import app.bottomsheet.BottomSheetDialog;

import app.callbacks.ActionsCallback;
import app.callbacks.CountListener;
import app.callbacks.EventConsumer;

import app.font.Intrinsics;

import app.ui3.DensityUtils;

import app.ui4.ViewUtilsKt;

import res.DrawableUtils;

import insets.InsetsProvider;

import popup.ScrollState;

import regex.StringUtils;

import functions.Function0;
import functions.Function1;

import ru.pelraro.mailnews.R;

import ui.TextStyle;

/**
 * View fields stay null until assigned, and each method that needs one throws through
 * Intrinsics.throwUninitializedPropertyAccessException, passing the field's name.
 */
public final class BottomSheetController {
    /**
     * These pixel sizes are computed once at class load by DensityUtils.toPx from 16, 12, 8, 80,
     * 72 and 24; none of the methods in this class reads them.
     */
    @Deprecated
    public static final int MARGIN_16 = DensityUtils.toPx(16);
    @Deprecated
    public static final int MARGIN_12 = DensityUtils.toPx(12);
    @Deprecated
    public static final int MARGIN_8 = DensityUtils.toPx(8);
    @Deprecated
    public static final int MARGIN_80 = DensityUtils.toPx(80);
    @Deprecated
    public static final int MARGIN_72 = DensityUtils.toPx(72);
    @Deprecated
    public static final int MARGIN_24 = DensityUtils.toPx(24);
    /**
     * Built once in the constructor as a SuggestionClickListener that holds this controller and
     * the DI container. setupButtons attaches this same instance to every button that has text, so
     * both buttons report to one handler.
     */
    public final View.OnClickListener buttonClickListener;
    /**
     * Parent view that findView searches. It must be set before setupButtons or setupCustomBottom
     * runs, while removeContent simply returns while it is null.
     */
    public ViewGroup root;
    public LinearLayout contentContainer;
    /**
     * Row that holds the buttons and their divider. setupButtons stacks it vertically when
     * isBottomSheetFixed is true, and hides it and detaches it from root when neither button has
     * text.
     */
    public LinearLayout buttonsContainer;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public FrameLayout contentFrame;
    public VKPlaceholderView placeholderView;
    public ImageView actionIcon;
    public ImageView secondaryActionIcon;
    public TextView titleView;
    public TextView subtitleView;
    public TextView messageView;
    public TextView footerView;
    public CountListener headerListener;
    public FrameLayout headerFrame;
    public FrameLayout customBottomContainer;
    /**
     * SheetScrollListener uses this list for its scroll checks and for clearing focus, so it has
     * to be assigned before that listener receives any events.
     */
    public RecyclerView rvList;
    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> listAdapter;
    public RecyclerView.l_2 layoutManager;
    /**
     * setupButtons tags this button -1, and updateButtonText later retags it -1 or -4.
     */
    public TextView btnPositive;
    public CountListener positiveButtonListener;
    /**
     * Resource value resolved through DrawableUtils.getDrawable with the button's context; null
     * leaves the button's background untouched.
     */
    public Integer positiveButtonBackground;
    public CountListener iconListener;
    public boolean hideOnScroll;
    /**
     * setupButtons tags this button -2, and updateButtonText later retags it -2 or -5.
     */
    public TextView btnNegative;
    public CountListener negativeButtonListener;
    public Integer negativeButtonBackground;
    public CountListener closeButtonListener;
    public boolean expandable;
    public EventConsumer eventConsumer;
    public boolean isMaxHeightSet;
    public boolean isDimmed;
    /**
     * The constructor sets this to -1, and does the same for sheetGravity and the three insets.
     */
    public int initialState;
    public boolean isFixedHeight;
    public boolean isCoverFullHeight;
    public boolean fullScreen;
    /**
     * When true, SheetScrollListener clears focus from rvList as soon as the user starts dragging
     * it.
     */
    public boolean autoCollapse;
    public boolean showDivider;
    public boolean isDraggable;
    public boolean isPeekEnabled;
    public Drawable titleIcon;
    public int topInset;
    public int bottomInset;
    public int sideInset;
    /**
     * Defaults to the no-op ViewConsumer, so it is non-null after construction unless a caller
     * reassigns it.
     */
    public Function1<? super View, Unit> onBackPressed;
    /**
     * removeContent takes this view out of both root and contentContainer.
     */
    public View contentView;
    public boolean isHeaderVisible;
    public boolean isTouchable;
    /**
     * detachFromParent removes this view from its ViewGroup parent. Android lets a view have only
     * one parent, so that must happen before the view is added anywhere else.
     */
    public View customView;
    public View headerView;
    /**
     * When set, setupCustomBottom puts this view in customBottomContainer; when null, it hides the
     * container and removes it from root.
     */
    public View customBottomView;
    public Drawable headerIcon;
    public Drawable backgroundDrawable;
    public CharSequence title;
    public TextStyle titleStyle;
    public Integer titleTextColor;
    public boolean isCancelable;
    public Drawable footerIcon;
    public boolean isAnimated;
    public boolean isLoading;
    public Integer headerColor;
    public Integer headerHeight;
    public CharSequence subtitle;
    public Integer messageColor;
    public RecyclerView.j_2 itemAnimator;
    public boolean isNested;
    public Integer dividerColor;
    public Integer minHeight;
    public Integer maxHeight;
    public CharSequence message;
    public Integer peekHeight;
    public Integer statusBarColor;
    public CharSequence footerText;
    public Integer buttonTextColor;
    public int sheetGravity;
    public int sheetStyle;
    public CharSequence hintText;
    /**
     * When true, setupButtons rebuilds buttonsContainer as a column: positive button, then
     * divider, then negative button.
     */
    public boolean isBottomSheetFixed;
    /**
     * Null or blank text hides the positive button; otherwise the button shows this text with
     * positiveButtonIcon in its start slot.
     */
    public CharSequence positiveButtonText;
    /**
     * updateButtonText(-4) shows this text, and updateButtonText(-1) restores positiveButtonText.
     */
    public CharSequence positiveButtonAlternativeText;
    public Drawable positiveButtonIcon;
    public Drawable negativeButtonIcon;
    public CharSequence negativeButtonText;
    /**
     * updateButtonText(-5) shows this text, and updateButtonText(-2) restores negativeButtonText.
     */
    public CharSequence negativeButtonAlternativeText;
    public Function1<? super View, Unit> onContentCreated;
    public Function0<Unit> onCancelled;
    public boolean isShown;
    public Integer cornerRadius;
    /**
     * SheetScrollListener.onScrolled calls this with the list's scroll state after every scroll
     * event; when it is null, the call is skipped.
     */
    public Function1<? super ScrollState, Unit> onStateChanged;

    /**
     * i ends up as a bit set: value 1 means the positive button has text and value 2 means the
     * negative one does. With 3, both buttons and the divider stay; with 1 or 2, the divider is
     * dropped; with 0, the whole row is hidden. Example: positive text "OK" and negative text null
     * give i = 1, so the negative button is gone and the divider is removed. Requires root and
     * buttonsContainer.
     */
    public final void setupButtons() {
        int i = 0;

        TextView btnPositive = findView(R.id.positive_button);
        // updateButtonText uses the same codes and overwrites this tag.
        btnPositive.setTag(Integer.valueOf(-1));
        this.btnPositive = btnPositive;

        TextView btnNegative = findView(R.id.negative_button);
        btnNegative.setTag(Integer.valueOf(-2));
        this.btnNegative = btnNegative;

        // Fixed layout: the container is emptied and refilled top to bottom in vertical
        // orientation (1 is LinearLayout.VERTICAL).
        if (this.isBottomSheetFixed) {
            View divider = findView(R.id.buttons_divider);
            LinearLayout buttonsContainer = this.buttonsContainer;
            if (buttonsContainer == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonsContainer");
                throw null;
            }
            buttonsContainer.removeAllViews();
            buttonsContainer.setOrientation(1);

            TextView btnPositive1 = this.btnPositive;
            if (btnPositive1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnPositive");
                throw null;
            }
            ViewGroup.LayoutParams btnLp = btnPositive1.getLayoutParams();
            // -1 is MATCH_PARENT, so each button fills the column width; this one params object is
            // reused for both buttons.
            btnLp.width = -1;
            ViewGroup.LayoutParams dividerLp = divider.getLayoutParams();
            // dividerLp is the divider's own params object, so height must be assigned before
            // width overwrites the value it reads. The divider's height takes its old width, and
            // it then spans the column.
            dividerLp.height = divider.getLayoutParams().width;
            dividerLp.width = -1;

            TextView btnPositive2 = this.btnPositive;
            if (btnPositive2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnPositive");
                throw null;
            }
            buttonsContainer.addView(btnPositive2, btnLp);
            buttonsContainer.addView(divider, dividerLp);

            TextView btnNegative1 = this.btnNegative;
            if (btnNegative1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnNegative");
                throw null;
            }
            buttonsContainer.addView(btnNegative1, btnLp);
        }

        CharSequence positiveText = this.positiveButtonText;
        // hasPositive ends true only for null or blank text, so the !hasPositive branch below sets
        // up a button that actually has text.
        boolean hasPositive = true;
        if (!(positiveText == null || StringUtils.isBlank(positiveText))) {
            hasPositive = false;
        }
        if (!hasPositive) {
            TextView btnPositive3 = this.btnPositive;
            if (btnPositive3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnPositive");
                throw null;
            }
            btnPositive3.setText(this.positiveButtonText);

            TextView btnPositive4 = this.btnPositive;
            if (btnPositive4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnPositive");
                throw null;
            }
            // Puts the icon in the relative start slot, which flips in right-to-left layouts,
            // sized to its intrinsic bounds; a null icon clears that slot.
            btnPositive4.setCompoundDrawablesRelativeWithIntrinsicBounds(this.positiveButtonIcon, null, null, null);

            TextView btnPositive5 = this.btnPositive;
            if (btnPositive5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnPositive");
                throw null;
            }
            btnPositive5.setOnClickListener(this.buttonClickListener);

            if (this.positiveButtonBackground != null) {
                TextView btnPositive6 = this.btnPositive;
                if (btnPositive6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnPositive");
                    throw null;
                }
                Context context1 = btnPositive6.getContext();
                Integer num1 = this.positiveButtonBackground;
                Intrinsics.checkNotNull(num1);
                btnPositive6.setBackground(DrawableUtils.getDrawable(context1, num1));
            }
            // i is still 0 here, so this records value 1 for the positive button.
            i = 0 + 1;
        } else {
            TextView btnPositive7 = this.btnPositive;
            if (btnPositive7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnPositive");
                throw null;
            }
            // 8 is View.GONE, so the hidden button takes up no space.
            btnPositive7.setVisibility(8);
        }

        CharSequence negativeText = this.negativeButtonText;
        boolean hasNegative = true;
        if (!(negativeText == null || StringUtils.isBlank(negativeText))) {
            hasNegative = false;
        }
        if (!hasNegative) {
            TextView btnNegative2 = this.btnNegative;
            if (btnNegative2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnNegative");
                throw null;
            }
            btnNegative2.setText(this.negativeButtonText);

            TextView btnNegative3 = this.btnNegative;
            if (btnNegative3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnNegative");
                throw null;
            }
            btnNegative3.setCompoundDrawablesRelativeWithIntrinsicBounds(this.negativeButtonIcon, null, null, null);

            TextView btnNegative4 = this.btnNegative;
            if (btnNegative4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnNegative");
                throw null;
            }
            btnNegative4.setOnClickListener(this.buttonClickListener);

            // ORs in value 2, which gives 3 when both buttons have text.
            i = i | 2;

            if (this.negativeButtonBackground != null) {
                TextView btnNegative5 = this.btnNegative;
                if (btnNegative5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnNegative");
                    throw null;
                }
                Context context2 = btnNegative5.getContext();
                Integer num2 = this.negativeButtonBackground;
                Intrinsics.checkNotNull(num2);
                btnNegative5.setBackground(DrawableUtils.getDrawable(context2, num2));
            }
        } else {
            TextView btnNegative6 = this.btnNegative;
            if (btnNegative6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("btnNegative");
                throw null;
            }
            btnNegative6.setVisibility(8);
        }

        // With only one button there is nothing for the divider to separate, so it is hidden and
        // taken out of buttonsContainer. When i is 3, none of these branches run.
        if (i == 1) {
            View divider2 = findView(R.id.buttons_divider);
            divider2.setVisibility(8);
            LinearLayout buttonsContainer2 = this.buttonsContainer;
            if (buttonsContainer2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonsContainer");
                throw null;
            }
            buttonsContainer2.removeView(divider2);
        } else if (i == 2) {
            View divider3 = findView(R.id.buttons_divider);
            divider3.setVisibility(8);
            LinearLayout buttonsContainer3 = this.buttonsContainer;
            if (buttonsContainer3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonsContainer");
                throw null;
            }
            buttonsContainer3.removeView(divider3);
        } else if (i == 0) {
            LinearLayout buttonsContainer4 = this.buttonsContainer;
            if (buttonsContainer4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonsContainer");
                throw null;
            }
            buttonsContainer4.setVisibility(8);
            ViewGroup root = this.root;
            if (root == null) {
                Intrinsics.throwUninitializedPropertyAccessException("root");
                throw null;
            }
            LinearLayout linearLayout = this.buttonsContainer;
            if (linearLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("buttonsContainer");
                throw null;
            }
            root.removeView(linearLayout);
        }
    }

    /**
     * Maps a code to a button and a text. -1 and -2 restore the positive and negative text, -4 and
     * -5 switch to the alternative texts, and -3 or any other code returns without changing
     * anything. The code is stored as the tag, so after updateButtonText(-4) the positive button
     * carries tag -4 until -1 is applied again. A null text field shows an empty label.
     */
    public final void updateButtonText(int which) {
        TextView text;
        CharSequence textValue;
        switch (which) {
            case -5:
                TextView btnNegative = this.btnNegative;
                if (btnNegative == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnNegative");
                    throw null;
                }
                textValue = this.negativeButtonAlternativeText;
                text = btnNegative;
                break;
            case -4:
                TextView btnPositive = this.btnPositive;
                if (btnPositive == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnPositive");
                    throw null;
                }
                textValue = this.positiveButtonAlternativeText;
                text = btnPositive;
                break;
            case -3:
            default:
                return;
            case -2:
                TextView btnNegative2 = this.btnNegative;
                if (btnNegative2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnNegative");
                    throw null;
                }
                textValue = this.negativeButtonText;
                text = btnNegative2;
                break;
            case -1:
                TextView btnPositive2 = this.btnPositive;
                if (btnPositive2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnPositive");
                    throw null;
                }
                textValue = this.positiveButtonText;
                text = btnPositive2;
                break;
        }
        text.setTag(Integer.valueOf(which));
        text.setText(textValue);
    }

    /**
     * Sets the defaults that differ from Java's zero values: -1 for initialState, the insets and
     * sheetGravity; 1 for sheetStyle; true for draggable, touchable and nested; and a no-op back
     * handler.
     */
    public BottomSheetController(DiContainer diContainer) {
        Intrinsics.checkNotNullParameter(diContainer, "di");
        this.initialState = -1;
        this.isDraggable = true;
        this.topInset = -1;
        this.bottomInset = -1;
        this.sideInset = -1;
        this.onBackPressed = ViewConsumer.INSTANCE;
        this.isTouchable = true;
        this.isNested = true;
        this.sheetGravity = -1;
        this.sheetStyle = 1;
        // Created after all the default fields are set, and receives this controller together with
        // the DI container.
        this.buttonClickListener = new SuggestionClickListener(this, diContainer);
    }

    /**
     * Returns without doing anything when customView is null, has no parent, or has a parent that
     * is not a ViewGroup.
     */
    public final void detachFromParent() {
        View view = this.customView;
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        ViewGroup group = null;
        if (parent instanceof ViewGroup) {
            group = (ViewGroup) parent;
        }
        if (group == null) {
            return;
        }
        group.removeView(view);
    }

    /**
     * Removes contentView from root and from contentContainer, whichever currently holds it.
     * Returns early while either of them is still null, so calling it before the views exist does
     * nothing.
     */
    public final void removeContent() {
        ViewGroup viewGroup = this.root;
        if (viewGroup == null) {
            return;
        }
        if (this.contentContainer == null) {
            return;
        }
        viewGroup.removeView(this.contentView);
        LinearLayout container = this.contentContainer;
        if (container != null) {
            container.removeView(this.contentView);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("contentContainer");
            throw null;
        }
    }

    /**
     * Casts to whatever type the caller assigns the result to. Because of type erasure, a wrong
     * type throws ClassCastException at the call site, not here. The lookup result is passed to
     * Intrinsics.checkNotNullExpressionValue before the cast.
     */
    public final <T extends View> T findView(int i) {
        ViewGroup viewGroup = this.root;
        if (viewGroup != null) {
            View findViewById = viewGroup.findViewById(i);
            Intrinsics.checkNotNullExpressionValue(findViewById, "root.findViewById(id)");
            return (T) findViewById;
        }
        Intrinsics.throwUninitializedPropertyAccessException("root");
        throw null;
    }

    /**
     * Looks up customBottomContainer under root on every call. customBottomView must have no
     * parent yet when it is added here. In the empty case, the container ends up both gone and
     * detached from root.
     */
    public final void setupCustomBottom() {
        this.customBottomContainer = findView(R.id.custom_bottom_container);
        View view = this.customBottomView;
        if (view != null) {
            FrameLayout container = this.customBottomContainer;
            if (container != null) {
                container.addView(view);
                FrameLayout visibleContainer = this.customBottomContainer;
                if (visibleContainer != null) {
                    ViewUtilsKt.setVisible(visibleContainer);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("customBottomContainer");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("customBottomContainer");
            throw null;
        }
        FrameLayout goneContainer = this.customBottomContainer;
        if (goneContainer != null) {
            ViewUtilsKt.setGone(goneContainer);
            ViewGroup viewGroup = this.root;
            if (viewGroup != null) {
                FrameLayout removedContainer = this.customBottomContainer;
                if (removedContainer != null) {
                    viewGroup.removeView(removedContainer);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("customBottomContainer");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("root");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("customBottomContainer");
        throw null;
    }

    /**
     * Holds sheet options with its own defaults; nothing in this class copies them into a
     * BottomSheetController.
     */
    public static final class Builder {
        public Function0<Unit> onShowAction;
        public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;
        public boolean isDividerVisible;
        public CharSequence primaryText;
        public CountListener primaryItem;
        public CharSequence secondaryText;
        public Drawable footerIconDrawable;
        public CountListener secondaryItem;
        public Integer titleColor;
        public CharSequence tertiaryText;
        public CountListener tertiaryItem;
        public ActionsCallback actionsItem;
        public EventConsumer headerItem;
        public Function1<? super View, Unit> contentCallback;
        public DialogInterface.OnDismissListener dismissListener;
        public com.vk.core.ui.bottomsheet.internal.b_2 sheetBehavior;
        public InsetsProvider insetsProvider;
        public BottomSheetDialog.Callback sheetDismissListener;
        public Drawable backgroundBuilder;
        public CharSequence hintText;
        public boolean isCollapsed;
        public boolean isTitleVisible;
        public boolean isFixedHeightBuilder;
        public boolean isSwipeDisabled;
        public boolean isFullscreen;
        public View customViewBuilder;
        public boolean isDragEnabled;
        public boolean isCancelableOnTouch;
        public boolean isHalfExpandedAllowed;
        public boolean isScrollable;
        public Drawable headerIconDrawable;
        public TextStyle titleStyleBuilder;
        public boolean isExpandedByDefault;
        public CharSequence titleText;
        public CharSequence subtitleText;
        public CharSequence footerText;
        public Function1<? super View, Unit> onViewReady;
        public CharSequence captionInfo;
        public boolean isDimEnabled;
        public boolean isCancelable;
        public int minHeightBuilder;
        public int maxHeightBuilder;
        public int gravity;
        public int style;
        public int width;
        public int height;
        public int elevation;
        public Function1<? super ScrollState, Unit> onStateChanged;
        public Function1<? super View, Unit> onClick;
        public boolean isTouchEnabled;
        public boolean isNestedScroll;
        public boolean isHeaderVisible;
        public int topMargin;
        public int bottomMargin;
        public boolean isAnimatedBuilder;
        public boolean isLoading;

        /**
         * Uses -1 for the heights, gravity, width, height and margins, and 1 for style. Elevation
         * comes from BottomSheetBase.DEFAULT_ELEVATION, and onStateChanged and onClick get no-op
         * consumers so neither is null. Cancelable, touch, nested scroll, header, animation and
         * loading all start true.
         */
        public Builder() {
            this.isCancelable = true;
            this.minHeightBuilder = -1;
            this.maxHeightBuilder = -1;
            this.gravity = -1;
            this.style = 1;
            this.width = -1;
            this.height = -1;
            this.elevation = BottomSheetBase.DEFAULT_ELEVATION;
            this.onStateChanged = BuilderStateConsumer.INSTANCE;
            this.onClick = BuilderViewConsumer.INSTANCE;
            this.isTouchEnabled = true;
            this.isNestedScroll = true;
            this.isHeaderVisible = true;
            this.topMargin = -1;
            this.bottomMargin = -1;
            this.isAnimatedBuilder = true;
            this.isLoading = true;
        }
    }
}
