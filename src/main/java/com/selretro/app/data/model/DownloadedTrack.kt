package com.selretro.app.data.model

// ==============================================================================
// OFFLINE DOWNLOADS
// ==============================================================================
data class DownloadedTrack(
    val id: Long = 0,
    val trackId: Long,
    val localFilePath: String,
    val downloadedAt: Long = System.currentTimeMillis(),
    val fileSizeBytes: Long = 0L
)
