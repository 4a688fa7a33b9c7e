/*
 * Drives the buttons below a code-entry field. applyState takes an immutable ButtonState and
 * updates the continue button's enabled state, the retry button's text and click listener, a
 * countdown in the info text, view visibility and, when needed, the vertical constraints of the
 * surrounding ConstraintLayout. The last applied state is kept in state so the next call can tell
 * whether the layout must be rebuilt. setInErrorState derives a new state from the current one by
 * changing only the error flag.
 */
package auth.confirm;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import app.core2.AppUtils;
import joins.TextJoiner;
import app.ui3.DensityUtils;
import app.ui4.ViewUtilsKt;

import auth.verification.CodeState;

import com.vk.auth.ui.VkLoadingButton;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import rs.l_2;

import ru.pelraro.mailnews.R;

public final class CodeButtonsController {
    public final ConstraintLayout container;
    public final VkLoadingButton continueButton;
    /**
     * Maps a flag to the retry listener: true when the code state's next state equals its previous
     * one, false in the other cases.
     */
    public final l_2<Boolean, View.OnClickListener> resendClickListener;
    public final Resources resources;
    /**
     * May be null; TextUtils.isEmpty treats null as empty, so an app code state then falls back to
     * the resend listener.
     */
    public final String phone;
    public final View.OnClickListener restoreClickListener;
    public final TextView retryButton;
    /**
     * The state applied last; applyState compares against it before replacing it, so it must never
     * be null.
     */
    public ButtonState state;
    public final View loginByPasswordView;
    public final TextView infoText;

    public static final class ButtonState {
        public final CodeState codeState;
        public final boolean isContinueEnable;
        public final boolean isInErrorState;
        public final boolean isLoginByPasswordVisible;
        public final boolean isRetryVisible;

        /**
         * The int is not read: every call yields a null codeState and all four flags false.
         */
        public ButtonState(int i) {
            this(null, false, false, false, false);
        }

        public ButtonState() {
            this(31);
        }

        public ButtonState(CodeState codeState, boolean z, boolean z2, boolean z3, boolean z4) {
            this.codeState = codeState;
            this.isRetryVisible = z;
            this.isContinueEnable = z2;
            this.isLoginByPasswordVisible = z3;
            this.isInErrorState = z4;
        }

