/*
 * Carries one audio stream's URL and format details, with the user agent defaulting to a fixed
 * desktop Chrome string.
 */
package com.selretro.app.data.model

data class AudioStreamInfo(
    val url: String,
    val bitrate: Int,
    val mimeType: String,
    val formatId: Int,
    val codec: String,
    val contentLength: Long,
    val userAgent: String = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/131.0.0.0 Safari/537.36"
)
