/*
 * Builds SettingsFragment's NotificationSettingsViewModel. The store comes from the owner the
 * captured producer returns and the creation extras from the fragment's defaults. Both are handed
 * to cu.o_2.d together with the Koin object for the fragment, and the result is cast. The
 * qualifier, extras producer and parameters arguments are not stored.
 */
package app.settings;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.collect.AppScopes;
import text.NodeInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class SettingsViewModelProvider extends Lambda<NotificationSettingsViewModel> implements Function0<NotificationSettingsViewModel> {

    public final Fragment $this_viewModel;
    public final Function0 $ownerProducer;

    public SettingsViewModelProvider(Fragment $this$viewModel, NodeInfo qualifier, Function0 $ownerProducer, Function0 $extrasProducer, Function0 parameters) {
        super(0);
        this.$this_viewModel = $this$viewModel;
        this.$ownerProducer = $ownerProducer;
    }

    @Override
    public NotificationSettingsViewModel invoke() {
        Fragment fragment = this.$this_viewModel;
        // The producer's result must be a ViewModelStoreOwner or the cast throws
        // ClassCastException; FragmentProvider returns the fragment itself, so the model is kept
        // in that fragment's store.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
        CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
        KClass kClass = Reflection.getOrCreateKotlinClass(NotificationSettingsViewModel.class);
        return (NotificationSettingsViewModel) cu.o_2.d(kClass, viewModelStore, null, defaultViewModelCreationExtras, null, AppScopes.getKoin(fragment), null, 4);
    }
}
