package passport;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import passport.flow.FlowView;
import ru.pelraro.mailnews.R;

/**
 * The passport block of the profile and settings screens: the content (avatar, title, subtitle,
 * action, end icon), its loading placeholders and the error state. The subclass owns the presenter;
 * passportDelegate binds the loaded data into the block.
 */
public abstract class PassportLayout extends FrameLayout implements FlowState, FlowView {
    public PassportContract passportDelegate;
    public boolean useNewPassport;
    public View progressView;
    public View contentView;
    public View errorView;

    /**
     * What a screen sets on its passport block: the texts shown while nothing is loaded, the side
     * margin of the container and the end icon with its tint (0 keeps the current tint).
     */
    public static final class Customization {
        public String title;
        public String subtitle;
        public int containerMarginSide;
        public Drawable endIcon;
        public int endIconColor;
    }

    public PassportLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract PassportPresenter2 getPresenter();

    public boolean getUseNewPassport() {
        return useNewPassport;
    }

    /**
     * The new passport needs its delegate to be the block view that binds NewPassport data.
     */
    public boolean isNewPassportSupported() {
        return passportDelegate instanceof PassportBlockView;
    }

    /**
     * Shows one of the three states: progress, content, error (View.VISIBLE, INVISIBLE or GONE each).
     */
    public void updateVisibility(int progress, int content, int error) {
        if (progressView != null) {
            progressView.setVisibility(progress);
        }
        if (contentView == null) {
            contentView = findViewById(R.id.vk_passport_container);
        }
        if (contentView != null) {
            contentView.setVisibility(content);
        }
        if (errorView != null) {
            errorView.setVisibility(error);
        }
    }

    public void setTexts(String title, String subtitle) {
        TextView titleView = findViewById(R.id.vk_passport_title);
        TextView subtitleView = findViewById(R.id.vk_passport_subtitle);
        if (titleView != null) {
            titleView.setText(title);
        }
        if (subtitleView != null) {
            subtitleView.setText(subtitle);
        }
    }

    public void setContainerMarginSide(int margin) {
        View container = findViewById(R.id.vk_passport_container);
        if (container != null && container.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            params.leftMargin = margin;
            params.rightMargin = margin;
            container.setLayoutParams(params);
        }
    }

    public void setContainerMarginTopBottom(int margin) {
        View container = findViewById(R.id.vk_passport_container);
        if (container != null && container.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
            params.topMargin = margin;
            params.bottomMargin = margin;
            container.setLayoutParams(params);
        }
    }

    public void setEndIcon(Drawable icon) {
        ImageView endIcon = findViewById(R.id.vk_passport_end_icon);
        if (endIcon != null) {
            endIcon.setImageDrawable(icon);
        }
    }

    public void setEndIconColor(int color) {
        ImageView endIcon = findViewById(R.id.vk_passport_end_icon);
        if (endIcon != null) {
            endIcon.setColorFilter(color);
        }
    }

    public void setStartIcon(Drawable icon) {
        ImageView startIcon = findViewById(R.id.vk_passport_start_icon);
        if (startIcon != null) {
            startIcon.setImageDrawable(icon);
        }
    }

    public void setStartIconColor(int color) {
        ImageView startIcon = findViewById(R.id.vk_passport_start_icon);
        if (startIcon != null) {
            startIcon.setColorFilter(color);
        }
    }

    public void setActionIcon(Drawable icon) {
        ImageView actionIcon = findViewById(R.id.vk_passport_action_icon);
        if (actionIcon != null) {
            actionIcon.setImageDrawable(icon);
        }
    }

    public void setActionIconColor(int color) {
        ImageView actionIcon = findViewById(R.id.vk_passport_action_icon);
        if (actionIcon != null) {
            actionIcon.setColorFilter(color);
        }
    }

    /**
     * The flow type reported with the block's stats (the security banner's warning level, or null).
     */
    public abstract void setFlowTypeField(String flowTypeField);

    /**
     * Lays the block out again after its texts and icons changed.
     */
    public void refresh() {
        requestLayout();
        invalidate();
    }
}
