/*
 * Shows one photo's description in a single TextView, taking the text from the arg_text argument.
 * The gallery view model's updateLoading is called with false when the view is created and with
 * true when the view is destroyed. The view model is resolved lazily on its first read. It comes
 * from the hosting activity's ViewModelStore, not the fragment's own store, using the fragment's
 * Koin scope and default creation extras.
 */
package app.photogallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.font.Intrinsics;

import app.ui.input.BaseInputFragment;

import scope.Scope;

import androidx.lifecycle.viewmodel.CreationExtras;

import functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import internal.KClassFactory;
import internal.Lambda;

import org.koin.core.qualifier.Qualifier;

import reflect.KClass;

import viewmodel.ViewModelResolver;

import app.collect.ScopeUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ui.binding.TextViewPairBinding;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class PhotoDescriptionFragment extends BaseInputFragment {

    public static final PhotoDescriptionCompanion Companion = new PhotoDescriptionCompanion(null);

    /**
     * The lazy delegate is created with LazyThreadSafetyMode.NONE, so it must be read from one
     * thread only. The lifecycle callbacks that read it run on the main thread.
     */
    public final Lazy viewModel$delegate;

    /**
     * Cleared in onDestroyView. No code here adds entries to it.
     */
    public Map<Integer, View> _$_findViewCache;

    /**
     * Non-null only between onCreateView and onDestroyView. onViewCreated relies on it having been
     * set.
     */
    public TextViewPairBinding binding;

    public PhotoDescriptionFragment() {
        super();
        this._$_findViewCache = new LinkedHashMap<>();
        RequireActivityProvider requireActivityProvider = new RequireActivityProvider(this);
        // The activity provider makes the view model come from requireActivity()'s store, so the
        // first getValue must happen while the fragment is attached. The initializer ignores the
        // qualifier and the last two producers.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInitializer(this, null, requireActivityProvider, null, null));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        ((GalleryViewModel) this.viewModel$delegate.getValue()).updateLoading(false);
        // The inflated layout root is itself the TextView, so the same view fills both view slots
        // of the binding.
        View view = layoutInflater.inflate(ru.pelraro.mailnews.R.layout.fragment_photo_viewer_description, viewGroup, false);
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        // The binding is stored in the field before its root is returned as this fragment's view.
        TextView root = (TextView) (this.binding = new TextViewPairBinding(textView, textView, 0)).getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onDestroyView() {
        ((GalleryViewModel) this.viewModel$delegate.getValue()).updateLoading(true);
        // The binding is dropped before super.onDestroyView, so the fragment holds no reference to
        // a destroyed view.
        this.binding = null;
        super.onDestroyView();
        this._$_findViewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        TextViewPairBinding textViewPairBinding = this.binding;
        Intrinsics.checkNotNull(textViewPairBinding);
        TextView textView = textViewPairBinding.second;
        Bundle arguments = getArguments();
        // With no arguments the text is set to null, which a TextView shows as empty.
        textView.setText(arguments != null ? arguments.getString("arg_text") : null);
    }

    public static final class PhotoDescriptionCompanion {
        public PhotoDescriptionCompanion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Builds the view model when the lazy delegate is first read. It asks the owner producer for a
     * ViewModelStoreOwner and takes that owner's store. It then passes the store, the fragment's
     * default creation extras and its Koin scope to the resolver for GalleryViewModel. Only the
     * fragment and the owner producer are kept. The qualifier and the other two producers are
     * dropped.
     */
    public static final class ViewModelLazyInitializer extends Lambda implements Function0 {
        public final Fragment $this_viewModelForClass;
        public final Function0 $ownerProducer;

        public ViewModelLazyInitializer(Fragment fragment, Qualifier qualifier, Function0 function0, Function0 function02, Function0 function03) {
            super(0);
            this.$this_viewModelForClass = fragment;
            this.$ownerProducer = function0;
        }

        @Override
        public java.lang.Object invoke() {
            Fragment fragment = this.$this_viewModelForClass;
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
            CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
            Scope scope = ScopeUtils.getKoin(fragment);
            KClass kClass = KClassFactory.get(GalleryViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            return ViewModelResolver.resolveViewModel(kClass, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null, 4);
        }
    }

    /**
     * Supplies the fragment's activity as the ViewModelStoreOwner. requireActivity throws
     * IllegalStateException if the fragment is not attached when this is invoked.
     */
    public static final class RequireActivityProvider extends Lambda implements Function0<FragmentActivity> {
        public final Fragment $this_viewModelForClass;

        public RequireActivityProvider(Fragment fragment) {
            super(0);
            this.$this_viewModelForClass = fragment;
        }

        @Override
        public final FragmentActivity invoke() {
            FragmentActivity activity = this.$this_viewModelForClass.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            return activity;
        }
    }
}
