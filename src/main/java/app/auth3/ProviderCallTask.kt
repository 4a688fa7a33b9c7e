/*
 * Runs one blocking call to a provider service and picks its branch from a kind value, which is
 * fixed by the public constructor used. Both branches first wait on the owner's waitForService for
 * the component and time window, then call the provider it returns. Kind 0 returns a SignedToken,
 * which is empty when no provider arrives or signing throws. Kind 1 returns a
 * SilentAuthManager.Result that holds either the provider's infos or the failure.
 */
package app.auth3

import android.content.ComponentName
import android.content.pm.PackageManager
import app.core.AppContext
import auth.provider.SignatureUtils
import auth.silent.SilentAuthManager
import auth.token2.SignedToken
import java.util.UUID
import java.util.concurrent.Callable
import reporting.ErrorLogger

/**
 * Waits for a provider service and then either asks it for a signed anonymous token (kind 0)
 * or for the silent auth infos of this app (kind 1).
 */
internal class ProviderCallTask private constructor(
    private val kind: Int,
    private val owner: Any,
    private val component: ComponentName,
    private val startMillis: Long,
    private val endMillis: Long
) : Callable<Any> {

    /**
     * The package lookup in the kind-1 branch sits outside any try, so its NameNotFoundException
     * reaches the caller.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun call(): Any {
        // The constructors set kind to 0 or 1 only, and any value other than 0 falls to the
        // silent-auth branch.
        return when (kind) {
            0 -> {
                val signingManager = owner as TokenSigningManager
                val provider = signingManager.waitForService(component, startMillis, endMillis)
                if (provider == null) {
                    SignedToken()
                } else {
                    try {
                        // With no auth session the provider gets a null token.
                        val bundle = provider.signAnonymousToken(AppContext.authSession?.token())
                        // A missing IsTokenSigned entry makes the Boolean cast on the next line
                        // throw, and the catch below turns that into an empty SignedToken.
                        val token = bundle.get("Token") as String?
                        val isTokenSigned = bundle.get("IsTokenSigned") as Boolean
                        SignedToken(token, isTokenSigned)
                    } catch (e: Exception) {
                        ErrorLogger.error(
                            "Anonymous token signing: couldn't get get signed anonymous token from provider",
                            e
                        )
                        SignedToken()
                    }
                }
            }
            else -> {
                val authManager = owner as SilentAuthManager
                val provider = authManager.waitForService(component, startMillis, endMillis)
                if (provider == null) {
                    SilentAuthManager.Result(NullPointerException("Provider is null"))
                } else {
                    val signatures = authManager.appContext.packageManager
                        .getPackageInfo(authManager.appContext.packageName, 64)
                        .signatures
                    // Only the first signing signature is hashed, and an empty array leads to the
                    // Signature is null result.
                    val signature = signatures.firstOrNull()
                    if (signature != null) {
                        try {
                            // Each call sends a newly generated random UUID string.
                            val infos = provider.getSilentAuthInfos(
                                authManager.sdkVersion,
                                authManager.appContext.packageName,
                                SignatureUtils.computeHash(signature),
                                UUID.randomUUID().toString(),
                                authManager.clientKey,
                                AppContext.getUserId(),
                                AppContext.getDeviceId()
                            )
                            // Each info is copied with the package name of the component that
                            // answered, in place of any value the provider set.
                            SilentAuthManager.Result(
                                infos.map { infoItem -> infoItem.copy(providerPackageName = component.packageName) }
                            )
                        } catch (e: Exception) {
                            // Failures are returned inside the Result instead of thrown.
                            SilentAuthManager.Result(e)
                        }
                    } else {
                        SilentAuthManager.Result(NullPointerException("Signature is null"))
                    }
                }
            }
        }
    }

    constructor(owner: TokenSigningManager, component: ComponentName, startMillis: Long, endMillis: Long) : this(0, owner, component, startMillis, endMillis)

    constructor(owner: SilentAuthManager, component: ComponentName, startMillis: Long, endMillis: Long) : this(1, owner, component, startMillis, endMillis)
}
