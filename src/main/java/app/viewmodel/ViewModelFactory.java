/*
 * Lets the androidx ViewModelProvider create view models by delegating to scope.a with a stored
 * Kotlin class, qualifier and parameters provider. The constructor inspects the first entry from
 * getConstructors once. If any of that constructor's parameter types is SavedStateHandle, each
 * create call builds a handle from the CreationExtras and supplies it among the parameters.
 * Otherwise the stored provider is passed through unchanged.
 */
package app.viewmodel;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.Constructor;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements ViewModelProvider.Factory {

    public final kotlin.reflect.KClass<? extends ViewModel> modelClass;

    public final vu.a_2 scope;

    public final tu.a_2 qualifier;

    public final rs.a_2<su.a_2> parametersProvider;

    /**
     * Fixed at construction from constructors[0] and read by every create call to choose the
     * parameter path.
     */
    public final boolean takesSavedStateHandle;

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        rs.a_2 parametersProvider;
        if (takesSavedStateHandle) {
            // A new handle is built from the extras on every create call, not shared between
            // calls.
            SavedStateHandle handle = SavedStateHandleSupport.createSavedStateHandle(extras);
            rs.a_2<su.a_2> provider = this.parametersProvider;
            if (provider != null) {
                // Appends the saved state handle to the provided parameters
                parametersProvider = new rs.a_2() {

                    @Override
                    public Object invoke() {
                        // Each call of this wrapper invokes the outer provider again and adds the
                        // handle to the a_5 collection of what it returns.
                        su.a_2 parameters = provider.invoke();
                        Intrinsics.checkNotNullParameter(handle, "value");
                        parameters.a_5.add(handle);
                        return parameters;
                    }
                };
            } else {
                // Without a stored provider, the parameters come solely from bs.c_2.o(handle).
                parametersProvider = new rs.a_2() {

                    @Override
                    public Object invoke() {
                        return bs.c_2.o(handle);
                    }
                };
            }
        } else {
            parametersProvider = this.parametersProvider;
        }
        // The type requested from scope.a is the stored modelClass, not the Class argument given
        // to create.
        return (T) scope.a(this.modelClass, qualifier, parametersProvider);
    }

    public ViewModelFactory(kotlin.reflect.KClass<? extends ViewModel> modelClass,
            vu.a_2 scope,
            tu.a_2 qualifier,
            rs.a_2<? extends su.a_2> parametersProvider) {
        this.modelClass = modelClass;
        this.scope = scope;
        this.qualifier = qualifier;
        this.parametersProvider = (rs.a_2<su.a_2>) parametersProvider;
        // Only constructors[0] is examined, so a SavedStateHandle in any other public constructor
        // leaves takesSavedStateHandle false.
        Constructor[] constructors = bs.e_2.q(modelClass).getConstructors();
        boolean takesHandle = false;
        Class[] parameterTypes = constructors[0].getParameterTypes();
        Intrinsics.checkNotNullExpressionValue(parameterTypes, "constructors[0].parameterTypes");
        for (Class parameterType : parameterTypes) {
            if (Intrinsics.areEqual(parameterType, SavedStateHandle.class)) {
                takesHandle = true;
                break;
            }
        }
        takesSavedStateHandle = takesHandle;
    }

    @Override
    public ViewModel create(Class cls) {
        // The single-argument create defers to the interface default rather than to the
        // extras-based overload above.
        return ViewModelProvider.Factory.super.create(cls);
    }
}
