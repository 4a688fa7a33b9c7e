/*
 * Asks the system for a cellular network with internet access and reports the outcome through a
 * callback that receives a status and, on success, the network. The checks run in order: the
 * network-change permission, whether the current connection is already cellular, then the API
 * level. On Android R and later, with phone-state permission, the request is tied to the default
 * data subscription. An AtomicBoolean lets only the first answer from the network callback reach
 * the caller. A 500 ms limit is enforced by the platform on O and later, and by a Timer on M and
 * N.
 */
package ru.pelraro.verify.core.requests

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.TelephonyNetworkSpecifier
import android.os.Build
import android.telephony.SubscriptionManager
import androidx.core.content.ContextCompat
import ru.pelraro.verify.core.requests.CellularNetworkRequester.CellularRequestStatus.ALREADY_CELLULAR
import ru.pelraro.verify.core.requests.CellularNetworkRequester.CellularRequestStatus.FAILED_TO_REQUEST
import ru.pelraro.verify.core.requests.CellularNetworkRequester.CellularRequestStatus.NO_NETWORK_PERMISSIONS
import ru.pelraro.verify.core.requests.CellularNetworkRequester.CellularRequestStatus.OK
import ru.pelraro.verify.core.utils.network.NetworkStateReceiver
import ru.pelraro.verify.core.utils.network.NetworkType
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicBoolean

object CellularNetworkRequester {

    enum class CellularRequestStatus {
        ALREADY_CELLULAR,
        NO_NETWORK_PERMISSIONS,
        NO_PHONE_PERMISSIONS,
        FAILED_TO_REQUEST,
        OK
    }

    @SuppressLint("ServiceCast")
    fun requestCellular(context: Context,
                        callback: (status: CellularRequestStatus,
                                   network: Network?) -> Unit) {
        // Without the CHANGE_NETWORK_STATE grant no network is requested and the callback gets
        // NO_NETWORK_PERMISSIONS with a null network.
        if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.CHANGE_NETWORK_STATE
                )
                != PackageManager.PERMISSION_GRANTED) {
            callback(NO_NETWORK_PERMISSIONS, null)
            return
        }

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // ALREADY_CELLULAR comes with a null network, so the caller goes on using the current
        // connection.
        val type = NetworkStateReceiver.getNetworkState(context).type
        if (type == NetworkType.CELLULAR) {
            callback(ALREADY_CELLULAR, null)
            return
        }

        // Below M no request is made and FAILED_TO_REQUEST is reported at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val builder = NetworkRequest.Builder()
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                    val manager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager?

                    val defaultDataSubscriptionId = if (manager != null) SubscriptionManager.getDefaultDataSubscriptionId() else SubscriptionManager.INVALID_SUBSCRIPTION_ID
                    // If there is no default data subscription, or no active info for it, no
                    // specifier is set. Any cellular network with internet can then satisfy the
                    // request.
                    if (defaultDataSubscriptionId != SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                        val info = manager?.getActiveSubscriptionInfo(defaultDataSubscriptionId)
                        if (info != null) {
                            val subscriptionId = info.subscriptionId
                            builder.setNetworkSpecifier(TelephonyNetworkSpecifier.Builder().setSubscriptionId(subscriptionId).build());
                        }
                    }
                }
            }
            val request = builder.build()
            // This flag is shared by the network callback and the pre-O timer, so whichever
            // answers first wins.
            val responded = AtomicBoolean(false)
            val networkCallback: ConnectivityManager.NetworkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // compareAndSet lets only the first of onAvailable and onUnavailable report. A
                    // later call returns here, for example the timer firing just after a success.
                    if (!responded.compareAndSet(false, true)) return
                    callback(OK, network)
                    // Unregistering after the first answer stops any further notifications for
                    // this request.
                    connectivityManager.unregisterNetworkCallback(this)
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    if (!responded.compareAndSet(false, true)) return
                    callback(FAILED_TO_REQUEST, null)
                    connectivityManager.unregisterNetworkCallback(this)
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // With this timeout the platform calls onUnavailable if no matching network
                // appears within 500 ms.
                connectivityManager.requestNetwork(request, networkCallback, 500)
            } else {
                // Before O, requestNetwork has no timeout. This timer calls onUnavailable after
                // 500 ms if nothing has answered, then cancels itself so its thread ends.
                val timer = Timer()
                timer.schedule(object: TimerTask() {
                    override fun run() {
                        if (!responded.get()) {
                            networkCallback.onUnavailable()
                        }
                        timer.cancel()
                    }
                }, 500)
                connectivityManager.requestNetwork(request, networkCallback)
            }
        } else {
            callback(FAILED_TO_REQUEST, null)
        }
    }
}
