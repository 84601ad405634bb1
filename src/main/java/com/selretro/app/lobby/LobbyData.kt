package com.selretro.app.lobby

/**
 * LobbyData — the shared session state of a lobby: host, current track and playback.
 */
data class LobbyData(
    // ── Host identity ──────────────────────────────────────────────────────
    val hostId: String = "",
    val hostName: String = "Host",

    // ── Current track & playback ───────────────────────────────────────────
    val trackUrl: String = "",
    val trackTitle: String = "",
    val trackArtist: String = "",
    val trackThumbnail: String = "",
    val trackRemoteId: String = "",
    val trackServiceId: Int = 0,

    val playing: Boolean = false,
    /** Playback position (ms). */
    val positionMs: Long = 0L,
    val timestamp: Long = 0L,
    /** Defaults to the time this object was created. */
    val lastUpdated: Long = System.currentTimeMillis(),

    // ── Participants ────────────────────────────────────────────────────────
    @JvmField val users: Any? = null,
    @JvmField val createdAt: Any? = null
)
