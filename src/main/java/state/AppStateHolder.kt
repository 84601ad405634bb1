/*
 * Tracks whether the default network uses Wi-Fi and publishes the result as a StateFlow of
 * AppState. The callback, registered once in init, writes the private MutableStateFlow, and
 * readers see only the read-only view.
 */
package state

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The app's state, kept current by a callback on the default network. */
class AppStateHolder(context: Context) {
    private val mutableAppState = MutableStateFlow(AppState())
    val appState: StateFlow<AppState> = mutableAppState.asStateFlow()

    init {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerDefaultNetworkCallback(
            object : ConnectivityManager.NetworkCallback() {
                // Each update rebuilds AppState from the Wi-Fi transport alone, so a switch to
                // cellular sets it to false.
                override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                    mutableAppState.value =
                        AppState(isWifiConnected = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                }

                override fun onLost(network: Network) {
                    mutableAppState.value = AppState(isWifiConnected = false)
                }
            })
    }
}
