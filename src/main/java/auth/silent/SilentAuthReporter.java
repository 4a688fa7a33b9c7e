/*
 * Builds a JSON summary of failed silent-auth attempts and dispatches it as a statistics event.
 * The summary holds how many services failed, how many users they still returned, their shortened
 * error texts and the device id.
 */
package auth.silent;

import app.core.AppContext;

import collections.CollectionUtils;

import statmodel.SilentAuthRequest;

import features.SuperAppKitFeature;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import stat.NowhereStat;

/**
 * Отправляет в статистику сведения о неудачной тихой авторизации.
 */
public final class SilentAuthReporter {
    public static final void reportSilentAuthFailure(List<AuthSessionManager.Failure> failures) {
        try {
            int servicesCount = failures.size();
            int receivedUsersCount = 0;
            for (AuthSessionManager.Failure failure : failures) {
                // For example, two failures with 1 and 3 users give services_count 2 and
                // received_users_count 4.
                receivedUsersCount += failure.users.size();
            }

            // Each failure becomes text through ErrorTextMapper, at most 200 characters long, and
            // the texts are joined with "; ".
            String errorInfo = CollectionUtils.joinToString(failures, "; ", null, null, 0, null, ErrorTextMapper.INSTANCE, 30);
            JSONObject errorJson = (new JSONObject())
                    .put("services_count", servicesCount)
                    .put("received_users_count", receivedUsersCount)
                    .put("error_info", errorInfo)
                    .put("device_id", AppContext.INSTANCE.getUserId());
            String json = errorJson.toString();
            Intrinsics.checkNotNullExpressionValue(json, "JSONObject()\n           \u2026)\n            .toString()");
            new NowhereStat(new SilentAuthRequest(SuperAppKitFeature.SUPERAPPKIT_SILENT_AUTH.getValue(), null, null, json, 6)).dispatch();
        } catch (Throwable thrown) {
            // JSONException пробрасывается без объявления в сигнатуре
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any Throwable, checked or not, leaves unchanged; this
        // method never returns normally.
        throw (T) thrown;
    }
}
