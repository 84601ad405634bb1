/*
 * A snapshot that AppStateHolder replaces whole; Wi-Fi reads false until a network reports it.
 */
package state

data class AppState(val isWifiConnected: Boolean = false)
