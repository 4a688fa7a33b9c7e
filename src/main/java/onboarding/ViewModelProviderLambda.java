/*
 * Resolves a StepViewModel on demand from the store of whatever owner ownerProducer returns,
 * together with the fragment's default creation extras and its fragment scope.
 */
package onboarding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.font.Intrinsics;
import app.collect.FragmentScopes;

import viewmodel.ViewModelResolver;

import functions.Function0;

import org.koin.core.qualifier.Qualifier;

import runtime.KClassFactory;
import runtime.Lambda;

import scope.Scope;

import androidx.lifecycle.viewmodel.CreationExtras;

import reflect.KClass;

public final class ViewModelProviderLambda extends Lambda implements Function0 {
  public final Fragment fragment;

  public final Function0 ownerProducer;

  public ViewModelProviderLambda(final Fragment fragment, final Qualifier qualifier, final Function0 ownerProducer, final Function0 extrasProducer, final Function0 parameters) {
    super(0);
    this.fragment = fragment;
    this.ownerProducer = ownerProducer;
  }

  @Override
  public Object invoke() {
    // The producer's result must be a ViewModelStoreOwner; with RequireActivityLambda it is the
    // activity, so fragments of the same activity resolve against one shared store.
    ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    CreationExtras extras = this.fragment.getDefaultViewModelCreationExtras();
    Intrinsics.checkNotNullExpressionValue(extras, "this.defaultViewModelCreationExtras");
    Scope scope = FragmentScopes.getFragmentScope(this.fragment);
    // The class key is always StepViewModel, whatever fragment is passed.
    KClass viewModelClass = KClassFactory.getOrCreateKotlinClass(StepViewModel.class);
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
    return ViewModelResolver.resolveViewModel(viewModelClass, viewModelStore, null, extras, null, scope, null, 4);
  }
}