        /**
         * Each set bit of i keeps the old field instead of the argument: 1 codeState, 2
         * isRetryVisible, 4 isContinueEnable, 8 isLoginByPasswordVisible, 16 isInErrorState. Mask
         * 15 keeps the first four and takes only the error flag.
         */
        public static ButtonState copy(ButtonState buttonState, CodeState codeState, boolean z, boolean z2, boolean z3, boolean z4, int i) {
            CodeState codeState2 = (i & 1) != 0 ? buttonState.codeState : codeState;
            boolean z5 = (i & 2) != 0 ? buttonState.isRetryVisible : z;
            boolean z6 = (i & 4) != 0 ? buttonState.isContinueEnable : z2;
            boolean z7 = (i & 8) != 0 ? buttonState.isLoginByPasswordVisible : z3;
            boolean z8 = (i & 16) != 0 ? buttonState.isInErrorState : z4;
            Objects.requireNonNull(buttonState);
            return new ButtonState(codeState2, z5, z6, z7, z8);
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ButtonState)) {
                return false;
            }
            ButtonState buttonState = (ButtonState) obj;
            return Intrinsics.areEqual(this.codeState, buttonState.codeState) && this.isRetryVisible == buttonState.isRetryVisible && this.isContinueEnable == buttonState.isContinueEnable && this.isLoginByPasswordVisible == buttonState.isLoginByPasswordVisible && this.isInErrorState == buttonState.isInErrorState;
        }

        public final int hashCode() {
            // Standard 31-multiplier combination, with a null codeState counting as 0 and each
            // flag as 1 or 0.
            int hashCode = this.codeState == null ? 0 : this.codeState.hashCode();
            int i1 = this.isRetryVisible ? 1 : 0;
            int hashCode2 = ((hashCode * 31) + i1) * 31;
            int i2 = this.isContinueEnable ? 1 : 0;
            int hashCode3 = (hashCode2 + i2) * 31;
            int i3 = this.isLoginByPasswordVisible ? 1 : 0;
            int hashCode4 = (hashCode3 + i3) * 31;
            int i = this.isInErrorState ? 1 : 0;
            return hashCode4 + i;
        }

        public final String toString() {
            CodeState codeState = this.codeState;
            boolean z = this.isRetryVisible;
            boolean z2 = this.isContinueEnable;
            boolean z3 = this.isLoginByPasswordVisible;
            boolean z4 = this.isInErrorState;
            StringBuilder sb = new StringBuilder("ButtonContainerState(codeState=");
            sb.append(codeState);
            sb.append(", isRetryVisible=");
            sb.append(z);
            sb.append(", isContinueEnable=");
            sb.append(z2);
            sb.append(", isLoginByPasswordVisible=");
            sb.append(z3);
            sb.append(", isInErrorState=");
            return TextJoiner.finish(sb, z4, ")");
        }
    }

    public final void applyState(ButtonState buttonState) {
        this.continueButton.setEnabled(buttonState.isContinueEnable);
        // A null code state leaves the retry text, its listener and the info text as they were.
        CodeState codeState = buttonState.codeState;
        if (codeState != null) {
            View.OnClickListener onClickListener = null;
            // An app code gets the another-way label, with restoreClickListener when phone is
            // non-empty and otherwise the resend listener for false.
            if (codeState instanceof CodeState.AppCodeState) {
                this.retryButton.setText(R.string.vk_auth_confirm_another_way);
                if (!TextUtils.isEmpty(this.phone)) {
                    onClickListener = this.restoreClickListener;
                } else {
                    onClickListener = (View.OnClickListener) this.resendClickListener.b(Boolean.FALSE);
                }
            } else {
                // For other states, the label and the flag passed to resendClickListener both
                // follow whether the previous state equals nextState(). Equal gives the again
                // label and true; different gives another way and false.
                boolean areEqual = Intrinsics.areEqual(codeState.previous, codeState.nextState());
                this.retryButton.setText(areEqual ? R.string.vk_auth_confirm_again : R.string.vk_auth_confirm_another_way);
                onClickListener = (View.OnClickListener) this.resendClickListener.b(areEqual);
            }
            this.retryButton.setOnClickListener(onClickListener);
            if (codeState instanceof CodeState.TimedCodeState) {
                CodeState.TimedCodeState timedCodeState = (CodeState.TimedCodeState) codeState;
                SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss", Locale.getDefault());
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Remaining time is startedAt plus timeoutMillis minus now, floored at 0 and
                // printed as mm:ss in UTC so the local offset does not shift it. 65000 ms gives
                // 01:05, and an hour or more shows only the minutes past the hour.
                String format = dateFormat.format(new Date(Math.max(0L, timedCodeState.startedAt + timedCodeState.timeoutMillis - System.currentTimeMillis())));
                Resources resources = this.resources;
                String string;
                // SMS states put the time into their own string; other timed states build the text
                // from the via-SMS string and the time.
                if (codeState instanceof CodeState.SmsCodeState) {
                    string = resources.getString(R.string.vk_auth_sms_will_be_received_during, format);
                } else {
                    String viaSms = resources.getString(R.string.vk_auth_confirm_via_sms);
                    Intrinsics.checkNotNullExpressionValue(viaSms, "resources.getString(R.st\u2026.vk_auth_confirm_via_sms)");
                    string = resources.getString(R.string.vk_auth_confirm_in, viaSms, format);
                }
                Intrinsics.checkNotNullExpressionValue(string, "if (codeState is CodeSta\u2026, timeAsString)\n        }");
                this.infoText.setText(string);
            }
        }
        ViewUtilsKt.setVisibleOrGone(this.loginByPasswordView, buttonState.isLoginByPasswordVisible);
        // The retry button and the info text are shown one at a time, never together.
        if (buttonState.isRetryVisible) {
            ViewUtilsKt.setVisible(this.retryButton);
            ViewUtilsKt.setGone(this.infoText);
        } else {
            ViewUtilsKt.setGone(this.retryButton);
            ViewUtilsKt.setVisible(this.infoText);
        }
        ButtonState buttonState2 = this.state;
        // Constraints are rebuilt only when login-by-password visibility or the error flag changed
        // since the last applied state; other changes keep the layout.
        if ((buttonState2.isLoginByPasswordVisible != buttonState.isLoginByPasswordVisible) || buttonState2.isInErrorState != buttonState.isInErrorState) {
            ConstraintSet constraintSet = new ConstraintSet();
            // Starts from the container's current constraints, so only the three views handled
            // below change.
            constraintSet.clone(this.container);
            Iterator it = AppUtils.toReadOnlyList(new Integer[]{Integer.valueOf(R.id.continue_btn), Integer.valueOf(R.id.info_text), Integer.valueOf(R.id.retry_button)}).iterator();
            while (it.hasNext()) {
                int intValue = ((Number) it.next()).intValue();
                // Sides 3 and 4 are ConstraintSet.TOP and BOTTOM; clearing both on continue, info
                // and retry drops their old vertical links before reconnecting.
                constraintSet.clear(intValue, 3);
                constraintSet.clear(intValue, 4);
            }
            int dp = DensityUtils.dp(12);
            int i;
            // Sides used to attach the info text and retry button to the anchor view.
            int side = 4;
            int targetSide = 3;
            // With login-by-password shown, continue sits between the bottom barrier and that
            // view. Info and retry hang below the error subtitle in the error state, or below the
            // code container otherwise, because side and targetSide flip to TOP and BOTTOM.
            if (buttonState.isLoginByPasswordVisible) {
                constraintSet.connect(R.id.continue_btn, 3, R.id.info_buttons_bottom_barrier, 4, dp);
                constraintSet.connect(R.id.continue_btn, 4, R.id.login_by_password, 3, dp);
                i = buttonState.isInErrorState ? R.id.error_subtitle : R.id.code_container;
                side = 3;
                targetSide = 4;
            } else {
                // Otherwise continue sits below the code container and above the top barrier, and
                // the bottoms of info and retry attach to login_by_password's top.
                constraintSet.connect(R.id.continue_btn, 3, R.id.code_container, 4, dp);
                constraintSet.connect(R.id.continue_btn, 4, R.id.info_buttons_top_barrier, 3, dp);
                i = R.id.login_by_password;
            }
            constraintSet.connect(R.id.info_text, side, i, targetSide, dp);
            constraintSet.connect(R.id.retry_button, side, i, targetSide, dp);
            constraintSet.applyTo(this.container);
        }
        // This is recorded last, so the comparison above always sees the previously applied state.
        this.state = buttonState;
    }

    /**
     * The three listeners are checked for null, while container and phone are not.
     */
    public CodeButtonsController(ConstraintLayout constraintLayout, View.OnClickListener onClickListener, l_2<? super Boolean, ? extends View.OnClickListener> function1, View.OnClickListener onClickListener2, String str) {
        Intrinsics.checkNotNullParameter(onClickListener, "restoreClickListener");
        Intrinsics.checkNotNullParameter(function1, "resendClickListener");
        Intrinsics.checkNotNullParameter(onClickListener2, "loginByPasswordClickListener");
        this.container = constraintLayout;
        this.restoreClickListener = onClickListener;
        this.resendClickListener = (l_2<Boolean, View.OnClickListener>) function1;
        this.phone = str;
        View findViewById = constraintLayout.findViewById(R.id.retry_button);
        Intrinsics.checkNotNullExpressionValue(findViewById, "container.findViewById(R.id.retry_button)");
        // Each lookup throws if the view is missing, and the casts fail if the layout uses other
        // view types.
        this.retryButton = (TextView) findViewById;
        View findViewById2 = constraintLayout.findViewById(R.id.info_text);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "container.findViewById(R.id.info_text)");
        this.infoText = (TextView) findViewById2;
        View findViewById3 = constraintLayout.findViewById(R.id.continue_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "container.findViewById(R.id.continue_btn)");
        this.continueButton = (VkLoadingButton) findViewById3;
        View findViewById4 = constraintLayout.findViewById(R.id.login_by_password);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "container.findViewById(R.id.login_by_password)");
        this.loginByPasswordView = findViewById4;
        this.resources = constraintLayout.getResources();
        // state must exist before applyState runs, since applyState reads it. Both states are
        // all-false, so this first call changes no constraints.
        this.state = new ButtonState(31);
        applyState(new ButtonState(24));
        findViewById4.setOnClickListener(onClickListener2);
    }

    /**
     * Mask 15 keeps codeState and the other three flags from the current state and replaces only
     * isInErrorState with z.
     */
    public final void setInErrorState(boolean z) {
        applyState(ButtonState.copy(this.state, null, false, false, false, z, 15));
    }
}
