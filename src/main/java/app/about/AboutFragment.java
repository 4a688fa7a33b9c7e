/*
 * Shows the about screen. Its binding is built from fragment_about, and onViewCreated then wires
 * three AboutClickListener instances (ids 0, 1 and 2) and fills in the version text. The binding
 * inflater checks each required child view and fails with the missing view's resource name. The
 * navigator the listeners use is looked up lazily through resolveNavigator and held in viewModel.
 * isAnimating and easterEggTapCount are public mutable fields that AboutClickListener and
 * EasterEggAnimatorListener read and write; they belong to the fragment instance, not to its view.
 */
package app.about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.migrate.NewsNavigator;
import app.ui.support.ContextUtilsKt;

import basefragment.BaseBindingFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ru.pelraro.mailnews.R;

import ui.binding.LinearLayoutBinding;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AboutFragment extends BaseBindingFragment<LinearLayoutBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * True while the icon animation runs. Only EasterEggAnimatorListener sets and clears it, and
     * the tap handler reads it to ignore clicks.
     */
    public boolean isAnimating;
    /**
     * Counts icon taps toward the animation and is reset to 0 on the tenth tap. onDestroyView
     * leaves it alone, so a partial count outlives the view.
     */
    public int easterEggTapCount;
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();
    /**
     * Returned by createBinding so the base class can build the binding from an inflater.
     */
    public final Function1<LayoutInflater, LinearLayoutBinding> bindingInflater = AboutFragment::inflateBinding;
    /**
     * Despite its name, this holds the NewsNavigator. SYNCHRONIZED mode resolves it once on the
     * first getValue, and later calls reuse that instance.
     */
    public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
        return AboutFragment.resolveNavigator(this);
    });

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    public static final LinearLayoutBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without a parent, so the root LinearLayout comes back detached.
        View view = layoutInflater.inflate(R.layout.fragment_about, null, false);
        // Remember which view is being looked up so a missing one can be reported by name
        int id = R.id.aboutLogo;
        AppCompatImageView aboutLogo = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.aboutLogo);
        if (aboutLogo != null) {
            id = R.id.aboutToolbar;
            MaterialToolbar aboutToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.aboutToolbar);
            if (aboutToolbar != null) {
                id = R.id.aboutVersion;
                TextView aboutVersion = (TextView) ViewBindings.findChildViewById(view, R.id.aboutVersion);
                if (aboutVersion != null) {
                    id = R.id.settingsLegalInfo;
                    TextView settingsLegalInfo = (TextView) ViewBindings.findChildViewById(view, R.id.settingsLegalInfo);
                    if (settingsLegalInfo != null) {
                        // Reached only when all four lookups succeed; any null falls through to
                        // the throw below.
                        return new LinearLayoutBinding((LinearLayout) view, aboutLogo, aboutToolbar, aboutVersion, settingsLegalInfo);
                    }
                }
            }
        }
        // id still holds the lookup that failed; for example, if aboutVersion is missing, the
        // message names R.id.aboutVersion's resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final NewsNavigator resolveNavigator(AboutFragment aboutFragment) {
        // Asks for an instance by the NewsNavigator Kotlin class with both remaining arguments
        // null, then casts the result.
        return (NewsNavigator) bs.c_2.k(aboutFragment).a(Reflection.getOrCreateKotlinClass(NewsNavigator.class), null, null);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ViewBinding viewBinding = this.binding;
        // Each binding access is re-checked because the field can be null; a null binding throws
        // NullPointerException here.
        Intrinsics.checkNotNull(viewBinding);
        ((LinearLayoutBinding) viewBinding).toolbar.setNavigationOnClickListener(new AboutClickListener(this, 0));
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((LinearLayoutBinding) viewBinding2).subtitleText.setOnClickListener(new AboutClickListener(this, 1));
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((LinearLayoutBinding) viewBinding3).titleText.setText(getString(R.string.about_version, "5.0.3"));
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
        // The icon is made tappable only in portrait, so the animation can only start there.
        if (ContextUtilsKt.isPortrait(contextRequireContext)) {
            ViewBinding viewBinding4 = this.binding;
            Intrinsics.checkNotNull(viewBinding4);
            ((LinearLayoutBinding) viewBinding4).icon.setOnClickListener(new AboutClickListener(this, 2));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache after the base class has torn down the view.
        _$_findViewCache.clear();
    }

    @Override
    public void clearViewCache() {
        _$_findViewCache.clear();
    }

    @Override
    public Function1<LayoutInflater, LinearLayoutBinding> createBinding() {
        return bindingInflater;
    }
}
