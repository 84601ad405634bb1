package com.selretro.app.lobby

/**
 * A participant entry of a lobby.
 */
data class LobbyUser(
    val name: String = "",
    val joinedAt: Long = System.currentTimeMillis(),
    val isHost: Boolean = false
)
