/*
 * One click listener class serves six kinds of target. Each constructor overload stores its target
 * together with a fixed kind code from 0 to 5. onClick switches on kind and casts target back to
 * the matching type. It then performs the target's action: retrying news loading, logging and
 * closing onboarding, popping navigation, clearing a search input, toggling a bottom sheet, or
 * dismissing an instruction fragment.
 */
package app.ui.listeners;

import android.text.Editable;
import android.view.View;

import analytics2.ActionType;
import analytics2.GalleryCloseAnalytics;
import analytics2.NotificationAnalytics;
import app.auth.login3.TaskRunnable;
import app.migrate.NewsNavigator;
import belbenor.BelbeNorFragment;
import app.searchwidget.settings.InstructionFragment;
import app.ui.input.SearchInputBase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import onboarding.OnboardingPopupFragment;
import onboarding.StepViewModel;
import ru.pelraro.mailnews.ui.newsviewer.NewsViewerActivity;
import ru.pelraro.search.searchwidget.ui.settings.SettingsActivity;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Target and kind are always set as a pair in the same constructor, so the cast chosen in
     * onClick matches the stored object.
     */
    public final Object target;
    public final int kind;
    public ClickHandler(NewsViewerActivity activity) {
        this.kind = 0;
        this.target = activity;
    }
    public ClickHandler(OnboardingPopupFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }
    public ClickHandler(BelbeNorFragment fragment) {
        this.kind = 2;
        this.target = fragment;
    }
    public ClickHandler(SearchInputBase fragment) {
        this.kind = 3;
        this.target = fragment;
    }
    public ClickHandler(BottomSheetBehavior behavior) {
        this.kind = 4;
        this.target = behavior;
    }
    public ClickHandler(InstructionFragment fragment) {
        this.kind = 5;
        this.target = fragment;
    }
    @Override
    public final void onClick(View view) {
        // No case 5 exists; default handles kind 5. Because constructors only produce codes 0 to
        // 5, reaching default means target is an InstructionFragment.
        switch (kind) {
            case 0: {
                NewsViewerActivity activity = (NewsViewerActivity) target;
                NewsViewerActivity.IntentFactory companion = NewsViewerActivity.Companion;
                // This throws if the stored target is null, before anything is tracked.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ((GalleryCloseAnalytics) activity.service.getValue()).trackEvent("click_news_viewer_error");
                // The error-screen click is logged first, then the view model is asked to load the
                // news again.
                activity.getViewModel().loadNews();
                break;
            }
            case 1: {
                OnboardingPopupFragment fragment = (OnboardingPopupFragment) target;
                OnboardingPopupFragment.Companion companion = OnboardingPopupFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                StepViewModel viewModel = fragment.getViewModel();
                // The current pair's first element is used as the screen type and the second as
                // the name. Both are cast to String.
                kotlin.Pair onboardingInfo = viewModel.getCurrentPair();
                String onboardingType = (String) onboardingInfo.getFirst();
                String name = (String) onboardingInfo.getSecond();
                NotificationAnalytics analytics = viewModel.source;
                // This throws NullPointerException when the view model has no analytics source,
                // before any event is built or the view model finishes.
                Objects.requireNonNull(analytics);
                Intrinsics.checkNotNullParameter(onboardingType, "onboardingType");
                Intrinsics.checkNotNullParameter(name, "name");
                String action = ActionType.CLOSE.getValue();
                kotlin.Pair[] params = new kotlin.Pair[3];
                params[0] = new kotlin.Pair<>("screen_type", onboardingType);
                params[1] = new kotlin.Pair<>("name", name);
                String gaid = analytics.gaidProvider.getGaid();
                params[2] = new kotlin.Pair<>("gaid", gaid);
                // The CLOSE event is logged with three parameters, for example screen_type, name
                // and gaid. This happens before finish so the event still reads the view model's
                // current pair.
                analytics.logEvent(action, params);
                viewModel.finish();
                break;
            }
            case 2: {
                BelbeNorFragment fragment = (BelbeNorFragment) target;
                int initialValue = BelbeNorFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((NewsNavigator) fragment.analytics$delegate.getValue()).popBackStack();
                break;
            }
            case 3: {
                SearchInputBase fragment = (SearchInputBase) target;
                int inputId = SearchInputBase.INPUT_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Editable text = fragment.getTextInput().getText();
                // getText can return null, so the text is only cleared when it exists.
                if (text != null) {
                    text.clear();
                }
                fragment.getTextInput().requestFocus();
                // View.post queues the TaskRunnable to run after this click handling returns,
                // while onClear below is invoked right away.
                fragment.getTextInput().post(new TaskRunnable(fragment));
                fragment.getOnClear().invoke();
                break;
            }
            case 4: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) target;
                SettingsActivity.IntentFactory companion = SettingsActivity.Companion;
                Intrinsics.checkNotNullParameter(bottomSheetBehavior, "$bottomSheetBehavior");
                // This toggles between the BottomSheetBehavior states expanded (3) and collapsed
                // (4). From 3 it goes to 4. From 4, or any other state such as hidden (5), it goes
                // to 3.
                bottomSheetBehavior.setState((bottomSheetBehavior.getState() == 3) ? 4 : 3);
                break;
            }
            default: {
                InstructionFragment fragment = (InstructionFragment) target;
                int defaultIndex = InstructionFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                break;
            }
        }
    }
}
