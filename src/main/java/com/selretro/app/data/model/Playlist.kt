package com.selretro.app.data.model

// ==============================================================================
// PLAYLISTS
// ==============================================================================
data class Playlist(
    val id: Long = 0,
    val name: String,
    val description: String = "",
    val createdAt: Long = System.currentTimeMillis(),
    val trackCount: Int = 0
)
