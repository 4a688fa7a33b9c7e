/*
 * Builds an OnboardingViewModel from an int taken from the call parameters and eleven dependencies
 * requested from the receiver by class. The Integer is read before any dependency, so a missing
 * value throws ou.b_2 before the receiver is asked for anything. The dependencies are fetched into
 * locals in a fixed order. They are then passed, with a literal null in the fifth slot, to the
 * constructor.
 */
package app.di;

import analytics2.WidgetClickAnalytics;

import app.city.CitySelectViewModel;

import app.favorites.FavoriteMigrationHelper;

import app.migrate.NewsNavigator;
import app.migrate.OnboardingViewModel;

import app.prefs.PreferencesHolder;

import rubrics.PushSettingsScheduler;

import ru.pelraro.mailnews.featurecontrollers.FeatureFlagsController;
import ru.pelraro.mailnews.featurecontrollers.NotifPermRequestFeatureController;

import kotlin.jvm.internal.Reflection;
import ss.m_2;

import news.util.MailNewsPrefs;

import app.news.widget.AlvoTecInteractor;
import app.news.widget.WidgetInitializer;
import kotlin.jvm.internal.Intrinsics;

public final class IntParamViewModelDefinition extends m_2 implements rs.p_2 {

    public static final IntParamViewModelDefinition INSTANCE = new IntParamViewModelDefinition();

    @Override
    public Object l(Object obj, Object obj2) {
        vu.a_2 $this$viewModel = (vu.a_2) obj;
        su.a_2 parameters = (su.a_2) obj2;
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // The lookup is keyed by the Integer Kotlin class, not by an index like the params.a(0)
        // reads in ArticleViewModelDefinition.
        Object value = parameters.b(Reflection.getOrCreateKotlinClass(Integer.class));
        if (value == null) {
            // The message reads No value found for type, followed by the wu.a_2.a text for Integer
            // in single quotes. The throw in front marks the line as ending the method.
            throw sneakyThrow(new ou.b_2(new StringBuilder("No value found for type '").append(wu.a_2.a(Reflection.getOrCreateKotlinClass(Integer.class))).append('\'').toString()));
        }
        // The value is cast to Number rather than Integer and unboxed with intValue. For example,
        // a stored 3 becomes fullStep 3, the first constructor argument.
        int fullStep = ((Number) value).intValue();
        NewsNavigator navigator = ((NewsNavigator) $this$viewModel.a(Reflection.getOrCreateKotlinClass(NewsNavigator.class),
                null,
                null));
        // MailNewsPrefs is the type ContextSingleDefinition constructs from a SettingsRepository
        // and a Context.
        MailNewsPrefs newsPrefs = ((MailNewsPrefs) $this$viewModel.a(Reflection.getOrCreateKotlinClass(MailNewsPrefs.class),
                null,
                null));
        PreferencesHolder holder = ((PreferencesHolder) $this$viewModel.a(Reflection.getOrCreateKotlinClass(PreferencesHolder.class),
                null,
                null));
        PushSettingsScheduler pushSettingsScheduler = ((PushSettingsScheduler) $this$viewModel.a(Reflection.getOrCreateKotlinClass(PushSettingsScheduler.class), null, null));
        CitySelectViewModel selectViewModel = ((CitySelectViewModel) $this$viewModel.a(Reflection.getOrCreateKotlinClass(CitySelectViewModel.class),
                null,
                null));
        NotifPermRequestFeatureController notifyController = ((NotifPermRequestFeatureController) $this$viewModel.a(Reflection.getOrCreateKotlinClass(NotifPermRequestFeatureController.class), null, null));
        WidgetInitializer widgetInitializer = ((WidgetInitializer) $this$viewModel.a(Reflection.getOrCreateKotlinClass(WidgetInitializer.class),
                null,
                null));
        WidgetClickAnalytics widgetClickAnalytics = ((WidgetClickAnalytics) $this$viewModel.a(Reflection.getOrCreateKotlinClass(WidgetClickAnalytics.class), null, null));
        AlvoTecInteractor alvoTecInteractor = ((AlvoTecInteractor) $this$viewModel.a(Reflection.getOrCreateKotlinClass(AlvoTecInteractor.class),
                null,
                null));
        FavoriteMigrationHelper favoriteMigrationHelper = ((FavoriteMigrationHelper) $this$viewModel.a(Reflection.getOrCreateKotlinClass(FavoriteMigrationHelper.class), null, null));
        FeatureFlagsController controller = ((FeatureFlagsController) $this$viewModel.a(Reflection.getOrCreateKotlinClass(FeatureFlagsController.class),
                null,
                null));
        // Arguments are positional: fullStep first, then the locals in their fetch order. The
        // literal null sits between holder and pushSettingsScheduler. Editing the
        // OnboardingViewModel constructor means keeping this order in step.
        return new OnboardingViewModel(fullStep,
                navigator,
                newsPrefs,
                holder,
                null,
                pushSettingsScheduler,
                selectViewModel,
                notifyController,
                widgetInitializer,
                widgetClickAnalytics,
                alvoTecInteractor,
                favoriteMigrationHelper,
                controller);
    }

    public IntParamViewModelDefinition() {
        // Passes 2, matching the two parameters of l.
        super(2);
    }

    // Throws the exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so thrown is rethrown as is. The RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
