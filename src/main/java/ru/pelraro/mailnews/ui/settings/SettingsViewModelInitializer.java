/*
 * Produces the AlvoTecSettingsViewModel by collecting the activity's ViewModelStore, default
 * CreationExtras and a c_2.k scope. It hands them, with the view model's KClass and the stored
 * parameters function, to o_2.d and casts the result.
 */
package ru.pelraro.mailnews.ui.settings;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import bs.c_2;

import cu.o_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.settings.AlvoTecSettingsViewModel;

/**
 * Gets the AlvoTecSettingsViewModel through the Activity's ViewModelStore, so one instance
 * lasts across configuration changes. The parameters function carries the notification-widget
 * flag.
 */
public final class SettingsViewModelInitializer extends Lambda<AlvoTecSettingsViewModel> implements Function0<AlvoTecSettingsViewModel> {
    public final ComponentActivity $this_viewModel;
    public final Function0 $parameters;

    public SettingsViewModelInitializer(ComponentActivity componentActivity, tu.a_2 qualifier, Function0 extrasProducer, Function0 parameters) {
        super(0);
        this.$this_viewModel = componentActivity;
        this.$parameters = parameters;
    }

    @Override
    public final AlvoTecSettingsViewModel invoke() {
        ComponentActivity componentActivity = this.$this_viewModel;
        Function0 function0 = this.$parameters;
        // getViewModelStore throws IllegalStateException when the activity is not yet attached to
        // its Application. This holds here because the activity first reads its view model in
        // onCreate.
        ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        vu.a_2 scope = c_2.k(componentActivity);
        KClass kotlinClass = Reflection.getOrCreateKotlinClass(AlvoTecSettingsViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        // The parameters function is passed on uncalled, so the intent extra it reads is evaluated
        // only if and when o_2.d invokes it.
        return (AlvoTecSettingsViewModel) o_2.d(kotlinClass, viewModelStore, null, defaultViewModelCreationExtras, null, scope, function0, 4);
    }
}
