/*
 * Describes a remote track with its duration in seconds; audioUrl, audioBitrate and audioMimeType
 * default to null, 0 and null when not supplied.
 */
package com.selretro.app.data.model

data class Track(
    val id: Long = 0,
    val serviceId: Int,
    val remoteId: String,
    val url: String,
    val title: String,
    val artist: String,
    val durationSeconds: Long,
    val thumbnailUrl: String?,
    val sourceType: SourceType,
    val audioUrl: String? = null,
    val audioBitrate: Int = 0,
    val audioMimeType: String? = null
)
