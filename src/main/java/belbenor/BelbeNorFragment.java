/*
 * Shows the rubric selection screen: a toolbar and a list whose rows come from
 * BelbeNorViewModel.rubricsLiveData. onViewCreated builds the adapter from three registered
 * view-holder factories, attaches RubricDragCallback for reordering and starts observing the
 * rubric list. Clicks on a rubric's action icon reach the view model through RubricActionHandler,
 * and drags reach it through RubricDragCallback. Both write a new list back to the view model, and
 * the observer pushes that list into the adapter. The adapter field is shared with
 * RubricDragCallback, which reads it during drags.
 */
package belbenor;

import android.content.ComponentCallbacks;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r_2;
import androidx.recyclerview.widget.x_2;

import basefragment.BaseBindingFragment;

import ui.binding.ToolbarListBinding;

import com.google.android.material.appbar.MaterialToolbar;

import app.migrate.NewsNavigator;
import app.migrate.ObserverCallback;

import k9.z0_2;

import app.ui.listeners.ClickHandler;

import fastlogin.MultiTaskHandler;

import ru.pelraro.mailnews.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class BelbeNorFragment extends BaseBindingFragment<ToolbarListBinding> {
    public static final int INITIAL_VALUE = 0;
    /**
     * Null until onViewCreated assigns it. Every read checks for null and throws
     * UninitializedPropertyAccessException, so nothing may touch it before the view is created.
     */
    public BelbeNorAdapter adapter;
    /**
     * Created on the first getViewModel call without locking (LazyThreadSafetyMode.NONE), so that
     * first access must not race between threads.
     */
    public final kotlin.Lazy viewModel$delegate;
    /**
     * Resolves a NewsNavigator through KoinServiceGetter on first access, with initialization
     * guarded by a lock (SYNCHRONIZED mode).
     */
    public final kotlin.Lazy analytics$delegate;
    public final rs.l_2<LayoutInflater, ToolbarListBinding> inflater = BindingInflater.INSTANCE;
    public Map<Integer, View> viewCache2 = new LinkedHashMap<>();

    /**
     * Inflates fragment_rubric_select without a parent and checks that both required children
     * exist before building the binding.
     */
    public static final class BindingInflater extends ss.m_2 implements rs.l_2 {
        public static final BindingInflater INSTANCE = new BindingInflater();

        public BindingInflater() {
            super(1);
        }

        @Override
        public Object b(Object o) {
            LayoutInflater layoutInflater = (LayoutInflater) o;
            Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
            View view = layoutInflater.inflate(R.layout.fragment_rubric_select, null, false);
            // id always names the view currently being looked up, so the exception below reports
            // whichever lookup failed first.
            int id = R.id.belbeNorList;
            RecyclerView list = (RecyclerView) z0_2.h(view, R.id.belbeNorList);
            if (list != null) {
                id = R.id.belbeNorToolbar;
                MaterialToolbar toolbar = (MaterialToolbar) z0_2.h(view, R.id.belbeNorToolbar);
                if (toolbar != null) {
                    return new ToolbarListBinding((LinearLayout) view, list, toolbar);
                }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
    }

    public static final class KoinServiceGetter extends ss.m_2 implements rs.a_2 {
        public final ComponentCallbacks componentCallbacks;

        public KoinServiceGetter(ComponentCallbacks componentCallbacks, tu.a_2 qualifier, rs.a_2 parameters) {
            super(0);
            this.componentCallbacks = componentCallbacks;
        }

        @Override
        public final Object invoke() {
            // Asks the object returned by bs.c_2.k for an instance of NewsNavigator by class, with
            // no qualifier or parameters.
            return bs.c_2.k(this.componentCallbacks).a(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NewsNavigator.class), null, null);
        }
    }

    public static final class FragmentProvider extends ss.m_2 implements rs.a_2 {
        public final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return this.fragment;
        }
    }

    public static final class ViewModelCreator extends ss.m_2 implements rs.a_2 {
        public final Fragment fragment;
        public final rs.a_2 ownerProducer;

        public ViewModelCreator(Fragment fragment, tu.a_2 qualifier, rs.a_2 ownerProducer, rs.a_2 extrasProducer, rs.a_2 parameters) {
            super(0);
            this.fragment = fragment;
            this.ownerProducer = ownerProducer;
        }

        @Override
        public Object invoke() {
            Fragment fragment = this.fragment;
            // The store comes from ownerProducer, which the constructor receives as
            // FragmentProvider, so the view model lives in this fragment's own store.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
            Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
            vu.a_2 scope = bs.c_2.k(fragment);
            kotlin.reflect.KClass viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BelbeNorViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
            // Hands the view model class, the store, the fragment's default creation extras and
            // the scope to cu.o_2.d; getViewModel casts the result to BelbeNorViewModel.
            return cu.o_2.d(viewModelClass, viewModelStore, null, defaultViewModelCreationExtras, null, scope, null, 4);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        androidx.viewbinding.ViewBinding _binding = binding;
        Intrinsics.checkNotNull(_binding);
        ((ToolbarListBinding) _binding).toolbar.setNavigationOnClickListener(new ClickHandler(this));
        // Each BelbeNorItem subclass gets its own view-holder factory. Only the rubric factory
        // needs the view model, which it reaches through RubricActionHandler to handle action
        // clicks.
        MultiTaskHandler adapterFactory = new MultiTaskHandler(13);
        Class typeClass0 = BelbeNorItem.Rubric.class;
        BelbeNorViewModel viewModel0 = getViewModel();
        RubricActionHandler actionHandler = new RubricActionHandler(viewModel0);
        adapterFactory.register(typeClass0, new RubricViewHolder.RubricViewHolderFactory(actionHandler));
        Class typeClass1 = BelbeNorItem.Header.class;
        adapterFactory.register(typeClass1, new HeaderViewHolder.HeaderViewHolderFactory());
        Class typeClass2 = BelbeNorItem.Hint.class;
        adapterFactory.register(typeClass2, new HintViewHolder.HintViewHolderFactory());

        // Must be assigned before setAdapter below, before the drag callback can read it, and
        // before the observer first fires.
        adapter = new BelbeNorAdapter(adapterFactory);

        androidx.viewbinding.ViewBinding objectViewBinding = binding;
        Intrinsics.checkNotNull(objectViewBinding);
        RecyclerView list = ((ToolbarListBinding) objectViewBinding).list;
        BelbeNorAdapter currentAdapter = adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        list.setAdapter(currentAdapter);
        // The drag callback receives the fragment itself and reads both the adapter and the view
        // model from it on each move.
        RubricDragCallback dragCallback0 = new RubricDragCallback(this);
        r_2 touchHelper = new r_2(dragCallback0);
        androidx.viewbinding.ViewBinding dragBinding = binding;
        Intrinsics.checkNotNull(dragBinding);
        touchHelper.i(((ToolbarListBinding) dragBinding).list);

        LiveData rubricsLiveData = getViewModel().rubricsLiveData;
        // Using the view's lifecycle owner ties the observer to this view: it is dropped when the
        // view is destroyed, and a recreated view registers a fresh one.
        LifecycleOwner owner = getViewLifecycleOwner();

        // Pushes every new rubric list into the adapter.
        final class RubricsUpdater extends ss.m_2 implements rs.l_2 {
            @Override
            public Object b(Object o) {
                List rubrics = (List) o;
                x_2 rubricsAdapter = BelbeNorFragment.this.adapter;
                if (rubricsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // Each emitted list is passed whole to the adapter's c field; no merging with the
                // previous list happens here.
                rubricsAdapter.c.b(rubrics, null);
                return kotlin.Unit.INSTANCE;
            }

            public RubricsUpdater() {
                super(1);
            }
        }

        rubricsLiveData.observe(owner, new ObserverCallback(new RubricsUpdater(), 23));
    }

    @Override
    public rs.l_2<LayoutInflater, ToolbarListBinding> createBinding() {
        return this.inflater;
    }

    public BelbeNorFragment() {
        super();
        // Both delegates are only prepared here; neither the view model nor the navigator is
        // resolved until its first read.
        this.viewModel$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelCreator(this, null, new FragmentProvider(this), null, null));
        this.analytics$delegate = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new KoinServiceGetter(this, null, null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views together with the destroyed view hierarchy so the next view does not
        // see them.
        this.viewCache2.clear();
    }

    public final BelbeNorViewModel getViewModel() {
        // The first call creates the view model through ViewModelCreator; later calls return the
        // same instance.
        return (BelbeNorViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void clearViewCache() {
        this.viewCache2.clear();
    }
}
