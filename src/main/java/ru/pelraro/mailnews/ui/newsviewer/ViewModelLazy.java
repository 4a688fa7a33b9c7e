/*
 * Lazy initializer for the news viewer view model. On invoke it gathers the activity's
 * ViewModelStore, its default creation extras, a scope obtained for the activity, the
 * NewsViewerViewModel class and the stored parameters function, then returns the result of one
 * factory call that takes them all. In NewsViewerActivity the parameters function is
 * NewsArgsProvider, which is how intent extras reach the view model.
 */
package ru.pelraro.mailnews.ui.newsviewer;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import bs.c_2;

import cu.o_2;

import app.font.Intrinsics;

import rs.Function0;

import ss.Lambda;



import app.ui.listeners.NewsViewerViewModel;

public final class ViewModelLazy extends Lambda implements Function0 {
    public final Function0 $parameters;
    public final ComponentActivity $this_viewModel;

    public ViewModelLazy(ComponentActivity componentActivity, tu.a_2 qualifier, Function0 producer, Function0 parameters) {
        super(0);
        this.$this_viewModel = componentActivity;
        this.$parameters = parameters;
    }

    @Override // rs.Function0
    public final Object invoke() {
        // getViewModelStore throws if the activity is not yet attached to its application, so
        // invoke must not run before onCreate.
        final ViewModelStore viewModelStore = this.$this_viewModel.getViewModelStore();
        final androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = this.$this_viewModel.getDefaultViewModelCreationExtras();
        Intrinsics.f(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
        final vu.a_2 scope = c_2.k(this.$this_viewModel);
        final kotlin.reflect.KClass kClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NewsViewerViewModel.class);
        final Function0 parameters = this.$parameters;
        Intrinsics.f(viewModelStore, "viewModelStore");
        return o_2.d(kClass, viewModelStore, null, defaultViewModelCreationExtras, null, scope, parameters, 4);
    }
}
