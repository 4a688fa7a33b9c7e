/*
 * Handles clicks for three views of the about screen and picks the action from the id given at
 * construction. Id 0 pops the navigator's back stack, 1 opens the legal-info URL from resources,
 * and any other value counts taps toward a hidden icon animation. The listener reads and writes
 * the fragment's public fields directly, so all tap and animation state lives in AboutFragment and
 * is shared by every listener bound to that fragment. The tap branch relies on
 * EasterEggAnimatorListener to raise and clear isAnimating around the animation it starts.
 */
package app.about;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import app.migrate.NewsNavigator;
import app.ui.support.ContextUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.mailnews.R;

import ui.binding.LinearLayoutBinding;

public final class AboutClickListener implements View.OnClickListener {
    /**
     * Routes each click in onClick; every value other than 0 and 1 falls to the tap-counting
     * branch.
     */
    public final int id;
    public final AboutFragment fragment;

    public AboutClickListener(AboutFragment aboutFragment, int i2) {
        this.id = i2;
        this.fragment = aboutFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i2 = this.id;
        AboutFragment aboutFragment = this.fragment;
        switch (i2) {
            case 0:
                AboutFragment.Companion companion = AboutFragment.Companion;
                // Throws NullPointerException if the listener was built with a null fragment; the
                // same check opens every branch.
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                ((NewsNavigator) aboutFragment.viewModel.getValue()).popBackStack();
                return;
            case 1:
                AboutFragment.Companion companion2 = AboutFragment.Companion;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                // The navigator is resolved lazily, so the first click on either of these branches
                // may trigger its lookup.
                NewsNavigator newsNavigator = (NewsNavigator) aboutFragment.viewModel.getValue();
                String string = aboutFragment.getString(R.string.mail_legal_info_url);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.mail_legal_info_url)");
                newsNavigator.openWebPage(string);
                return;
            default:
                AboutFragment.Companion companion3 = AboutFragment.Companion;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                // Taps made while the animation runs are dropped and do not advance the counter,
                // so the sequence cannot restart mid-flight.
                if (!aboutFragment.isAnimating) {
                    int i3 = aboutFragment.easterEggTapCount + 1;
                    aboutFragment.easterEggTapCount = i3;
                    // Trace: taps 1 to 4 only count, tap 5 shows the "almost" toast, taps 6 to 9
                    // only count, and tap 10 resets the counter and plays the animation, after
                    // which the cycle repeats.
                    if (i3 == 5) {
                        String string2 = aboutFragment.getString(R.string.about_easter_egg_almost);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.about_easter_egg_almost)");
                        ContextUtilsKt.showToast(aboutFragment, string2);
                        return;
                    } else if (i3 == 10) {
                        // Resetting before the animation starts means the next cycle again needs
                        // ten taps.
                        aboutFragment.easterEggTapCount = 0;
                        String string3 = aboutFragment.getString(R.string.about_easter_egg_done);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.about_easter_egg_done)");
                        ContextUtilsKt.showToast(aboutFragment, string3);
                        ViewBinding viewBinding = aboutFragment.binding;
                        // Throws NullPointerException if the binding has already been cleared.
                        Intrinsics.checkNotNull(viewBinding);
                        ImageView imageView = ((LinearLayoutBinding) viewBinding).icon;
                        // The squash depth is a quarter of the icon's height, so a 200 px icon is
                        // pushed down 50 px in the first phase.
                        int height = imageView.getHeight() / 4;
                        // Clears any leftover rotation so the later spin from 0 to 360 degrees
                        // starts upright.
                        imageView.setRotation(0.0f);
                        ObjectAnimator duration = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 0.5f).setDuration(300L);
                        Intrinsics.checkNotNullExpressionValue(duration, "ofFloat(this, \"scaleY\", …TION_FIRST_PART_DURATION)");
                        ObjectAnimator duration2 = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 1.2f).setDuration(300L);
                        Intrinsics.checkNotNullExpressionValue(duration2, "ofFloat(this, \"scaleX\", …TION_FIRST_PART_DURATION)");
                        float[] fArr = new float[2];
                        // Start and end positions are captured now from the current y, so every
                        // phase below is relative to where the icon sits when tap 10 arrives.
                        fArr[0] = imageView.getY();
                        fArr[1] = imageView.getY() + ((float) height);
                        ObjectAnimator duration3 = ObjectAnimator.ofFloat(imageView, "y", fArr).setDuration(300L);
                        Intrinsics.checkNotNullExpressionValue(duration3, "ofFloat(this, \"y\", y, y …TION_FIRST_PART_DURATION)");
                        ObjectAnimator duration4 = ObjectAnimator.ofFloat(imageView, "scaleY", 0.5f, 1.0f).setDuration(300L);
                        Intrinsics.checkNotNullExpressionValue(duration4, "ofFloat(this, \"scaleY\", …TION_FIRST_PART_DURATION)");
                        ObjectAnimator duration5 = ObjectAnimator.ofFloat(imageView, "scaleX", 1.2f, 1.0f).setDuration(300L);
                        Intrinsics.checkNotNullExpressionValue(duration5, "ofFloat(this, \"scaleX\", …TION_FIRST_PART_DURATION)");
                        ObjectAnimator duration6 = ObjectAnimator.ofFloat(imageView, "y", imageView.getY() + ((float) height), imageView.getY()).setDuration(300L);
                        Intrinsics.checkNotNullExpressionValue(duration6, "ofFloat(this, \"y\", y + q…TION_FIRST_PART_DURATION)");
                        // The jump lifts the icon a fixed 300 px and slows near the top.
                        ObjectAnimator duration7 = ObjectAnimator.ofFloat(imageView, "y", imageView.getY(), imageView.getY() - 300.0f).setDuration(300L);
                        Intrinsics.checkNotNullExpressionValue(duration7, "ofFloat(this, \"y\", y, y …TION_FIRST_PART_DURATION)");
                        duration7.setInterpolator(new DecelerateInterpolator());
                        // The fall returns to the original y over twice the time, with a bounce on
                        // landing.
                        ObjectAnimator duration8 = ObjectAnimator.ofFloat(imageView, "y", imageView.getY() - 300.0f, imageView.getY()).setDuration(600L);
                        Intrinsics.checkNotNullExpressionValue(duration8, "ofFloat(this, \"y\", y - A…        .setDuration(600)");
                        duration8.setInterpolator(new BounceInterpolator());
                        ObjectAnimator duration9 = ObjectAnimator.ofFloat(imageView, "rotation", 0.0f, 360.0f).setDuration(700L);
                        Intrinsics.checkNotNullExpressionValue(duration9, "ofFloat(this, \"rotation\"…        .setDuration(700)");
                        AnimatorSet animatorSet = new AnimatorSet();
                        AnimatorSet animatorSet2 = new AnimatorSet();
                        // First squash: height drops to half, width grows by 20% and the icon
                        // shifts down, all over the same 300 ms.
                        animatorSet2.playTogether(duration, duration2, duration3);
                        AnimatorSet animatorSet3 = new AnimatorSet();
                        // Reverses the squash in parallel, restoring scale and position.
                        animatorSet3.playTogether(duration4, duration5, duration6);
                        // Order is squash, release, rise, spin in mid-air, then bounce down, for a
                        // total of 300+300+300+700+600 = 2200 ms.
                        animatorSet.playSequentially(animatorSet2, animatorSet3, duration7, duration9, duration8);
                        // This listener flips isAnimating on start and end, and the guard at the
                        // top of this branch reads that flag.
                        animatorSet.addListener(new EasterEggAnimatorListener(aboutFragment));
                        animatorSet.start();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
