/*
 * Builds the list of accounts offered for fast login as a Callable. Unless a reload is forced, a
 * LoadedUsersState returns the users it already holds. Otherwise each provider from the
 * presenter's compositeAuthService becomes a SilentAuthUiInfo with a resolved border color and an
 * icon bitmap. The smartLockProvider's entries are turned into user models by the presenter, and
 * the result lists those user models first, then the silent-auth entries.
 */
package fastlogin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.auth.VkSdkCore;
import auth.silent.AuthServiceBase;
import com.vk.auth.ui.OAuthServiceInfo;
import oauth.ActivityLifecycleHandler;
import ru.pelraro.mailnews.R;
import app.auth.profile.ProviderInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public final class SilentAuthInfoLoader implements Callable {
    /**
     * When true, providers are queried even if the state already holds loaded users.
     */
    public final boolean forceLoad;
    public final FastLoginState currentState;
    public final FastLoginPresenter presenter;
    @Override
    public final Object call() {
        boolean z = forceLoad;
        FastLoginState currentState = this.currentState;
        FastLoginPresenter this$0 = presenter;
        Intrinsics.checkNotNullParameter(currentState, "$currentState");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // With forceLoad false and a LoadedUsersState, all service calls are skipped; forceLoad
        // true, or any other state, reloads.
        if (z || !(currentState instanceof FastLoginState.LoadedUsersState)) {
            Iterable silentAuthInfo = AuthServiceBase.DefaultImpls.getProvidersInfo$default(this$0.compositeAuthService, 0L, 1, null);
            // The list is sized from the provider collection, or 10 when the providers are not a
            // Collection.
            ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(silentAuthInfo, 10));
            Iterator it = silentAuthInfo.iterator();
            while (it.hasNext()) {
                ProviderInfo silentAuthInfo2 = (ProviderInfo) it.next();
                OAuthServiceInfo.Companion authUiCompanion = OAuthServiceInfo.Companion;
                Objects.requireNonNull(authUiCompanion);
                Intrinsics.checkNotNullParameter(silentAuthInfo2, "silentAuthInfo");
                ActivityLifecycleHandler.Companion oAuthCompanion = ActivityLifecycleHandler.Companion;
                Objects.requireNonNull(oAuthCompanion);
                Intrinsics.checkNotNullParameter(silentAuthInfo2, "silentAuthInfo");
                // A service name with no matching service leaves authUI null. That entry then
                // gets color 0 and the default icon.
                ActivityLifecycleHandler oAuthService = oAuthCompanion.byServiceName(silentAuthInfo2.serviceInfo);
                OAuthServiceInfo authUI = oAuthService != null ? authUiCompanion.fromService(oAuthService) : null;
                int borderColor = authUI != null ? authUI.getBorderColor() : 0;
                // A non-zero resource id is resolved through ContextCompat into the color int that
                // SilentAuthUiInfo receives.
                int color = borderColor != 0 ? androidx.core.content.ContextCompat.getColor(this$0.context, borderColor) : 0;
                Context context = this$0.context;
                Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), authUI == null ? R.drawable.vk_app_icon_vk_24 : authUI.getIconRes());
                // Each entry starts with no modified user, so its name and avatar come from the
                // provider info alone.
                arrayList.add(new SilentAuthUiInfo(silentAuthInfo2, null, color, decodeResource));
            }
            List modifiedUsers = AuthServiceBase.DefaultImpls.getProvidersInfo$default(this$0.smartLockProvider, 0L, 1, null);
            // Tells toUserModels whether any silent-auth entries exist.
            boolean hasSilentUsers = !arrayList.isEmpty();
            BitmapFactory.decodeResource(this$0.context.getResources(), R.drawable.vk_app_icon_vk_24);
            VkSdkCore sdkCore = VkSdkCore.instance;
            // Reading VkSdkCore.config before it is set throws, so the SDK must be set up before
            // this runs.
            if (VkSdkCore.config == null) {
                Intrinsics.throwUninitializedPropertyAccessException("config");
                throw null;
            }
            // plus keeps the order, user models first and then silent entries, so 2 models and 1
            // provider give a 3-item list.
            return kotlin.collections.CollectionsKt.plus(this$0.toUserModels(modifiedUsers, hasSilentUsers), arrayList);
        }
        // Cached path: the state's users list is returned without querying any service.
        return ((FastLoginState.LoadedUsersState) currentState).users;
    }
    public SilentAuthInfoLoader(boolean z, FastLoginState fastLoginState, FastLoginPresenter presenter) {
        this.forceLoad = z;
        this.currentState = fastLoginState;
        this.presenter = presenter;
    }
}
