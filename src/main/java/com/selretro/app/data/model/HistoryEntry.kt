package com.selretro.app.data.model

// ==============================================================================
// PLAY HISTORY
// ==============================================================================
data class HistoryEntry(
    val id: Long = 0,
    val trackId: Long,
    val playedAt: Long = System.currentTimeMillis(),
    val playbackPositionMs: Long = 0L
)
