/*
 * Supplies a keyboard observer that animates a container when the keyboard appears or hides. Each
 * event starts a delayed transition on the container before calling the supplied callback, then
 * requests layout, so views that the callback changes animate from their old bounds.
 */
package app.auth.session;

import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import functions.Function0;
import functions.Function1;

import java.util.LinkedHashMap;

import app.phone.KeyboardObserverRegistry;

import kotlin.Unit;

import transition.BoundsTransition;
import transition.FadeTransition;
import transition.TransitionManager;
import transition.TransitionSet;

public final class ViewTransitions {

    public static final ViewTransitions INSTANCE = null;
    public static final LinkedHashMap cache = new LinkedHashMap<>();

    public static final class AnimationCallback implements KeyboardObserverRegistry.KeyboardObserver {

        public final ViewGroup container;
        public final Function0<Unit> onComplete;
        public final Function1<Integer, Unit> onChange;

        @Override
        public void onKeyboardShown(final int appearance) {
            final TransitionSet transitionSet = new TransitionSet();
            transitionSet.addTransition(new BoundsTransition());
            transitionSet.addTransition(new FadeTransition());
            transitionSet.setInterpolator(new DecelerateInterpolator());
            // On show, bounds and fade changes run together over 300 ms with a decelerating curve,
            // and the appearance value is boxed and passed to onChange.
            transitionSet.setDuration(300L);
            TransitionManager.beginDelayedTransition(container, transitionSet);
            onChange.invoke(Integer.valueOf(appearance));
            container.requestLayout();
        }

        @Override
        public void onKeyboardHidden() {
            // No transition set is passed on hide, unlike the set built for showing.
            TransitionManager.beginDelayedTransition(container, null);
            onComplete.invoke();
            container.requestLayout();
        }

        public AnimationCallback(
            final ViewGroup container,
            final Function1<? super Integer, Unit> onChange,
            final Function0<Unit> onComplete
        ) {
            this.container = container;
            this.onChange = (Function1<Integer, Unit>) onChange;
            this.onComplete = onComplete;
        }
    }
}
