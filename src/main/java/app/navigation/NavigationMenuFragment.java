/*
 * Builds a navigation menu of a close icon, one text row per rubric and a final button inside a
 * scrolling container. onCreateView inflates the layout and keeps a binding whose second view is
 * that container. onViewCreated observes the rubric list of NavigationMenuViewModel and, on each
 * change, rebuilds the container, marking the row tied to the page selected in the activity-wide
 * MainViewModel. Clicks go to handlers that get this fragment. onDestroyView drops the binding, so
 * rebuilding only works between those two callbacks.
 */
package app.navigation;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.font.Intrinsics;
import app.main.MainViewModel;
import app.migrate.ObserverCallback;
import app.task.SwitchRunnable;
import app.core2.AppUtils;
import app.ui.input.BaseInputFragment;
import app.ui.support.ContextUtilsKt;
import app.ads.ViewClickHandler;
import app.auth.session.ClickHandler;

import fonts.FontResources;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

import androidx.viewbinding.ViewBindings;

import mainpage.RubricData;

import functions.Function1;

import runtime.Lambda;

import ru.pelraro.mailnews.R;

import ui.binding.MultiLayoutBinding;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NavigationMenuFragment extends BaseInputFragment {

    public static final int DEFAULT_INDEX;

    /**
     * Set in onCreateView and nulled in onDestroyView; the rebuild asserts it is non-null, so it
     * must not run after the view is gone.
     */
    public MultiLayoutBinding binding;

    /**
     * Scoped to this fragment through FragmentProvider, so a new menu fragment gets a new
     * NavigationMenuViewModel.
     */
    public final Lazy navigationViewModel;
    /**
     * Scoped to the activity through ActivityProvider, so the selected page is shared with other
     * fragments of the same activity.
     */
    public final Lazy filterViewModel;
    public final Lazy tracker;
    public final Lazy settings;

    /**
     * Cleared in onDestroyView together with the binding.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    static {
        DEFAULT_INDEX = 0;
    }

    public NavigationMenuFragment() {
        NavigationViewModelProvider navigationViewModelProvider = new NavigationViewModelProvider(this, null, new FragmentProvider(this), null, null);
        // NONE means no locking during initialization, so first access to the two view model
        // lazies must come from one thread.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;

        this.navigationViewModel = LazyKt.lazy(mode, navigationViewModelProvider);
        this.filterViewModel = LazyKt.lazy(mode, new FilterViewModelProvider(this, null, new ActivityProvider(this), null, null));

        // SYNCHRONIZED locks initialization, so the injected objects are looked up once even with
        // concurrent first access.
        LazyThreadSafetyMode mode2 = LazyThreadSafetyMode.SYNCHRONIZED;

        this.tracker = LazyKt.lazy(mode2, new TrackerInjector(this, null, null));
        this.settings = LazyKt.lazy(mode2, new SettingsInjector(this, null, null));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        Intrinsics.g(view, "view");
        super.onViewCreated(view, savedInstanceState);

        LiveData<List<RubricData>> liveData = ((NavigationMenuViewModel) this.navigationViewModel.getValue()).rubrics;

        Intrinsics.g(liveData, "<this>");

        // Observing with the view's lifecycle, not the fragment's, stops delivery when the view is
        // destroyed, while the binding is still set.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        // Rebuilds the menu items each time the rubric list changes.
        class RubricsListBuilder extends Lambda implements Function1 {
            public RubricsListBuilder() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                List<RubricData> rubrics = (List<RubricData>) obj;
                Intrinsics.f(rubrics, "it");

                kotlin.Pair<Integer, Boolean> page = ((MainViewModel) NavigationMenuFragment.this.filterViewModel.getValue()).getSelectedPage().getValue();
                // The page index is the pair's first value.
                Object selectedPage = page != null ? page.getFirst() : null;
                // With no selected page yet, position 0 counts as selected.
                if (selectedPage == null) {
                    selectedPage = 0;
                }

                MultiLayoutBinding binding = NavigationMenuFragment.this.binding;
                Intrinsics.d(binding);
                LinearLayout linearLayout = (LinearLayout) binding.second;
                Intrinsics.f(linearLayout, "buildList$lambda$10");

                int horizontalPadding = ContextUtilsKt.viewDpToPx(linearLayout, 16);
                int verticalPadding = ContextUtilsKt.viewDpToPx(linearLayout, 12);

                // Every change rebuilds from scratch, so old rows never pile up.
                linearLayout.removeAllViews();

                ImageView imageView = new ImageView(linearLayout.getContext());
                imageView.setImageResource(R.drawable.ic_close_bottom_sheet);

                int bottomSheetPadding = ContextUtilsKt.viewDpToPx(imageView, 10);
                imageView.setPadding(bottomSheetPadding, bottomSheetPadding, bottomSheetPadding, bottomSheetPadding);
                // -2 is WRAP_CONTENT and gravity 1 is CENTER_HORIZONTAL: the close icon keeps its
                // size and sits centered.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);

                layoutParams.gravity = 1;
                linearLayout.addView(imageView, layoutParams);

                int index = 0;
                for (RubricData rubricData : rubrics) {
                    int index2 = index + 1;
                    // index is negative only if it wrapped past Integer.MAX_VALUE, which ends the
                    // loop with an exception.
                    if (index < 0) {
                        AppUtils.throwIndexOverflow();
                        throw null;
                    }
                    RubricData rubricData1 = rubricData;
                    TextView textView = new TextView(linearLayout.getContext());

                    // When this flag is true the row gets the medium font and the selected
                    // background; otherwise the regular font and a selectable background.
                    boolean selectedPageIndex = Intrinsics.b(selectedPage, index);

                    textView.setTextSize(20.0f);
                    Context context = textView.getContext();

                    Intrinsics.f(context, "context");
                    textView.setTextColor(ContextUtilsKt.resolveDimen(context, R.color.text_primary));

                    if (selectedPageIndex) {
                       textView.setTypeface(FontResources.getFont(textView.getContext(), R.font.mail_sans_medium));
                    } else {
                       textView.setTypeface(FontResources.getFont(textView.getContext(), R.font.mail_sans_regular));
                    }

                    textView.setText(rubricData1.name);
                    textView.setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

                    if (selectedPageIndex) {
                        textView.setBackgroundResource(R.drawable.background_navigation_menu_selected);
                    } else {
                        ContextUtilsKt.setSelectableBackground(textView);
                    }

                    // The handler gets the row's position, which matches the rubric's place in the
                    // list.
                    textView.setOnClickListener(new ClickHandler(NavigationMenuFragment.this, index));
                    linearLayout.addView((View) textView);
                    index = index2;
                }

                TextView textView2 = new TextView(linearLayout.getContext(), null, 0, R.style.NewsButton);

                textView2.setText(R.string.rubric_select_navigation_menu_button);
                textView2.setOnClickListener(new ViewClickHandler(NavigationMenuFragment.this));
                // -1 is MATCH_PARENT, so the final button spans the width minus the 16 dp side
                // margins.
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);

                layoutParams2.setMargins(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
                linearLayout.addView((View) textView2, layoutParams2);
                // Posting runs the runnable after the current message, once the rebuilt views are
                // attached.
                linearLayout.post(new SwitchRunnable(NavigationMenuFragment.this, linearLayout));

                return Unit.INSTANCE;
            }
        }

        // Each list the LiveData emits is passed to the builder above.
        liveData.observe(viewLifecycleOwner, new ObserverCallback(new RubricsListBuilder(), 15));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Intrinsics.g(inflater, "inflater");
        View inflated = inflater.inflate(R.layout.fragment_navigation_menu, container, false);

        int linearLayout = R.id.navigationMenuContainer;
        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflated, linearLayout);

        // Fails early with the resource name if the layout lacks the container, rather than
        // crashing later in the rebuild.
        if (linearLayout2 == null) {
            String resourceName = inflated.getResources().getResourceName(linearLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

        }

        // The layout's root must be a NestedScrollView, or this cast throws ClassCastException.
        NestedScrollView root = (NestedScrollView) inflated;
        this.binding = new MultiLayoutBinding(root, linearLayout2);

        Intrinsics.f(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        // Nulled before super so nothing keeps the destroyed view tree.
        this.binding = null;
        super.onDestroyView();
        this.viewCache.clear();
    }
}
