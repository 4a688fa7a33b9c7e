/*
 * Drives the login confirmation screen as an InfoView. onViewCreated binds every view and then
 * attaches the fragment to the presenter that createPresenter builds from the "CODE" argument. The
 * InfoView callbacks then switch the screen between states: showRetry shows the shimmer
 * placeholders, showDialog fills in the user's avatar, name and city, showItems fills the list and
 * reveals the allow and deny buttons, close shows the error retry block, and showDetails swaps the
 * content for a status panel that hideProgress removes again. showProgress, showSuccess,
 * hideContent and setContentEnabled only change the loading and enabled state of the two buttons.
 * Every view field starts null and is set only in onViewCreated, so any callback that reads one
 * before then throws an exception naming that field.
 */
package info;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vk.auth.ui.VkLoadingButton;
import com.vk.core.ui.themes.VKPlaceholderView;
import com.vk.superapp.ui.shimmer.ShimmerFrameLayout;
import com.vk.superapp.ui.shimmer.a_2;

import java.util.List;
import java.util.Objects;

import app.ui3.DensityUtils;
import app.ui4.ContextUtilsKt;
import app.ui4.ViewUtilsKt;
import app.image2.GlideImageFactory;
import app.image2.GlideImageProvider;
import app.image.ImageHolder;
import app.image.ImageLoader;
import app.image.ImageTarget;
import kotlin.jvm.internal.Intrinsics;
import listeners.ScrollChangeListener;
import app.ads.SuggestionClickListener;
import app.auth.flow.AuthBaseFragment;
import app.auth.flow.AuthPresenter;
import ru.pelraro.mailnews.R;
import app.superapp.SuperappServices;
import text.TextViewUtils;

public final class LoginConfirmationFragment extends AuthBaseFragment implements InfoView {
    public static final int defaultFlags = 0;
    /**
     * Created in onViewCreated from the superapp image service. Its view is handed to the avatar
     * placeholder, and showDialog loads the avatar URL through it.
     */
    public ImageLoader<? extends View> avatarController;
    /**
     * The allow and deny buttons get their click listeners in onViewCreated. showItems and
     * hideProgress make them visible, close makes them invisible, and showRetry and showDetails
     * make them gone.
     */
    public VkLoadingButton allowButton;
    /**
     * Placeholder views whose background tint is set by both close and showRetry, each with a
     * different theme color.
     */
    public View userAvatarShimmer;
    public View userNameShimmer;
    public VkLoadingButton denyButton;
    /**
     * Shown only by close, and hidden again by showItems and showRetry. Its retry control gets its
     * listener in onViewCreated.
     */
    public View errorRetryContainer;
    public RecyclerView infoRecycler;
    /**
     * Visible only while the scroll view can scroll up. Its first state is computed in
     * onViewCreated.
     */
    public ImageView shadow;
    /**
     * Panel that showDetails shows and hideProgress hides. The status icon, title, subtitle and
     * button fields below are filled only by showDetails.
     */
    public ViewGroup statusContainer;
    public ImageView statusIcon;
    /**
     * Shown only by showRetry; showItems and close hide it.
     */
    public ShimmerFrameLayout shimmer;
    public TextView statusButton;
    public TextView statusSubtitle;
    public TextView statusTitle;
    /**
     * Shown by showRetry and close, and hidden by showItems and showDialog. Its look is configured
     * once in onViewCreated.
     */
    public ShimmerFrameLayout userShimmer;
    public TextView userCityView;
    public NestedScrollView scrollView;
    public TextView usernameView;
    /**
     * Created together with the fragment rather than in onViewCreated. The same instance, and the
     * items it holds, is therefore set on the recycler every time the fragment's view is created.
     */
    public final InfoAdapter infoAdapter = new InfoAdapter();

