/*
 * Shows onboarding as a non-swipeable ViewPager2 of OnboardingFragment pages, built from a byte
 * array of screen ids and a type string in the fragment arguments. The StepViewModel is resolved
 * lazily from the host activity's store, so it outlives this view. Page changes run in a loop: the
 * view model's index LiveData moves the pager through PageSelectedLambda, and the pager's callback
 * stores the new position and tracks a show event. The finished LiveData closes the popup. The
 * binding exists only between onCreateView and onDestroyView, and both observers are tied to the
 * view lifecycle.
 */
package onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import analytics2.ActionType;
import analytics2.NotificationAnalytics;

import app.font.Intrinsics;
import app.task.SwitchRunnable;
import app.migrate.ObserverCallback;
import app.ui.input.BaseInputFragment;
import app.ui.listeners.ClickHandler;
import ui.binding.ConstraintBinding;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.Unit;

import androidx.viewbinding.ViewBindings;

import logging.AppLogger;
import logging.LoggerRegistry;

import functions.Function0;
import functions.Function1;

import ru.pelraro.mailnews.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.Lambda;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class OnboardingPopupFragment extends BaseInputFragment {
  public static final Companion Companion = new Companion(null);

  /**
   * Kept as a field so onDestroyView unregisters the same instance that onViewCreated registered.
   */
  public final ViewPager2.OnPageChangeCallback pageChangeListener;

  /**
   * Resolved on first use from "arg_screens"; a missing array throws IllegalStateException, and
   * requireArguments throws if no arguments were set.
   */
  public final Lazy screenIds$delegate;

  /**
   * LazyThreadSafetyMode.NONE is unsynchronized, so the first access must come from one thread;
   * the owner is the activity via RequireActivityLambda.
   */
  public final Lazy viewModel$delegate;

  public final Lazy onboardingType$delegate;

  /**
   * Non-null only between onCreateView and onDestroyView; other methods assert this with
   * checkNotNull.
   */
  public ConstraintBinding binding;

  public Map<Integer, View> viewCache;

  public OnboardingPopupFragment() {
    viewCache = new LinkedHashMap<>();
    final class OnboardingTypeProvider extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        String type = OnboardingPopupFragment.this.requireArguments().getString("arg_type");
        // A missing "arg_type" becomes the empty string instead of failing.
        return type == null ? "" : type;
      }

      OnboardingTypeProvider() {
        super(0);
      }
    }
    onboardingType$delegate = LazyKt.lazy(new OnboardingTypeProvider());
    final class ScreenIdsProvider extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        byte[] screenIds = OnboardingPopupFragment.this.requireArguments().getByteArray("arg_screens");
        if (screenIds == null) {
          throw new IllegalStateException("No one screen id was found".toString());
        }
        return screenIds;
      }

      ScreenIdsProvider() {
        super(0);
      }
    }
    screenIds$delegate = LazyKt.lazy(new ScreenIdsProvider());
    RequireActivityLambda ownerProducer = new RequireActivityLambda(this);
    viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProviderLambda(this, null, ownerProducer, null, null));
    pageChangeListener = new ViewPager2.OnPageChangeCallback() {
      @Override
      public void onPageSelected(int position) {
        StepViewModel viewModel = getViewModel();
        // Tracks only real changes: selecting the page already stored in position sends no show
        // event.
        if (viewModel.position != position) {
          viewModel.position = position;
          kotlin.Pair screenInfo = viewModel.getCurrentPair();
          String type = (String) screenInfo.getFirst();
          String name = (String) screenInfo.getSecond();
          NotificationAnalytics analytics = viewModel.source;
          String action = ActionType.SHOW.getValue();
          Pair[] params = new Pair[3];
          params[0] = new Pair<>("screen_type", type);
          params[1] = new Pair<>("name", name);
          String gaid = analytics.gaidProvider.getGaid();
          params[2] = new Pair<>("gaid", gaid);
          analytics.trackEvent(action, params);
        }
      }
    };
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Copies the type into the view model in onCreate, before any view exists.
    getViewModel().label = (String) onboardingType$delegate.getValue();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_onboarding_popup, container, false);
    // missingId names the lookup that failed: a missing close button reports onboardingClose, and
    // a present close button with no pager reports onboardingViewPager; the dots indicator may be
    // absent.
    int missingId = R.id.onboardingClose;
    AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.onboardingClose);
    if (closeButton != null) {
      ConstraintLayout root = (ConstraintLayout) view;
      SpringDotsIndicator indicator = (SpringDotsIndicator) ViewBindings.findChildViewById(view, R.id.onboardingPagerIndicator);
      missingId = R.id.onboardingViewPager;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.onboardingViewPager);
      if (pager != null) {
        // The generic binding is reused: leadingIcon holds the close button, titleText the
        // optional dots indicator and subtitleText the pager, hence the casts elsewhere.
        binding = new ConstraintBinding(root, closeButton, root, indicator, pager);
        ConstraintBinding currentBinding = binding;
        Intrinsics.checkNotNull(currentBinding);
        root = currentBinding.getLayout();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: " + resourceName);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The callback is unregistered before binding is cleared, since the pager is reachable only
    // through the binding.
    ConstraintBinding currentBinding = binding;
    Intrinsics.checkNotNull(currentBinding);
    ((ViewPager2) currentBinding.subtitleText).unregisterOnPageChangeCallback(pageChangeListener);
    binding = null;
    viewCache.clear();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    ConstraintBinding currentBinding = binding;
    Intrinsics.checkNotNull(currentBinding);
    super.onViewCreated(view, savedInstanceState);
    view.post(new SwitchRunnable(this, view));
    ((ViewPager2) currentBinding.subtitleText).registerOnPageChangeCallback(pageChangeListener);
    ((AppCompatImageView) currentBinding.leadingIcon).setOnClickListener(new ClickHandler(this));
    StepViewModel viewModel = getViewModel();
    byte[] storedIds = (byte[]) screenIds$delegate.getValue();
    byte[] screenIds = Arrays.copyOf(storedIds, storedIds.length);
    // An empty array logs an error and asks the view model to finish, but setup carries on with an
    // empty list and a pager with no pages.
    if (screenIds.length == 0) {
      Iterable loggers = LoggerRegistry.loggers;
      if (loggers != null) {
        for (AppLogger logger : (Iterable<AppLogger>) loggers) {
          logger.error("OnboardingViewModel", "No one screenIds", null);
        }
      }
      viewModel.finish();
    }
    ArrayList<OnboardingScreen> screens = new ArrayList<>(screenIds.length);
    // Each id maps to the first constant with that id; an unknown id throws, e.g. id 9 gives "No
    // onboarding screen with id = 9".
    for (byte screenId : screenIds) {
      OnboardingScreen found = null;
      for (OnboardingScreen screen : OnboardingScreen.values()) {
        if (screen.getId() == screenId) {
          found = screen;
          break;
        }
      }
      if (found == null) {
        throw new IllegalStateException(("No onboarding screen with id = " + (int) screenId).toString());
      }
      screens.add(found);
    }
    viewModel.items = screens;
    // Set to 0 only when unset, so an index kept by the activity-scoped view model survives
    // recreating this view.
    if (viewModel.indexData.getValue() == null) {
      viewModel.indexData.setValue(0);
    }
    // Swiping is then disabled and the offscreen limit is set to the number of OnboardingScreen
    // constants, 4, so pages change only through the index observer and up to 4 pages on each side
    // stay attached.
    List items = viewModel.items;
    ((ViewPager2) currentBinding.subtitleText).setAdapter(new ScreensAdapter(items));
    ((ViewPager2) currentBinding.subtitleText).setUserInputEnabled(false);
    ((ViewPager2) currentBinding.subtitleText).setOffscreenPageLimit(OnboardingScreen.values().length);
    // Dots show only for two or more pages; e.g. ids {3} give one page and the indicator is GONE.
    boolean showIndicator = items.size() > 1;
    if (showIndicator) {
      BaseDotsIndicator dotsIndicator = (SpringDotsIndicator) currentBinding.titleText;
      if (dotsIndicator != null) {
        ViewPager2 pager = (ViewPager2) currentBinding.subtitleText;
        dotsIndicator.setViewPager2(pager);
      }
    }
    View indicatorView = (SpringDotsIndicator) currentBinding.titleText;
    if (indicatorView != null) {
      indicatorView.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
    }
    LiveData finished = getViewModel().finished;
    LifecycleOwner owner = getViewLifecycleOwner();
    final class FinishedCallback extends Lambda implements Function1 {
      @Override
      public Object invoke(Object value) {
        OnboardingPopupFragment.this.closePopup();
        return Unit.INSTANCE;
      }

      FinishedCallback() {
        super(1);
      }
    }
    Function1 callback = new FinishedCallback();
    // Both observers use the view lifecycle owner, so LiveData stops delivering once the view is
    // destroyed and the binding is cleared.
    finished.observe(owner, new ObserverCallback(callback, 19));
    LiveData index = getViewModel().index;
    owner = getViewLifecycleOwner();
    callback = new PageSelectedLambda(currentBinding);
    // Each index value moves the pager, which in turn fires onPageSelected above.
    index.observe(owner, new ObserverCallback(callback, 20));
  }

  /**
   * The first call resolves the view model through viewModel$delegate and needs an attached
   * activity.
   */
  public final StepViewModel getViewModel() {
    return (StepViewModel) viewModel$delegate.getValue();
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }

  /**
   * Builds one OnboardingFragment per listed screen, passing the screen, whether it is the last
   * one, and the type as arguments.
   */
  public final class ScreensAdapter extends FragmentStateAdapter {
    public final List<OnboardingScreen> items;

    @Override
    public Fragment createFragment(int position) {
      OnboardingScreen screen = items.get(position);
      String type = (String) OnboardingPopupFragment.this.onboardingType$delegate.getValue();
      byte[] screenIds = (byte[]) OnboardingPopupFragment.this.screenIds$delegate.getValue();
      // Compared with the id count, which equals items.size() since one screen is added per id;
      // e.g. three ids make position 2 the last.
      boolean isLast = position == screenIds.length - 1;
      Fragment fragment = new OnboardingFragment();
      Bundle bundle = new Bundle();
      // Enum constants are Serializable, so the screen travels in the Bundle as it is.
      bundle.putSerializable("arg_onboarding_fragment_data", screen);
      bundle.putBoolean("arg_onboarding_is_last", isLast);
      bundle.putString("arg_onboarding_type", type);
      fragment.setArguments(bundle);
      return fragment;
    }

    public ScreensAdapter(List<? extends OnboardingScreen> items) {
      super(OnboardingPopupFragment.this);
      this.items = (List<OnboardingScreen>) items;
    }

    @Override
    public int getItemCount() {
      return items.size();
    }
  }
}
