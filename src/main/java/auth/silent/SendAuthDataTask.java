/*
 * Background job that opens a provider session for one component and sends it one Bundle per
 * ExtendAccessTokenData entry. Each Bundle carries the user id, uuid, hash and this device's id.
 * Run through call(), it always returns Unit and reports no outcome; a missing session or a failed
 * send simply ends the work.
 */
package auth.silent;

import android.content.ComponentName;
import android.os.Bundle;

import app.core.AppContext;

import com.vk.dto.common.id.UserId;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import provider.ProviderSession;

public final class SendAuthDataTask implements Callable {
    public final AuthSessionManager manager;
    public final ComponentName componentName;
    public final List entries;
    public final long queryId;

    @Override
    public final Object call() {
        AuthSessionManager authSessionManager = this.manager;
        ComponentName componentName = this.componentName;
        Iterable list = this.entries;
        long queryId = this.queryId;
        Intrinsics.checkNotNullParameter(authSessionManager, "this$0");
        Intrinsics.checkNotNullParameter(componentName, "$componentName");
        // openSession may return null, in which case nothing is sent.
        ProviderSession session = authSessionManager.openSession(componentName, queryId, authSessionManager.sessionParams);
        if (session != null) {
            try {
                for (ExtendAccessTokenData data : (Iterable<ExtendAccessTokenData>) list) {
                    UserId userId = data.userId;
                    String uuid = data.uuid;
                    String hash = data.hash;
                    AppContext appContext = AppContext.INSTANCE;
                    // Read again for every entry, so each bundle carries the device id current at
                    // send time.
                    String clientDeviceId = appContext.getUserId();
                    // Always null; Bundle.putString stores the key with a null value rather than
                    // leaving it out.
                    String clientExternalDeviceId = null;
                    Intrinsics.checkNotNullParameter(uuid, "uuid");
                    Intrinsics.checkNotNullParameter(hash, "hash");
                    Intrinsics.checkNotNullParameter(clientDeviceId, "clientDeviceId");
                    Bundle bundle = new Bundle();
                    bundle.putLong("user_id", userId.getValue());
                    bundle.putString("uuid", uuid);
                    bundle.putString("hash", hash);
                    bundle.putString("client_device_id", clientDeviceId);
                    bundle.putString("client_external_device_id", clientExternalDeviceId);
                    // An exception from any send lands in the catch below and ends the loop, so
                    // later entries are not sent for this session.
                    session.sendAuthData(bundle);
                }
            } catch (Exception e) {
                // ошибки отправки намеренно игнорируются
            }
        }
        return Unit.INSTANCE;
    }

    public SendAuthDataTask(AuthSessionManager authSessionManager, ComponentName componentName, List list, long value) {
        this.manager = authSessionManager;
        this.componentName = componentName;
        this.entries = list;
        this.queryId = value;
    }
}
