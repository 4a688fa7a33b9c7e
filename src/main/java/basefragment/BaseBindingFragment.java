/*
 * Base fragment whose view comes from a view binding that the subclass supplies through
 * createBinding. onCreateView calls that function with the inflater, keeps the result in binding
 * and returns its root view. onDestroyView drops the binding and then empties the view cache.
 */
package basefragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment {
    public T binding;
    public Map<Integer, View> viewCache;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is stored before its view is returned, so it exists only from here until onDestroyView.
        ViewBinding created = (ViewBinding) createBinding().invoke(inflater);
        binding = (T) created;
        // This throws if the subclass's function returned null, and it runs after binding has
        // already been set to that null.
        Intrinsics.checkNotNull(created);
        return created.getRoot();
    }

    public BaseBindingFragment() {
        super();
        viewCache = new LinkedHashMap<>();
    }

    public void clearViewCache() {
        viewCache.clear();
    }

    public abstract kotlin.jvm.functions.Function1<LayoutInflater, T> createBinding();

    /**
     * Returns false unless a subclass overrides it; this class itself never reads the value.
     */
    public boolean shouldKeepState() {
        return false;
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
        // The cache is emptied after the superclass teardown, so views from the destroyed layout
        // are not held until the next onCreateView.
        clearViewCache();
    }
}
