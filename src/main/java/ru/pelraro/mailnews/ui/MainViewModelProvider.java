/*
 * Lazy factory that builds MainActivity's OnboardingViewModel. On invoke it takes the activity's
 * ViewModelStore and default creation extras and wraps the activity's DI scope in a new Scope. It
 * passes these, with the OnboardingViewModel class and the parameters function, to o_2.d.
 */
package ru.pelraro.mailnews.ui;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import app.collect.CollectHelper;

import cu.o_2;

import app.font.Intrinsics;

import app.migrate.OnboardingViewModel;

import rs.Function0;

import ss.Lambda;
import kotlin.jvm.internal.Reflection;

import text.Qualifier;

import vu.Scope;

import kotlin.reflect.KClass;

public final class MainViewModelProvider extends Lambda implements Function0 {
    public final ComponentActivity $this_viewModel;
    /**
     * Supplies the creation parameters; MainActivity passes its ExtraFromProvider here.
     */
    public final Function0 $parameters;

    public MainViewModelProvider(ComponentActivity componentActivity, Qualifier qualifier, Function0 function0, Function0 function02) {
        super(0);
        this.$this_viewModel = componentActivity;
        this.$parameters = function02;
    }

    @Override // rs.Function0
    public Object invoke() {
        ComponentActivity componentActivity = this.$this_viewModel;
        Function0 function04 = this.$parameters;
        ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
        // The extras and, below, the store are checked non-null before use, so a null from the
        // activity fails at once with the property name.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        Scope scope = new Scope(CollectHelper.getScope(componentActivity));
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(OnboardingViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return o_2.d(orCreateKotlinClass, viewModelStore, null, defaultViewModelCreationExtras, null, scope, function04, 4);
    }
}
