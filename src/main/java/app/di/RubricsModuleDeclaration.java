/*
 * Fills the module passed to b with type definitions. b first registers two Singleton-kind
 * definitions, for NewsNavigator and MailNewsPrefs. Each is built through gu.a_2.a and handed to
 * module.c only while module.a is true. It then registers thirteen Factory-kind view model
 * definitions through ModuleRegistrationKt.registerModule, each pairing a view model class with a
 * shared definition singleton. Every definition uses the same root qualifier and the same empty
 * list.
 */
package app.di;

import feed.FeedViewModel;
import app.photogallery.GalleryViewModel;
import kotlin.Unit;
import is.v_2;
import app.main.MainViewModel;
import app.navigation.NavigationMenuViewModel;
import app.migrate.NewsNavigator;
import app.migrate.OnboardingViewModel;
import belbenor.BelbeNorViewModel;
import app.settings.AlvoTecSettingsViewModel;
import app.settings.NotificationSettingsViewModel;
import kotlin.jvm.internal.Reflection;
import onboarding.NotifPermissionViewModelImpl;
import onboarding.StepViewModel;
import app.suggest.ui.FavoriteViewModel;
import news.util.MailNewsPrefs;
import app.ui.listeners.NewsViewerViewModel;
import kotlin.jvm.internal.Intrinsics;
import webview.WebViewModel;

public final class RubricsModuleDeclaration extends ss.m_2 implements rs.l_2 {
    /**
     * Single shared instance; RubricsModule passes it when building its module, so b runs against
     * that module.
     */
    public static final RubricsModuleDeclaration instance = new RubricsModuleDeclaration();

