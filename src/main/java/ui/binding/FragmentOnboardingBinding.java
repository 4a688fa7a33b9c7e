/*
 * Binds the views of one onboarding page: inflate builds the page from its layout and passes it to
 * bind, which looks up each required child by id, fails on the first one absent, and wraps the
 * root and the five found views in final fields that getRoot and the callers read.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.pelraro.mailnews.R;

/**
 * The views of one onboarding page (layout fragment_onboarding): title, subtitle, picture, the
 * main action button and the skip button.
 */
public final class FragmentOnboardingBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final TextView onboardingTitle;
    public final TextView onboardingSubtitle;
    public final ImageView onboardingImage;
    public final TextView onboardingAction;
    public final TextView skipButton;

    public FragmentOnboardingBinding(ConstraintLayout root, TextView onboardingTitle, TextView onboardingSubtitle,
            ImageView onboardingImage, TextView onboardingAction, TextView skipButton) {
        this.root = root;
        this.onboardingTitle = onboardingTitle;
        this.onboardingSubtitle = onboardingSubtitle;
        this.onboardingImage = onboardingImage;
        this.onboardingAction = onboardingAction;
        this.skipButton = skipButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentOnboardingBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attach set to false returns the page unattached, so
        // whoever calls this must place getRoot in a container itself.
        return bind(inflater.inflate(R.layout.fragment_onboarding, null, false));
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    public static FragmentOnboardingBinding bind(View view) {
        // The order of these ids fixes the indexes the constructor call below reads: found[2] must
        // be the image and the other four text views.
        int[] ids = {R.id.onboardingTitle, R.id.onboardingSubtitle, R.id.onboardingImage, R.id.onboardingAction, R.id.skipButton};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = view.findViewById(ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // These casts throw ClassCastException if the root is not a ConstraintLayout or a found
        // view has another type than its field.
        return new FragmentOnboardingBinding((ConstraintLayout) view, (TextView) found[0], (TextView) found[1],
                (ImageView) found[2], (TextView) found[3], (TextView) found[4]);
    }
}
