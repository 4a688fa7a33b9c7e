/*
 * Decides whether a calling package may use the service by delegating to a pluggable Validator,
 * which reports rejection through three checked exceptions. RemoteWhitelistChecker downloads a
 * JSON whitelist, maps each app id to an expected fingerprint and compares it with the package's
 * SHA-1 signing-certificate fingerprints. ServerSideChecker sends its own app id, the package name
 * and the package's first SHA-256 fingerprint in a ClientCheckRequest and waits for the server's
 * verdict.
 */
package ru.pelraro.auth.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.pelraro.auth.request.ClientCheckRequest;
import ru.pelraro.auth.sdk.Utils;
import ru.pelraro.mailbox.cmd.CommandExecutors;
import ru.pelraro.mailbox.cmd.server.CommandStatus;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "CertificateChecker")
public class CertificateChecker {

    private static final Log LOG = Log.getLog(CertificateChecker.class);

    private final Validator validator;

    public CertificateChecker(Validator validator) {
        this.validator = validator;
    }

    public void check(String appId) throws InvalidCertificate, UnknownPackage, NotInternalClient {
        validator.check(appId);
    }

    public interface Validator {

        void check(String appId) throws InvalidCertificate, UnknownPackage, NotInternalClient;

    }

    public static class NotInternalClient extends Exception {
    }

    public static class InvalidCertificate extends Exception {
    }

    public static class UnknownPackage extends Exception {
    }

    public static class RemoteWhitelistChecker implements Validator {

        /**
         * @param context used for obtaining package info
         */
        public RemoteWhitelistChecker(@StringRes int remoteWhitelistUrl, Context context) {
            // Resolves the URL from a string resource and defers to the constructor below, which
            // rejects a null or empty URL with IllegalArgumentException.
            this(context.getString(remoteWhitelistUrl), context);
        }

        /**
         *
         * @param context used for obtaining package info
         */
        RemoteWhitelistChecker(String remoteWhitelistUrl, Context context) {
            this.url = remoteWhitelistUrl;
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("Specify remoteSlot url");
            }
            this.context = context;
        }

        private final String url;
        private final Context context;

        /**
         * Expects {"android-whitelist":{"apps":[{"appid":...,"fingerprint":...}]}}; a later
         * duplicate appid overwrites an earlier one, and on a JSON error the exception is logged
         * and the entries read so far, possibly none, are returned.
         */
        private Map<String, String> parseWhitelist(String json) {
            Map<String, String> result = new HashMap<>();
            try {
                JSONObject androidWhiteList = new JSONObject(json);
                JSONArray apps = androidWhiteList.getJSONObject("android-whitelist").getJSONArray("apps");
                for (int i = 0; i < apps.length(); i++) {
                    JSONObject app = (JSONObject) apps.get(i);
                    result.put(app.getString("appid"), app.getString("fingerprint"));
                }
            } catch (JSONException e) {
                LOG.e("JSON parse error", e);
            }
            return result;
        }

        @Override
        public void check(String appId) throws InvalidCertificate {

            try {
                final String json = fetchWhitelist();
                Map<String, String> webAppsWhitelist = parseWhitelist(json);

                // UnknownPackage is a checked exception, so the general catch below turns it into
                // InvalidCertificate; callers of this validator see InvalidCertificate rather than
                // UnknownPackage.
                if (!webAppsWhitelist.containsKey(appId)) {
                    throw new UnknownPackage();
                }

                String expectedFingerprint = webAppsWhitelist.get(appId);
                // Every SHA-1 fingerprint of the package's certificates must equal the whitelisted
                // one, ignoring case; a single mismatch rejects the package.
                for (String fp : Utils.getCertificateFingerprints(context, appId, Utils.DigestAlgorithm.SHA1)) {
                    if (!expectedFingerprint.equalsIgnoreCase(fp)) {
                        throw new InvalidCertificate();
                    }
                }

            } catch (RuntimeException e) {
                // Runtime exceptions pass through unchanged; only checked ones, such as an
                // IOException from the download, become a fresh InvalidCertificate.
                throw e;
            } catch (Exception e) {
                //suppress and throw invalid certificate
                throw new InvalidCertificate();
            }
        }

        private String fetchWhitelist() throws IOException, InvalidCertificate {
            // FirebasePerfUrlConnection.instrument wraps the connection for Firebase Performance
            // Monitoring; the outer finally disconnects it on every path, including the non-OK
            // throw.
            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(url).openConnection());
            try {
            urlConnection.setRequestMethod("GET");
            // Timeouts are in milliseconds: 7 seconds to connect, 10 seconds waiting on a read.
            urlConnection.setConnectTimeout(7000);
            urlConnection.setReadTimeout(10000);
            urlConnection.connect();

            final int responseCode = urlConnection.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                final InputStream in = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                StringBuilder builder = new StringBuilder();
                try {
                    // readLine drops line breaks, which JSON does not need between tokens.
                    for (String line; (line = reader.readLine()) != null; ) {
                        builder.append(line);
                    }

                } finally {
                    reader.close();
                }
                return builder.toString();
            }

            // any non-OK response is treated as an invalid certificate
            throw new InvalidCertificate();
            } finally {
                urlConnection.disconnect();
            }
        }

    }

    public static class ServerSideChecker implements Validator {

        private final Context context;
        /**
         * The service's own app id sent with each request; the package being checked arrives as
         * the check argument.
         */
        private final String appId;

        public ServerSideChecker(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public void check(String packageName) throws InvalidCertificate, UnknownPackage, NotInternalClient {
            // Only the first SHA-256 fingerprint is sent; this line sits outside the try, so an
            // exception from it propagates instead of becoming InvalidCertificate.
            final String sha = Utils.getCertificateFingerprints(context, packageName, Utils.DigestAlgorithm.SHA256)[0];
            final ClientCheckRequest.CheckParams params = new ClientCheckRequest.CheckParams(appId, packageName, sha);

            CommandStatus<?> status;
            try {
                final ClientCheckRequest request = new ClientCheckRequest(context, params);
                // get() waits for the request's result, so check blocks its caller until the
                // request ends; any exception while building, running or waiting becomes
                // InvalidCertificate.
                status = (CommandStatus<?>) request.execute(CommandExecutors.getDefault()).get();
            } catch (Exception e) {
                LOG.e("Unable to read certificate", e);
                throw new InvalidCertificate();
            }
            // A null status also fails this instanceof test, so anything but an OK status means
            // UnknownPackage.
            if (!(status instanceof CommandStatus.OK)) {
                throw new UnknownPackage();
            }
            // The OK payload is unboxed to a boolean: true accepts the package, false rejects it
            // with NotInternalClient.
            boolean internalCall = (boolean) status.getData();
            if (!internalCall) {
                throw new NotInternalClient();
            }
        }
    }

}
