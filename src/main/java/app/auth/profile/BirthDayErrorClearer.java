/*
 * Clears the birthday error shown on a profile fragment when called with a character sequence
 * whose content it does not read. It turns off the birthday field's error state, hides the error
 * label and forgets the stored error.
 */
package app.auth.profile;

import android.widget.TextView;

import app.font.Intrinsics;
import app.ui4.ViewUtilsKt;

import com.vk.auth.ui.VkAuthErrorStatedEditText;

import functions.Function1;
import lambdas.Lambda;
import kotlin.Unit;

/**
 * The arity of 1 passed to Lambda matches the single argument taken by invoke.
 */
public final class BirthDayErrorClearer extends Lambda implements Function1 {
    public final ProfileFragment owner;

    @Override
    public final Object invoke(Object it) {
        ProfileFragment profileFragment = owner;
        CharSequence it2 = (CharSequence) it;
        Intrinsics.g(it2, "it");
        VkAuthErrorStatedEditText vkAuthErrorStatedEditText = profileFragment.birthDayView;
        // Both views are checked before use. The error state is switched off first, then the label
        // is hidden and birthDayError is set to null, so the fragment no longer holds an error.
        if (vkAuthErrorStatedEditText != null) {
            vkAuthErrorStatedEditText.setErrorState(false);
            TextView textView = profileFragment.birthDayErrorView;
            if (textView != null) {
                ViewUtilsKt.setGone(textView);
                profileFragment.birthDayError = null;
                return Unit.INSTANCE;
            }
            // Either view being unset ends the call with an exception, never a normal return.
            Intrinsics.q("birthDayErrorView");
            throw null;
        }
        Intrinsics.q("birthDayView");
        throw null;
    }

    public BirthDayErrorClearer(ProfileFragment owner) {
        super(1);
        this.owner = owner;
    }
}