    /**
     * Moves from loading to content. Both shimmers and the error block are hidden, the list is
     * shown with the new items, and both buttons become visible. This is how a screen whose
     * buttons showRetry made gone gets them back.
     */
    @Override
    public void showItems(List<InfoItem> items) {
        ShimmerFrameLayout shimmerFrameLayout = this.shimmer;
        if (shimmerFrameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            throw null;
        }
        shimmerFrameLayout.d();
        ShimmerFrameLayout shimmerFrameLayout2 = this.shimmer;
        if (shimmerFrameLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            throw null;
        }
        ViewUtilsKt.setGone(shimmerFrameLayout2);
        ShimmerFrameLayout shimmerFrameLayout3 = this.userShimmer;
        if (shimmerFrameLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userShimmer");
            throw null;
        }
        shimmerFrameLayout3.a();
        ShimmerFrameLayout shimmerFrameLayout4 = this.userShimmer;
        if (shimmerFrameLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userShimmer");
            throw null;
        }
        ViewUtilsKt.setGone(shimmerFrameLayout4);
        View view = this.errorRetryContainer;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorRetryContainer");
            throw null;
        }
        ViewUtilsKt.setGone(view);
        RecyclerView recyclerView = this.infoRecycler;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("infoRecycler");
            throw null;
        }
        ViewUtilsKt.setVisible(recyclerView);
        InfoAdapter infoAdapter = this.infoAdapter;
        Objects.requireNonNull(infoAdapter);
        // Clearing and then adding replaces the contents while keeping the same list object.
        // notifyDataSetChanged makes RecyclerView rebind every row, because no per-item change is
        // reported. An empty list leaves the recycler visible with no rows. A null list makes
        // addAll throw a NullPointerException after the old items are already cleared.
        infoAdapter.items.clear();
        infoAdapter.items.addAll(items);
        infoAdapter.notifyDataSetChanged();
        VkLoadingButton vkLoadingButton = this.allowButton;
        if (vkLoadingButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            throw null;
        }
        ViewUtilsKt.setVisible(vkLoadingButton);
        VkLoadingButton vkLoadingButton2 = this.denyButton;
        if (vkLoadingButton2 != null) {
            ViewUtilsKt.setVisible(vkLoadingButton2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
            throw null;
        }
    }

    /**
     * Reads the int stored under "CODE" in the fragment arguments. requireArguments throws when
     * the fragment was created without arguments, and a bundle without that key yields 0, which is
     * passed on unchanged.
     */
    @Override
    public AuthPresenter createPresenter(Bundle bundle) {
        int i = requireArguments().getInt("CODE");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        return new LoginConfirmationPresenter(requireContext, i);
    }

    /**
     * Shows the error retry block in place of the list. The user shimmer stays visible with its
     * placeholders tinted in the highlighted background color, the list is hidden, and both
     * buttons become invisible. showRetry makes the buttons gone instead.
     */
    @Override
    public void close() {
        ShimmerFrameLayout shimmerFrameLayout = this.shimmer;
        if (shimmerFrameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            throw null;
        }
        shimmerFrameLayout.d();
        ShimmerFrameLayout shimmerFrameLayout2 = this.shimmer;
        if (shimmerFrameLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            throw null;
        }
        ViewUtilsKt.setGone(shimmerFrameLayout2);
        ShimmerFrameLayout shimmerFrameLayout3 = this.userShimmer;
        if (shimmerFrameLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userShimmer");
            throw null;
        }
        shimmerFrameLayout3.a();
        ShimmerFrameLayout shimmerFrameLayout4 = this.userShimmer;
        if (shimmerFrameLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userShimmer");
            throw null;
        }
        ViewUtilsKt.setVisible(shimmerFrameLayout4);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The color is resolved from the current theme each time. It is the same attribute the
        // user shimmer builder uses in onViewCreated, so the placeholders match the shimmer's base
        // color in this state.
        ColorStateList valueOf = ColorStateList.valueOf(ContextUtilsKt.resolveColorAttr(requireContext, R.attr.vk_background_highlighted));
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(requireContext()\u2026Color(backgroundColorId))");
        View view = this.userAvatarShimmer;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userAvatarShimmer");
            throw null;
        }
        view.setBackgroundTintList(valueOf);
        View view2 = this.userNameShimmer;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userNameShimmer");
            throw null;
        }
        view2.setBackgroundTintList(valueOf);
        View view3 = this.errorRetryContainer;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorRetryContainer");
            throw null;
        }
        ViewUtilsKt.setVisible(view3);
        RecyclerView recyclerView = this.infoRecycler;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("infoRecycler");
            throw null;
        }
        ViewUtilsKt.setGone(recyclerView);
        VkLoadingButton vkLoadingButton = this.allowButton;
        if (vkLoadingButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            throw null;
        }
        ViewUtilsKt.setInvisible(vkLoadingButton);
        VkLoadingButton vkLoadingButton2 = this.denyButton;
        if (vkLoadingButton2 != null) {
            ViewUtilsKt.setInvisible(vkLoadingButton2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
            throw null;
        }
    }

    /**
     * Reverses showProgress and showSuccess: both buttons stop loading and are enabled again.
     * Visibility is not touched.
     */
    @Override
    public void hideContent() {
        VkLoadingButton vkLoadingButton = this.allowButton;
        if (vkLoadingButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            throw null;
        }
        vkLoadingButton.setLoading(false);
        VkLoadingButton vkLoadingButton2 = this.allowButton;
        if (vkLoadingButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            throw null;
        }
        vkLoadingButton2.setEnabled(true);
        VkLoadingButton vkLoadingButton3 = this.denyButton;
        if (vkLoadingButton3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
            throw null;
        }
        vkLoadingButton3.setLoading(false);
        VkLoadingButton vkLoadingButton4 = this.denyButton;
        if (vkLoadingButton4 != null) {
            vkLoadingButton4.setEnabled(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
            throw null;
        }
    }

    /**
     * Reverses showDetails by showing the scroll view and both buttons and hiding the status
     * panel. The status icon and texts keep their last content until the next showDetails.
     */
    @Override
    public void hideProgress() {
        NestedScrollView nestedScrollView = this.scrollView;
        if (nestedScrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollView");
            throw null;
        }
        ViewUtilsKt.setVisible(nestedScrollView);
        VkLoadingButton vkLoadingButton = this.allowButton;
        if (vkLoadingButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            throw null;
        }
        ViewUtilsKt.setVisible(vkLoadingButton);
        VkLoadingButton vkLoadingButton2 = this.denyButton;
        if (vkLoadingButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
            throw null;
        }
        ViewUtilsKt.setVisible(vkLoadingButton2);
        ViewGroup viewGroup = this.statusContainer;
        if (viewGroup != null) {
            ViewUtilsKt.setGone(viewGroup);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("statusContainer");
            throw null;
        }
    }

    /**
     * Binds every view field, sets up the avatar loader, the user shimmer, the list, the click
     * listeners and the shadow, and only then attaches to the presenter.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each findViewById result is checked against null. A layout missing one of these ids
        // therefore fails here, with the id in the exception message, instead of at a later use.
        View findViewById = view.findViewById(R.id.scroll_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.scroll_view)");
        this.scrollView = (NestedScrollView) findViewById;
        View findViewById2 = view.findViewById(R.id.shadow);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.shadow)");
        this.shadow = (ImageView) findViewById2;
        View titleView = view.findViewById(R.id.title);
        Intrinsics.checkNotNullExpressionValue(titleView, "view.findViewById(R.id.title)");
        TextView title = (TextView) titleView;
        ImageTarget<View> imageTarget = SuperappServices.getSuperappImage().getLoadingView();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // A new loader is created each time the view is created, bound to the current context.
        this.avatarController = ((GlideImageProvider) (Object) imageTarget).createLoader(requireContext);
        VKPlaceholderView vKPlaceholderView = (VKPlaceholderView) view.findViewById(R.id.user_avatar_placeholder);
        ImageLoader<? extends View> imageLoader = this.avatarController;
        // This null check covers the loader just returned by createLoader. If it is null, the
        // method ends in the exception at the bottom that names avatarController, and the
        // remaining views stay unbound.
        if (imageLoader != null) {
            vKPlaceholderView.a(((ImageHolder) imageLoader).getView());
            View findViewById3 = view.findViewById(R.id.shimmer_container);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.shimmer_container)");
            this.shimmer = (ShimmerFrameLayout) findViewById3;
            View findViewById4 = view.findViewById(R.id.user_shimmer_container);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.user_shimmer_container)");
            this.userShimmer = (ShimmerFrameLayout) findViewById4;
            View findViewById5 = view.findViewById(R.id.user_avatar_shimmer);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.user_avatar_shimmer)");
            this.userAvatarShimmer = findViewById5;
            View findViewById6 = view.findViewById(R.id.username_shimmer);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.username_shimmer)");
            this.userNameShimmer = findViewById6;
            ShimmerFrameLayout shimmerFrameLayout = this.userShimmer;
            if (shimmerFrameLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userShimmer");
                throw null;
            }
            shimmerFrameLayout.a();
            ShimmerFrameLayout shimmerFrameLayout2 = this.userShimmer;
            if (shimmerFrameLayout2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userShimmer");
                throw null;
            }
            Context requireContext2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            // User shimmer: highlighted base color, hover highlight color, fixed width of 360dp.
            a_2.b_2 colorBuilder = new a_2.b_2().b(false);
            colorBuilder.g(ContextUtilsKt.resolveColorAttr(requireContext2, R.attr.vk_background_highlighted));
            a_2.a_3 shimmerBuilder = (a_2.b_2) colorBuilder.c(0.08F);
            int highlightColor = ContextUtilsKt.resolveColorAttr(requireContext2, R.attr.vk_background_hover);
            shimmerBuilder.a.d = highlightColor;
            shimmerFrameLayout2.b(((a_2.b_2) shimmerBuilder.e(0.2F)).d(DensityUtils.dpToPx(360)).a());
            View findViewById7 = view.findViewById(R.id.error_retry_container);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.error_retry_container)");
            this.errorRetryContainer = findViewById7;
            // The second argument differs per control: 1 (retry) for retry, 2 (continue) for allow and 0 (back) for deny.
            // All three clicks go to one listener class.
            view.findViewById(R.id.error_retry).setOnClickListener(new InfoClickListener(this, 1));
            View findViewById8 = view.findViewById(R.id.username);
            Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.username)");
            this.usernameView = (TextView) findViewById8;
            View findViewById9 = view.findViewById(R.id.user_city);
            Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.user_city)");
            this.userCityView = (TextView) findViewById9;
            View findViewById10 = view.findViewById(R.id.info_recycler);
            Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.info_recycler)");
            RecyclerView recyclerView = (RecyclerView) findViewById10;
            this.infoRecycler = recyclerView;
            recyclerView.setAdapter(this.infoAdapter);
            RecyclerView recyclerView2 = this.infoRecycler;
            if (recyclerView2 != null) {
                // LinearLayoutManager built from a context lays rows out vertically, so each
                // InfoItem takes one full-width row.
                recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
                View findViewById11 = view.findViewById(R.id.allow);
                Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.allow)");
                this.allowButton = (VkLoadingButton) findViewById11;
                View findViewById12 = view.findViewById(R.id.deny);
                Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.deny)");
                this.denyButton = (VkLoadingButton) findViewById12;
                VkLoadingButton vkLoadingButton = this.allowButton;
                if (vkLoadingButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("allowButton");
                    throw null;
                }
                vkLoadingButton.setOnClickListener(new InfoClickListener(this, 2));
                VkLoadingButton vkLoadingButton2 = this.denyButton;
                if (vkLoadingButton2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("denyButton");
                    throw null;
                }
                vkLoadingButton2.setOnClickListener(new InfoClickListener(this, 0));
                // The status views are bound here but stay empty until showDetails fills them.
                View findViewById13 = view.findViewById(R.id.status_container);
                Intrinsics.checkNotNullExpressionValue(findViewById13, "view.findViewById(R.id.status_container)");
                this.statusContainer = (ViewGroup) findViewById13;
                View findViewById14 = view.findViewById(R.id.status_icon);
                Intrinsics.checkNotNullExpressionValue(findViewById14, "view.findViewById(R.id.status_icon)");
                this.statusIcon = (ImageView) findViewById14;
                View findViewById15 = view.findViewById(R.id.status_title);
                Intrinsics.checkNotNullExpressionValue(findViewById15, "view.findViewById(R.id.status_title)");
                this.statusTitle = (TextView) findViewById15;
                View findViewById16 = view.findViewById(R.id.status_subtitle);
                Intrinsics.checkNotNullExpressionValue(findViewById16, "view.findViewById(R.id.status_subtitle)");
                this.statusSubtitle = (TextView) findViewById16;
                View findViewById17 = view.findViewById(R.id.status_button);
                Intrinsics.checkNotNullExpressionValue(findViewById17, "view.findViewById(R.id.status_button)");
                this.statusButton = (TextView) findViewById17;
                NestedScrollView nestedScrollView = this.scrollView;
                if (nestedScrollView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                    throw null;
                }
                // The shadow is shown only when the content is scrolled away from the top.
                boolean atTop = !nestedScrollView.canScrollVertically(-1);
                ImageView imageView = this.shadow;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shadow");
                    throw null;
                }
                // This only sets the initial state from the current scroll position. Later scroll
                // changes are delivered to the ScrollChangeListener set below, which is given this
                // fragment.
                ViewUtilsKt.setVisibleOrGone(imageView, !atTop);
                NestedScrollView nestedScrollView2 = this.scrollView;
                if (nestedScrollView2 != null) {
                    nestedScrollView2.setOnScrollChangeListener(new ScrollChangeListener(this));
                    ((InfoPresenter) getPresenter()).attachView(this);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("scrollView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("infoRecycler");
            throw null;
        }
        // Reached only when createLoader returned null.
        Intrinsics.throwUninitializedPropertyAccessException("avatarController");
        throw null;
    }

    /**
     * The argument is applied as given: passing false disables both buttons and passing true
     * enables them.
     */
    @Override
    public void setContentEnabled(boolean enabled) {
        VkLoadingButton vkLoadingButton = this.allowButton;
        if (vkLoadingButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            throw null;
        }
        vkLoadingButton.setEnabled(enabled);
        VkLoadingButton vkLoadingButton2 = this.denyButton;
        if (vkLoadingButton2 != null) {
            vkLoadingButton2.setEnabled(enabled);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
            throw null;
        }
    }

    /**
     * Swaps the scroll content and both buttons for the status panel built from statusType.
     * hideProgress swaps them back. statusType must be non-null, otherwise checkNotNullParameter
     * throws.
     */
    @Override
    public void showDetails(InfoDetails statusType) {
        Intrinsics.checkNotNullParameter(statusType, "statusType");
        NestedScrollView nestedScrollView = this.scrollView;
        if (nestedScrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollView");
            throw null;
        }
        ViewUtilsKt.setGone(nestedScrollView);
        VkLoadingButton vkLoadingButton = this.allowButton;
        if (vkLoadingButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            throw null;
        }
        ViewUtilsKt.setGone(vkLoadingButton);
        VkLoadingButton vkLoadingButton2 = this.denyButton;
        if (vkLoadingButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
            throw null;
        }
        ViewUtilsKt.setGone(vkLoadingButton2);
        ViewGroup viewGroup = this.statusContainer;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusContainer");
            throw null;
        }
        ViewUtilsKt.setVisible(viewGroup);
        Context context = getContext();
        // Without an attached context the drawable stays null, so setImageDrawable clears any
        // earlier icon instead of keeping it.
        Drawable drawable = null;
        if (context != null) {
            int iconRes = statusType.getIconRes();
            int colorAttr = statusType.getColorAttr();
            drawable = ContextUtilsKt.getTintedDrawable(context, iconRes, ContextUtilsKt.resolveColorAttr(context, colorAttr));
        }
        ImageView imageView = this.statusIcon;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusIcon");
            throw null;
        }
        imageView.setImageDrawable(drawable);
        TextView textView = this.statusTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusTitle");
            throw null;
        }
        textView.setText(statusType.getTitle());
        TextView textView2 = this.statusSubtitle;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusSubtitle");
            throw null;
        }
        // A subtitle string is produced only when statusType gives a resource id and a context is
        // attached. If getSubtitleResId returns null, subtitle stays null and setTextOrGone
        // receives null.
        Number subtitleResId = statusType.getSubtitleResId();
        String subtitle = null;
        if (subtitleResId != null) {
            int intValue = subtitleResId.intValue();
            Context context2 = getContext();
            if (context2 != null) {
                subtitle = context2.getString(intValue);
            }
        }
        TextViewUtils.setTextOrGone(textView2, subtitle);
        TextView textView3 = this.statusButton;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusButton");
            throw null;
        }
        textView3.setText(statusType.getButtonText());
        TextView textView4 = this.statusButton;
        if (textView4 != null) {
            // Each call installs a new listener carrying the current statusType and replaces any
            // earlier one, so a click always refers to the status most recently shown.
            textView4.setOnClickListener(new SuggestionClickListener(this, statusType));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("statusButton");
            throw null;
        }
    }

    /**
     * Leaves the screen by forwarding a back press to the host activity. When the fragment is
     * detached, getActivity returns null and nothing happens.
     */
    @Override
    public void showError() {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.vk_login_confirmation, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026mation, container, false)");
        return inflate;
    }

    /**
     * Puts the screen into its loading look. Both shimmers are visible, the user placeholders are
     * tinted with the page background, and the error block, the list and both buttons are gone.
     * showItems or close later replaces this state.
     */
    @Override
    public void showRetry() {
        ShimmerFrameLayout shimmerFrameLayout = this.shimmer;
        if (shimmerFrameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            throw null;
        }
        shimmerFrameLayout.c();
        ShimmerFrameLayout shimmerFrameLayout2 = this.shimmer;
        if (shimmerFrameLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            throw null;
        }
        ViewUtilsKt.setVisible(shimmerFrameLayout2);
        ShimmerFrameLayout shimmerFrameLayout3 = this.userShimmer;
        if (shimmerFrameLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userShimmer");
            throw null;
        }
        shimmerFrameLayout3.c = true;
        shimmerFrameLayout3.c();
        ShimmerFrameLayout shimmerFrameLayout4 = this.userShimmer;
        if (shimmerFrameLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userShimmer");
            throw null;
        }
        ViewUtilsKt.setVisible(shimmerFrameLayout4);
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The page background is used here, whereas close uses the highlighted background, so the
        // same placeholder views change tint between the two states.
        ColorStateList valueOf = ColorStateList.valueOf(ContextUtilsKt.resolveColorAttr(requireContext, R.attr.vk_background_page));
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(requireContext()\u2026Color(backgroundColorId))");
        View view = this.userAvatarShimmer;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userAvatarShimmer");
            throw null;
        }
        view.setBackgroundTintList(valueOf);
        View view2 = this.userNameShimmer;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userNameShimmer");
            throw null;
        }
        view2.setBackgroundTintList(valueOf);
        View view3 = this.errorRetryContainer;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorRetryContainer");
            throw null;
        }
        ViewUtilsKt.setGone(view3);
        RecyclerView recyclerView = this.infoRecycler;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("infoRecycler");
            throw null;
        }
        ViewUtilsKt.setGone(recyclerView);
        VkLoadingButton vkLoadingButton = this.allowButton;
        if (vkLoadingButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            throw null;
        }
        ViewUtilsKt.setGone(vkLoadingButton);
        VkLoadingButton vkLoadingButton2 = this.denyButton;
        if (vkLoadingButton2 != null) {
            ViewUtilsKt.setGone(vkLoadingButton2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
            throw null;
        }
    }

    /**
     * Puts the allow button into its loading state and disables both buttons, so neither can be
     * pressed again until hideContent or setContentEnabled(true) runs.
     */
    @Override
    public void showSuccess() {
        VkLoadingButton vkLoadingButton = this.allowButton;
        if (vkLoadingButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            throw null;
        }
        vkLoadingButton.setLoading(true);
        VkLoadingButton vkLoadingButton2 = this.allowButton;
        if (vkLoadingButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            throw null;
        }
        vkLoadingButton2.setEnabled(false);
        VkLoadingButton vkLoadingButton3 = this.denyButton;
        if (vkLoadingButton3 != null) {
            vkLoadingButton3.setEnabled(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
            throw null;
        }
    }

    /**
     * Loads avatarUrl through the avatar loader, shows the username and city, and hides the user
     * shimmer. username must be non-null. A null city is passed on to setTextOrGone.
     */
    @Override
    public void showDialog(String avatarUrl, String username, String city) {
        Intrinsics.checkNotNullParameter(username, "username");
        ImageLoader<? extends View> imageLoader = this.avatarController;
        if (imageLoader != null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // Default-argument mask: placeholder icon and its tint are supplied.
            int placeholderRes = (6 & 2) != 0 ? R.drawable.vk_user_placeholder_icon_64 : 0;
            Integer placeholderTint = (6 & 4) != 0
                    ? Integer.valueOf(ContextUtilsKt.resolveColorAttr(context, R.attr.vk_placeholder_icon_foreground_secondary))
                    : null;
            Intrinsics.checkNotNullParameter(context, "context");
            // The avatar gets a border 0.5 dp wide in the theme's image border color.
            float borderWidth = DensityUtils.dp(0.5F);
            int borderColor = ContextUtilsKt.resolveColorAttr(context, R.attr.vk_image_border);
            ImageLoader.ImageParams params = new ImageLoader.ImageParams(0.0F, null, true, null, placeholderRes, null, placeholderTint, null, null, borderWidth, borderColor, null, false, 6571);
            ((GlideImageFactory) imageLoader).showUrl(avatarUrl, params);
            TextView textView = this.usernameView;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("usernameView");
                throw null;
            }
            textView.setText(username);
            TextView textView2 = this.userCityView;
            if (textView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userCityView");
                throw null;
            }
            TextViewUtils.setTextOrGone(textView2, city);
            ShimmerFrameLayout shimmerFrameLayout = this.userShimmer;
            if (shimmerFrameLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userShimmer");
                throw null;
            }
            shimmerFrameLayout.a();
            ShimmerFrameLayout shimmerFrameLayout2 = this.userShimmer;
            if (shimmerFrameLayout2 != null) {
                ViewUtilsKt.setGone(shimmerFrameLayout2);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("userShimmer");
                throw null;
            }
        } else {
            // Reached when showDialog runs before onViewCreated has created the loader.
            Intrinsics.throwUninitializedPropertyAccessException("avatarController");
            throw null;
        }
    }

    /**
     * Like showSuccess, except the loading indicator goes on the deny button. The allow button
     * keeps whatever loading state it had, while both buttons are disabled.
     */
    @Override
    public void showProgress() {
        VkLoadingButton vkLoadingButton = this.denyButton;
        if (vkLoadingButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
            throw null;
        }
        vkLoadingButton.setLoading(true);
        VkLoadingButton vkLoadingButton2 = this.allowButton;
        if (vkLoadingButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            throw null;
        }
        vkLoadingButton2.setEnabled(false);
        VkLoadingButton vkLoadingButton3 = this.denyButton;
        if (vkLoadingButton3 != null) {
            vkLoadingButton3.setEnabled(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
            throw null;
        }
    }
}
