/*
 * A login button that starts authorization through AuthLauncher when clicked and shows the
 * signed-in user while attached to a window. The constructor inflates the children, styles the
 * view and creates a DefaultUserInfoLoader with this view as its UserInfoView. The loader is
 * attached and detached with the window and answers through showUser, clearAvatar and hideAvatar.
 * Clicks go to a fragment set by setFragment, otherwise to an activity set by setActivity or found
 * from the view's context.
 */
package ru.pelraro.auth.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ru.pelraro.auth.sdk.AttrRes;
import ru.pelraro.auth.sdk.AuthLauncher;
import ru.pelraro.auth.sdk.DimenRes;
import ru.pelraro.auth.sdk.DrawableRes2;
import ru.pelraro.auth.sdk.IdRes2;
import ru.pelraro.auth.sdk.LayoutRes2;
import ru.pelraro.auth.sdk.StringKeys;

public class MailRuLoginButton extends FrameLayout implements UserInfoLoader.UserInfoView {

    private ImageView avatar;
    private float cornerRadius;
    /**
     * Preferred height in pixels; onMeasure never lets the button grow taller than this.
     */
    private int buttonHeight;
    private TextView loginText;
    /**
     * setActivity and setFragment each clear the other, so at most one of these two targets is
     * non-null.
     */
    private Activity activity;
    private UserInfoLoader userInfoLoader;
    private Fragment fragment;


    public MailRuLoginButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes loginText and avatar children of this view, so
        // the findViewById calls below depend on this running first.
        LayoutInflater.from(context).inflate(LayoutRes2.mail_ru_login_btn_layout, this, true);
        setBackgroundResource(DrawableRes2.mail_ru_login_btn_selector);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setElevation(getResources().getDimensionPixelSize(DimenRes.mailru_login_btn_elevation));
        }
        // The theme's selectableItemBackground, resolved against the view's context, gives click
        // feedback drawn over the children.
        setForeground(getThemedDrawable(AttrRes.selectableItemBackground, getContext()));
        cornerRadius = getResources().getDimensionPixelSize(DimenRes.mail_ru_btn_primary_corner_radius);
        buttonHeight = getResources().getDimensionPixelSize(DimenRes.mailru_login_btn_height);
        loginText = (TextView) findViewById(IdRes2.loginText);
        avatar = (ImageView) findViewById(IdRes2.avatar);
        setTextParams(loginText);
        setOnClickListener(new LoginClickListener());
        userInfoLoader = new DefaultUserInfoLoader(this, getContext().getApplicationContext());
    }

    /**
     * Prefers the activity from setActivity; otherwise it unwraps ContextWrappers from the view's
     * context and throws IllegalStateException if no Activity turns up.
     */
    private Activity getActivity() {
        if (activity != null) {
            return this.activity;
        }
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }

        if (!(context instanceof Activity)) {
            throw new IllegalStateException("Unable to get Activity from context " + context);
        }

        return (Activity) context;
    }

    private void setTextParams(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        textView.setAllCaps(false);
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        textView.setText(StringKeys.mailru_login_with);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        userInfoLoader.attach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        userInfoLoader.detach();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the height spec is replaced, by an EXACTLY spec of the resolved height; the width
        // spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(resolveHeight(heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    public void setActivity(Activity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    public void setFragment(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private class LoginClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // A fragment wins over an activity; without one, getActivity may throw if the context
            // holds no Activity.
            AuthLauncher authLauncher = AuthLauncher.getInstance();
            if (fragment != null) {
                authLauncher.startLogin(fragment);
            } else {
                authLauncher.startLogin(getActivity());
            }
        }
    }

    private Drawable getThemedDrawable(int attr, Context context) {
        // Index 0 is the single requested attribute resolved in the context's theme; the finally
        // recycles the array even if getDrawable throws.
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getDrawable(0);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void clearAvatar() {
        avatar.setVisibility(GONE);
    }

    /**
     * With buttonHeight 48, an AT_MOST or EXACTLY spec of 100 gives 48, one of 40 gives 40, and an
     * UNSPECIFIED spec gives 48.
     */
    private int resolveHeight(int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.EXACTLY) {
            return Math.min(buttonHeight, height);
        }
        return buttonHeight;
    }

    @Override
    public void showUser(String userName, Bitmap avatar) {
        loginText.setText(getContext().getString(StringKeys.mailru_login_as_user, userName));
        loginText.requestLayout();
        // A null avatar leaves the current image and its visibility as they were.
        if (avatar != null) {
            this.avatar.setImageDrawable(
                    new BitmapDrawable(getResources(), roundBitmap(avatar, cornerRadius, avatar.getWidth(), avatar.getHeight())));
            this.avatar.setVisibility(VISIBLE);
        }
    }

    @Override
    public void hideAvatar() {
        avatar.setVisibility(GONE);
    }

    /**
     * Masks the source with a white shape of the given size that has only its right-hand corners
     * rounded; the source is drawn at the origin unscaled, so anything beyond width and height is
     * cut off.
     */
    public static Bitmap roundBitmap(Bitmap bitmap, float cornerRadius, int width, int height) {
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xffffffff;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        // keep the left corners square
        canvas.drawRect(0, 0, width / 2, height / 2, paint);
        // For width 100 and height 40 the two rectangles cover x 0 to 50 over the full height, so
        // only the corners at x 100 keep their radius.
        canvas.drawRect(0, height / 2, width / 2, height, paint);

        // SRC_IN keeps source pixels only where the mask is opaque.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return output;
    }
}