    /**
     * Casts its argument to the module type, so any other argument throws ClassCastException
     * before any definition is built; a null argument fails the not-null check that follows.
     */
    @Override
    public Object b(Object moduleArg) {
        ru.a_2 module = (ru.a_2) moduleArg;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        RepositorySingleDefinition navigatorFactory = RepositorySingleDefinition.INSTANCE;
        uu.a_2 scopeRegistry = uu.a_2.e;
        tu.b_2 rootQualifier = uu.a_2.f;
        nu.c_2 singletonKind = nu.c_2.Singleton;
        v_2 emptyList = v_2.a;
        // Wraps the NewsNavigator definition, built by RepositorySingleDefinition with a null
        // third argument, into an instance factory tied to this module; the result is kept for the
        // conditional hand-off and the checks below.
        pu.c_2 navigatorInstanceFactory = gu.a_2.a(new nu.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(NewsNavigator.class), null, navigatorFactory, singletonKind, emptyList), module);
        // module.c receives the factory only when module.a is set; otherwise the factory is built
        // but not passed on, and the later definitions are created the same way.
        if (module.a) {
            module.c(navigatorInstanceFactory);
        }
        // These checks only confirm both values are non-null, and they run after module.c may
        // already have been called.
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(navigatorInstanceFactory, "factory");
        ContextSingleDefinition prefsFactory = ContextSingleDefinition.INSTANCE;
        // MailNewsPrefs follows the same singleton path as NewsNavigator, with
        // ContextSingleDefinition as its definition.
        pu.c_2 prefsInstanceFactory = gu.a_2.a(new nu.a_2<>(rootQualifier, Reflection.getOrCreateKotlinClass(MailNewsPrefs.class), null, prefsFactory, singletonKind, emptyList), module);
        if (module.a) {
            module.c(prefsInstanceFactory);
        }
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(prefsInstanceFactory, "factory");
        IntParamViewModelDefinition onboardingFactory = IntParamViewModelDefinition.INSTANCE;
        // Factory kind, not Singleton, is used for every view model registered from here to the
        // end of b.
        nu.c_2 factoryKind = nu.c_2.Factory;
        tu.b_2 qualifier;
        // The inline assignment keeps rootQualifier for all later definitions; registerModule gets
        // the module twice plus the same two names the checks above use.
        ModuleRegistrationKt.registerModule(new nu.a_2<>(qualifier = rootQualifier, Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), null, onboardingFactory, factoryKind, emptyList), module, module, "module", "factory");
        LongStringViewModelDefinition feedFactory = LongStringViewModelDefinition.INSTANCE;
        ModuleRegistrationKt.registerModule(new nu.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(FeedViewModel.class), null, feedFactory, factoryKind, emptyList), module, module, "module", "factory");
        NotificationSettingsViewModelFactory notificationSettingsFactory = NotificationSettingsViewModelFactory.instance;
        ModuleRegistrationKt.registerModule(new nu.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(NotificationSettingsViewModel.class), null, notificationSettingsFactory, factoryKind, emptyList), module, module, "module", "factory");
        ArticleViewModelDefinition newsViewerFactory = ArticleViewModelDefinition.INSTANCE;
        ModuleRegistrationKt.registerModule(new nu.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(NewsViewerViewModel.class), null, newsViewerFactory, factoryKind, emptyList), module, module, "module", "factory");
        RubricsViewModelDefinition belbeNorFactory = RubricsViewModelDefinition.INSTANCE;
        ModuleRegistrationKt.registerModule(new nu.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(BelbeNorViewModel.class), null, belbeNorFactory, factoryKind, emptyList), module, module, "module", "factory");
        RubricsSelectViewModelDefinition navigationMenuFactory = RubricsSelectViewModelDefinition.INSTANCE;
        ModuleRegistrationKt.registerModule(new nu.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(NavigationMenuViewModel.class), null, navigationMenuFactory, factoryKind, emptyList), module, module, "module", "factory");
        RubricsViewModelFactory mainFactory = RubricsViewModelFactory.instance;
        // MainViewModel comes from RubricsViewModelFactory, which resolves five dependencies from
        // the scope on each call, including the NewsNavigator singleton registered above.
        ModuleRegistrationKt.registerModule(new nu.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(MainViewModel.class), null, mainFactory, factoryKind, emptyList), module, module, "module", "factory");
        FeedViewModelDefinition galleryFactory = FeedViewModelDefinition.INSTANCE;
        ModuleRegistrationKt.registerModule(new nu.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(GalleryViewModel.class), null, galleryFactory, factoryKind, emptyList), module, module, "module", "factory");
        SettingsViewModelDefinition stepFactory = SettingsViewModelDefinition.INSTANCE;
        ModuleRegistrationKt.registerModule(new nu.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(StepViewModel.class), null, stepFactory, factoryKind, emptyList), module, module, "module", "factory");
        ArticleListViewModelDefinition webFactory = ArticleListViewModelDefinition.INSTANCE;
        ModuleRegistrationKt.registerModule(new nu.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(WebViewModel.class), null, webFactory, factoryKind, emptyList), module, module, "module", "factory");
        ProfileViewModelDefinition notifPermissionFactory = ProfileViewModelDefinition.INSTANCE;
        ModuleRegistrationKt.registerModule(new nu.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(NotifPermissionViewModelImpl.class), null, notifPermissionFactory, factoryKind, emptyList), module, module, "module", "factory");
        AlvoTecSettingsViewModelFactory widgetSettingsFactory = AlvoTecSettingsViewModelFactory.instance;
        ModuleRegistrationKt.registerModule(new nu.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(AlvoTecSettingsViewModel.class), null, widgetSettingsFactory, factoryKind, emptyList), module, module, "module", "factory");
        SearchViewModelDefinition suggestFactory = SearchViewModelDefinition.INSTANCE;
        ModuleRegistrationKt.registerModule(new nu.a_2<>(qualifier, Reflection.getOrCreateKotlinClass(FavoriteViewModel.class), null, suggestFactory, factoryKind, emptyList), module, module, "module", "factory");
        // Always returns Unit; the work is done only through the registrations on the module.
        return Unit.INSTANCE;
    }

    public RubricsModuleDeclaration() {
        super(1);
    }
}
